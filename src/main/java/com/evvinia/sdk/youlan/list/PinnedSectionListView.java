package com.evvinia.sdk.youlan.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：滚动时当前分组的标题行固定在顶部，下一个标题到达时把它顶上去
 */
public class PinnedSectionListView extends ListView {

	/** 适配器说明哪种行是分组标题 */
	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	private View mPinnedView;
	private int mPinnedPosition = -1;
	private int mTranslateY;

	public PinnedSectionListView(Context context) {
		super(context);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isPinned(ListAdapter adapter, int position) {
		return adapter instanceof PinnedSectionListAdapter
				&& ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
	}

	private void updatePinned() {
		ListAdapter adapter = getAdapter();
		int first = getFirstVisiblePosition();
		if (adapter == null || adapter.getCount() == 0 || getChildCount() == 0) {
			mPinnedView = null;
			mPinnedPosition = -1;
			return;
		}
		int section = -1;
		for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
			if (isPinned(adapter, i)) {
				section = i;
				break;
			}
		}
		if (section < 0 || (section == first && getChildAt(0).getTop() >= 0)) {
			mPinnedView = null;
			mPinnedPosition = -1;
			return;
		}
		if (section != mPinnedPosition || mPinnedView == null) {
			View v = adapter.getView(section, null, this);
			int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			v.measure(widthSpec, heightSpec);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			mPinnedView = v;
			mPinnedPosition = section;
		}
		mTranslateY = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (isPinned(adapter, first + i)) {
				int top = getChildAt(i).getTop();
				if (top < mPinnedView.getHeight()) {
					mTranslateY = top - mPinnedView.getHeight();
				}
				break;
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		updatePinned();
		if (mPinnedView != null) {
			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop() + mTranslateY);
			mPinnedView.draw(canvas);
			canvas.restore();
		}
	}
}
