/*
 * Declares the ad and lifecycle operations each platform adapter implements, so game code can
 * drive any ad platform through one type. PlatformManager builds one implementation by reflection
 * and forwards its static calls to it, filling in its stored activity, view group and config;
 * Platform233Manager is one such implementation.
 */
package com.zallavel.lib_commons;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

//所有平台要对接的公共代码
public interface PlatformCommon {
    //    初始化SDK
    void initSDK(ViewGroup viewGroup, SfAdConfig sfAdConfig, Activity activity, SfAdInitListener sfAdInitListener, boolean canRequest);

    //    展示banner广告
    void loadBanner(final Activity activity, final ViewGroup viewGroup);

    //    初始化banner广告
    void initBanner(ViewGroup viewGroup, String bannerId, boolean isHorizontal, boolean hideBannerByTimer, Integer time, Integer time1, float screenwidth, float screenheight, Activity activity, SfBannerListener sfBannerListener);

    //    显示已有banner
    void showExistBanner();

    //    初始化视频广告
    void initVideoAd(Activity activity, Map<String, String> videoAd, float screenwidth, float screenheight, boolean isHorizontal, SfRewardVideoListener sfRewardVideoListener);

    //    激励视频广告，关闭或者播放失败或成功回调
    void showVideoAd(Activity activity, String videoAdId, SfRewardVideoListener sfVideoListener);

    //    全屏视频广告，关闭或者播放失败或成功回调
    void showAllVideoAd(Activity activity, String videoAdId, SfRewardVideoListener sfVideoListener);

    //    初始化插屏广告
    void initInsertAd(ViewGroup viewGroup, Map<String, String> insertAd, float screenwidth, float screenheight, Activity activity, SfInsertAdListener sfInsertAdListener);

    //    展示插屏广告
    void showInsertAd(Activity activity, String insertAdId, SfInsertAdListener sfInsertAdListener);

    //    隐藏 banner
    void hideBanner();

    //    释放资源
    void destroyAd();

    //    申请权限
    void requestPermission(Activity activity);

    //    单机版初始化
    void initDanJiSdk(Application application, SfAdConfig sfAdConfig, SfAdInitListener sfAdInitListener);

    //    登录
    void Login(Context context);

    //    获取玩家信息
    void GetVerifiedInfo();

    //    退出
    void exit(Activity activity);

    //    生命周期
    void onPause(Activity activity);

    /**
     * PlatformManager.onResume forwards here with its static activity.
     */
    void onResume(Activity activity);

    /**
     * Spelled onDestory. PlatformManager.onDestroy calls it, and implementing classes must
     * override this exact name.
     */
    void onDestory(Activity activity);

    /**
     * Takes the Application rather than an Activity, unlike the other lifecycle calls.
     */
    void onTerminate(Application application);

    void jumpLeisureSubject();

    //    初始化加载浮动icon广告
    void initFloatIconAd(Activity activity, String nativeAdId);

    //    调整banner尺寸和位置
    void resizeBanner(int width, int height, int x, int y);

    //    展示浮动广告
    void showFloatIconAd(Activity activity, String nativeAdId, int position, int margin);

    //    隐藏浮动广告
    void hideFloatIconAd(String nativeAdId);

    /**
     * PlatformManager.initNative passes its static viewGroup here as the container.
     */
    void initNative(Activity activity, String nativeAdId, ViewGroup viewGroup);

    /**
     * The result comes back through SfAdInitListener, the same listener type used for SDK
     * initialization.
     */
    void showNative(Activity activity, SfAdInitListener sfAdInitListener);

    void hideNative(Activity activity);

    /**
     * Like showNative, this reports its result through SfAdInitListener.
     */
    void showInterNative(Activity activity, SfAdInitListener sfAdInitListener);

    void hideInterNative(Activity activity);
}
