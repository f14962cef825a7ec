/*
 * Base fragment whose subclasses inflate their layout with obtainContentView, usually in
 * onCreateView; onViewCreated then calls init once the view exists. findViewById searches the
 * recorded view, and helpers show a loading dialog and short toasts on the attached activity.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evvinia.sdk.youlan.bocsoft.ofa.ui.LoadingDialog;

/**
 * 钱包碎片的基类：onCreateView 里用 obtainContentView 取得内容视图，视图建好后调用 init。
 */
public abstract class BaseFragment extends Fragment {

	protected View mContentView;

	protected Dialog mLoadingDialog;

	/** 视图建好后初始化控件 */
	public abstract void init();

	/** 填充内容视图并记下，供 findViewById 使用 */
	public View obtainContentView(int layoutId, ViewGroup container) {
		mContentView = getLayoutInflater().inflate(layoutId, container, false);
		return mContentView;
	}

	public View findViewById(int id) {
		View root = mContentView != null ? mContentView : getView();
		return root == null ? null : root.findViewById(id);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// If a subclass built its view without obtainContentView, the created view is recorded
		// here so that findViewById still works inside init.
		if (mContentView == null) {
			mContentView = view;
		}
		init();
	}

	public void showLoadingDialog() {
		// A new dialog is created only when none is showing, so repeated calls during one load
		// show a single dialog.
		if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
			mLoadingDialog = new LoadingDialog(getActivity());
			mLoadingDialog.show();
		}
	}

	public void dismissLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	public void showShortToast(String text) {
		if (getActivity() != null) {
			// Skipped when the fragment is detached, since there is then no activity to show the
			// toast on.
			Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
		}
	}

	public void showShortToast(int resId) {
		showShortToast(getString(resId));
	}
}
