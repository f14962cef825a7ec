/*
 * Base for fragments built on the Fragmentation library's SupportFragment. Each subclass supplies
 * only a layout resource id, which this class inflates.
 */
package com.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 基础Fragment: 子类只给出布局, 由这里加载
 */
public abstract class BaseFragment extends SupportFragment {

    protected abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }
}
