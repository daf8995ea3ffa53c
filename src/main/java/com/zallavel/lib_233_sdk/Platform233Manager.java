/*
 * Adapts the MetaAdApi ad library to the PlatformCommon contract. Rewarded video, full-screen
 * video, interstitial and banner ads each go through MetaAdApi.get() with an id parsed from a
 * string field. MetaAdApi callbacks are turned into calls on the caller's listener. Instance
 * fields hold cooldown flags that limit how often each ad kind may show, and one-shot
 * java.util.Timer tasks reopen them after fixed delays. initDanJiSdk starts the library, and
 * initSDK stores the activity and view group and starts the first full-screen timer.
 */
package com.zallavel.lib_233_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;
import com.zallavel.lib_commons.PlatformCommon;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfInsertAdListener;
import com.zallavel.lib_commons.SfRewardVideoListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * PlatformManager creates this class by reflection, which needs its implicit public no-argument
 * constructor. All cooldown state lives in the instance, so it applies only to the one cached
 * adapter.
 */
public class Platform233Manager implements PlatformCommon {

    //    激励广告id
    private String videoPosId = "999117700";
    //    全屏广告id
    private String videoAllId = "999000001";
    /**
     * Stored by initSDK together with viewGroup. loadBanner uses its own viewGroup parameter for
     * retries, not this field.
     */
    Activity activity;
    ViewGroup viewGroup;

    /**
     * Set by onAdReward and read by onAdClose, so the listener hears onVideoAdReward at most once
     * per recorded reward. Both showVideoAd and showAllVideoAd callbacks share this flag, and it
     * is cleared on failure or skip.
     */
    private boolean canGetReward = false;
    /**
     * Controls showAllVideoAd. It is false until 75 s after initSDK and again for 60 s after each
     * full-screen close. While it is false, showAllVideoAd returns without calling the listener.
     */
    private boolean isAllVideo = false;
    //    插屏广告id
    private String insertId = "999000003";
    /**
     * Controls showInsertAd. It starts true, so the first interstitial can show at once, then
     * turns false for 60 s after each close.
     */
    private boolean isInsert = true;
    /**
     * When true, onAdShow closes a banner right after it appears.
     */
    private boolean banner = false;
    /**
     * bannerCloseCount counts banner closes, and isBanner is false during the 60 s after each
     * close.
     */
    private int bannerCloseCount = 0;
    private boolean isBanner = true;
    private boolean aFlag = true;
    private String bannerId = "999000002";

    /**
     * Stores the activity and view group and starts a one-shot 75 s timer that opens the
     * full-screen gate. Example: with initSDK at t=0, any showAllVideoAd call before t=75 s does
     * nothing.
     */
    @Override
    public void initSDK(ViewGroup viewGroup, SfAdConfig sfAdConfig, Activity activity, SfAdInitListener sfAdInitListener, boolean canRequest) {
        this.activity = activity;
        this.viewGroup = viewGroup;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This write happens on the Timer's own thread, not the UI thread.
                isAllVideo = true;
                timer.cancel();// 取消该计时器及其线程，不再执行
            }
        }, 75000);
    }

    /**
     * Plays a rewarded video whose id always comes from videoPosId. The reward flows from
     * onAdReward into canGetReward, then from onAdClose to the listener, so the game is rewarded
     * only after the ad closes.
     */
    @Override
    public void showVideoAd(Activity activity, String videoAdId, final SfRewardVideoListener sfVideoListener) {
        int videoId = 0;
        // If videoPosId is not a valid int, the exception is swallowed, videoId stays 0, and 0 is
        // passed to MetaAdApi.
        try {
            videoId = Integer.parseInt(videoPosId);
        } catch (Exception e) {

        }
        System.out.println("------showVideoAd-------" + videoId);
        MetaAdApi.get().showVideoAd(videoId, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdReward() {
                // This only records the reward; the listener hears of it in onAdClose.
                canGetReward = true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdShowFailed(int errCode, String errMsg) {
                System.out.println("-----" + errMsg + "-0----" + errCode);
                // Clearing the shared flag keeps a reward from an earlier ad from being paid on a
                // later ad's close.
                canGetReward = false;
                sfVideoListener.onVideoAdFailed(errMsg);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                // Example: onAdReward followed by onAdClose gives one onVideoAdReward. A second
                // onAdClose finds the flag false and does nothing, and a close with no reward
                // calls no listener method.
                if (canGetReward) {
                    canGetReward = false;
                    sfVideoListener.onVideoAdReward();
                }
            }

            @Override
            public void onAdClose(Boolean isCompleteView) {

            }

            @Override
            public void onAdClickSkip() {
                // A skip drops any recorded reward, so a later close pays nothing.
                canGetReward = false;
                sfVideoListener.onVideoAdSkip();
            }
        });
    }

    /**
     * Plays a full-screen video with the id from videoAllId, but only while isAllVideo is true.
     * The callbacks match showVideoAd, except that onAdClose(Boolean) restarts the cooldown.
     */
    @Override
    public void showAllVideoAd(Activity activity, String videoAdId, final SfRewardVideoListener sfVideoListener) {
        int videoId = 0;
        try {
            videoId = Integer.parseInt(videoAllId);
        } catch (Exception e) {

        }
        System.out.println("--isAllVideo1--" + isAllVideo);
        // Example: after initSDK at t=0, a call at t=30 s is dropped with no callback. A call at
        // t=80 s plays, and if that ad closes at t=110 s, the next call that can play is at t=170
        // s or later.
        if (isAllVideo) {
            MetaAdApi.get().showVideoAd(videoId, new IAdCallback.IVideoIAdCallback() {
                @Override
                public void onAdReward() {
                    // As in showVideoAd, the reward is paid once, on close.
                    canGetReward = true;
                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdShowFailed(int errCode, String errMsg) {
                    System.out.println("-----" + errMsg + "-0----" + errCode);
                    canGetReward = false;
                    sfVideoListener.onVideoAdFailed(errMsg);
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClose() {
                    if (canGetReward) {
                        canGetReward = false;
                        sfVideoListener.onVideoAdReward();
                    }
                }

                @Override
                public void onAdClose(Boolean isCompleteView) {
                    // The cooldown starts only from this onAdClose(Boolean) callback, while the
                    // reward is paid in the no-argument onAdClose. Clearing the flag first blocks
                    // another full-screen show during the 60 s.
                    isAllVideo = false;
                    System.out.println("--isAllVideo0--" + isAllVideo);
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isAllVideo = true;
                            timer.cancel();// 取消该计时器及其线程，不再执行
                        }
                    }, 60000);

                }

                @Override
                public void onAdClickSkip() {
                    canGetReward = false;
                    sfVideoListener.onVideoAdSkip();
                }
            });
        }
    }

    @Override
    public void initVideoAd(Activity activity, Map<String, String> videoAd, float screenwidth, float screenheight, boolean isHorizontal, SfRewardVideoListener sfRewardVideoListener) {
        for (Map.Entry<String, String> entry : videoAd.entrySet()) {
        }
    }

    /**
     * Shows an interstitial with the id from insertId while isInsert is true. Success is reported
     * only when the ad closes. A failure reports onFailed and starts no cooldown. While isInsert
     * is false, the method returns without any listener call.
     */
    @Override
    public void showInsertAd(Activity activity, String insertAdId, final SfInsertAdListener sfInsertAdListener) {
        System.out.println("------showiN------");
        // Parsed without a catch, so a non-numeric insertId throws NumberFormatException out of
        // this method.
        int insertId1 = Integer.parseInt(insertId);
        System.out.println("--isInsert0--" + isInsert);
        if (isInsert) {
            MetaAdApi.get().showInterstitialAd(insertId1, new IAdCallback() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdShowFailed(int errCode, String errMsg) {
                    sfInsertAdListener.onFailed(errMsg);
                    System.out.println("--------------errCode-----" + errCode + errMsg);
                }

                @Override
                public void onAdClose() {
                    // Example: an interstitial closed at t=10 s blocks further showInsertAd calls
                    // until t=70 s. onSucceed is sent right away, before the timer fires.
                    isInsert = false;
                    System.out.println("--isInsert1--" + isInsert);
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isInsert = true;
                            timer.cancel();// 取消该计时器及其线程，不再执行
                        }
                    }, 60000);
                    sfInsertAdListener.onSucceed();
                }

                @Override
                public void onAdClick() {
                }
            });
        }
    }

    @Override
    public void initInsertAd(ViewGroup viewGroup, Map<String, String> insertAd, float screenwidth, float screenheight, Activity activity, SfInsertAdListener sfInsertAdListener) {

    }

    /**
     * Shows a banner unless a close pause is running or six closes have been counted. After a
     * close, no new banner appears on its own; a caller must invoke loadBanner again once the 60 s
     * pause has passed.
     */
    @Override
    public void loadBanner(final Activity activity, final ViewGroup viewGroup) {
        System.out.println("-------showBanner--------");
        aFlag = true;
        int bannerId1 = Integer.parseInt(bannerId);
        // Example: closes at t=0 s and t=100 s leave bannerCloseCount at 2. A call at t=30 s shows
        // nothing, while a call at t=70 s shows a banner again.
        if (isBanner && bannerCloseCount < 6 && aFlag){
            MetaAdApi.get().showBannerAd(bannerId1, new IAdCallback() {
                @Override
                public void onAdShow() {
                    System.out.println("-----banner-----" + banner);
                    if (banner) {
                        hideBanner();
                    }
                }

                @Override
                public void onAdShowFailed(int errCode, String errMsg) {
                    // A failed show retries after 60 s on the UI thread. Failures do not count
                    // toward bannerCloseCount.
                    viewGroup.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry goes through loadBanner itself, so it rechecks the pause
                            // and the close count. A run of failures keeps retrying every 60 s.
                            loadBanner(activity, viewGroup);
                        }
                    }, 60000);
                }

                @Override
                public void onAdClose() {
                    // After a close, banners stop for 60 s. Once bannerCloseCount reaches 6 (the
                    // sixth close), loadBanner never shows a banner again for this instance.
                    bannerCloseCount++;
                    aFlag = false;
                    isBanner = false;
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isBanner = true;
                            timer.cancel();// 取消该计时器及其线程，不再执行
                        }
                    }, 60000);

                }

                @Override
                public void onAdClick() {

                }
            });
        }

    }

    @Override
    public void initBanner(ViewGroup viewGroup, String bannerId, boolean isHorizontal, boolean hideBannerByTimer, Integer time, Integer time1, float screenwidth, float screenheight, Activity activity, SfBannerListener sfBannerListener) {

    }

    @Override
    public void showExistBanner() {

    }


    /**
     * This only calls MetaAdApi.closeBannerAd. It does not change bannerCloseCount or isBanner
     * itself.
     */
    @Override
    public void hideBanner() {
        System.out.println("------hideBanner-------");
        MetaAdApi.get().closeBannerAd();
    }

    @Override
    public void destroyAd() {

    }

    /**
     * Initializes MetaAdApi with the application and appId and forwards the outcome to the
     * listener. The show methods go through the same MetaAdApi.get() object that this call
     * initializes.
     */
    @Override
    public void initDanJiSdk(Application application, SfAdConfig sfAdConfig, final SfAdInitListener sfAdInitListener) {
        String appId = "YOUR_APP_ID";
        MetaAdApi.get().init(application, appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                sfAdInitListener.onSucceed();
            }

            @Override
            public void onInitFailed(int errorCode, String errorMsg) {
                // Only the message reaches the listener; errorCode is not passed on.
                sfAdInitListener.onFailed(errorMsg);
            }
        });
    }

    @Override
    public void Login(Context context) {

    }

    @Override
    public void requestPermission(Activity activity) {

    }

    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void jumpLeisureSubject() {

    }

    @Override
    public void GetVerifiedInfo() {

    }

    @Override
    public void onDestory(Activity activity) {

    }

    @Override
    public void initFloatIconAd(Activity activity, String nativeAdId) {

    }

    @Override
    public void resizeBanner(int width, int height, int x, int y) {

    }

    @Override
    public void showFloatIconAd(Activity activity, String nativeAdId, int position, int margin) {

    }

    @Override
    public void hideFloatIconAd(String nativeAdId) {

    }

    @Override
    public void initNative(Activity activity, String nativeAdId, ViewGroup viewGroup) {

    }

    @Override
    public void showNative(Activity activity, SfAdInitListener sfAdInitListener) {

    }

    @Override
    public void hideNative(Activity activity) {

    }

    @Override
    public void showInterNative(Activity activity, SfAdInitListener sfAdInitListener) {

    }

    @Override
    public void hideInterNative(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onTerminate(Application application) {

    }


}
