/*
 * Routes each ad and lifecycle call to one PlatformCommon implementation chosen at runtime.
 * getInstance reads sfAdConfig.currentPlatform once, loads the matching adapter class by name
 * through reflection, and caches it. Each public method then forwards to that instance, filling in
 * the static activity, viewGroup and sfAdConfig. Callers must assign those fields before the first
 * call, because getInstance dereferences sfAdConfig and adapters receive whatever values the
 * fields hold at call time. Several wrappers wrap the caller's listener in a new anonymous
 * listener that forwards each callback.
 */
package com.zallavel.sdk_manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.zallavel.lib_commons.PlatformCommon;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfInsertAdListener;
import com.zallavel.lib_commons.SfRewardVideoListener;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

//封装各个sdk底层代码
//所有sdk要对接的共同功能
public class PlatformManager {
    /**
     * Read on every forwarding call rather than captured once, so reassigning it changes what
     * later calls pass to the adapter.
     */
    public static Activity activity;
    /**
     * currentPlatform picks the adapter on the first getInstance call only; bannerId feeds
     * initBanner.
     */
    public static SfAdConfig sfAdConfig;
    public static ViewGroup viewGroup;
    /**
     * Once non-null, this is never replaced, so later changes to currentPlatform have no effect.
     */
    private static PlatformCommon _instance = null;

    /**
     * Synchronized on the class, so two threads racing on the first call cannot build two
     * adapters. Example: with currentPlatform set to _233, the first call loads
     * Platform233Manager, and every later call returns that same object.
     */
    private synchronized static PlatformCommon getInstance() {
        if (_instance == null) {
            // Each case names its class as a string, so this class has no compile-time import of
            // the platform modules. Only the module whose class is named has to be present at
            // runtime.
            switch (sfAdConfig.currentPlatform) {
                case _233:
                    _instance = getPlatformCommon("com.zallavel.lib_233_sdk.Platform233Manager");
                    break;
                case _4399:
                    _instance = getPlatformCommon("com.zallavel.lib_4399_sdk.Platform4399Manager");
                    break;
                case XIAOMI:
                    _instance = getPlatformCommon("com.zallavel.lib_xiaomi_sdk.XiaoMiManager");
                    break;
                case VIVO:
                    _instance = getPlatformCommon("com.zallavel.lib_vivo_sdk.VivoManager");
                    break;
                case OPPO:
                    _instance = getPlatformCommon("com.zallavel.lib_oppo_sdk.OppoManager");
                    break;
                case BYTEDANCE:
                    _instance = getPlatformCommon("com.zallavel.lib_gdt_sdk.GdtManager");
                    break;
                case GOOGLE:
                    _instance = getPlatformCommon("com.zallavel.sdkad.GoogleManager");
                    break;
                case OHAYOO:
                    _instance = getPlatformCommon("com.zallavel.lib_ohayoo_sdk.OppoManager");
                    break;
                // A platform matching no case leaves _instance null. getInstance then returns null
                // and tries again on the next call, while the wrappers call methods directly on
                // that result.
                default:
                    break;
            }
        }
        return _instance;
    }

    //    初始化sdk
    public static void initSDK(final SfAdInitListener sfAdInitListener, boolean canRequest) {
        // Only onSucceed and onFailed are passed on; an onClose from the adapter stops here.
        getInstance().initSDK(viewGroup, sfAdConfig, activity, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                sfAdInitListener.onSucceed();
            }

            @Override
            public void onFailed(String msg) {
                sfAdInitListener.onFailed(msg);
            }

            @Override
            public void onClose() {

            }
        }, canRequest);
    }

    //    初始化banner
    public static void initBanner(boolean isHorizontal, boolean hideBannerByTimer, Integer time, Integer time1, final SfBannerListener sfBannerListener) {
        // The screen size is passed as width 0 and height 60, and the banner id comes from
        // sfAdConfig rather than a parameter.
        getInstance().initBanner(viewGroup, sfAdConfig.bannerId, isHorizontal, hideBannerByTimer, time, time1, 0, 60, activity, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
                sfBannerListener.onBannerLoaded();
            }

            @Override
            public void onBannerFailed(String msg) {
                sfBannerListener.onBannerFailed(msg);
            }

            @Override
            public void onBannerClosed() {
                sfBannerListener.onBannerClosed();
            }
        });
    }

    //    初始化插页广告
    public static void initInsertAd(Map<String, String> insertAd, final SfAdInitListener sfAdInitListener) {
        // Adapts the adapter's SfInsertAdListener to the caller's SfAdInitListener, mapping
        // onSucceed and onFailed one to one.
        getInstance().initInsertAd(viewGroup, insertAd, 0, 0, activity, new SfInsertAdListener() {
            @Override
            public void onSucceed() {
                sfAdInitListener.onSucceed();
            }

            @Override
            public void onFailed(String msg) {
                sfAdInitListener.onFailed(msg);
            }
        });
    }

    //    初始化视频广告
    public static void initVideoAd(Map<String, String> videoAd, boolean isHorizontal, SfRewardVideoListener sfRewardVideoListener) {
        // The caller's listener is passed straight through, with zero screen sizes.
        getInstance().initVideoAd(activity, videoAd, 0, 0, isHorizontal, sfRewardVideoListener);
    }

    //    展示视频广告
    public static void showVideoAd(String videoAdId, final SfRewardVideoListener sfRewardVideoListener) {
        // Each of the five callbacks is forwarded unchanged. With Platform233Manager,
        // onVideoAdReward arrives only after the ad closes.
        getInstance().showVideoAd(activity, videoAdId, new SfRewardVideoListener() {
            @Override
            public void onVideoAdLoaded() {
                sfRewardVideoListener.onVideoAdLoaded();
            }

            @Override
            public void onVideoAdShow() {
                sfRewardVideoListener.onVideoAdShow();
            }

            @Override
            public void onVideoAdReward() {
                sfRewardVideoListener.onVideoAdReward();
            }

            @Override
            public void onVideoAdSkip() {
                sfRewardVideoListener.onVideoAdSkip();
            }

            @Override
            public void onVideoAdFailed(String msg) {
                sfRewardVideoListener.onVideoAdFailed(msg);
            }
        });
    }

    //    销毁广告
    public static void destroyAd() {
        getInstance().destroyAd();
    }

    //    展示banner
    public static void loadBanner() {
        // With Platform233Manager, this also drives retries and close pauses, so a call during a
        // pause shows nothing.
        getInstance().loadBanner(activity, viewGroup);
    }

    //    展示已有banner
    public static void showExistBanner() {
        getInstance().showExistBanner();
    }

    //    展示插页广告
    public static void showInsertAd(String insertAdId, SfInsertAdListener sfInsertAdListener) {
        // The listener reaches the adapter unwrapped and receives its callbacks directly.
        getInstance().showInsertAd(activity, insertAdId, sfInsertAdListener);
    }

    //    隐藏banner
    public static void hideBanner() {
        getInstance().hideBanner();
    }

    //    获取指定平台反射对象
    private static PlatformCommon getPlatformCommon(String className) {
        try {
            // getConstructor() finds only a public no-argument constructor. A class that does not
            // implement PlatformCommon fails the cast with an uncaught ClassCastException.
            return (PlatformCommon) Class.forName(className).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.e("error", "--------ClassNotFoundException--------" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("error", "--------NoSuchMethodException--------" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("error", "--------IllegalAccessException--------" + e.getMessage());
        } catch (InstantiationException e) {
            Log.e("error", "--------InstantiationException--------" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("error", "--------InvocationTargetException-----" + e.getMessage());
        }
        // Each caught reflection failure is logged, and null is returned instead of an adapter.
        return null;
    }

    //    初始化单机版
    public static void initDanJiSDK(Application application, final SfAdInitListener sfAdInitListener) {
        // With Platform233Manager, this is the call that initializes MetaAdApi; onClose is dropped
        // here, as in initSDK.
        getInstance().initDanJiSdk(application, sfAdConfig, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                sfAdInitListener.onSucceed();
            }

            @Override
            public void onFailed(String msg) {
                sfAdInitListener.onFailed(msg);
            }

            @Override
            public void onClose() {

            }
        });
    }

    //    申请权限
    public static void requestPermission() {
        getInstance().requestPermission(activity);
    }

    //    登录
    public static void login(Context context) {
        getInstance().Login(context);
    }


    //    销毁
    public static void onDestroy() {
        // Forwards to the adapter's onDestory, with the static activity.
        getInstance().onDestory(activity);
    }


    public static void jumpLeisureSubject() {
        getInstance().jumpLeisureSubject();
    }

    //    单机调用玩家信息
    public static void GetVerifiedInfo() {
        getInstance().GetVerifiedInfo();
    }

    //    关闭游戏
    public static void exit() {
        // Hands the stored activity to the adapter's exit.
        getInstance().exit(activity);
    }

    //    初始化浮动icon广告
    public static void initIconAd(String nativeAdId) {
        getInstance().initFloatIconAd(activity, nativeAdId);
    }

    //    展示浮动icon广告
    public static void showIconAd(String nativeAdId, int position, int margin) {
        getInstance().showFloatIconAd(activity, nativeAdId, position, margin);
    }

    //    隐藏浮动icon广告
    public static void hideIconAd(String nativeAdId) {
        getInstance().hideFloatIconAd(nativeAdId);
    }


    //    注册原生广告
    public static void initNative(String nativeAdId) {
        getInstance().initNative(activity, nativeAdId, viewGroup);
    }

    //    显示原生广告
    public static void showNative(SfAdInitListener sfAdInitListener) {
        getInstance().showNative(activity, sfAdInitListener);
    }

    //    隐藏原生广告
    public static void hideNative() {
        getInstance().hideNative(activity);
    }

    //    显示原生插屏广告
    public static void showInterNative(SfAdInitListener sfAdInitListener) {
        getInstance().showInterNative(activity, sfAdInitListener);
    }

    //    隐藏原生插屏广告
    public static void hideInterNative() {
        getInstance().hideInterNative(activity);
    }

    //    暂停
    public static void onPause() {
        // Forwards the pause with the static activity; onResume below mirrors it.
        getInstance().onPause(activity);
    }

    //    恢复
    public static void onResume() {
        getInstance().onResume(activity);
    }

    /**
     * Forwards to showAllVideoAd. With Platform233Manager, a call during its cooldown produces no
     * callback at all, so the caller may never hear back.
     */
    public static void showAllAd(String videoAdId, final SfRewardVideoListener sfRewardVideoListener) {
        getInstance().showAllVideoAd(activity, videoAdId, new SfRewardVideoListener() {
            @Override
            public void onVideoAdLoaded() {
                sfRewardVideoListener.onVideoAdLoaded();
            }

            @Override
            public void onVideoAdShow() {
                sfRewardVideoListener.onVideoAdShow();
            }

            @Override
            public void onVideoAdReward() {
                sfRewardVideoListener.onVideoAdReward();
            }

            @Override
            public void onVideoAdSkip() {
                sfRewardVideoListener.onVideoAdSkip();
            }

            @Override
            public void onVideoAdFailed(String msg) {
                sfRewardVideoListener.onVideoAdFailed(msg);
            }
        });

    }

}
