/*
 * Checks full-screen ad timing. A call in the first 75 s makes no SDK call. After that a failed
 * show answers 0 with a toast, a successful one answers 1 on close, and a repeat right after makes
 * no SDK call.
 */
package org.cocos2dx.javascript;

import com.meta.android.mpg.cm.MetaAdApi;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// Alone in its class, so in a JVM of its own: the 75 s count starts at this test's start.
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    @Test
    public void fullScreenWaitsOutTheStartThenPaysOnceOnCloseAndRestsAMinute() throws Exception {
        Start.app();

        SdkManager.showAllAd("onAll", "");
        Start.idle();
        assertEquals(List.of("init YOUR_APP_ID"), Start.logs("MetaAdApi"));

        // A real sleep, since the 75 s window runs on the wall clock; 76 s clears it by one
        // second.
        Thread.sleep(76_000);
        MetaAdApi.nextShowError = "onFrequency";
        SdkManager.showAllAd("onAll", "");
        Start.idle();
        assertTrue(ShadowToast.showedToast("请求广告频繁，请稍后再试"));
        assertEquals(List.of("onAll(0)"), Start.logs(Cocos2dxJavascriptJavaBridge.TAG));

        // Clearing the log leaves the last assertions only the final two calls.
        ShadowLog.clear();
        SdkManager.showAllAd("onAll", "");
        Start.idle();
        SdkManager.showAllAd("onAll", "");
        Start.idle();
        assertEquals(List.of("onAll(1)"), Start.logs(Cocos2dxJavascriptJavaBridge.TAG));
        // The full-screen ad goes out as a video show, and the second call within the rest minute
        // made no show.
        assertEquals(List.of("show video 999000001"), Start.logs("MetaAdApi"));
    }
}
