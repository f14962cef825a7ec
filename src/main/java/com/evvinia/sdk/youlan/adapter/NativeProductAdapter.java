/*
 * Binds a list of NativeProductVo rows to recycled item views, choosing one section of a shared
 * layout by the row's type string: an auto-flipping image carousel with indicator dots,
 * equal-width image strips, a horizontally scrolling image strip, a countdown block, a status
 * image block, or a divider line. getView hides every section first and then fills only the one
 * the type selects. Image views are built by createImg and kept in a weak map keyed by url, row,
 * index and size, so rebinding a row can reuse the same view. Every click ends in the one
 * NativeProductListener set through setChildListener. The carousel's touch handling and
 * GerstureListener share viewFlipperTouchStatus to tell a tap from a fling.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.NativeProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.DisplayImageOptions;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.ImageLoader;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist.ImageScaleType;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.PhoneUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.customview.CountDownView;
import com.evvinia.sdk.youlan.customview.CustomViewFlipper;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 类说明：商品列表的adapter
 */
public class NativeProductAdapter extends BaseAdapter {
	public interface NativeProductListener{
		@Instrumented
		void onClick(View v);
	}
	/**
	 * Receives every item click; each call site checks for null, so a missing listener silently
	 * drops clicks.
	 */
	private NativeProductListener childListener;
	/**
	 * Carousel touch state shared by all rows: 2 means no fling was seen, 1 a horizontal fling
	 * that changed the slide, 0 a mostly vertical fling.
	 */
	private int viewFlipperTouchStatus;  
	 /**
	  * Options for product images: a loading placeholder for pending or empty urls, and the view
	  * is cleared before loading so a recycled view does not show the old picture.
	  */
	 DisplayImageOptions options;  
	 /**
	  * Options for the countdown icon, with no placeholder and no reset.
	  */
	 DisplayImageOptions msOptions;  
	 private LayoutInflater mInflater;
	 private ViewHolder holder=null;
	 private Context mContext;
	 private List<NativeProductVo> mData;
	 private LinearLayout adLayout=null;
	 /**
	  * Reusable image views per weak-map key; entries can vanish after garbage collection, in
	  * which case createImg builds a new view.
	  */
	 private Map<String,ImageView> createImg;
	 private int screenWidth;
	 private CountDownView.CountDownListener mCountDownListener=null;
	 public void setChildListener(NativeProductListener childListener) {
		this.childListener = childListener;
	 }
	 public void setmCountDownListener(CountDownView.CountDownListener mCountDownListener){
	 		this.mCountDownListener=mCountDownListener;
	 }
	 public NativeProductAdapter(Context context, List<NativeProductVo> mData) {  
		 // Two means "tap" until a fling says otherwise.
		 createImg=new WeakHashMap<String,ImageView>();
		 viewFlipperTouchStatus=2;
	     mContext = context;
	     this.mData=mData;
	     mInflater = LayoutInflater.from(context);
	     options=new DisplayImageOptions.Builder()
	     .showImageOnLoading(R.drawable.picture_loading)
	     .showImageForEmptyUri(R.drawable.picture_loading)
	     .cacheOnDisc(true)
	     .cacheInMemory(true)
	     .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
	     .bitmapConfig(Bitmap.Config.RGB_565)
	     .resetViewBeforeLoading(true)
	     .build();
	     msOptions=new DisplayImageOptions.Builder()
	     .cacheOnDisc(true)
	     .cacheInMemory(true)
	     .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
	     .bitmapConfig(Bitmap.Config.RGB_565)
	     .build();
	     // Screen width in pixels is the base for every height and width computed in getView.
	     screenWidth = PhoneUtil.getWindowWidth(context);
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
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.youlan_item_native_product,null);
			holder=new ViewHolder();
			holder.rl_vf_layout=(RelativeLayout)convertView.findViewById(R.id.rl_vf_layout);
			holder.vf_a=(CustomViewFlipper)convertView.findViewById(R.id.vf_a);
			holder.ll_point=(LinearLayout)convertView.findViewById(R.id.ll_point);
			holder.v_line=convertView.findViewById(R.id.v_line);
			holder.rl_ms=(RelativeLayout)convertView.findViewById(R.id.rl_ms);
			holder.iv_ms_icon=(ImageView)convertView.findViewById(R.id.iv_ms_icon);
			holder.cdv_count_down=(CountDownView)convertView.findViewById(R.id.cdv_count_down);
			holder.rl_ms_info=(LinearLayout)convertView.findViewById(R.id.ll_ms_info);
			holder.iv_ms_bg=(ImageView)convertView.findViewById(R.id.iv_ms_bg);
			holder.tv_ms_status=(TextView)convertView.findViewById(R.id.tv_ms_status);
			holder.ll_image_info=(LinearLayout)convertView.findViewById(R.id.ll_image_info);
			holder.sv_image=(HorizontalScrollView)convertView.findViewById(R.id.sv_image);
			holder.ll_scroll_image=(LinearLayout)convertView.findViewById(R.id.ll_scroll_image);
			
			// The holder is stored on the view so later calls with a recycled convertView skip the
			// lookups.
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// A recycled view may still show the section of the row it held before, so all sections
		// are hidden here and only the one matching this row's type is shown below.
		holder.rl_vf_layout.setVisibility(View.GONE);
		holder.v_line.setVisibility(View.GONE);
		holder.rl_ms.setVisibility(View.GONE);
		holder.rl_ms_info.setVisibility(View.GONE);
		holder.ll_image_info.setVisibility(View.GONE);
		holder.sv_image.setVisibility(View.GONE);
		final NativeProductVo data=mData.get(position);
		if("na".equals(data.getType())){//viewFlipper广告
			holder.rl_vf_layout.setVisibility(View.VISIBLE);
			holder.vf_a.removeAllViews();
			holder.ll_point.removeAllViews();
			List<NativeProductVo.Content> contents = data.getContent();
			// Height follows the width-to-height ratio KGBL; for example a 1080 px screen with
			// KGBL 2 gives a 540 px minimum height.
			int viewFlipperHeight=(int) (screenWidth/data.getKGBL());
			holder.vf_a.setMinimumHeight(viewFlipperHeight);
			for(int i=0;i<contents.size();i++){
			 	 NativeProductVo.Content content=contents.get(i);
			 	 // One dot and one slide are added per content item, so dot i matches slide i.
			 	 holder.ll_point.addView(createImg(i),i);
				 holder.vf_a.addView(createImg(true,position,i,-1,-1,content.getAndroid_logo()));
			}
			// The field refers to the row bound most recently; the flip listener keeps this row's
			// own dot layout.
			adLayout=holder.ll_point;
			// A final local copy is captured by the flip listener so each row updates its own dots
			// even after the shared fields point at another row.
			final LinearLayout pointLayout=holder.ll_point;
			// Auto-flipping only runs with two or more slides; a single slide stays still.
			if(contents.size()>1){
			 	holder.vf_a.startFlipping();
			}else{
				holder.vf_a.stopFlipping();
			}
			holder.vf_a.setOnFlipListener(new CustomViewFlipper.OnFlipListener() {
				@Override
				public void onShowPrevious(CustomViewFlipper Viewflipper) {
					for(int i=0;i<pointLayout.getChildCount();i++){
						pointLayout.getChildAt(i).setEnabled(false);
					}
					// Disables every dot, then enables the one at the displayed child's index to
					// mark the current slide.
					pointLayout.getChildAt(Viewflipper.getDisplayedChild()).setEnabled(true);
				}
				@Override
				public void onShowNext(CustomViewFlipper Viewflipper) {
					for(int i=0;i<pointLayout.getChildCount();i++){
						pointLayout.getChildAt(i).setEnabled(false);
					}
					View child = pointLayout.getChildAt(Viewflipper.getDisplayedChild());
					if(child!=null){
						child.setEnabled(true);
					}
				}
			});
			holder.vf_a.requestFocus();
			holder.vf_a.requestFocusFromTouch();
			// Each bind creates a detector tied to this row's flipper.
			final GestureDetector detector = new GestureDetector(mContext, new GerstureListener(holder.vf_a));
			holder.vf_a.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Reset to "tap" before the detector runs; a fling inside onTouchEvent lowers
					// it to 1 or 0.
					viewFlipperTouchStatus=2;
					detector.onTouchEvent(event);
					//未触发滑动时,抬起视为点击当前图片
					if(viewFlipperTouchStatus==2 && childListener!=null && event.getAction()==MotionEvent.ACTION_UP){
						childListener.onClick(((CustomViewFlipper)v).getCurrentView());
					}
					// The event is reported as handled unless the fling was mostly vertical, when
					// status is 0.
					return viewFlipperTouchStatus!= 0;
					
				}
			});
		}else if("np".equals(data.getType())){//横向多个图片
			holder.ll_image_info.setVisibility(View.VISIBLE);
			List<NativeProductVo.Content> content = data.getContent();
			holder.ll_image_info.removeAllViews();
			if(content!=null&&!content.isEmpty()){
				// The screen width is split among the images, then divided by KGBL; three images
				// on 1080 px with KGBL 2 give 1080/3/2 = 180 px.
				int img_height=(int) (screenWidth/content.size()/data.getKGBL());
				holder.ll_image_info.setMinimumHeight(img_height);
				for(int i=0;i<content.size();i++){
					NativeProductVo.Content c = content.get(i);
					holder.ll_image_info.addView(createImg(false,position,i,-1,-1,c.getAndroid_logo()));
				}
			}
		}else if("nsr".equals(data.getType())){//横向滚动条的图片
			holder.sv_image.setVisibility(View.VISIBLE);
			List<NativeProductVo.Content> contents_nsr = data.getContent();
			 holder.ll_scroll_image.removeAllViews();
			 // Each image takes a share HDBL of the screen width; with 1080 px, HDBL 0.5 and KGBL
			 // 2 this is 540 px wide and 270 px high, so several images overflow into the scroll
			 // view.
			 int img_width=(int) (screenWidth*data.getHDBL());
			 int img_height=(int) (img_width/data.getKGBL());
			 holder.sv_image.setMinimumHeight(img_height);
			 for(int i=0;i<contents_nsr.size();i++){
				 NativeProductVo.Content content=contents_nsr.get(i);
				 holder.ll_scroll_image.addView(createImg(false,position,i,img_width,-1,content.getAndroid_logo()));
			 }
		}else if("ns".equals(data.getType())){//秒杀倒计时控件.
			holder.rl_ms.setVisibility(View.VISIBLE);
			// Tags carry row position and child index 0 so the listener can tell which row was
			// clicked, matching the tags createImg puts on images.
			holder.rl_ms.setTag(R.id.native_product_one,position);
			holder.rl_ms.setTag(R.id.native_product_two,0);
			holder.rl_ms.setOnClickListener(new View.OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View v) {
					// Reports the click to VdsAgent before forwarding it.
					VdsAgent.onClick(this, v);
					if(childListener!=null){
						childListener.onClick(v);
					}
				}
			});
			ImageLoader.getInstance().displayImage(data.getDJSTP(), holder.iv_ms_icon, msOptions);//icon图标设置.
			//设置倒计时控件.
			Date now=new Date();
			Date d_start=DateFormat.defulatFromatDateSTD(DateFormat.DATE_TIME_FORMAT_MODE_PC, data.getKSSJ());
			Date d_end=DateFormat.defulatFromatDateSTD(DateFormat.DATE_TIME_FORMAT_MODE_PC, data.getJSSJ());
			// If either date fails to parse, the countdown view keeps whatever state the recycled
			// view had and no listener is set.
			if(d_start!=null&&d_end!=null){
				// Before the start time the countdown runs to the start; after the end it is
				// stopped and its day and time parts hidden; in between it runs to the end.
				if(now.before(d_start)){//秒杀还没开始,距开始
					holder.cdv_count_down.getTv_name().setText("距开始");
					holder.cdv_count_down.startCountDown(d_start);
				}else if(now.after(d_end)){//秒杀已经结束,隐藏倒计时
					holder.cdv_count_down.getTv_name().setText("已结束");
					holder.cdv_count_down.getLl_day().setVisibility(View.GONE);
					holder.cdv_count_down.getLl_time().setVisibility(View.GONE);
					holder.cdv_count_down.stopCountDown();
				}else{//秒杀已经开始,倒计时,距结束.
					holder.cdv_count_down.getTv_name().setText("距结束");
					holder.cdv_count_down.startCountDown(d_end);
				}
				holder.cdv_count_down.setmCountDownListener(mCountDownListener);
			}
		}else if("nsg".equals(data.getType())){//秒杀有图片,带秒杀状态,有秒杀跳转.增加状态.
			holder.rl_ms_info.setVisibility(View.VISIBLE);
			List<NativeProductVo.Content> contents=data.getContent();
			if(contents!=null&&!contents.isEmpty()){
				NativeProductVo.Content content=contents.get(0);
				// Name and background both come from the row's status value MSZT.
				holder.tv_ms_status.setText(data.getMSZTMC(data.getMSZT()));//秒杀状态名称.
				holder.tv_ms_status.setBackgroundResource(data.getMSZTBG(data.getMSZT()));//秒杀状态背景.
				int img_height=(int) (screenWidth/data.getKGBL());
				holder.rl_ms_info.setMinimumHeight(img_height);
				// Only the first content item is shown; an empty url falls back to the loading
				// picture.
				if(StringUtil.isNull(content.getAndroid_logo())){
					holder.iv_ms_bg.setImageResource(R.drawable.picture_loading);
				}else{
					ImageLoader.getInstance().displayImage(content.getAndroid_logo(), holder.iv_ms_bg, options);
				}
			}
			holder.rl_ms_info.setTag(R.id.native_product_one,position);
			holder.rl_ms_info.setTag(R.id.native_product_two,0);
			holder.rl_ms_info.setOnClickListener(new View.OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					if(childListener!=null){
						childListener.onClick(v);
					}
				}
			});
		}else if("nsp".equals(data.getType())){//分割线.
			// GZGD is a height in dp, turned into pixels for this screen's density.
			int gdz=IMEUtil.dip2px(mContext,(float) data.getGZGD());
			holder.v_line.setVisibility(View.VISIBLE);
			holder.v_line.getLayoutParams().height=gdz;
			// Color.parseColor throws IllegalArgumentException on a malformed string such as
			// "red1", so any parse failure falls back to the default background; a value like
			// "#FF0000" is applied directly.
			try{
				if(StringUtil.isNull(data.getTCYS())){
					holder.v_line.setBackgroundResource(R.color.global_bg);
				}else{
					holder.v_line.setBackgroundColor(Color.parseColor(data.getTCYS()));
				}
			}catch(Exception e){
				holder.v_line.setBackgroundResource(R.color.global_bg);
			}
		}else{//默认的分割线.
			// Unknown types show the line with whatever height and color the view already has.
			holder.v_line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	/**
	 * 根据参数生成的key从弱引用map中获取ImageView.
	 * 如果当前弱引用没有当前的ImageView则新建,然后取出.
	 */
	private ImageView createImg(boolean isTouched,int parent,int child,int width,int height,String url){
			// The key joins url, row position, child index, width and height with a "_" separator.
			// For example "a.png", 3, 1, -1, -1 gives "a.png_3_1_-1_-1".
			String weakMapKey=url+"_"+parent+"_"+child+"_"+width+"_"+height;
			// Returns a cached view for the same key, or builds, configures and caches a new one.
			ImageView img=null;
			if(createImg.get(weakMapKey)!=null){//取出.
				// A view can have only one parent, so a cached view still attached elsewhere is
				// detached before the caller adds it again; addView would otherwise throw.
				if(createImg.get(weakMapKey).getParent()!=null&&createImg.get(weakMapKey).getParent() instanceof ViewGroup){
					((ViewGroup)createImg.get(weakMapKey).getParent()).removeView(createImg.get(weakMapKey));
				}
				img=createImg.get(weakMapKey);
			}else{//新建
				img=new ImageView(mContext);
				img.setAdjustViewBounds(true);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Tags record row position and child index for the click listener.
				img.setTag(R.id.native_product_one, parent);
				img.setTag(R.id.native_product_two, child);
				// -1 and -2 are MATCH_PARENT and WRAP_CONTENT; those get weight 1 so images share
				// the row width equally, while a fixed pixel width such as the scroll strip's gets
				// no weight.
				if(-1==width||-2==width){
					LinearLayout.LayoutParams imgParams=new LinearLayout.LayoutParams(width, height, 1);
					img.setLayoutParams(imgParams);
				}else{
					LinearLayout.LayoutParams imgParams=new LinearLayout.LayoutParams(width, height);
					img.setLayoutParams(imgParams);
				}
				if(StringUtil.isNull(url)){
					img.setImageResource(R.drawable.picture_loading);
				}else{
					ImageLoader.getInstance().displayImage(url, img, options);
				}
				// Carousel slides pass true and get no click listener, since the flipper's touch
				// listener reports a tap on the current slide instead.
				if(!isTouched){
				 img.setOnClickListener(new View.OnClickListener() {
					
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						if(childListener!=null){
							childListener.onClick(v);
						}
					}
				 });
				}
				createImg.put(weakMapKey, img);
			}
			return img;
		}
	/**
	 * viewFlipper的小圆点.
	 * @param index
	 * @return ImageView
	 */
		private ImageView createImg(int index){
			ImageView img=new ImageView(mContext);
			img.setAdjustViewBounds(true);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Each dot is 12 dp by 4 dp.
			LinearLayout.LayoutParams imgParams=new LinearLayout.LayoutParams(IMEUtil.dip2px(mContext, 12), IMEUtil.dip2px(mContext, 4));
			// Only the first dot starts enabled, matching the first slide shown; later dots get a
			// 2 dp left gap.
			if(index>0){
				imgParams.setMargins(IMEUtil.dip2px(mContext, 2), 0, 0, 0);
				img.setEnabled(false);
			}else{
				img.setEnabled(true);
			}
			img.setLayoutParams(imgParams);
			img.setImageResource(R.drawable.native_view_flipper_point);
			return img;
		}
	class ViewHolder {  
		 RelativeLayout rl_vf_layout;
		 CustomViewFlipper vf_a;//用于轮播
		 LinearLayout ll_point;//小圆点.
		 HorizontalScrollView sv_image;//横向滑动的图片
		 LinearLayout ll_scroll_image;//横向滑动的图片的容器
		 View v_line;//分割线
		 RelativeLayout rl_ms;//秒杀倒计时布局.
		 ImageView iv_ms_icon;//秒杀icon
		 CountDownView cdv_count_down;//秒杀倒计时控件.
		 ImageView iv_ms_bg;//秒杀背景图
		 TextView tv_ms_status;//秒杀状态
		 LinearLayout rl_ms_info;//秒杀详细页面布局.
		 LinearLayout ll_image_info;//商品连续图片布局.
	 } 
	/**
	 * Turns horizontal flings on a carousel into manual slide changes and records the result in
	 * viewFlipperTouchStatus for the touch listener.
	 */
	private class GerstureListener extends GestureDetector.SimpleOnGestureListener {
		  private ViewFlipper flipper;   
	      /**
	       * Thresholds are in pixels and pixels per second.
	       */
	      private int FLING_MIN_DISTANCE = 80;
	      private int FLING_MIN_VELOCITY = 150;
		  public GerstureListener(ViewFlipper flipper) {
	            this.flipper = flipper;   
	      }   
	      @Override
	      public boolean onDown(MotionEvent e) {
	            return false;   
	      }   
	      @Override
	      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,   
	                float velocityY) {
	    	 Log.i("onFling", "e1.getX()="+e1.getX()+"\ne2.getX()="+e2.getX());
	         // A fling faster vertically than horizontally is left to the list, marked by status
	         // 0.
	         if (Math.abs(velocityY) > Math.abs(velocityX)) {
	        	 viewFlipperTouchStatus=0;
	         } else {
	        	// left   
	            if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE &&
	                    Math.abs(velocityX) > FLING_MIN_VELOCITY) {
	                    // Auto-flipping is stopped and restarted around the manual change so the
	                    // slide animations apply and the next auto flip waits a full interval.
	                    if (flipper.getChildCount() > 1) {
	                        flipper.stopFlipping();
	                        flipper.setInAnimation(mContext, R.anim.anim_view_flipper_left_ain);
	                        flipper.setOutAnimation(mContext, R.anim.anim_view_flipper_left_aout);
	                        flipper.showNext();
	                        flipper.startFlipping();
	                    }
	                    viewFlipperTouchStatus=1;
	            } else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE &&
	                    Math.abs(velocityX) > FLING_MIN_VELOCITY) {
	            	// right
	                    if (flipper.getChildCount() > 1) {
	                        flipper.stopFlipping();
	                        flipper.setInAnimation(mContext, R.anim.anim_view_flipper_right_ain);
	                        flipper.setOutAnimation(mContext, R.anim.anim_view_flipper_right_aout);
	                        flipper.showPrevious();
	                        flipper.startFlipping();
	                    }
						viewFlipperTouchStatus=1;
	            }else{
	            	// A horizontal fling too short or too slow still counts as a tap.
	            	viewFlipperTouchStatus=2;
	            }
	        }   
	        // Returning false leaves the event unconsumed by the detector; the outcome reaches the
	        // touch listener only through viewFlipperTouchStatus.
	        return false;   
	    }   
	    @Override
	    public void onLongPress(MotionEvent e) {   
	    }   
	    @Override
	    public boolean onScroll(MotionEvent e1, MotionEvent e2,   
	            float distanceX, float distanceY) {   
	        return super.onScroll(e1, e2, distanceX, distanceY);
	    }   
	    @Override
	    public void onShowPress(MotionEvent e) {
	    }   
	    @Override
	    public boolean onSingleTapUp(MotionEvent e) {
	        return false;
	    }   
	}
}
