/*
 * Platform module that extends Platform233Manager and overrides only the three float icon ad
 * methods, turning each call into a text line so a test can check what reached the platform and in
 * what order.
 */
package com.zallavel.lib_4399_sdk;

import android.app.Activity;

import com.zallavel.lib_233_sdk.Platform233Manager;

import java.util.ArrayList;
import java.util.List;

/** A platform module that PlatformManager loads by name for Platform._4399; records the icon ad calls. */
public class Platform4399Manager extends Platform233Manager {
    /**
     * Static and never cleared, so it gathers calls from the whole JVM.
     */
    public static final List<String> calls = new ArrayList<>();

    @Override
    public void initFloatIconAd(Activity activity, String nativeAdId) {
        calls.add("init " + nativeAdId);
    }

    @Override
    public void showFloatIconAd(Activity activity, String nativeAdId, int position, int margin) {
        // Position and margin are recorded exactly as the platform receives them, after any change
        // made by the layer above.
        calls.add("show " + nativeAdId + " " + position + " " + margin);
    }

    @Override
    public void hideFloatIconAd(String nativeAdId) {
        calls.add("hide " + nativeAdId);
    }
}
