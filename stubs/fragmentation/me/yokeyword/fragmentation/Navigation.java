// Part of the Fragmentation stand-in: the fragment transactions behind SupportActivity and SupportFragment.
// A root fragment is added to its container without a back stack entry; a started fragment is added over the
// one that started it (which is hidden) in a back stack entry named by its tag, so popping shows the one below.
package me.yokeyword.fragmentation;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class Navigation {
    private Navigation() {
    }

    static String tag(Fragment f) {
        return f.getClass().getName();
    }

    static void loadRoot(FragmentManager fm, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], tag(fragments[i]));
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null && hide != show) {
            ft.hide(hide);
        }
        ft.commitAllowingStateLoss();
    }

    /** from stays in its stack, hidden under to; a pop removes to and shows from again. */
    static void start(SupportFragment from, SupportFragment to) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        animate(from, ft);
        String name = tag(to) + "@" + System.identityHashCode(to);
        ft.add(from.getId(), to, tag(to)).hide(from).addToBackStack(name).commitAllowingStateLoss();
    }

    /** to takes from's place: from's own back stack entry (if it was started) is popped first. */
    static void startWithPop(SupportFragment from, SupportFragment to) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) {
            return;
        }
        String entry = entryOf(fm, from);
        if (entry != null && !fm.isStateSaved()) {
            int containerId = from.getId();
            fm.popBackStackImmediate(entry, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            SupportFragment below = top(fm, containerId);
            if (below != null) {
                start(below, to);
                return;
            }
            fm.beginTransaction().add(containerId, to, tag(to)).commitAllowingStateLoss();
            return;
        }
        fm.beginTransaction().remove(from).add(from.getId(), to, tag(to)).commitAllowingStateLoss();
    }

    /** Pops the last started fragment of fm; with nothing started there, the activity closes. */
    static void pop(Activity activity, FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (activity != null && (!(activity instanceof FragmentActivity)
                || ((FragmentActivity) activity).getSupportFragmentManager() == fm)) {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    private static String entryOf(FragmentManager fm, SupportFragment f) {
        String name = tag(f) + "@" + System.identityHashCode(f);
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return name;
            }
        }
        return null;
    }

    /** The fragment shown last in fm (any container). */
    static SupportFragment top(FragmentManager fm) {
        return top(fm, 0);
    }

    static SupportFragment top(FragmentManager fm, int containerId) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && (containerId == 0 || f.getId() == containerId)) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    private static void animate(SupportFragment from, FragmentTransaction ft) {
        if (!(from.getActivity() instanceof SupportActivity)) {
            return;
        }
        FragmentAnimator a = ((SupportActivity) from.getActivity()).getFragmentAnimator();
        if (a != null && (a.getEnter() | a.getExit() | a.getPopEnter() | a.getPopExit()) != 0) {
            ft.setCustomAnimations(a.getEnter(), a.getExit(), a.getPopEnter(), a.getPopExit());
        }
    }
}
