// Stand-in for Fragmentation's SupportActivity: an AppCompatActivity whose fragments form a stack in a container
// (loadRootFragment, loadMultipleRootFragment, start, startWithPop, pop) and which hands a back press to the
// visible fragments (onBackPressedSupport) before its own onBackPressedSupport pops the stack or finishes.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    /** The animations of the fragments this activity starts and pops. */
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        Navigation.loadRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        Navigation.loadRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        Navigation.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /** Starts a fragment over the top one of this activity's stack. */
    public void start(SupportFragment toFragment) {
        SupportFragment top = Navigation.top(getSupportFragmentManager());
        if (top != null) {
            top.start(toFragment);
        }
    }

    /** Starts a fragment in place of the top one of this activity's stack. */
    public void startWithPop(SupportFragment toFragment) {
        SupportFragment top = Navigation.top(getSupportFragmentManager());
        if (top != null) {
            top.startWithPop(toFragment);
        }
    }

    public void pop() {
        Navigation.pop(this, getSupportFragmentManager());
    }

    /**
     * The visible fragments are asked first, the innermost first; when none takes the press,
     * onBackPressedSupport decides.
     */
    @Override
    public void onBackPressed() {
        List<SupportFragment> chain = new ArrayList<>();
        for (SupportFragment f = Navigation.top(getSupportFragmentManager()); f != null; f = Navigation.top(f.getChildFragmentManager())) {
            chain.add(0, f);
        }
        for (SupportFragment f : chain) {
            if (f.onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /** Pops the innermost stack that has a fragment started over its root; with none, closes the activity. */
    public void onBackPressedSupport() {
        FragmentManager deepest = null;
        FragmentManager fm = getSupportFragmentManager();
        while (fm != null) {
            if (fm.getBackStackEntryCount() > 0) {
                deepest = fm;
            }
            SupportFragment top = Navigation.top(fm);
            fm = top == null ? null : top.getChildFragmentManager();
        }
        if (deepest != null) {
            deepest.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
