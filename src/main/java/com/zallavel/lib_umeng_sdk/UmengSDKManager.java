/*
 * Wraps the Umeng analytics SDK in a lazily created singleton: init configures the SDK, and
 * onEventObject reports named custom events with string pairs.
 */
package com.zallavel.lib_umeng_sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

//友盟统计封装
public class UmengSDKManager {
    private static UmengSDKManager instance;

    /**
     * Synchronized so concurrent first calls still create one instance.
     */
    public static synchronized UmengSDKManager getInstance() {
        if (instance == null) {
            instance = new UmengSDKManager();
        }
        return instance;
    }

    //    初始化友盟，按合规要求先预初始化
    public void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.preInit(context, appKey, channel);
        UMConfigure.init(context, appKey, channel, deviceType, pushSecret);
    }

    //    上报自定义事件
    public void onEventObject(Context context, String eventName, Map<String, String> map) {
        // Pairs are copied into a HashMap<String, Object> to match the type
        // MobclickAgent.onEventObject takes; a null map throws here.
        MobclickAgent.onEventObject(context, eventName, new HashMap<String, Object>(map));
    }
}
