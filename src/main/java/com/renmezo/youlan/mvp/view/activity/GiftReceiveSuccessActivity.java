/*
 * Shows a full-screen "gift received" celebration for a welfare package: its name and image, and
 * an oversized image running the tip animation. A tap on the background closes the screen. The
 * look-gift text opens GiftDetailActivity with the same package and then closes this screen. The
 * package arrives through newIntance's intent extra under DATA.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.UseWelfarePackageCode;
import com.renmezo.youlan.ptr.PtrFrameLayout;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

public class GiftReceiveSuccessActivity extends Activity implements View.OnClickListener {


    private static String DATA = "DATA";
    private UseWelfarePackageCode data;
    private SelectableRoundedImageView img_content;
    private ImageView img_scuess;
    private FrameLayout fram_parent;
    private TextView tv_content;
    private TextView tv_look_gift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_receive_success);
        // data is read from the launching intent, which is kept when the activity is recreated,
        // so the name and image are set each time.
        if (data == null) {
            Intent intent = getIntent();
            data = (UseWelfarePackageCode) intent.getSerializableExtra(DATA);
        }
        initView();
    }

    private void initView() {
        img_content = (SelectableRoundedImageView) findViewById(R.id.img_content);
        img_scuess = (ImageView) findViewById(R.id.img_gif);
        fram_parent = (FrameLayout) findViewById(R.id.fram_parent);
        // The animated image is made square and 200 px wider than the display width, so it extends
        // past the screen edges. For example, a 1080 px display gives 1280x1280.
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() + 200;
        FrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(width, width);
        layoutParams.gravity = Gravity.CENTER;
        img_scuess.setLayoutParams(layoutParams);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_look_gift = (TextView) findViewById(R.id.tv_look_gift);
        if (data != null) {
            tv_content.setText(data.getWelfarePackageName());
            Glide.with(GiftReceiveSuccessActivity.this).load(data.packageImage).centerCrop().error(R.mipmap.icon_default_avatar).into(img_content);
        }
        tv_look_gift.setOnClickListener(this);
        Animation tip = AnimationUtils.loadAnimation(this, R.anim.tip);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator plays the tip animation at constant speed, with no easing.
        tip.setInterpolator(linearInterpolator);
        img_scuess.startAnimation(tip);
        fram_parent.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the background frame and the look-gift text are registered, so other ids fall
        // through unhandled.
        switch (view.getId()) {
            case R.id.fram_parent:
                finish();
                break;
            case R.id.tv_look_gift:
                // Passing the same package lets the detail screen fill its header at once.
                // Finishing afterwards means Back from the details skips this screen.
                GiftDetailActivity.newIntance(GiftReceiveSuccessActivity.this, data);
                finish();
                break;
        }
    }


    public static void newIntance(Context context, UseWelfarePackageCode data) {
        Intent intent = new Intent(context, GiftReceiveSuccessActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

}
