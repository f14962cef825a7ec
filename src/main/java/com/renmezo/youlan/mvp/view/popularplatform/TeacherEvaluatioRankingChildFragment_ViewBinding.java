/*
 * Binding for TeacherEvaluatioRankingChildFragment that attaches no views or clicks, so both
 * constructors and unbind do nothing.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class TeacherEvaluatioRankingChildFragment_ViewBinding implements Unbinder {
  @Deprecated
  public TeacherEvaluatioRankingChildFragment_ViewBinding(
      TeacherEvaluatioRankingChildFragment target, View source) {
    // Takes the Context of the passed view and defers to the other constructor, which sets
    // nothing.
    this(target, source.getContext());
  }

  public TeacherEvaluatioRankingChildFragment_ViewBinding(
      TeacherEvaluatioRankingChildFragment target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
