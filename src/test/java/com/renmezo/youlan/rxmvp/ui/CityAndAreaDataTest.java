package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;

import zhouyou.flexbox.widget.BaseTagView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The expected-city picker (router type 40, from the recommended jobs' edit) lists the provinces of its asset file,
 * and a province tapped lists its cities.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CityAndAreaDataTest {

  @Test
  public void expectedCityPickerListsAProvincesCities() throws Exception {
    Route.signIn();
    Activity picker = Route.open(40, null);
    Route.until(() -> tags(picker).equals(List.of("上海", "江苏", "浙江")));
    Thread.sleep(600);
    ((ViewGroup) picker.findViewById(R.id.flow_layout)).getChildAt(1).performClick();
    Route.shows(picker, R.id.tv_select_province, "江苏");
    Route.until(() -> tags(picker).equals(List.of("苏州")));
    Screens.png(picker, "target/run/expect-city.png");
  }

  /** The tags the shown picker holds. */
  private static List<String> tags(Activity picker) {
    ViewGroup flow = picker.findViewById(R.id.flow_layout);
    List<String> texts = new ArrayList<>();
    for (int i = 0; flow != null && i < flow.getChildCount(); i++) texts.add(((BaseTagView<?>) flow.getChildAt(i)).getTextView().getText().toString());
    return texts;
  }
}
