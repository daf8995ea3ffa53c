/*
 * Bridges the game's JavaScript layer to the ad platform and analytics SDKs through static methods
 * only, with shared state held in static fields. `context` and `appActivity` must both be assigned
 * before any method here runs: `onEventObject` reads `context`, and most other methods post work
 * through `appActivity`. Ad requests are prepared on the UI thread. Outcomes are reported back by
 * posting `evalString` calls to the GL thread, where the Cocos2d-x script engine runs. A named
 * script function is called with 1 for a reward or success and 0 for a failure. After each reward,
 * or each shown interstitial, the preload methods are called again so the next ad is ready.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zallavel.lib_commons.HeightAndWidthUtil;
import com.zallavel.lib_commons.NetStateReceiver;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfInsertAdListener;
import com.zallavel.lib_commons.SfRewardVideoListener;
import com.zallavel.lib_commons.UserUtils;
import com.zallavel.lib_umeng_sdk.UmengSDKManager;
import com.zallavel.sdk_manager.PlatformManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {
    /**
     * Used for UI-thread and GL-thread posting, toasts and network checks; if it is still null,
     * every method that touches it throws NullPointerException.
     */
    public static AppActivity appActivity;
    public static Context context;
    /**
     * Ad-slot key to ad id for reward videos. Slot "1" is the only key written, and both preloads
     * and failure fallbacks overwrite it.
     */
    public static Map<String, String> videoMap = new HashMap<>();
    public static Map<String, String> insertMap = new HashMap<>();
    private static boolean isInitSuccess = false;
    private static boolean isLoadBannerSuccess = false;
    /**
     * Stays true until the first `showBanner` call and is never set back, so only that first call
     * loads a banner.
     */
    private static boolean loadFirst = true;
    private static int count = 0;

    /**
     * Passes every argument straight to the analytics manager's `init`.
     */
    public static void initUMengSdk(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UmengSDKManager.getInstance().init(context, appKey, channel, deviceType, pushSecret);
    }

    public static void initDanJiSDK(Application application) {
        PlatformManager.initDanJiSDK(application, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                Log.d("---", "---------init DanJiSDK success----- ");
            }

            @Override
            public void onFailed(String s) {
                Log.d("---", "----------init DanJiSDK failed----------- " + s);
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * The `showChoiceGuide` flag is forwarded unchanged to `PlatformManager.initSDK`, and init
     * results are only logged.
     */
    public static void initSdk(boolean showChoiceGuide) {
        PlatformManager.initSDK(
                new SfAdInitListener() {
                    @Override
                    public void onSucceed() {
                        Log.d("---", "------------init SDK success------------ ");
                    }

                    @Override
                    public void onFailed(String s) {
                        Log.d("---", "------------init SDK failed------------ " + s);
                    }

                    @Override
                    public void onClose() {

                    }
                }
                , showChoiceGuide);
    }

    /**
     * The event is built and sent on the UI thread, using the static `context`.
     */
    public static void onEventObject(final String eventName, final String key, final String value) {
        Log.d("---", "------------onEventObject------------ " + eventName);
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String keyEvent;
                Map<String, String> eventMap = new HashMap<>();
                // Every non-null key maps to itself, so only null is replaced; for example,
                // `onEventObject("level_end", null, null)` sends the map {userC=1}.
                if (key != null) {
                    switch (key) {
                        case "userA":
                            keyEvent = "userA";
                            break;
                        case "userB":
                            keyEvent = "userB";
                            break;
                        case "userC":
                            keyEvent = "userC";
                            break;
                        case "userD":
                            keyEvent = "userD";
                            break;
                        default:
                            // unknown keys are passed through unchanged
                            keyEvent = key;
                            break;
                    }
                } else {
                    keyEvent = "userC";
                }
                // A null value defaults to "1", so each event carries exactly one key-value pair.
                String valueEvent = value == null ? "1" : value;
                eventMap.put(keyEvent, valueEvent);
                System.out.println("---------------" + eventName + eventMap.toString());
                UmengSDKManager.getInstance().onEventObject(context, eventName, eventMap);
            }
        });
    }

    /**
     * Resets slot "1" to the main video id, replacing any fallback id stored after an earlier
     * "skip" failure, then reloads portrait video ads with the whole map.
     */
    public static void preLoadVideoAd() {
        videoMap.put("1", "YOUR_VIDEO_AD_ID");
        initVideoAd(videoMap, false);
    }

    public static void preloadInsertAd() {
        insertMap.put("1", "YOUR_INSERT_AD_ID");
        // Sizes 300 by 400 are passed in, but `initInsertAd` hands only the map to the platform.
        initInsertAd(insertMap, 300, 400);
    }

    public static void preloadBanner() {
        initBanner();
    }

    public static void initBanner() {
        // Load results only update `isLoadBannerSuccess`.
        PlatformManager.initBanner(false, false, null, 0, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
                isLoadBannerSuccess = true;
            }

            @Override
            public void onBannerFailed(String s) {
                isLoadBannerSuccess = false;
            }

            @Override
            public void onBannerClosed() {

            }
        });
    }

    public static void initInsertAd(Map<String, String> map, float width, float height) {
        PlatformManager.initInsertAd(map, new SfAdInitListener() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed(String s) {

            }

            @Override
            public void onClose() {

            }
        });
    }

    public static void initVideoAd(Map<String, String> map, boolean isHorizontal) {
        PlatformManager.initVideoAd(map, isHorizontal, new SfRewardVideoListener() {
            @Override
            public void onVideoAdLoaded() {
            }

            @Override
            public void onVideoAdShow() {
            }

            @Override
            public void onVideoAdReward() {
            }

            @Override
            public void onVideoAdSkip() {
            }

            @Override
            public void onVideoAdFailed(String s) {
            }
        });
    }

    public static void initAdvertising() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * The `names` argument is not read. `function` is the name of a global script function that
     * receives the reward result.
     */
    public static void showVideoAd(final String function, String names) {
        System.out.println("--------showv-----");
        // Without a network the method shows a toast and returns, and the script callback is never
        // invoked.
        if (!NetStateReceiver.isNetworkAvailable(appActivity)) {
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appActivity, "当前网络异常", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // The ad is requested on the UI thread, always for slot "1".
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showVideoAd("1", new SfRewardVideoListener() {
                    @Override
                    public void onVideoAdLoaded() {
                    }

                    @Override
                    public void onVideoAdShow() {
                    }

                    @Override
                    public void onVideoAdReward() {
                        // The video is reloaded before the game is notified, so the next
                        // `showVideoAd` finds a fresh ad.
                        preLoadVideoAd();
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // With `function` equal to "onReward", this evaluates
                                // `onReward('1')`, passing the string '1'. The failure path passes
                                // the number 0.
                                Cocos2dxJavascriptJavaBridge.evalString(function + "('" + 1 + "')");
                            }
                        });
                    }

                    @Override
                    public void onVideoAdSkip() {
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onVideoAdFailed(String e) {
                        String message;
                        // The failure code picks the toast text: "onFrequency" gives a
                        // too-frequent message and "noNet" a network message. Any other code gives
                        // a no-ad-available message.
                        if ("onFrequency".equals(e)) {
                            message = "请求广告频繁，请稍后再试";
                        } else if ("noNet".equals(e)) {
                            message = "当前网络异常";
                        } else {
                            // On "skip", slot "1" switches to the fallback video id and that id is
                            // loaded. It stays in place until the next reward calls
                            // `preLoadVideoAd`.
                            if ("skip".equals(e)) {
                                videoMap.put("1", "YOUR_FALLBACK_VIDEO_AD_ID");
                                initVideoAd(videoMap, false);
                            }
                            message = "当前暂无广告，请稍后再试";
                        }
                        Toast.makeText(appActivity, message, Toast.LENGTH_SHORT).show();
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // With `function` equal to "onReward", this evaluates
                                // `onReward(0)`.
                                Cocos2dxJavascriptJavaBridge.evalString(function + "(" + 0 + ")");
                            }
                        });
                    }
                });
            }
        });
    }

    public static void initIconAd(String iconAdId) {
        PlatformManager.initIconAd(iconAdId);
    }

    public static void showIconAd(String iconAdId, int x, int y) {
        // The icon is always placed 100 pixels left of the screen width at y = 0, taken from
        // `HeightAndWidthUtil.screenWidth`.
        PlatformManager.showIconAd(iconAdId, HeightAndWidthUtil.screenWidth - 100, 0);
    }

    public static void hideIconAd(String iconAdId) {
        PlatformManager.hideIconAd(iconAdId);
    }

    /**
     * Forwards the lifecycle pause to the ad platform. It should be called together with
     * `onResume` from the activity's matching callbacks.
     */
    public static void onPause() {
        PlatformManager.onPause();
    }

    public static void onResume() {
        PlatformManager.onResume();
    }

    public static void showBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call loads the banner and later calls reshow it; this runs on the UI
                // thread, so `loadFirst` is only read and written there.
                if (loadFirst) {
                    loadFirst = false;
                    PlatformManager.loadBanner();
                } else {
                    // This posts one more UI-thread task rather than showing the banner inline.
                    showExistBanner();
                }
            }
        });
    }

    public static void showExistBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showExistBanner();
            }
        });
    }

    public static void showInsertAd(final String function, String names) {
        System.out.println("-----------showInsert--------");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success and failure both call `function` with 1, so the game goes on whether or
                // not the interstitial appeared.
                PlatformManager.showInsertAd("1", new SfInsertAdListener() {
                    @Override
                    public void onSucceed() {
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(function + "(" + 1 + ")");
                            }
                        });
                    }

                    @Override
                    public void onFailed(String s) {
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(function + "(" + 1 + ")");
                            }
                        });
                    }
                });
                // Runs right after the show request, without waiting for either callback, and
                // rewrites slot "1" with the interstitial id.
                preloadInsertAd();
            }
        });
    }

    public static void hideBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.hideBanner();
            }
        });
    }

    public static void showKeFu() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The asset text file is prepared before the dialog that shows it, under the
                // support-email title.
                UserUtils.initAssets(appActivity, "kefu.txt");
                UserUtils.showUserPrivate(appActivity, "kefu.txt", "客服邮箱");
            }
        });
    }

    public static void showUserProxy() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same two steps as `showKeFu`, using the privacy-policy text and title.
                UserUtils.initAssets(appActivity, "yszc.txt");
                UserUtils.showUserPrivate(appActivity, "yszc.txt", "隐私政策");
            }
        });
    }

    /**
     * Same network check, failure messages and 0/1 script callbacks as `showVideoAd`, but it shows
     * the platform's combined ad for slot "1".
     */
    public static void showAllAd(final String function, String names) {
        System.out.println("-----showAllAd--------");
        if (!NetStateReceiver.isNetworkAvailable(appActivity)) {
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appActivity, "当前网络异常", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showAllAd("1", new SfRewardVideoListener() {
                    @Override
                    public void onVideoAdLoaded() {
                    }

                    @Override
                    public void onVideoAdShow() {
                    }

                    @Override
                    public void onVideoAdReward() {
                        preLoadVideoAd();
                        // The callback is posted to the GL thread twice in a row, so `function(1)`
                        // runs one GL-thread cycle after the reward task itself.
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                appActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString(function + "(" + 1 + ")");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onVideoAdSkip() {
                    }

                    @Override
                    public void onVideoAdFailed(String e) {
                        String message;
                        if ("onFrequency".equals(e)) {
                            message = "请求广告频繁，请稍后再试";
                        } else if ("noNet".equals(e)) {
                            message = "当前网络异常";
                        } else {
                            if ("skip".equals(e)) {
                                // On "skip", the slot gets this method's own fallback video id
                                // rather than the one `showVideoAd` uses.
                                videoMap.put("1", "YOUR_ALL_AD_FALLBACK_VIDEO_ID");
                                initVideoAd(videoMap, false);
                            }
                            message = "当前暂无广告，请稍后再试";
                        }
                        Toast.makeText(appActivity, message, Toast.LENGTH_SHORT).show();
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(function + "(" + 0 + ")");
                            }
                        });
                    }

                });
            }
        });
    }

}
