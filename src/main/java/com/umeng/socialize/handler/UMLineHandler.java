/*
 * Shares content to the LINE app by sending an Android ACTION_SEND intent aimed at LINE's package.
 * share() first checks that the package is installed, then wraps the content in LineShareContent
 * and passes it to shareTo. shareTo validates the content, builds either text or an image stream,
 * picks LINE's activity from the package manager's matches and starts it from the weakly held
 * activity. Authorization is left to the base class, and deleteAuth also reports completion
 * itself.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.LineShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

public class UMLineHandler extends UMSSOHandler {
    /**
     * Returned by getVersion; being a protected instance field, a subclass can replace it.
     */
    protected String VERSION_5 = "7.1.4";
    private static Context mAppContext;
    private static final String TAG = UMLineHandler.class.getSimpleName();
    private static final String PACKAGE_NAME = "jp.naver.line.android"; //line在rom中的包名


    public UMLineHandler() {

    }


    @Override
    public void onCreate(Context context, PlatformConfig.Platform config) {
        super.onCreate(context, config);
        // Stored in a static field, so every instance shares the most recently created handler's
        // application context.
        mAppContext = context.getApplicationContext();
    }



    public String getVersion() {
        return VERSION_5;
    }


    /**
     * 授权
     *
     * @param listener
     */
    public void authorize(UMAuthListener listener) {
        super.authorize(listener);
    }

    /**
     * 删除授权
     *
     * @param listener
     */
    public void deleteAuth(UMAuthListener listener) {
        super.deleteAuth(listener);
        // Completion is reported right after the base call, with action code 1 and a null data
        // map.
        listener.onComplete(SHARE_MEDIA.LINE, 1, null);
    }

    /**
     * 执行分享
     *
     * @param listener
     */
    public boolean share(ShareContent refrenceContent, UMShareListener listener) {
        // When LINE is missing, the listener gets the NotInstall message under the configured
        // platform name, and shareTo never runs.
        if (!isInstall(getConfig())) {
            listener.onError(getConfig().getName(), new Throwable(UmengErrorCode.NotInstall.getMessage()));
            return false;
        }
        refrenceContent = new LineShareContent(refrenceContent);
        return shareTo((LineShareContent) refrenceContent, listener);
    }

    /**
     * The config argument is ignored; only the presence of LINE's package decides the result.
     */
    private boolean isInstall(PlatformConfig.Platform config) {
        if (!DeviceConfig.isAppInstalled(PACKAGE_NAME, getContext())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isInstall() {
        return isInstall(getConfig());
    }

    public boolean shareTo(LineShareContent content, UMShareListener listener) {
        UMusic music = content.getMusic();
        UMVideo video = content.getVideo();
        // Returns false without calling the listener, so an empty share fails silently.
        if (!checkData(content)) {
            return false;
        }
        String shareText = content.getText();
        //这几种样式把媒体链接拼接到文字后
        if (content.getmStyle() == 16
                || content.getmStyle() == 4
                || content.getmStyle() == 8) {
            // For styles 16, 4 and 8 the media URL is appended to the text, with null text treated
            // as empty; e.g. text "hi" and URL "u" give "hi" + "u".
            shareText = (shareText == null ? "" : shareText) + content.getBaseMediaObject().toUrl();
        }
        if (music != null && !TextUtils.isEmpty(music.toUrl())) {
            shareText += music.toUrl();
        }

        if (video != null && !TextUtils.isEmpty(video.toUrl())) {
            shareText += video.toUrl();
        }
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        final UMImage mUMImage = content.getImage();
        // With an image, only the stream is attached and the assembled text is not put in
        // EXTRA_TEXT.
        if (mUMImage != null) {
            sendIntent.setType("image/*");
            //uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = getImageContentUri(mUMImage.asFileImage());
                if (contentUri != null) {
                    sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                }
            } else if (mUMImage.asFileImage() != null) {
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mUMImage.asFileImage()));
            }
        } else {
            sendIntent.setType("text/*");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        }
        List<ResolveInfo> resolveInfoList = getContext().getPackageManager().queryIntentActivities(sendIntent, 0);
        //没找到目标app
        if (resolveInfoList == null) {
            return false;
        }
        boolean isInstalled = false;
        for (ResolveInfo info : resolveInfoList) {
            //忽略大小写
            if (info.activityInfo.packageName.toLowerCase().contains(PACKAGE_NAME) || info.activityInfo.name.toLowerCase().contains(PACKAGE_NAME)) {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, content.getSubject());
                if (mUMImage != null) {
                    //uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = getImageContentUri(mUMImage.asFileImage());
                        if (contentUri != null) {
                            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        }
                    } else if (mUMImage.asFileImage() != null) {
                        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mUMImage.asFileImage()));
                    }
                } else {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                }
                // Pinning the package sends the intent straight to LINE without a chooser.
                sendIntent.setPackage(info.activityInfo.packageName);
                isInstalled = true;
                break;
            }
        }
        // No matching activity means false with no listener callback.
        if (!isInstalled) {
            return false;
        }

        // NEW_TASK lets LINE start in its own task.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The activity is held weakly, so it may be gone or finishing; then the share is
            // reported as failed rather than started.
            if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(sendIntent);
                listener.onResult(SHARE_MEDIA.LINE);
            } else {
                listener.onError(SHARE_MEDIA.LINE, new Throwable(UmengErrorCode.ShareFailed.getMessage()));
            }
        } catch (final Exception e) {
            // A failed launch is reported on the main thread, with the exception message appended
            // to the ShareFailed text.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.LINE, new Throwable(UmengErrorCode.ShareFailed.getMessage() + e.getMessage()));
                }
            });
        }
        // True means only that a launch was attempted, even if onError was called above.
        return true;
    }

    /**
     * Content passes if it has non-empty text or any one of video, music, web or image.
     */
    private boolean checkData(LineShareContent content) {
        if (!TextUtils.isEmpty(content.getText())) {
            return true;
        }
        if (content.getVideo() != null)
            return true;
        if (content.getMusic() != null)
            return true;
        if (content.getUmWeb() != null)
            return true;
        if (content.getImage() != null)
            return true;
        return false;
    }


    @Override
    public boolean isSupportAuth() {
        return true;
    }

}
