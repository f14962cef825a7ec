/*
 * Shows the invite screen: a QR code for the user's invite link, with the user's avatar or a
 * default app icon as its logo, and a line saying how many people the user has invited. onCreate
 * binds the views, then starts a worker thread that loads the avatar. The worker reports the
 * outcome to the main-thread handler as message 2 (avatar loaded) or 1 (use the fallback icon),
 * and the handler then encodes the QR code into img_content. A separate request counts the
 * registrations credited to the user, and its callback builds the styled count text. Analytics
 * page tracking starts in onResume and ends in onPause.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.bingoogolapple.qrcode.core.DisplayUtils;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.ImageUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.BabushkaText;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FriendInvateActivity extends BaseActivity implements View.OnClickListener {


    private Toolbar toolbar;
    private ImageView img_content;
    private ImageView wechat;
    private ImageView wechat_circle;
    private ImageView qzone;
    private ImageView qq;
    private RelativeLayout rl_more;

    private BabushkaText tv_content;
    private Bitmap logo;
    private String filePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_invate);
        initView();
        getUserLogoBitmap();
        getCount();

    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_more = (RelativeLayout) toolbar.findViewById(R.id.rl_more);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // the layout's own title shows, not the app name
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_content = (ImageView) findViewById(R.id.img_content);
        wechat = (ImageView) findViewById(R.id.wechat);
        wechat_circle = (ImageView) findViewById(R.id.wechat_circle);
        qzone = (ImageView) findViewById(R.id.qzone);
        qq = (ImageView) findViewById(R.id.qq);
        tv_content = (BabushkaText) findViewById(R.id.tv_content);
        wechat.setOnClickListener(this);
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        wechat_circle.setOnClickListener(this);
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the invite-records web page in the in-app web view, with the stored
                // ylUserId as the ic parameter and an android app-source flag.
                WebViewWithTitleActivity.newIntance(
                        FriendInvateActivity.this,
                        "https://app.m.jobsite.example/app/account/todayInviteRecord?ic=" + AbSharedUtil.getString(FriendInvateActivity.this, "ylUserId") + "&appSource=android",
                        Res.getString(R.string.invated_corad), "h5_invate");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取网络图片
     *
     * @param imageurl 图片网络地址
     * @return Bitmap 返回位图
     */
    public Bitmap getBitmapStream(String imageurl) {
        // Downloads the image and decodes it in two passes: a bounds-only pass, then a scaled
        // decode. Network and decode errors are printed and swallowed, so callers get null on any
        // failure.
        Bitmap bitmap = null;
        HttpGet hg = new HttpGet(imageurl);
        HttpClient hc = null;
        try {
            hc = new DefaultHttpClient();
            HttpResponse hr = hc.execute(hg);
            InputStream imgInput = hr.getEntity().getContent();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The bounds-only pass reads outWidth and outHeight without allocating pixels, but
                // it consumes the stream.
                BitmapFactory.decodeStream(imgInput, null, options);
                int reqWidth = 200;//目标宽度
                int reqHeight = 100;//目标高度
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                imgInput.close();
                // The request is executed again because the first stream was already consumed. The
                // inner finally closes whichever stream is current.
                imgInput = hc.execute(hg).getEntity().getContent();
                bitmap = BitmapFactory.decodeStream(imgInput, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                imgInput.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (hc != null) {
                // Shutting down the connection manager releases the client's connections on every
                // path, including failure.
                hc.getConnectionManager().shutdown();
            }
        }

        return bitmap;
    }

    /**
     * Returns a power-of-two sample size that keeps the decoded image above the target on both
     * axes. For example, a 1600x800 source with a 200x100 target gives halves of 800 and 400. The
     * loop goes 1→2 (800>200, 400>100) and 2→4 (400>200, 200>100), then stops because 100 is not
     * greater than 100, so it returns 4 and decodes at 400x200.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within the target in both dimensions keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            // 取实际宽高的一半
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 宽和高都仍大于目标宽高时，将采样率翻倍
            while ((heightRatio / inSampleSize) > reqHeight
                    && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private void getCount() {
        // Asks the server how many registrations were promoted by this user, identified by the
        // stored ylUserId.
        Uri.Builder uri = Uri.parse("https://life-api.uat.jobsite.example/api/v1/account/countRegisterPromotion").buildUpon();
        uri.appendQueryParameter("id", AbSharedUtil.getString(this, "ylUserId"));
        TaskHelper<BasicRequestResult, String> task = new TaskHelper<>();
        // The "getCount" tag and the trailing 1 are passed through to RequestBasicTask as given.
        task.setTask(new RequestBasicTask(this, "getCount", uri, 1));
        task.setCallback(getCountCallBack);
        task.execute();
    }

    Callback<BasicRequestResult, String> getCountCallBack = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult returnValue,
                                  String exraData) {
            // Only the success code is handled. On any other code tv_content stays empty and no
            // error is shown.
            switch (code) {
                case SUCESS:
                    // The text is built from three pieces: a white label, the count in pale
                    // yellow, and a white suffix. display() must run after all pieces are added
                    // for them to render together.
                    tv_content.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.haveinvite))
                            .textSizeRelative(1.0f)
                            .textColor(Color.parseColor("#FFFFFF"))
                            .build());
                    tv_content.addPiece(new BabushkaText.Piece.Builder(returnValue.getCount())
                            .textSizeRelative(1.0f)
                            .textColor(Color.parseColor("#ffe8b0"))
                            .build());
                    tv_content.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.haveinvitecount))
                            .textSizeRelative(1.0f)
                            .textColor(Color.parseColor("#FFFFFF"))
                            .build());
                    tv_content.display();
                    break;
            }
        }
    };

    /**
     * Created during activity construction on the main thread, so handleMessage runs on that
     * thread and can safely touch views. The worker thread only sends empty messages with codes 1
     * or 2.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Case 2 reads the logo field, which the worker assigned before sending the
                    // message.
                    createChineseQRCodeWithLogo(logo);
                    break;
                case 1:
                    // Case 1 falls back to the bundled app avatar as the QR logo.
                    createChineseQRCodeWithLogo(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app_avatar));
                    break;
            }
        }
    };

    private void getUserLogoBitmap() {
        String imguseravatar = AbSharedUtil.getString(this, "USERIMGPATH");//获取本地图片地址
        // With no stored avatar path, the fallback icon is used immediately and no thread is
        // started.
        if (!TextUtils.isEmpty(imguseravatar)) {
            try {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The bitmap is stored in a field rather than passed in the message, so
                        // the handler must read it from there.
                        logo = ImageUtils.getBitmapStream(imguseravatar);
                        if (logo == null) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                    }
                }.start();
            } catch (Exception e) {
                // If starting the thread throws, the QR code is still produced with the fallback
                // icon.
                handler.sendEmptyMessage(1);
            }
        } else {
            handler.sendEmptyMessage(1);
        }
    }


    /**
     * 生成带Logo的二维码
     */
    private void createChineseQRCodeWithLogo(Bitmap mbitmap) {
        // Encodes the invite-share link with the user's id into a black 200dp QR code, with
        // mbitmap drawn as the centre logo. On success the code is shown in img_content; on
        // failure a short toast appears.
        QRCodeEncoder.encodeQRCode("https://app.m.jobsite.example/app/inviteShare?ic=" + AbSharedUtil.getString(this, "ylUserId"), DisplayUtils.dp2px(FriendInvateActivity.this, 200), Color.parseColor("#000000"), mbitmap, new QRCodeEncoder.Delegate() {
            @Override
            public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                img_content.setImageBitmap(bitmap);
            }

            @Override
            public void onEncodeQRCodeFailure() {
                Toast.makeText(FriendInvateActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ucenter_invitefrd"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // filePath is passed as is, and any exception from the delete is logged and ignored so
            // destruction continues.
            FileUtils.deleteFiles(filePath);
        } catch (Exception e) {
            Log.d("null", e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ucenter_invitefrd"); //统计页面
        MobclickAgent.onPause(this);
    }

    /**
     * A callback pair used by DownloadImage to report a loaded bitmap or a failure.
     */
    public interface getSucess {
        void sucess(Bitmap bitmap);

        void failue();
    }

    /**
     * Runs getBitmapStream off the UI thread with the first parameter as the image URL, then
     * reports the result through getSucess in onPostExecute on the UI thread.
     */
    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        getSucess getSucess;

        public DownloadImage(getSucess getSucess) {
            this.getSucess = getSucess;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Success is reported only when both the bitmap and the callback are non-null.
            if (bitmap != null && getSucess != null) {
                getSucess.sucess(bitmap);
            } else {
                getSucess.failue();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return getBitmapStream(params[0]);
        }
    }

}
