/*
 * Sets up the process before any activity starts: it stores the application context for
 * `SdkManager` and fills `PlatformManager`'s ad configuration. Later `PlatformManager` init and ad
 * calls read that configuration.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.zallavel.lib_commons.Platform;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.sdk_manager.PlatformManager;

public class SfApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so `SdkManager` event calls have a context.
        SdkManager.context = this;

        // A new config object replaces any earlier one, and every field below is set before any
        // activity can request ads.
        PlatformManager.sfAdConfig = new SfAdConfig();
        PlatformManager.sfAdConfig.currentPlatform = Platform._233;
        PlatformManager.sfAdConfig.appId = "YOUR_APP_ID";
        PlatformManager.sfAdConfig.bannerId = "YOUR_BANNER_ID";
        PlatformManager.sfAdConfig.isDebug = false;
        PlatformManager.sfAdConfig.splashId = "YOUR_SPLASH_ID";
        PlatformManager.sfAdConfig.appName = "卡车模拟驾驶";

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed in `attachBaseContext`, which runs before `onCreate`, so classes in secondary
        // dex files can be loaded from then on.
        MultiDex.install(this);
    }
}
