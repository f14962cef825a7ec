/*
 * Makes a floating child view track the movement of the view with id appbar. CoordinatorLayout
 * first calls layoutDependsOn, which recognises that view by its id and keeps a weak reference to
 * it. It then calls onDependentViewChanged whenever that view moves. Each call turns the view's
 * vertical translation into a ratio, 1 when untranslated and 0 when collapsed, and that ratio
 * blends the child's background color and its horizontal margins.
 */
package com.renmezo.youlan.witgets.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmezo.youlan.R;

import java.lang.ref.WeakReference;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {
    private WeakReference<View> dependentView;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency != null && dependency.getId() == R.id.appbar) {
            dependentView = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Resources res = getDependentView().getResources();

        // Worked example: if the app bar is 300px tall and the 50dp dimension resolves to 150px, a
        // translation of -75 gives 1 - 75/150 = 0.5.
        float ratio = 1 - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - res.getDimension(R.dimen.padding_50dp)));

        float translatedMax = res.getDimension(R.dimen.padding_176dp);
        float translatedMin = translatedMax
                + (res.getDimension(R.dimen.padding_176dp) - translatedMax)
                * ratio;


        child.setTranslationY(translatedMin);

        // A fraction of 0 yields the collapsed color and a fraction of 1 yields the initial color,
        // with a linear ARGB blend in between.
        child.setBackgroundColor((Integer) argbEvaluator.evaluate(ratio,
                res.getColor(R.color.colorCollapsedFloatBackground),
                res.getColor(R.color.colorInitFloatBackground)));

        float marginMax = res.getDimension(R.dimen.padding_5dp);
        // At ratio 0 the margins equal the 5dp dimension and at ratio 1 the 20dp dimension; the
        // pixel value is truncated when cast to int.
        float marginMin = marginMax
                + (res.getDimension(R.dimen.padding_20dp) - marginMax)
                * ratio;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        lp.setMargins((int) marginMin, 0, (int) marginMin, 0);
        // The params are reassigned so that the changed margins take effect in the next layout.
        child.setLayoutParams(lp);
        return true;
    }

    private View getDependentView() {
        return dependentView.get();
    }
}
