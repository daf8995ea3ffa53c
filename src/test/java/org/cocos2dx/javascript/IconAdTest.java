/*
 * Checks that icon ad calls from SdkManager reach the platform module chosen in SfAdConfig, moved
 * to the top right of the screen.
 */
package org.cocos2dx.javascript;

import com.zallavel.lib_4399_sdk.Platform4399Manager;
import com.zallavel.lib_commons.Platform;
import com.zallavel.sdk_manager.PlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

// Alone in its class, so in a JVM of its own: PlatformManager picks its platform once a process.
@RunWith(RobolectricTestRunner.class)
public class IconAdTest {
    @Test
    public void iconAdsGoToTheConfiguredPlatformAtTheTopRight() throws Exception {
        // Set before the app starts, because the platform is picked only once per process.
        PlatformManager.sfAdConfig.currentPlatform = Platform._4399;
        int width = Start.app().get().getResources().getDisplayMetrics().widthPixels;

        SdkManager.initIconAd("icon");
        SdkManager.showIconAd("icon", 5, 5);
        SdkManager.hideIconAd("icon");

        // showIconAd("icon", 5, 5) arrives as x = width - 100 with margin 0; on a 1080 px screen
        // that is "show icon 980 0".
        assertEquals(List.of("init icon", "show icon " + (width - 100) + " 0", "hide icon"), Platform4399Manager.calls);
    }
}
