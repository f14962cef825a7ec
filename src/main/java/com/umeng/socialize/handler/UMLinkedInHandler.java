/*
 * Connects the share framework to LinkedIn: it authorizes through a session manager, saves the
 * resulting token in preferences, fetches the member's profile with a REST GET and publishes
 * shares as a JSON POST. onCreate must run first, because it builds the session manager, the API
 * helper, the permission scope and the preference store that later calls read. Authorization and
 * sharing first check that the LinkedIn app is installed and that the hosting activity is still
 * alive. When the activity is gone or finishing, no request is made. getPlatformInfo chains
 * authorize into a background profile request. share runs the install check before handing off to
 * the base class's share, and sendShareRequest wraps the content and passes it to shareTo.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.linkin.APIHelper;
import com.umeng.socialize.linkin.LISession;
import com.umeng.socialize.linkin.LISessionManager;
import com.umeng.socialize.linkin.errors.LIApiError;
import com.umeng.socialize.linkin.errors.LIAuthError;
import com.umeng.socialize.linkin.listeners.ApiListener;
import com.umeng.socialize.linkin.listeners.ApiResponse;
import com.umeng.socialize.linkin.listeners.AuthListener;
import com.umeng.socialize.linkin.utils.Scope;
import com.umeng.socialize.media.LinkedInShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class UMLinkedInHandler extends UMAPIShareHandler {

    private static final String TAG = "UMLinkedInHandler";
    protected String VERSION = "7.1.4";



    /**
     * Profile request URL whose field selector lists the member fields to return; parseJson reads
     * only names, headline, id, location, picture URL and positions from the reply.
     */
    private static final String mBasicProfileUrl = "https://api.linkedin.com/v1/people/~:(id,first-name,last-name,maiden-name,formatted-name,phonetic-first-name,phonetic-last-name,formatted-phonetic-name,headline,location,industry,current-share,num-connections,num-connections-capped,summary,specialties,positions,picture-url,picture-urls::(original),site-standard-profile-request,api-standard-profile-request)";

    /**
     * Endpoint that shareTo posts the built share JSON to.
     */
    private static final String mShareUrl = "https://api.linkedin.com/v1/people/~/shares";

    /**
     * Set in onCreate and null until then; authorize, authorizeCallBack and the session-based
     * deleteAuth all go through it.
     */
    private LISessionManager mLiSessionManager;
    private Scope mScope;
    /**
     * Keeps the access token and its lifetime between runs; authorize writes it, and isAuthorize,
     * parseJson and both deleteAuth overloads read or clear it.
     */
    private LinkedInPreferences mLinkedInPreferences;


    private static final String HEADLINE = "headline";
    private static final String FORMATTEDNAME = "formattedName";
    private static final String POSITIONS = "positions";
    private static final String LOCATION = "location";
    private static final String PICTUREURL = "pictureUrl";
    private static final String CODE = "code";
    private static final String LOCATION_NAME = "location_name";
    private static final String LOCATION_COUNTRY_CODE = "location_country_code";

    private static final String PACKAGE_NAME = "com.linkedin.android";


    /**
     * Static, so every handler instance shares one helper; each onCreate reassigns it from the
     * context passed in.
     */
    private static APIHelper mApiHelper;

    @Override
    public boolean isAuthorize() {
        // Answers from the saved preferences, not the in-memory session, so it needs onCreate to
        // have run and reflects what authorize last committed.
        return mLinkedInPreferences.isValidSession();
    }

    private static Scope buildScope(boolean basicProfile) {
        // true asks for basic-profile read plus share write; false asks for full-profile read plus
        // share write.
        return basicProfile ? Scope.build(Scope.R_BASICPROFILE, Scope.W_SHARE) : Scope.build(Scope.R_FULLPROFILE, Scope.W_SHARE);
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public void onCreate(Context context, PlatformConfig.Platform key) {
        super.onCreate(context, key);
        mLiSessionManager = LISessionManager.getInstance(context);
        mApiHelper = APIHelper.getInstance(context);
        // The scope is fixed at creation from the share config, so changing that setting later has
        // no effect until onCreate runs again.
        mScope = buildScope(getShareConfig().isLinkedInProfileBase());
        // The preference store is keyed by the platform's name, keeping this platform's token
        // apart from others.
        mLinkedInPreferences = new LinkedInPreferences(context, key.getName().toString());
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.LINKEDIN;
    }

    @Override
    public void authorizeCallBack(int requstCode, int resultCode, Intent data) {
        // The activity result is passed to the session manager only while the activity is alive;
        // otherwise it is dropped here.
        if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
            mLiSessionManager.onActivityResult(requstCode, resultCode, data);
        }
    }

    @Override
    public void getPlatformInfo(final UMAuthListener listener) {
        // Profile lookup always starts a fresh authorize, even when a saved token is already
        // valid.
        authorize(new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int j, Map<String, String> extraMap) {
                // The profile request is started from a background task rather than from the
                // authorize callback.
                QueuedWork.runInBack(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity has gone away by now, the request is skipped and the
                        // caller's listener receives no callback.
                        if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                            mApiHelper.getRequest(mWeakAct.get(), mBasicProfileUrl, new ApiListener() {
                                @Override
                                public void onApiSuccess(ApiResponse apiResponse) {
                                    // Unlike authorize, this success is not posted to the main
                                    // thread here; the parsed map is delivered with action code 0.
                                    listener.onComplete(SHARE_MEDIA.LINKEDIN, 0, parseJson(apiResponse.getResponseDataAsJson()));
                                }

                                @Override
                                public void onApiError(LIApiError liApiError) {
                                    // The API error text is appended directly after the
                                    // profile-failure message, with no separator.
                                    listener.onError(SHARE_MEDIA.LINKEDIN, 2, new Throwable(UmengErrorCode.RequestForUserProfileFailed.getMessage() + liApiError.getMessage()));
                                }
                            });
                        }
                    }
                }, false);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Authorization errors and cancels are passed on with action code 2, whatever code
                // authorize reported.
                listener.onError(SHARE_MEDIA.LINKEDIN, 2, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                listener.onCancel(SHARE_MEDIA.LINKEDIN, 2);
            }
        });
    }

    /**
     * Flattens the profile JSON into string pairs. Because optString returns an empty string
     * instead of null, the name, headline, id and picture keys are always present. The formatted
     * name fills both screen_name and name, and the picture URL fills both profile_image_url and
     * iconurl.
     */
    private Map<String, String> parseJson(JSONObject json) {
        Map<String, String> result = new HashMap();
        result.put("first_name", json.optString("firstName"));
        result.put("last_name", json.optString("lastName"));
        result.put("middle_name", json.optString("middle_name"));
        result.put("screen_name", json.optString(FORMATTEDNAME));
        result.put("name", json.optString(FORMATTEDNAME));
        result.put(HEADLINE, json.optString(HEADLINE));
        result.put("uid", json.optString("id"));
        JSONObject location = json.optJSONObject(LOCATION);
        // Location keys appear only when the profile has a location object; the country code needs
        // a nested country object as well.
        if (location != null) {
            JSONObject country = location.optJSONObject("country");
            if (country != null) {
                result.put(LOCATION_COUNTRY_CODE, country.optString(CODE));
            }
            result.put(LOCATION_NAME, location.optString("name"));
        }
        result.put("profile_image_url", json.optString(PICTUREURL));
        result.put("iconurl", json.optString(PICTUREURL));

        // Positions are kept as raw JSON text rather than being flattened into separate keys.
        if (json.optJSONObject(POSITIONS) != null) {
            JSONObject pos = json.optJSONObject(POSITIONS);
            result.put(POSITIONS, pos instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(pos) : pos.toString());
        }

        // The token and its lifetime come from the saved preferences, that is, from what authorize
        // committed, not from the profile reply.
        if (mLinkedInPreferences != null) {
            result.put("accessToken", mLinkedInPreferences.getAccessToken());
            result.put("expiration", "" + mLinkedInPreferences.getmTTL());
        }
        return result;
    }

    @Override
    public void authorize(final UMAuthListener listener) {
        // When the app is missing, the store page is opened on a best-effort basis, with any
        // exception only logged. The error is then posted on the main thread with code 0, and the
        // session manager is never touched.
        if (!isInstall(getConfig())) {
            try {
                SocializeUtils.openApplicationMarket(mWeakAct.get(), PACKAGE_NAME);
            } catch (Exception e) {
                SLog.error(e);
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(), 0, new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return;
        }
        // With no live activity, this method returns without starting a session and without
        // calling the listener.
        if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
            mLiSessionManager.init(mWeakAct.get(), mScope, new AuthListener() {
                @Override
                public void onAuthSuccess() {
                    // The result map is built on the callback's thread, before the hop to the main
                    // thread.
                    final HashMap result = parseData(mLiSessionManager.getSession());
                    QueuedWork.runInMain(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            // The token is saved and committed before the listener hears of
                            // success, so isAuthorize and parseJson already see it inside
                            // onComplete.
                            bundle.putString("access_token", mLiSessionManager.getSession().getAccessToken().getValue());
                            bundle.putLong("expires_in", mLiSessionManager.getSession().getAccessToken().getExpiresOn());
                            mLinkedInPreferences.setAuthData(bundle);
                            mLinkedInPreferences.commit();
                            listener.onComplete(SHARE_MEDIA.LINKEDIN, 0, result);
                        }
                    });
                }

                @Override
                public void onAuthError(final LIAuthError error) {
                    QueuedWork.runInMain(new Runnable() {
                        @Override
                        public void run() {
                            // The auth error's string form is appended to the failure message.
                            listener.onError(SHARE_MEDIA.LINKEDIN, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + error.toString()));
                        }
                    });

                }
            });
        }
    }

    /**
     * Each value is stored under two key spellings, access_token and accessToken, then expire_on
     * and expiration, with the expiry written as a decimal string.
     */
    private HashMap parseData(LISession data) {
        HashMap result = new HashMap();
        result.put("access_token", data.getAccessToken().getValue());
        result.put("expire_on", String.valueOf(data.getAccessToken().getExpiresOn()));
        result.put("accessToken", data.getAccessToken().getValue());
        result.put("expiration", String.valueOf(data.getAccessToken().getExpiresOn()));
        return result;
    }

    @Override
    public void deleteAuth(final UMAuthListener listener) {
        // Clears both the in-memory session and the saved token before reporting. Completion is
        // posted on the main thread with action code 1 and a null map.
        mLiSessionManager.clearSession();
        mLinkedInPreferences.delete();
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(SHARE_MEDIA.LINKEDIN, 1, null);
            }
        });
    }

    @Override
    public boolean share(ShareContent shareContent, final UMShareListener listener) {
        // The same install check as authorize, but the error carries no action code and share
        // returns false without reaching the base class.
        if (!isInstall(getConfig())) {
            try {
                SocializeUtils.openApplicationMarket(mWeakAct.get(), PACKAGE_NAME);
            } catch (Exception e) {
                SLog.error(e);
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(), new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }
        return super.share(shareContent, listener);
    }

    @Override
    public void sendShareRequest(ShareContent shareContent, UMShareListener listener) {
        // Wraps the generic content in the LinkedIn-specific view that shareTo reads from.
        LinkedInShareContent content = new LinkedInShareContent(shareContent);
        shareTo(content, listener);
    }

    private boolean isInstall(PlatformConfig.Platform config) {
        // Installation is judged only by whether the LinkedIn app's package is on the device.
        if (!DeviceConfig.isAppInstalled(PACKAGE_NAME, getContext())) {
            return false;
        }
        return true;

    }

    @Override
    public boolean isInstall() {
        return isInstall(this.getConfig());
    }

    /**
     * Builds the share JSON from the comment text, an optional link and an optional image URL,
     * then posts it. Success or failure reaches the listener only through the API callback.
     */
    public boolean shareTo(LinkedInShareContent liContent, final UMShareListener listener) {
        String text = liContent.getText();
        String disciption = liContent.getDisciption();

        String imgUrl = null;

        if (liContent.getImage() != null) {
            // Only images given as URLs can be shared; a local image posts an error and stops
            // before any JSON is built.
            if (!liContent.getImage().isUrlMedia()) {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.LINKEDIN, new Throwable(UmengErrorCode.ShareDataTypeIllegal.getMessage() + UmengText.supportStyle(true, "netimg")));
                    }
                });
                return false;
            }
            imgUrl = liContent.getImage().asUrlImage();
        }
        String url = "";
        String title = "";
        int mStyle = liContent.getmStyle();
        // For these three style values, the link and title come from the base media object.
        if (mStyle == 16 || mStyle == 4 || mStyle == 8) {
            url = liContent.getBaseMediaObject().toUrl();
            title = liContent.getBaseMediaObject().getTitle();
        }

        // Music and then video replace the link. They replace the thumbnail, description and title
        // only when those are present, so if both exist, the video's values win.
        if (liContent.getMusic() != null) {
            url = liContent.getMusic().toUrl();
            if (liContent.getMusic().getThumbImage() != null) {
                imgUrl = liContent.getMusic().getThumbImage().asUrlImage();
            }
            //描述
            if (!TextUtils.isEmpty(liContent.getMusic().getDescription())) {
                disciption = liContent.getMusic().getDescription();
            }
            //标题
            if (!TextUtils.isEmpty(liContent.getMusic().getTitle())) {
                title = liContent.getMusic().getTitle();
            }
        }

        if (liContent.getVideo() != null) {
            url = liContent.getVideo().toUrl();
            //图片
            if (liContent.getVideo().getThumbImage() != null) {
                imgUrl = liContent.getVideo().getThumbImage().asUrlImage();
            }
            //描述
            if (!TextUtils.isEmpty(liContent.getVideo().getDescription())) {
                disciption = liContent.getVideo().getDescription();
            }
            //标题
            if (!TextUtils.isEmpty(liContent.getVideo().getTitle())) {
                title = liContent.getVideo().getTitle();
            }
        }
        JSONObject share = new JSONObject();
        JSONObject content = new JSONObject();
        JSONObject visibility = new JSONObject();
        try {
            // The body takes the form comment, then content holding title, description,
            // submitted-url and submitted-image-url, then visibility holding code.
            share.put("comment", text);

            content.put("title", title);
            content.put("description", disciption);
            content.put("submitted-url", url);
            // JSONObject.put with a null value removes the key, so with no image the content has
            // no submitted-image-url.
            content.put("submitted-image-url", imgUrl);
            // Content is attached only when there is a link. With no link but an image, the image
            // URL also serves as submitted-url. With text alone, the share holds only comment and
            // visibility.
            if (!TextUtils.isEmpty(url)) {
                share.put("content", content);
            }
            if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(imgUrl)) {
                content.put("submitted-url", imgUrl);
                share.put("content", content);

            }

            // The share config decides whether the post is public or visible to connections only.
            if (getShareConfig().isLinkedInShareToAnyone()) {
                visibility.put(CODE, "anyone");
            } else {
                visibility.put(CODE, "connections-only");
            }
            share.put("visibility", visibility);
        } catch (JSONException e) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.LINKEDIN, new Throwable(UmengErrorCode.ShareFailed.getMessage() + e.getMessage()));
                }
            });
        }
        // With no live activity, nothing is posted and the listener gets no result.
        if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
            mApiHelper.postRequest(mWeakAct.get(), mShareUrl, share, new ApiListener() {
                @Override
                public void onApiSuccess(ApiResponse apiResponse) {
                    listener.onResult(SHARE_MEDIA.LINKEDIN);
                }

                @Override
                public void onApiError(LIApiError liApiError) {
                    // The server's message from the structured error response is preferred; the
                    // generic error message is used when that response is absent.
                    String msg = liApiError.getApiErrorResponse() != null ? liApiError.getApiErrorResponse().getMessage() : liApiError.getMessage();
                    listener.onError(SHARE_MEDIA.LINKEDIN, new Throwable(UmengErrorCode.ShareFailed.getMessage() + msg));
                }
            });
        }

        return false;
    }

    @Override
    public boolean isSupportAuth() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Bundle getEditable(ShareContent shareContent) {
        Bundle bundle = new Bundle();

        LinkedInShareContent linkedInShareContent = new LinkedInShareContent(shareContent);

        bundle.putString("media", SHARE_MEDIA.LINKEDIN.toString());

        bundle.putString("txt", shareContent.mText);
        if (shareContent.mMedia != null && shareContent.mMedia instanceof UMImage) {
            File image_file = ((UMImage) shareContent.mMedia).asFileImage();
            // If the image cannot give a local file, pic is left unset.
            if (image_file != null) {
                bundle.putString("pic", image_file.getAbsolutePath());
            }
        } else if (shareContent.mMedia != null && shareContent.mMedia instanceof UMusic) {
            bundle.putString("pic", "music");
            bundle.putString("txt", shareContent.mText);
            bundle.putString("title", ((UMusic) shareContent.mMedia).getTitle());
        } else if (shareContent.mMedia != null && shareContent.mMedia instanceof UMVideo) {
            bundle.putString("pic", "video");
            bundle.putString("title", ((UMVideo) shareContent.mMedia).getTitle());
        } else if (shareContent.mMedia != null && shareContent.mMedia instanceof UMWeb) {
            bundle.putString("pic", "web");
            bundle.putString("title", linkedInShareContent.getBaseMediaObject().getTitle());
        }


        // The at and location flags are always set to false.
        bundle.putBoolean("at", false);
        bundle.putBoolean("location", false);
        return bundle;
    }

    @Override
    public ShareContent getResult(ShareContent shareContent, Bundle data) {

        shareContent.mText = data.getString("txt");
        if (data.getString("pic") == null) {
            shareContent.mMedia = null;
        }

        return shareContent;
    }


    @Override
    public void deleteAuth() {
        if (mLinkedInPreferences != null) {
            mLinkedInPreferences.delete();
        }
    }

    @Override
    public int getRequestCode() {
        return 3672;
    }

    @Override
    public String getUID() {
        return null;
    }

    @Override
    public String getSDKVersion() {
        return "";
    }

}
