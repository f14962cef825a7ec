package com.calvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.calvonix.view.DialogView;
import com.calvonix.view.HeadView;
import com.calvonix.view.ProgressView;
import com.renmezo.youlan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ID check's own views on a host screen, built from a host layout's attributes: the title bar whose back
 * closes the screen, the step bar marking the current step, and the message dialog that its button closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdCheckViewsTest {

  @Test
  public void titleStepsAndDialogShowAndAnswerATap() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    HeadView head = new HeadView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.midtext, "上传身份证").build());
    assertEquals("上传身份证", ((TextView) head.findViewById(R.id.tv_headerView)).getText().toString());
    ProgressView steps = new ProgressView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.which_press, "2").build());
    int red = host.getResources().getColor(R.color.zt_open_red_headview_background);
    assertEquals(red, ((TextView) steps.findViewById(R.id.tv_progress_2)).getCurrentTextColor());
    assertFalse(red == ((TextView) steps.findViewById(R.id.tv_progress_1)).getCurrentTextColor());

    DialogView dialog = new DialogView(host);
    dialog.setTile("认证失败");
    dialog.setMessage("姓名与身份证号不一致");
    dialog.show();
    assertEquals("姓名与身份证号不一致", dialog.getTv_dialog_message().getText().toString());
    dialog.getRightView().performClick();
    assertFalse(dialog.isShowing());

    head.findViewById(R.id.iv_back).performClick();
    assertTrue(host.isFinishing());
  }
}
