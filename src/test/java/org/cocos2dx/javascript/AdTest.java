/*
 * Robolectric tests of SdkManager's rewarded video, interstitial, full-screen and banner flows.
 * Each test starts the app, sets MetaAdApi.nextShowError where a show must fail, drains the main
 * looper so queued ad callbacks and GL tasks run, then checks the JS handed to the bridge, the
 * toasts and the MetaAdApi log.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.meta.android.mpg.cm.MetaAdApi;
import com.zallavel.sdk_manager.PlatformManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * A video that plays through answers the JS callback only when it closes, and then videoMap
     * slot "1" holds the primary video ad id.
     */
    @Test
    public void rewardedVideoPaysOnCloseAndPreloadsSlotOne() throws Exception {
        Start.app();

        SdkManager.showVideoAd("onReward", "");
        Start.idle();

        // Success passes the quoted string '1', while failures pass a bare 0.
        assertEquals(List.of("onReward('1')"), Start.logs(Cocos2dxJavascriptJavaBridge.TAG));
        assertEquals("YOUR_VIDEO_AD_ID", SdkManager.videoMap.get("1"));
    }

    @Test
    public void rewardedVideoFailureToastsByCodeAndSkipSwitchesToFallbackId() throws Exception {
        Start.app();

        // The next show clears nextShowError, so it is set again before each call.
        MetaAdApi.nextShowError = "onFrequency";
        SdkManager.showVideoAd("onReward", "");
        Start.idle();
        assertTrue(ShadowToast.showedToast("请求广告频繁，请稍后再试"));

        MetaAdApi.nextShowError = "noNet";
        SdkManager.showVideoAd("onReward", "");
        Start.idle();
        assertTrue(ShadowToast.showedToast("当前网络异常"));

        MetaAdApi.nextShowError = "skip";
        SdkManager.showVideoAd("onReward", "");
        Start.idle();
        assertTrue(ShadowToast.showedToast("当前暂无广告，请稍后再试"));
        assertEquals("YOUR_FALLBACK_VIDEO_AD_ID", SdkManager.videoMap.get("1"));

        assertEquals(List.of("onReward(0)", "onReward(0)", "onReward(0)"), Start.logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void offlineVideoAndFullScreenAdsOnlyToast() throws Exception {
        Start.app();
        ConnectivityManager connectivity = (ConnectivityManager) SdkManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetStateReceiver.isNetworkAvailable returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SdkManager.showVideoAd("onReward", "");
        Start.idle();
        assertTrue(ShadowToast.showedToast("当前网络异常"));
        // Reset so the next assertion can only pass on a toast from showAllAd.
        ShadowToast.reset();
        SdkManager.showAllAd("onAll", "");
        Start.idle();
        assertTrue(ShadowToast.showedToast("当前网络异常"));

        // Offline, neither call reaches the ad SDK or the JS layer: the only SDK line is the init.
        assertEquals(List.of(), Start.logs(Cocos2dxJavascriptJavaBridge.TAG));
        assertEquals(List.of("init YOUR_APP_ID"), Start.logs("MetaAdApi"));
    }

    @Test
    public void interstitialAnswersAfterFailureAndCloseThenRestsAMinute() throws Exception {
        Start.app();

        MetaAdApi.nextShowError = "no fill";
        SdkManager.showInsertAd("onInsert", "");
        Start.idle();
        SdkManager.showInsertAd("onInsert", "");
        Start.idle();
        SdkManager.showInsertAd("onInsert", "");
        Start.idle();

        assertEquals(List.of("onInsert(1)", "onInsert(1)"), Start.logs(Cocos2dxJavascriptJavaBridge.TAG));
        // Both shows use id 999000003, so the failed one does not switch to another id.
        assertEquals(List.of("init YOUR_APP_ID", "show interstitial 999000003 failed: no fill",
                "show interstitial 999000003"), Start.logs("MetaAdApi"));
    }

    @Test
    public void bannerRetriesAFailedShowAMinuteLaterAndHides() throws Exception {
        Start.app();

        MetaAdApi.nextShowError = "no fill";
        SdkManager.showBanner();
        Start.idle();
        assertEquals(List.of("init YOUR_APP_ID", "show banner 999000002 failed: no fill"), Start.logs("MetaAdApi"));
        // idleFor advances the looper clock 60 s and runs whatever falls due, here the retried
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        SdkManager.hideBanner();
        Start.idle();
        PlatformManager.loadBanner();
        Start.idle();

        assertEquals(List.of("init YOUR_APP_ID", "show banner 999000002 failed: no fill",
                "show banner 999000002", "close banner"), Start.logs("MetaAdApi"));
    }
}
