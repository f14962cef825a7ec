/*
 * Shows and hides groups of views by mode. Each mode flag maps a visibility constant (VISIBLE,
 * INVISIBLE or GONE) to a set of views registered through the push methods, and changeModeByFlag
 * applies the chosen mode's sets and hides views that other modes show. The push methods return
 * this, so registrations can be chained before a switch. The current flag starts at 0, which
 * equals FLAG_DEFAULT. The optional listener gets the old and new flag after every switch,
 * including a switch to the same flag.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.activity;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 切换指定模板
 */
public class DefaultModeManager implements ModeManager {
    private OnModeChangeListener mChangeListener;
    private int mFlag;
    /**
     * Maps mode flag to visibility constant to views. The constructor seeds the five predefined
     * flags with three empty sets each, and pushView adds entries for any other flag, such as
     * FLAG_LOAD_BUSINESS_ERROR.
     */
    public Map<Integer, Map<Integer, Set<View>>> viewMap = new HashMap<>();

    public DefaultModeManager() {
        viewMap.put(FLAG_DEFAULT, new HashMap<Integer, Set<View>>());
        viewMap.put(FLAG_LOAD_EMPTY, new HashMap<Integer, Set<View>>());
        viewMap.put(FLAG_LOAD_FAIL, new HashMap<Integer, Set<View>>());
        viewMap.put(FLAG_LOAD_SUCCESS, new HashMap<Integer, Set<View>>());
        viewMap.put(FLAG_LOADING, new HashMap<Integer, Set<View>>());
        for (Map.Entry<Integer, Map<Integer, Set<View>>> entry : viewMap.entrySet()) {
            Map<Integer, Set<View>> map = entry.getValue();
            map.put(View.VISIBLE, new HashSet<View>());
            map.put(View.INVISIBLE, new HashSet<View>());
            map.put(View.GONE, new HashSet<View>());
        }
    }

    /**
     * Creates missing levels on demand, so any int flag or visibility can be pushed. A view
     * already in the set is not added twice, but the same view can sit in several visibility sets
     * of one mode.
     */
    private void pushView(int flag, int visibility, View... views) {
        Map<Integer, Set<View>> map;
        if (viewMap.containsKey(flag)) {
            map = viewMap.get(flag);
        } else {
            map = new HashMap<>();
            viewMap.put(flag, map);
        }
        Set<View> viewSet;
        if (map.containsKey(visibility)) {
            viewSet = map.get(visibility);
        } else {
            viewSet = new HashSet<>();
            map.put(visibility, viewSet);
        }
        for (View view : views) {
            viewSet.add(view);
        }
    }

    @Override
    public ModeManager pushVisibleView(int flag, View... views) {
        pushView(flag, View.VISIBLE, views);
        return this;
    }

    @Override
    public ModeManager pushInvisibleView(int flag, View... views) {
        pushView(flag, View.INVISIBLE, views);
        return this;
    }

    @Override
    public ModeManager pushGoneView(int flag, View... views) {
        pushView(flag, View.GONE, views);
        return this;
    }

    @Override
    public void changeModeByFlag(int flag, Object arg) {
        int oldFlag = mFlag;
        // This is null when the flag was never seeded or pushed. The switch then hides every
        // VISIBLE view of all modes, and it still records the flag and notifies the listener.
        Map<Integer, Set<View>> map = viewMap.get(flag);
        mFlag = flag;
        for (Map.Entry<Integer, Map<Integer, Set<View>>> entry : viewMap.entrySet()) {
            if(entry.getKey() == flag){
                if (map != null) {
                    // The three sets are applied in this order, so a view pushed into several sets
                    // of one mode ends with the last one: VISIBLE then INVISIBLE then GONE leaves
                    // it GONE.
                    Set<View> visibleSet = map.get(View.VISIBLE);
                    if (visibleSet != null) {
                        for (View view : visibleSet) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                    Set<View> invisibleSet = map.get(View.INVISIBLE);
                    if (invisibleSet != null) {
                        for (View view : invisibleSet) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                    Set<View> goneSet = map.get(View.GONE);
                    if (goneSet != null) {
                        for (View view : goneSet) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            }else {
                // In every other mode only the VISIBLE views are touched, and they become
                // INVISIBLE, not GONE, unless the new mode lists them. Views listed there as
                // INVISIBLE or GONE keep their state.
                Map<Integer, Set<View>> otherMap = entry.getValue();
                if (otherMap != null) {
                    Set<View> visibleSet = otherMap.get(View.VISIBLE);
                    if (visibleSet != null) {
                        for (View view : visibleSet) {
                            // isInMode looks at all of the new mode's sets, so any view the new
                            // mode lists is left to the branch above, whatever order the HashMap
                            // iterates in.
                            if (map == null || !isInMode(map, view)) {
                                view.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        }
        if (mChangeListener != null) {
            mChangeListener.onModeChange(oldFlag, mFlag, arg);
        }
    }

    @Override
    public void changeModeByFlag(int flag) {
        changeModeByFlag(flag, null);
    }

    /**
     * Returns true when the view appears in any of the mode's sets, under any visibility.
     */
    private static boolean isInMode(Map<Integer, Set<View>> map, View view) {
        for (Set<View> set : map.values()) {
            if (set != null && set.contains(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCurrentFlag() {
        return mFlag;
    }

    public void setOnViewModeChangeListener(OnModeChangeListener listener) {
        this.mChangeListener = listener;
    }

    public interface OnModeChangeListener {
        void onModeChange(int oldFlag, int newFlag, Object arg);
    }
}
