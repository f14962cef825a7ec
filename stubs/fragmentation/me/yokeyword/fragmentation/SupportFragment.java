// Stand-in for Fragmentation's SupportFragment: an androidx Fragment that knows its SupportActivity (_mActivity),
// starts and pops fragments in its own stack, holds child fragments (loadRootFragment, loadMultipleRootFragment,
// showHideFragment, findChildFragment), and reports when it is really seen: onLazyInitView once, the first time it
// is shown (on a screen already on display: once the transaction that shows it is done), then onSupportVisible /
// onSupportInvisible each time it is shown or hidden (its parents included).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
    public SupportActivity _mActivity;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private boolean mLazyInitPending;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        // Set before super, which calls onAttach(Activity) that subclasses override.
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && isShownToUser());
        }
    }

    /** Shown: not hidden, visible to the user in a pager, and a parent SupportFragment shown too. */
    private boolean isShownToUser() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                if (getView() != null && getView().getWindowToken() != null) {
                    // Shown on a screen already on display, inside the transaction that adds it: the lazy init (which
                    // may set up pages on a FragmentManager) runs once that transaction is done, then onSupportVisible.
                    mLazyInitPending = true;
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            mLazyInitPending = false;
                            if (isAdded()) {
                                lazyInit();
                                if (mSupportVisible) {
                                    onSupportVisible();
                                }
                            }
                        }
                    });
                } else {
                    lazyInit();
                    onSupportVisible();
                }
            } else if (!mLazyInitPending) {
                onSupportVisible();
            }
        } else if (!mLazyInitPending) {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    SupportFragment c = (SupportFragment) child;
                    c.dispatchVisible(visible && c.isShownToUser());
                }
            }
        }
    }

    private void lazyInit() {
        final Bundle saved = mSavedInstanceState;
        onLazyInitView(saved);
        // No transition is drawn, so the enter "animation" ends once the view is on screen.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    onEnterAnimationEnd(saved);
                }
            }
        });
    }

    /** Called once, the first time this fragment is shown: the place for work a hidden tab should not do. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** Back press: return true when this fragment has handled it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        Navigation.loadRoot(getChildFragmentManager(), containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        Navigation.loadRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        Navigation.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Opens toFragment over this one, in the same container; back (or pop) returns here. */
    public void start(SupportFragment toFragment) {
        Navigation.start(this, toFragment);
    }

    /** Opens toFragment in this one's place: back does not return here. */
    public void startWithPop(SupportFragment toFragment) {
        Navigation.startWithPop(this, toFragment);
    }

    /** Closes the fragment started last in this one's stack (the activity, when nothing was started in it). */
    public void pop() {
        if (getFragmentManager() != null) {
            Navigation.pop(getActivity(), getFragmentManager());
        }
    }

    /** Runs the action after the fragment transactions already asked for. */
    public void enqueueAction(Runnable runnable) {
        HANDLER.post(runnable);
    }

    protected void hideSoftInput() {
        if (getActivity() == null) {
            return;
        }
        View view = getView() != null ? getView() : getActivity().getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showSoftInput(final View view) {
        if (view == null || getActivity() == null) {
            return;
        }
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
