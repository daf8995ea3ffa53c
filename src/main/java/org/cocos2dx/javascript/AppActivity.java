/*
 * Launches the game as a Cocos2d-x activity and connects the ad and analytics layers to it.
 * onCreate publishes the activity, its content view and the screen width in static fields, then
 * runs the Umeng, DanJi and ad SDK init calls in that order. Pause and resume are forwarded to
 * SdkManager after the superclass handles them.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;
import com.zallavel.lib_commons.HeightAndWidthUtil;
import com.zallavel.sdk_manager.PlatformManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: hands itself to SdkManager and PlatformManager, then starts the SDKs.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These static fields are set first, so they are already in place when the init calls
        // below run.
        SdkManager.appActivity = this;
        PlatformManager.activity = this;
        // android.R.id.content is the activity's root content frame, kept by PlatformManager as
        // its viewGroup.
        PlatformManager.viewGroup = findViewById(android.R.id.content);
        HeightAndWidthUtil.screenWidth = getResources().getDisplayMetrics().widthPixels;

        SdkManager.initUMengSdk(this, "YOUR_UMENG_APP_KEY", "YOUR_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Takes the Application rather than the activity.
        SdkManager.initDanJiSDK(getApplication());
        SdkManager.initSdk(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.onResume();
    }
}
