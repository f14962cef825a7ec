/*
 * Wraps a subclass's content rows in a RecyclerView adapter that can append a footer row and can
 * put an empty view at position 0. getItemViewType picks the row kind and onCreateViewHolder maps
 * that type back to a factory. onBindViewHolder then dispatches on both position and holder type.
 */
package com.renmezo.youlan.mvp.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;

public abstract class FooterAdapter extends BaseAnimAdapter {

  /**
   * Content type 0 is reported as 2 and shifted back to 0 before onCreateContentItemViewHolder
   * sees it, keeping content types apart from the sentinels.
   */
  private static final int TYPE_ADAPTEE_OFFSET = 2;

  private static final int TYPE_FOOTER = Integer.MIN_VALUE;
  private static final int TYPE_EMPTYVIEW = Integer.MIN_VALUE + 1;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == TYPE_FOOTER) {
      return onCreateFooterViewHolder(parent, viewType);
    } else if (viewType == TYPE_EMPTYVIEW) {
      return oncreartEmptyViewHolder(parent, viewType);
    } else {
      int adaptadpedViewType = viewType - TYPE_ADAPTEE_OFFSET;
      return onCreateContentItemViewHolder(parent, adaptadpedViewType);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The base class bind runs first for every row, whichever branch follows.
    super.onBindViewHolder(holder, position);
    int type = holder.getItemViewType();
    // Position and holder type must both match for the footer branch; otherwise the row is bound
    // as content.
    if (position == getContentItemCount() && type == TYPE_FOOTER ) {
      onBindFooterView(holder, position);
    } else if(position == 0 && type == TYPE_EMPTYVIEW){
      onBindEmptyView(holder, position);
    }
    else {
      // Content rows get the raw adapter position; nothing is subtracted for an empty view at 0.
      onBindContentItemView(holder, position);
    }
  }

  @Override
  public int getItemCount() {
    int dataItemCount = getContentItemCount();
    // The empty view adds no row, so with zero content and no footer the count is 0.
    int footerViewCount = useFooter() ? 1 : 0;
    return dataItemCount + footerViewCount;
  }

  /**
   * Read by onBindFooterView; changing it does not rebind, so the label changes on the footer's
   * next bind.
   */
  private boolean canLoadMore = false;

  @Override
  public int getItemViewType(int position) {
    // The footer is tested first, so with no content and useFooter true, position 0 becomes the
    // footer.
    if (position == getContentItemCount() && useFooter()) {
      return TYPE_FOOTER;
    }else if(position == 0 && useEmpty()){
      return TYPE_EMPTYVIEW;
    }
    return getContentItemType(position) + TYPE_ADAPTEE_OFFSET;
  }

  public void setCanLoadMore(boolean canLoadMore) {
    this.canLoadMore = canLoadMore;
  }

  public boolean isCanLoadMore() {
    return canLoadMore;
  }

  public RecyclerView.ViewHolder oncreartEmptyViewHolder(ViewGroup parent, int viewType) {
    // Falls back to a blank View when setEmptyView returns null.
    View view = setEmptyView() != null ? setEmptyView() : new View(parent.getContext());
    return new ViewHolderFooter(view);
  }

  public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false);
    return new ViewHolderFooter(view);
  }

  public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
    if(isCanLoadMore()){
      viewHolderFooter.title.setText("加载更多");
    }else{
      viewHolderFooter.title.setText("已到底部");
    }

  }
  public void onBindEmptyView(RecyclerView.ViewHolder holder, int position) {

  }

  public abstract int getContentItemCount();

  public abstract int getContentItemType(int position);

  public abstract RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType);

  public abstract View setEmptyView();

  public abstract void onBindContentItemView(RecyclerView.ViewHolder holder, int position);

  public abstract boolean useFooter();
  public abstract boolean useEmpty();

  private static class ViewHolderEmpty extends RecyclerView.ViewHolder {

    public TextView title;

    public ViewHolderEmpty(View itemView) {
      super(itemView);
    }
  }

  private static class ViewHolderFooter extends RecyclerView.ViewHolder {

    public TextView title;

    public ViewHolderFooter(View itemView) {
      super(itemView);
      title = (TextView) itemView.findViewById(R.id.tv_foot);
    }
  }
}
