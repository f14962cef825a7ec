/*
 * Connects the social SDK to Kakao. It authorizes through Kakao's OAuth code flow, keeps the
 * tokens in KakaoSharepreference, reads the KakaoStory profile and posts photos, links or notes to
 * KakaoStory. onCreate must run first, because it sets config, the preference store and the
 * redirect URI, initializes KakaoSDK and sets the current Session's app key. share and
 * getPlatformInfo run authorize when the stored auth is not valid and continue from its
 * onComplete; otherwise they proceed directly. Before each KakaoStory request, setToken loads the
 * stored tokens into the Session, and results from the login screen return through
 * onActivityResult.
 */
package com.umeng.socialize.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kakao.auth.ApprovalType;
import com.kakao.auth.AuthType;
import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.KakaoAdapter;
import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.auth.api.AuthApi;
import com.kakao.auth.authorization.AuthorizationResult;
import com.kakao.auth.authorization.Authorizer;
import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.auth.authorization.authcode.AuthCodeRequest;
import com.kakao.auth.authorization.authcode.AuthorizationCode;
import com.kakao.auth.authorization.authcode.GetterAuthCode;
import com.kakao.kakaostory.KakaoStoryService;
import com.kakao.kakaostory.callback.StoryResponseCallback;
import com.kakao.kakaostory.request.PostRequest;
import com.kakao.kakaostory.response.ProfileResponse;
import com.kakao.kakaostory.response.model.MyStoryInfo;
import com.kakao.network.ErrorResult;
import com.kakao.network.exception.ResponseStatusError;
import com.kakao.util.KakaoParameterException;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.KakaoShareContent;
import com.umeng.socialize.media.KakaoSharepreference;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMKakaoHandler extends UMSSOHandler {

    protected String VERSION = "7.1.4";
    /**
     * Holds the auth data saved after a successful token exchange. isAuthorize, share and
     * getPlatformInfo use its validity check to decide whether to authorize again, and deleteAuth
     * clears it.
     */
    private KakaoSharepreference kakaoSharepreference;
    /**
     * Set in onCreate by casting the platform, so the platform passed there must be an
     * APPIDPlatform, or a ClassCastException follows. Its appId feeds the redirect URI, the
     * Session app key and both auth requests.
     */
    public PlatformConfig.APPIDPlatform config = null;
    private GetterAuthCode getterAuthCode;
    private String redirectUri;
    public static final String REDIRECT_URL_PREFIX = "kakao";
    public static final String REDIRECT_URL_POSTFIX = "://oauth";

    @Override
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        super.onCreate(context, platform);
        config = (PlatformConfig.APPIDPlatform) platform;
        kakaoSharepreference = new KakaoSharepreference(context.getApplicationContext(), config.getName().toString());
        redirectUri = REDIRECT_URL_PREFIX + config.appId + REDIRECT_URL_POSTFIX;
        // The adapter gives KakaoSDK the activity from mWeakAct, read on each call rather than
        // captured once, and the handler's application context.
        KakaoSDK.init(new KakaoAdapter() {
            @Override
            public IApplicationConfig getApplicationConfig() {
                return new IApplicationConfig() {
                    @Override
                    public Activity getTopActivity() {
                        return mWeakAct.get();
                    }
                    @Override
                    public Context getApplicationContext() {
                        return UMKakaoHandler.this.getContext().getApplicationContext();
                    }
                };
            }
        });
        // Puts the app id on the current Session, which the later auth and KakaoStory calls run
        // through.
        Session.getCurrentSession().setAppKey(config.appId);
    }

    @Override
    public boolean isAuthorize() {
        // Authorization state comes from the stored auth data, not from the Kakao Session.
        return kakaoSharepreference.isAuthValid();
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public boolean share(final ShareContent content, final UMShareListener listener) {
        // The check is for the KakaoTalk package even though the content is posted to KakaoStory.
        // When KakaoTalk is missing, its store page is opened and a not-installed error is posted.
        if (!isInstall(getConfig())) {
            try {
                SocializeUtils.openApplicationMarket(mWeakAct.get(), "com.kakao.talk");
            } catch (Exception e) {
                e.printStackTrace();
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(),
                            new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }


        // Without valid stored auth, authorization runs first, and its onComplete calls share
        // again with the same arguments, which re-checks the stored auth. Auth errors and cancels
        // are passed straight to the share listener.
        if (!kakaoSharepreference.isAuthValid()) {
            authorize(new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    share(content, listener);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    listener.onError(platform, t);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    listener.onCancel(platform);
                }
            });
        } else {
            KakaoShareContent kmc = new KakaoShareContent(content);
            shareTo(kmc, listener);

        }
        return false;
    }

    private boolean isInstall(PlatformConfig.Platform platform) {
        String appName = "com.kakao.talk";
        boolean isAppInstalled = DeviceConfig.isAppInstalled(appName, getContext());
        if(isAppInstalled){
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void authorize(final UMAuthListener listener) {

        AuthType authType;

        // KakaoTalk login takes priority over KakaoStory login when both are enabled in the share
        // config. The Kakao account login is used when neither is enabled.
        if(getShareConfig().isKakaoAuthWithTalk()){
            authType = AuthType.KAKAO_TALK;
        } else if (getShareConfig().isKakaoAuthWithStory()){
            authType = AuthType.KAKAO_STORY;
        } else {
            authType = AuthType.KAKAO_ACCOUNT;
        }

        // The code request carries the app id and redirectUri, and it asks for the INDIVIDUAL
        // approval type, which the token exchange in call also sends.
        AuthCodeRequest request = new AuthCodeRequest(this.mWeakAct.get(), this.config.appId, this.redirectUri);
        request.putExtraParam("approval_type", ApprovalType.INDIVIDUAL.toString());
        getterAuthCode = GetterAuthCode.newInstance(request, authType, this.mWeakAct.get());
        // The getter is registered on the current Session, the same Session that onActivityResult
        // forwards activity results to.
        Session.getCurrentSession().setGetterAuthCode(getterAuthCode);
        getterAuthCode.setOnAuthorizationListener(new Authorizer.OnAuthorizationListener() {
            @Override
            public void onAuthorizationCompletion(AuthorizationResult result) {
                // A failed code step is reported with action 0: a cancel becomes onCancel, an
                // error gets the SDK's result message appended, and any other failure is reported
                // as an unknown error.
                if(!result.isSuccess()) {
                    if(result.isCanceled()) {
                        listener.onCancel(SHARE_MEDIA.KAKAO, 0);
                    } else if(result.isError()) {
                        listener.onError(SHARE_MEDIA.KAKAO, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + result.getResultMessage()));
                    } else {
                        listener.onError(SHARE_MEDIA.KAKAO, 0, new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                    }
                } else {
                    // On success, the authorization code is parsed from the redirect URI. It is
                    // then exchanged for tokens on a background thread through call, which
                    // performs the token request, and the outcome is handed back on the main
                    // thread.
                    final AuthorizationCode code = AuthorizationCode.createFromRedirectedUri(result.getRedirectUri());
                    QueuedWork.runInBack(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final AuthorizationResult result = call(code.getAuthorizationCode());
                                QueuedWork.runInMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result.isSuccess()) {
                                            // Each token is stored under a snake_case key and a
                                            // camelCase key, so access_token and accessToken hold
                                            // the same value; uid holds the authorization code.
                                            // The data is committed before onComplete runs, so a
                                            // share retried from onComplete finds the new auth.
                                            Map<String, String> maps = new HashMap<>();
                                            maps.put("uid", code.getAuthorizationCode());
                                            maps.put("access_token", result.getAccessToken().getAccessToken());
                                            maps.put("refresh_token", result.getAccessToken().getRefreshToken());
                                            maps.put("expires_in", String.valueOf(result.getAccessToken().getRemainedExpiresInAccessTokenTime()));
                                            maps.put("accessToken", result.getAccessToken().getAccessToken());
                                            maps.put("refreshToken", result.getAccessToken().getRefreshToken());
                                            maps.put("expiration", String.valueOf(result.getAccessToken().getRemainedExpiresInAccessTokenTime()));
                                            kakaoSharepreference.setAuthData(maps).commit();
                                            listener.onComplete(SHARE_MEDIA.KAKAO, 0, maps);
                                        } else if (result.isCanceled()) {
                                            listener.onCancel(SHARE_MEDIA.KAKAO, 0);
                                        } else if (result.isError()) {
                                            listener.onError(SHARE_MEDIA.KAKAO, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + result.getResultMessage()));
                                        } else {
                                            listener.onError(SHARE_MEDIA.KAKAO, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + "unkonw error"));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                SLog.error(e);
                            }
                        }
                    }, false);
                }

            }
        });

        getterAuthCode.start();
    }


    @Override
    public int getRequestCode() {
        return 5670;
    }


    /**
     * Turns request failures into results instead of throwing them. An HTTP 400 or 401 becomes an
     * OAuth error result, any other status such as 500 becomes an access-token error result, and
     * any other exception becomes an access-token error result carrying its message.
     */
    public AuthorizationResult call(String code) throws Exception {
        try {
            return AuthApi.requestAccessToken(mWeakAct.get(), this.config.appId, this.redirectUri, code, null, ApprovalType.INDIVIDUAL.toString());
        } catch (ResponseStatusError e) {
            int status = e.getHttpStatusCode();
            if(status != 400 && status != 401) {
                return AuthorizationResult.createAccessTokenErrorResult(e.getErrorMsg());
            } else {
                return AuthorizationResult.createAccessTokenOAuthErrorResult(e.getErrorMsg());
            }
        } catch (Exception error){
            return AuthorizationResult.createAccessTokenErrorResult(error.getMessage());
        }
    }

    /**
     * 删除授权过的账号信息
     *
     * @param listener
     */
    @Override
    public void deleteAuth(final UMAuthListener listener) {

        // kakaoSharepreference is assigned only in onCreate, so null here means onCreate has not
        // run, and that case is reported as an error. Both outcomes use action 1.
        if (kakaoSharepreference != null) {
            kakaoSharepreference.delete();
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(SHARE_MEDIA.KAKAO, 1, null);
                }
            });
        } else {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.KAKAO, 1, new Throwable("kakaoSharepreference = null"));
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the current Session, which holds the auth code getter
        // registered in authorize.
        Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data);
    }

    private void setToken() {
        // Rebuilds the Session's AccessToken from the stored values, using the stored TTL as the
        // Date for both expiration arguments. fetchUserInfo and shareTo call this before their
        // requests so that those requests carry the stored tokens.
        Session.getCurrentSession().setAccessToken(new AccessToken(kakaoSharepreference.getmAccesstoken(), kakaoSharepreference.getmRefreshtoken(), new Date(kakaoSharepreference.getmTTL()), new Date(kakaoSharepreference.getmTTL())));
    }

    @Override
    public void getPlatformInfo(final UMAuthListener listener) {
        // This follows the same auth-first pattern as share, using action 2 for errors and
        // cancels. After authorization completes, the profile is fetched directly without checking
        // the stored auth again.
        if (!kakaoSharepreference.isAuthValid()) {
            authorize(new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    fetchUserInfo(listener);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    listener.onError(platform, 2, t);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    listener.onCancel(platform, 2);
                }
            });

        } else {
            fetchUserInfo(listener);
        }

    }

    private void fetchUserInfo(final UMAuthListener listener) {
        setToken();
        //请求用户信息
        KakaoStoryService.requestProfile(new StoryResponseCallback<ProfileResponse>() {
            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                // Every failure path of the profile request reports RequestForUserProfileFailed
                // with action 2 and the reason appended. These callbacks call the listener
                // directly, not through QueuedWork.
                listener.onError(SHARE_MEDIA.KAKAO, 2, new Throwable(UmengErrorCode.RequestForUserProfileFailed.getMessage() + errorResult.getErrorMessage()));
            }

            @Override
            public void onNotSignedUp() {
                listener.onError(SHARE_MEDIA.KAKAO, 2, new Throwable(UmengErrorCode.RequestForUserProfileFailed.getMessage() + "onNotSignedUp"));
            }

            @Override
            public void onNotKakaoStoryUser() {
                listener.onError(SHARE_MEDIA.KAKAO, 2, new Throwable(UmengErrorCode.RequestForUserProfileFailed.getMessage() + "not KakaoStory user"));
            }

            @Override
            public void onSuccess(ProfileResponse result) {

                // The nickname fills both screen_name and name, and the image URL fills both
                // profile_image_url and iconurl. The uid, tokens and expiration come from the
                // preference store, not from the profile response.
                Map<String, String> maps = new HashMap<>();
                maps.put("screen_name", result.getNickName());
                maps.put("profile_image_url", result.getProfileImageURL());
                maps.put("name", result.getNickName());
                maps.put("iconurl", result.getProfileImageURL());
                if (kakaoSharepreference != null) {
                    maps.put("uid", kakaoSharepreference.getUID());
                    maps.put("accessToken", kakaoSharepreference.getmAccesstoken());
                    maps.put("expiration", "" + kakaoSharepreference.getmTTL());
                    maps.put("refreshToken", kakaoSharepreference.getmRefreshtoken());
                }
                listener.onComplete(SHARE_MEDIA.KAKAO, 2, maps);
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                listener.onError(SHARE_MEDIA.KAKAO, 2, new Throwable(UmengErrorCode.RequestForUserProfileFailed.getMessage() + errorResult.getErrorMessage()));

            }
        });

    }

    /**
     * 是否已经安装app
     *
     * @return
     */
    @Override
    public boolean isInstall() {
        return isInstall(getConfig());
    }

    /**
     * 分享到KakaoStory
     *
     * @param kmc
     */
    public boolean shareTo(KakaoShareContent kmc, final UMShareListener listener) {


        // One callback serves all three post types. Success maps to onResult, and each failure
        // maps to a ShareFailed error with the reason appended.
        StoryResponseCallback<MyStoryInfo> faceBookCallback = new StoryResponseCallback<MyStoryInfo>() {
            @Override
            public void onSuccess(MyStoryInfo result) {
                listener.onResult(SHARE_MEDIA.KAKAO);
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                listener.onError(SHARE_MEDIA.KAKAO, new Throwable(UmengErrorCode.ShareFailed.getMessage() + errorResult.getErrorMessage()));
            }

            @Override
            public void onNotSignedUp() {
                listener.onError(SHARE_MEDIA.KAKAO, new Throwable(UmengErrorCode.ShareFailed.getMessage() + "onNotSignedUp"));
            }

            @Override
            public void onNotKakaoStoryUser() {
                listener.onError(SHARE_MEDIA.KAKAO, new Throwable(UmengErrorCode.ShareFailed.getMessage() + "onNotKakaoStoryUser"));
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                listener.onError(SHARE_MEDIA.KAKAO, new Throwable(UmengErrorCode.ShareFailed.getMessage() + errorResult.getErrorMessage()));
            }
        };
        setToken();
        // Style 2 posts the image file with the text as a photo. Styles 16, 8 and 4 post the media
        // object's URL and description as a link. Any other style posts the text as a note. Every
        // post uses the PUBLIC story permission.
        if (kmc.getmStyle() == 2) {
            List<File> imageList = new ArrayList<>();
            imageList.add(kmc.getImage().asFileImage());
            try {
                KakaoStoryService.requestPostPhoto(faceBookCallback,
                        imageList,
                        kmc.getText(),
                        PostRequest.StoryPermission.PUBLIC,
                        true,
                        "111",
                        "111",
                        "111",
                        "111");
            } catch (final KakaoParameterException e) {
                // A KakaoParameterException is thrown by the request call itself rather than
                // delivered through the callback, so it is reported here on the main thread and
                // logged.
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.KAKAO, new Throwable(UmengErrorCode.ShareFailed.getMessage() + e.getMessage()));
                    }
                });
                SLog.error(e);
            }
        } else if (kmc.getmStyle() == 16 || kmc.getmStyle() == 8 || kmc.getmStyle() == 4) {
            try {
                KakaoStoryService.requestPostLink(faceBookCallback,
                        kmc.getBaseMediaObject().toUrl(),
                        kmc.getBaseMediaObject().getDescription(),
                        PostRequest.StoryPermission.PUBLIC,
                        true,
                        "11",
                        "11",
                        "11",
                        "11");
            } catch (final KakaoParameterException e) {
                // Parameter errors from the link request are reported the same way as for photos,
                // on the main thread with ShareFailed and the message appended.
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.KAKAO, new Throwable(UmengErrorCode.ShareFailed.getMessage() + e.getMessage()));
                    }
                });
            }
        } else {
            try {
                KakaoStoryService.requestPostNote(faceBookCallback,
                        kmc.getText(),
                        PostRequest.StoryPermission.PUBLIC,
                        true,
                        "1111",
                        "1111",
                        "22222",
                        "22222");
            } catch (final KakaoParameterException e) {
                // Parameter errors from the note request follow the same main-thread ShareFailed
                // reporting as the other two post types.
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.KAKAO, new Throwable(UmengErrorCode.ShareFailed.getMessage() + e.getMessage()));
                    }
                });
            }
        }
        return false;
    }

    /**
     * 是否支持授权
     *
     * @return
     */
    @Override
    public boolean isSupportAuth() {
        return true;
    }
}
