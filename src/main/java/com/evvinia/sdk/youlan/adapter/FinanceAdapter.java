/*
 * Binds a list of finance product rows, choosing one of several row layouts per item from its type
 * code and, for type 2, from its LCBK letter. getView inflates a row once, caches its child views
 * in a ViewHolder kept in the row's tag, hides every section, then shows and fills only the
 * section the item needs: an image flipper, a scrolling notice line, a titled product block built
 * from child cells, or a block with an account state and share banner. Each tap is passed to the
 * single CellInItemOnClick set by the caller, often after the tapped view's tag is set to the
 * matching data object. The flipper's touch handling shares viewFlipperTouchStatus with
 * GerstureListener, which records whether the last gesture was a vertical fling, a horizontal
 * fling or neither.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.FinanceCellVo;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.DisplayImageOptions;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.ImageLoader;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist.ImageScaleType;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.customview.TransTextView;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.DoubleFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.view.CustomViewFlipper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 描述：理财界面产品列表
 */
public class FinanceAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list itself, not a copy, so the caller's later edits to it appear once
	 * the adapter is told its data changed.
	 */
	private List<FinanceProductVo> mData = new ArrayList<FinanceProductVo>();
	private Context mContext;
	private CellInItemOnClick onCellClick = null;
	/**
	 * One flag shared by the flippers of all rows; each touch on a flipper resets it to 2 and
	 * GerstureListener.onFling may then set it to 0 or 1.
	 */
	private int viewFlipperTouchStatus = 2;// 0 上下滑动
											// ；1左右滑 2未触发

	private LayoutInflater inflater;
	/**
	 * Caches flipper images by image address so an address already loaded reuses its ImageView
	 * instead of loading again; WeakHashMap entries can drop once a key is no longer referenced
	 * elsewhere.
	 */
	private Map<String, ImageView> createImg = new WeakHashMap<>();

	/**
	 * Loader settings for flipper images: cached in memory and on disk, stretched to the view,
	 * decoded as 16-bit RGB_565 with no alpha, and cleared before each load so a reused view does
	 * not briefly show an old picture.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true)
			.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();

	public FinanceAdapter(Context context, List<FinanceProductVo> data) {
		mContext = context;// 数据源
		mData = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position itself, so ids are not stable when items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A new row is inflated only when no recycled view is offered; the holder saves the
		// lookups so later binds of a recycled row skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.youlan_item_finance_list, null);
			holder.rl_vf_layout = (RelativeLayout) convertView.findViewById(R.id.rl_vf_layout);
			holder.vf_a = (CustomViewFlipper) convertView.findViewById(R.id.vf_a);
			holder.ll_notice = (LinearLayout) convertView.findViewById(R.id.ll_notice);
			holder.ttv_notice_info = (TransTextView) convertView.findViewById(R.id.ttv_notice_info);
			holder.ll_finance_info = (LinearLayout) convertView.findViewById(R.id.ll_finance_info);
			holder.iv_title_icon = (ImageView) convertView.findViewById(R.id.iv_title_icon);
			holder.tv_title_name = (TextView) convertView.findViewById(R.id.tv_title_name);
			holder.tv_title_tag = (TextView) convertView.findViewById(R.id.tv_title_tag);
			holder.rl_lcb = (RelativeLayout) convertView.findViewById(R.id.rl_lcb);
			holder.tv_top_rate = (TextView) convertView.findViewById(R.id.tv_top_rate);
			holder.tv_top_tag = (TextView) convertView.findViewById(R.id.tv_top_tag);
			holder.ll_finance_detail = (LinearLayout) convertView.findViewById(R.id.ll_finance_detail);
			holder.iv_five_percent = (ImageView) convertView.findViewById(R.id.iv_five_percent);
			holder.iv_share_hint = (ImageView) convertView.findViewById(R.id.iv_share_hint);
			holder.ll_qrsy = (LinearLayout) convertView.findViewById(R.id.ll_qrsy);
			holder.tv_lcb_recharge = (TextView) convertView.findViewById(R.id.tv_lcb_recharge);
			holder.tv_lcb_blance = (TextView) convertView.findViewById(R.id.tv_lcb_blance);
			holder.tv_lcb_open = (TextView) convertView.findViewById(R.id.tv_lcb_open);
			holder.iv_link_left = (ImageView) convertView.findViewById(R.id.iv_link_left);
			holder.iv_link_right = (ImageView) convertView.findViewById(R.id.iv_link_right);
			holder.ll_banence = (LinearLayout) convertView.findViewById(R.id.ll_banence);
			holder.v_empty = convertView.findViewById(R.id.v_empty);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 初始化视图
		holder.rl_vf_layout.setVisibility(View.GONE);
		// Together with the line above, every section starts hidden because a recycled row still
		// shows whatever the previous item turned on; an item whose type is none of 2, 3 or 4 ends
		// with all sections hidden.
		holder.ll_notice.setVisibility(View.GONE);
		holder.ll_finance_info.setVisibility(View.GONE);
		holder.ll_finance_detail.setVisibility(View.GONE);
		holder.rl_lcb.setVisibility(View.GONE);
		//最后一项不展现
		if(position==mData.size()-1){
			// The spacer below a row is shown for every row but the last, so a list of one row has
			// no spacer.
			holder.v_empty.setVisibility(View.GONE);
		}else{
			holder.v_empty.setVisibility(View.VISIBLE);
		}
		final FinanceProductVo finance = mData.get(position);
		// Type 3 rows show the image flipper, type 4 rows the notice line, and type 2 rows a
		// product block chosen by LCBK.
		if (3 == finance.getType()) {
			holder.rl_vf_layout.setVisibility(View.VISIBLE);
			// Cleared first because a recycled row's flipper still holds the previous item's
			// images.
			holder.vf_a.removeAllViews();
			List<FinanceCellVo> cells = finance.getFinanceCell();
			for (int i = 0; i < cells.size(); i++) {
				FinanceCellVo cell = cells.get(i);
				holder.vf_a.addView(createImg(cell));
			}
			// With one image the flipper stays still; with two or more it cycles on its own timer.
			if (cells.size() > 1) {
				holder.vf_a.startFlipping();
			} else {
				holder.vf_a.stopFlipping();
			}
			holder.vf_a.requestFocus();
			holder.vf_a.requestFocusFromTouch();
			// A new detector is made on every bind and bound to this row's flipper, so flings on
			// this row turn only this flipper.
			final GestureDetector detector = new GestureDetector(mContext, new GerstureListener(holder.vf_a));
			holder.vf_a.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// 上下滑动时不消费事件
					viewFlipperTouchStatus=2;
					// Because the status was just set to 2, only a fling recognised in this very
					// event can change it; a plain tap leaves it at 2.
					detector.onTouchEvent(event);
					if (2 == viewFlipperTouchStatus) {
						// A tap with no fling reports the image now shown; its tag holds the
						// FinanceCellVo it was built for.
						if (onCellClick != null && event.getAction() == MotionEvent.ACTION_UP) {
							onCellClick.onCellClick(((CustomViewFlipper) v).getCurrentView());
						}
					}
					// Returning false only after a vertical fling lets the list take that gesture;
					// any other touch is consumed by the flipper.
					return (0 == viewFlipperTouchStatus)?false:true;
				}
			});
		} else if (4 == finance.getType()) {
			holder.ll_notice.setVisibility(View.VISIBLE);
			List<FinanceCellVo> cells = finance.getFinanceCell();
			// Texts are added in cell order, so the index of a shown text is also the index of its
			// cell.
			List<String> msgs=new ArrayList<String>();
			for (FinanceCellVo cell : cells) {
				msgs.add(cell.TSWA);
			}
			// The notice texts are reset and restarted only when the new list differs by size or
			// content, so rebinding the same row does not restart the scroll. Order counts: a
			// reordered list with the same entries resets the texts.
			if(holder.ttv_notice_info.mTexts==null||holder.ttv_notice_info.mTexts.size()!=msgs.size()||!holder.ttv_notice_info.mTexts.equals(msgs)){
				holder.ttv_notice_info.setTexts(msgs);
				holder.ttv_notice_info.start();
			}
			holder.ttv_notice_info.setOnClickListener(new OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					if(onCellClick!=null){
						// The tapped notice's current index picks the matching cell, e.g. with
						// three cells and the second text showing, currIndex 1 tags the view with
						// cell 1 before the callback.
						view.setTag(finance.getFinanceCell().get(((TransTextView)view).currIndex));
						onCellClick.onCellClick(view);
					}
					
				}
			});

		} else if (2 == finance.getType()) {
			// B, E, G and H rows all show the title and one detail block built from the product
			// itself.
			if ("B".equalsIgnoreCase(finance.getLCBK())) {// 全额按期开放
																				// -限量
																				// 有购买上限
																				// 最低购买金额
				showFinanceTitle(holder, finance);
				holder.ll_finance_detail.setVisibility(View.VISIBLE);
				holder.ll_finance_detail.removeAllViews();
				// Position 0 keeps the "more" footer hidden, as showFinanceInfo shows it only from
				// position 2 on.
				View rootView_a = showFinanceInfo(finance, 0);
				holder.ll_finance_detail.addView(rootView_a);

			} else if ("C".equalsIgnoreCase(finance.getLCBK())) {// 基金专区
																						// -基金
																						// 有名称，状态预约开放已满额
				showFinanceTitle(holder, finance);
				holder.ll_finance_detail.setVisibility(View.VISIBLE);
				holder.ll_finance_detail.removeAllViews();
				// With no child products the row keeps its title and an empty, visible detail
				// area.
				if (finance.getFinanceList() == null || finance.getFinanceList().isEmpty()) {
					return convertView;
				}
				// count becomes the smaller of 3 and the list size, e.g. 5 children give 3 blocks
				// and 2 children give 2.
				int count = 3;
				// 子产品最多显示3个
				if (finance.getFinanceList().size() > 3) {
					count = 3;
				} else {
					count = finance.getFinanceList().size();
				}
				for (int i = 0; i < count; i++) {
					// A thin divider goes between blocks, so n blocks get n - 1 dividers.
					if (i > 0) {// 显示分割线
						holder.ll_finance_detail.addView(createLine());
					}
					// The child's index is passed on so its block can tag its click area with it
					// and show the "more" footer on the third child.
					View rootView_c = showFinanceInfo(finance.getFinanceList().get(i), i);
					holder.ll_finance_detail.addView(rootView_c);
				}

			} else if ("E".equalsIgnoreCase(finance.getLCBK())) {// 个性定制
																						// 有even图标
																						// 有最低购买金额
																						// 有购买上限

				showFinanceTitle(holder, finance);
				holder.ll_finance_detail.setVisibility(View.VISIBLE);
				holder.ll_finance_detail.removeAllViews();
				View rootView_e = showFinanceInfo(finance, 0);
				holder.ll_finance_detail.addView(rootView_e);
			} else if ("F".equalsIgnoreCase(finance.getLCBK())) {// 活期理财
				// The F row uses its own section and skips the title block used by the other
				// letters.
				holder.rl_lcb.setVisibility(View.VISIBLE);

				holder.tv_top_tag.setText(finance.getCPBQ1());

				// When isSFKH is true the row shows the recharge button and balance with a compact
				// 35dp rate area and 13sp rate text; otherwise it shows the open button, hides the
				// balance and uses 70dp with 30sp text.
				if (true == finance.isSFKH()) {// 是否已开户
					holder.tv_lcb_recharge.setVisibility(View.VISIBLE);
					holder.tv_lcb_open.setVisibility(View.GONE);
					holder.ll_banence.setVisibility(View.VISIBLE);
					// Both branches set the minimum height, text size and visibilities, so a
					// recycled row never keeps the other branch's layout.
					holder.ll_qrsy.setMinimumHeight(IMEUtil.dip2px(mContext, 35));
					holder.tv_top_rate.setTextSize(13);
					holder.tv_lcb_recharge.setTag(finance);
					holder.tv_lcb_recharge.setOnClickListener(new OnClickListener() {

						@Override
						@Instrumented
						public void onClick(View view) {
							VdsAgent.onClick(this, view);
							if (onCellClick != null) {
								onCellClick.onCellClick(view);
							}
						}
					});

					// The ZZC value is turned into a string by concatenation before MoneyFormat
					// formats it.
					holder.tv_lcb_blance.setText(MoneyFormat.formatMoney("" + finance.getZZC()));

				} else {
					holder.tv_lcb_recharge.setVisibility(View.GONE);
					holder.tv_lcb_open.setVisibility(View.VISIBLE);
					holder.ll_banence.setVisibility(View.GONE);
					holder.ll_qrsy.setMinimumHeight(IMEUtil.dip2px(mContext, 70));
					holder.tv_top_rate.setTextSize(30);
					holder.tv_lcb_open.setTag(finance);
					holder.tv_lcb_open.setOnClickListener(new OnClickListener() {

						@Override
						@Instrumented
						public void onClick(View view) {
							VdsAgent.onClick(this, view);
							if (onCellClick != null) {
								onCellClick.onCellClick(view);
							}
						}
					});
				}

				// The rate is asked of DoubleFormat with two decimals and half-up rounding, e.g.
				// 4.567 would read 4.57.
				holder.tv_top_rate.setText(DoubleFormat.doubleFormat(finance.getSYLL(), "0.00", 2, RoundingMode.HALF_UP));

				// SFFX "0" hides the share banner and its links; "1", "2" and "3" each pick a
				// banner image, and only "3" also shows the five-percent image.
				if ("0".equals(finance.getSFFX())) {// 0不分享

					holder.iv_five_percent.setVisibility(View.INVISIBLE);
					holder.iv_link_left.setVisibility(View.GONE);
					holder.iv_link_right.setVisibility(View.GONE);
					holder.iv_share_hint.setVisibility(View.GONE);
				} else {
					holder.iv_link_left.setVisibility(View.VISIBLE);
					holder.iv_link_right.setVisibility(View.VISIBLE);
					holder.iv_share_hint.setVisibility(View.VISIBLE);

					if ("1".equals(finance.getSFFX())) {
						holder.iv_share_hint.setImageResource(R.drawable.hlc_share_banner01);
						holder.iv_five_percent.setVisibility(View.INVISIBLE);
					} else if (("2".equals(finance.getSFFX()))) {
						holder.iv_share_hint.setImageResource(R.drawable.hlc_share_banner02);
						holder.iv_five_percent.setVisibility(View.INVISIBLE);
					} else if (("3".equals(finance.getSFFX()))) {
						holder.iv_share_hint.setImageResource(R.drawable.hlc_share_banner03);
						holder.iv_five_percent.setVisibility(View.VISIBLE);
					}
				}

				// The listener is set whatever SFFX is, and tags the tapped banner with this
				// product just before calling back.
				holder.iv_share_hint.setOnClickListener(new OnClickListener() {

					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						if (onCellClick != null) {
							view.setTag(finance);
							onCellClick.onCellClick(view);
						}
					}
				});

			} else if ("G".equalsIgnoreCase(finance.getLCBK())) {// 拆分券
				showFinanceTitle(holder, finance);
				holder.ll_finance_detail.setVisibility(View.VISIBLE);
				holder.ll_finance_detail.removeAllViews();
				View rootView_g = showFinanceInfo(finance, 0);
				holder.ll_finance_detail.addView(rootView_g);
			} else if ("H".equalsIgnoreCase(finance.getLCBK())) {// 发行限量
				showFinanceTitle(holder, finance);
				holder.ll_finance_detail.setVisibility(View.VISIBLE);
				holder.ll_finance_detail.removeAllViews();
				View rootView_ = showFinanceInfo(finance, 0);
				holder.ll_finance_detail.addView(rootView_);
			} else {// 其他图标，无限额信息
				// Any other LCBK letter gets only the title, so the detail area stays hidden from
				// the reset above.
				showFinanceTitle(holder, finance);
			}
		}
		// The C branch with no child products returns earlier, from inside the type 2 block.
		return convertView;

	}

	/**
	 * 显示理财投资标题
	 * 
	 * @param holder
	 * @param finance
	 */
	private void showFinanceTitle(ViewHolder holder, FinanceProductVo finance) {
		// Icon and name both come from static lookups on LCBK, so rows with the same letter share
		// the same title.
		holder.ll_finance_info.setVisibility(View.VISIBLE);
		holder.iv_title_icon.setImageResource(FinanceProductVo.getShowIcon(finance.getLCBK()));
		holder.tv_title_name.setText(FinanceProductVo.getShowName(finance.getLCBK()));
		// 打折标签
		if (StringUtil.isNull(finance.getDBBQ())) {
			// The discount tag is hidden when DBBQ is null or empty per StringUtil.isNull, and
			// shown in white on its tag background otherwise.
			holder.tv_title_tag.setVisibility(View.GONE);
		} else {
			holder.tv_title_tag.setVisibility(View.VISIBLE);
			holder.tv_title_tag.setTextColor(ContextCompat.getColor(mContext,R.color.white));
			holder.tv_title_tag.setBackgroundResource(R.drawable.hlc_tag_xlbnm);
			holder.tv_title_tag.setText(finance.getDBBQ());
		}

	}

	/**
	 * 画分割直线
	 * 
	 * @return
	 */
	private View createLine() {
		View v = new View(mContext);
		// A full-width divider half a dip high, converted to pixels for the current screen.
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				IMEUtil.dip2px(mContext, 0.5f));
		v.setLayoutParams(linearParams); // 设置布局 宽 高
		v.setBackgroundResource(R.color.finance_line);
		return v;
	}

	/**
	 * 生成图片控件，通过异步
	 * 
	 * @param cell
	 * @return
	 */
	private ImageView createImg(FinanceCellVo cell) {
		ImageView img = null;
		// The image address is the cache key, so two cells with the same address share one
		// ImageView.
		final String weakMapKey = cell.TPDZ;
		// 相同地址的图片不需要重复加载，直接获取当初的ImageView,记得添加的时候，从当前的空间移除即可
		if (createImg.get(weakMapKey) != null) {
			// A View can have only one parent, so a cached image is detached from its old flipper
			// before it is added again; adding it while still attached would throw.
			if (createImg.get(weakMapKey).getParent() != null && createImg.get(weakMapKey).getParent() instanceof ViewGroup) {
				((ViewGroup) createImg.get(weakMapKey).getParent()).removeView(createImg.get(weakMapKey));
			}
			// A reused image keeps the click listener from the cell it was first built for, and
			// its tag is set to the current cell. Two cells with the same address give one image,
			// so the second call pulls it out of the flipper it was just added to.
			img = createImg.get(weakMapKey);
			img.setTag(cell);
		} else {
			// A new image fills its parent, keeps its aspect ratio via FIT_CENTER and carries its
			// cell in the tag.
			img = new ImageView(mContext);
			img.setAdjustViewBounds(true);
			img.setScaleType(ScaleType.FIT_CENTER);
			img.setTag(cell);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			img.setLayoutParams(linearParams);
			// An empty address shows the loading placeholder and starts no download.
			if (StringUtil.isNull(cell.TPDZ)) {
				img.setImageResource(R.drawable.picture_loading);
			} else {
				// The loader fills the image later, with the shared options above.
				ImageLoader.getInstance().displayImage(cell.TPDZ, img, options);
			}
			// Stored only after setup, so a later cell with this address takes this ready image.
			createImg.put(weakMapKey, img);

			// Taps reach the callback with the image as the view, its tag holding the cell.
			img.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					if (onCellClick != null) {
						onCellClick.onCellClick(view);
					}
				}
			});
		}

		return img;

	}

	/**
	 * 创建底下点
	 * 
	 * @param index
	 * @return
	 */
	private ImageView createImg(int index) {
		// Builds an indicator dot 22 by 4 dp from one drawable; the first dot is enabled and every
		// later one is disabled, with a 12dp gap to its left.
		ImageView img = new ImageView(mContext);
		img.setAdjustViewBounds(true);
		img.setScaleType(ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(IMEUtil.dip2px(mContext, 22),
				IMEUtil.dip2px(mContext, 4));
		if (index > 0) {
			linearParams.setMargins(IMEUtil.dip2px(mContext, 12), 0, 0, 0);
			img.setEnabled(false);
		} else {
			img.setEnabled(true);
		}

		img.setLayoutParams(linearParams);
		img.setImageResource(R.drawable.native_view_flipper_point);
		return img;

	}

	/**
	 * 理财投资列表理财信息显示
	 * 
	 * @return v_child
	 */
	private View showFinanceInfo(final FinanceProductVo finance, final int position) {
		// Inflates a fresh cell view for each call, so blocks in a row's detail area are rebuilt
		// on every bind and never reused.
		View v_child = LayoutInflater.from(mContext).inflate(R.layout.youlan_item_finance_list_cell, null);
		LinearLayout ll_child_item = (LinearLayout) v_child.findViewById(R.id.ll_child_item);
		LinearLayout ll_djs_more = (LinearLayout) v_child.findViewById(R.id.ll_djs_more);
		TextView tv_ygd_tag = (TextView) v_child.findViewById(R.id.tv_ygd_tag);
		TextView tv_body_qrsy = (TextView) v_child.findViewById(R.id.tv_body_qrsy);
		TextView tv_qrsy_per = (TextView) v_child.findViewById(R.id.tv_qrsy_per);
		TextView tv_body_qrts = (TextView) v_child.findViewById(R.id.tv_body_qrts);

		TextView tv_body_name = (TextView) v_child.findViewById(R.id.tv_body_name);
		TextView tv_body_tag = (TextView) v_child.findViewById(R.id.tv_body_tag);

		ImageView iv_state = (ImageView) v_child.findViewById(R.id.iv_state);
		TextView tv_state = (TextView) v_child.findViewById(R.id.tv_state);

		// 理财信息
		LinearLayout ll_surplus_fund = (LinearLayout) v_child.findViewById(R.id.ll_surplus_fund);
		ProgressBar pb_surplus_fund = (ProgressBar) v_child.findViewById(R.id.pb_surplus_fund);
		TextView tv_surplus_fund = (TextView) v_child.findViewById(R.id.tv_surplus_fund);
		// 基金名称
		TextView tv_fund_name = (TextView) v_child.findViewById(R.id.tv_fund_name);

		// Only C child products show the fund name, the sale state and a clickable item area.
		if ("C".equalsIgnoreCase(finance.getLCBK())) {
			tv_fund_name.setVisibility(View.VISIBLE);
			tv_fund_name.setText(finance.getCPMC());
			// 理财信息
			if ("1".equals(finance.getCPZT())) {// 理财信息否则不显示
				// The bar shows only when ZED is positive and not less than SYED, which also keeps
				// the division below from dividing by zero.
				if (finance.getZED() > 0 && finance.getZED() >= finance.getSYED()) {
					ll_surplus_fund.setVisibility(View.VISIBLE);
					pb_surplus_fund.setMax((int) finance.getZED());
					pb_surplus_fund.setProgress((int) (finance.getZED() - finance.getSYED()));
					// Progress is the sold part and the label the percent left, e.g. ZED 1000 and
					// SYED 250 give progress 750 of 1000 and 25 percent left, the percent computed
					// by integer division when the amounts are whole.
					tv_surplus_fund.setText("剩余" + (finance.getSYED() * 100L / finance.getZED()) + "%");
				}
			} else if ("2".equals(finance.getCPZT())) {// 预约
				iv_state.setVisibility(View.VISIBLE);
				tv_state.setVisibility(View.VISIBLE);
				iv_state.setImageResource(R.drawable.hlc_pic_blue);
				// An eight-character MJKS is read with the date pattern and a fourteen-character
				// one with the date-time pattern, both shown as month.day before the sale label;
				// any other length, or an empty value, shows a dashed placeholder.
				if (StringUtil.isNull(finance.getMJKS())) {
					tv_state.setText("--开售");
				} else {
					if (finance.getMJKS().length() == 8) {
						tv_state.setText(DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, "MM.dd", finance.getMJKS()) + "开售");
					} else if (finance.getMJKS().length() == 14) {
						tv_state.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, "MM.dd", finance.getMJKS()) + "开售");
					} else {
						tv_state.setText("--开售");
					}
				}
			} else if ("3".equals(finance.getCPZT())) {// 卖光
				iv_state.setVisibility(View.VISIBLE);
				tv_state.setVisibility(View.VISIBLE);
				iv_state.setImageResource(R.drawable.hlc_pic_gray);
				tv_state.setText("已  售  罄");

			} else if ("4".equals(finance.getCPZT())) {// 募集结束
				iv_state.setVisibility(View.VISIBLE);
				tv_state.setVisibility(View.VISIBLE);
				iv_state.setImageResource(R.drawable.hlc_pic_gray);
				tv_state.setText("募集已结束");

			}

			// 理财否则不显示
			if ("1".equals(finance.getCPZT()) || "2".equals(finance.getCPZT())) {
				// CPZT "1" and "2" use the normal colors and red for the rate; every other state
				// greys out all texts.
				tv_fund_name.setTextColor(ContextCompat.getColor(mContext,R.color.ime_text_color));
				tv_body_qrsy.setTextColor(ContextCompat.getColor(mContext,R.color.red));
				tv_qrsy_per.setTextColor(ContextCompat.getColor(mContext,R.color.red));
				tv_body_name.setTextColor(ContextCompat.getColor(mContext,R.color.ime_text_color));
				tv_body_tag.setTextColor(ContextCompat.getColor(mContext,R.color.ime_text_color));
				tv_state.setTextColor(ContextCompat.getColor(mContext,R.color.ime_text_color0));
			} else {
				tv_fund_name.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_hint));
				tv_body_qrsy.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_hint));
				tv_qrsy_per.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_hint));
				tv_body_name.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_hint));
				tv_body_tag.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_hint));
				tv_state.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_hint));
			}


			// The tag is the Integer index of this child, which the callback can use to tell the
			// children apart.
			ll_child_item.setTag(position);
			ll_child_item.setOnClickListener(new OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					if (onCellClick != null) {
						onCellClick.onCellClick(view);

					}
				}
			});
		}

		// Everything from here applies to every product kind, not only C.
		tv_body_qrts.setText(finance.getSYWA());

		// 预估年化收益率-万单位不精确处理
		if ("E".equalsIgnoreCase(finance.getLCBK()) || "H".equalsIgnoreCase(finance.getLCBK())) {
			// E and H rates are shown whole, with no decimals, and the unit 万 with the extra tag;
			// all other kinds show two decimals and a percent sign.
			tv_ygd_tag.setVisibility(View.VISIBLE);
			tv_body_qrsy.setText(DoubleFormat.doubleFormat(finance.getSYLL(), "0", 0, RoundingMode.HALF_UP));
			tv_qrsy_per.setText("万");
		} else {
			tv_ygd_tag.setVisibility(View.GONE);
			tv_body_qrsy.setText(DoubleFormat.doubleFormat(finance.getSYLL(), "0.00", 2, RoundingMode.HALF_UP));
			tv_qrsy_per.setText("%");
		}

		tv_body_name.setText(finance.getCPWA());
		// The two CPBQ labels are joined with two spaces; a null label would show as the text
		// "null".
		tv_body_tag.setText(finance.getCPBQ1() + "  " + finance.getCPBQ2());

		// Only a block at index 2 or higher shows the "more" footer; with at most three children
		// this is only the third, and its tap tags the footer with that child product.
		if (position >= 2) {
			ll_djs_more.setVisibility(View.VISIBLE);
			ll_djs_more.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					if (onCellClick != null) {
						view.setTag(finance);
						onCellClick.onCellClick(view);
					}

				}
			});
		}

		return v_child;

	}

	/**
	 * The callback shared by every tap target in all rows; it may be null, in which case taps do
	 * nothing.
	 */
	public CellInItemOnClick getOnCellClick() {
		return onCellClick;
	}

	public void setOnCellClick(CellInItemOnClick onCellClick) {
		this.onCellClick = onCellClick;
	}

	/**
	 * Caches one row's child views; the fields follow the layout's sections, and each bind decides
	 * which of them are visible.
	 */
	class ViewHolder {

		// 轮播图片
		RelativeLayout rl_vf_layout;
		CustomViewFlipper vf_a;

		// 滚动栏位
		LinearLayout ll_notice;
		TransTextView ttv_notice_info;

		// 理财投资栏位
		LinearLayout ll_finance_info;
		ImageView iv_title_icon;
		TextView tv_title_name;
		TextView tv_title_tag;

		// 理财投资数据显示
		LinearLayout ll_finance_detail;

		// 活期理财
		RelativeLayout rl_lcb;
		TextView tv_top_rate;
		TextView tv_top_tag;
		ImageView iv_five_percent;
		ImageView iv_share_hint;
		LinearLayout ll_qrsy;
		TextView tv_lcb_recharge;
		TextView tv_lcb_blance;
		TextView tv_lcb_open;

		// 分享连接上的两个图片
		ImageView iv_link_left;
		ImageView iv_link_right;
		// 下面的余额柱子
		LinearLayout ll_banence;

		//空的占位view
		View v_empty;
		
	}

	/**
	 * A single entry point for all taps in a row, so the receiver tells taps apart by the view
	 * passed in and its tag.
	 */
	public interface CellInItemOnClick {
		void onCellClick(View view);
	}

	/**
	 * Detects flings on one flipper, turns it for horizontal flings and writes the outcome to the
	 * adapter's shared viewFlipperTouchStatus.
	 */
	private class GerstureListener extends SimpleOnGestureListener {
		private ViewFlipper flipper;
		// 滑动至少80px
		private int FLING_MIN_DISTANCE = 80;
		// 滑动需要至少150px/s的速度
		private int FLING_MIN_VELOCITY = 150;

		public GerstureListener(ViewFlipper flipper) {
			this.flipper = flipper;
		}

		@Override
		public boolean onDown(MotionEvent e) {

			// Returning false from onDown does not stop this detector from reporting a later
			// fling.
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean isToLeft = true;
			Log.i("onFling", "e1.getX()=" + e1.getX() + "\ne2.getX()=" + e2.getX());
			// A fling counts as vertical when its vertical speed is greater, e.g. velocityX 200
			// and velocityY -900 set the status to 0 and return false so the list can scroll.
			if (Math.abs(velocityY) > Math.abs(velocityX)) {
				viewFlipperTouchStatus = 0;
				isToLeft = false;
			} else if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
				// Fling left
				if (flipper.getChildCount() > 1) {
					// Stopping and restarting the automatic flipping around the manual step
					// restarts its timer, so an automatic flip does not follow right after a
					// swipe; with one child nothing turns but the status is still set to 1.
					flipper.stopFlipping();
					flipper.setInAnimation(mContext, R.anim.anim_view_flipper_left_ain);
					flipper.setOutAnimation(mContext, R.anim.anim_view_flipper_left_aout);
					flipper.showNext();
					flipper.startFlipping();
				}
				// A left fling needs the finger to travel more than 80 px leftward at more than
				// 150 px/s, e.g. from x 300 to x 150 at velocityX -900 shows the next image.
				viewFlipperTouchStatus = 1;
			} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
				// Fling right
				if (flipper.getChildCount() > 1) {
					flipper.stopFlipping();
					flipper.setInAnimation(mContext, R.anim.anim_view_flipper_right_ain);
					flipper.setOutAnimation(mContext, R.anim.anim_view_flipper_right_aout);
					flipper.showPrevious();
					flipper.startFlipping();
				}
				viewFlipperTouchStatus = 1;
			} else {
				// A fling too short or too slow counts as no fling, so the touch handler may still
				// report it as a tap if the event is an up.
				viewFlipperTouchStatus = 2;
			}
			// Returns true for every horizontal or weak fling and false only for a vertical one.
			return isToLeft;

		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			// Falls back to the base listener, which handles no scrolls.
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			// Taps are not taken here; the touch handler reports them itself when no fling is
			// seen.
			return false;
		}

	}
}
