/*
 * Checks that launching the manifest's launcher activity starts AppActivity after SfApplication.
 * It also checks that the activity and screen width reach SdkManager, PlatformManager and
 * HeightAndWidthUtil, and that DanJi logs a successful init.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.zallavel.lib_commons.HeightAndWidthUtil;
import com.zallavel.sdk_manager.PlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsTheSdksAfterTheApplication() throws Exception {
        Activity activity = Start.app().get();

        assertTrue(activity instanceof AppActivity);
        // SdkManager.context holding the SfApplication shows the Application was in place before
        // AppActivity used it.
        assertTrue(SdkManager.context instanceof SfApplication);
        assertSame(activity, SdkManager.appActivity);
        assertSame(activity, PlatformManager.activity);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, HeightAndWidthUtil.screenWidth);
        // The DanJi success line is logged under the tag "---", exactly as written here, trailing
        // space included.
        assertTrue(Start.logs("---").contains("---------init DanJiSDK success----- "));
    }
}
