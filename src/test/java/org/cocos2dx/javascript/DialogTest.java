/*
 * Checks the customer service and privacy dialogs that SdkManager shows: each is the latest
 * AlertDialog, with its title and asset text, and the service dialog closes on its positive
 * button.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Test
    public void keFuAndPrivacyDialogsShowTheirAssetsAndClose() throws Exception {
        Start.app();

        SdkManager.showKeFu();
        AlertDialog keFu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服邮箱", shadowOf(keFu).getTitle().toString());
        assertTrue(shadowOf(keFu).getMessage().toString().contains("YOUR_SERVICE_EMAIL"));
        keFu.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the dismiss take effect before isShowing is checked.
        Start.idle();
        assertFalse(keFu.isShowing());

        SdkManager.showUserProxy();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策", shadowOf(privacy).getTitle().toString());
        // Only a substring is checked, so the rest of the privacy asset can change.
        assertTrue(shadowOf(privacy).getMessage().toString().contains("友盟统计SDK"));
    }
}
