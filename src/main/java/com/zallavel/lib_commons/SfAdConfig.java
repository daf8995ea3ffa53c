/*
 * Plain mutable holder of ad settings: chosen platform, app and ad unit ids, debug flag and app
 * name.
 */
package com.zallavel.lib_commons;

//广告配置，由SfApplication填写
public class SfAdConfig {
    public Platform currentPlatform;
    public String appId;
    public String bannerId;
    public boolean isDebug;
    public String splashId;
    public String appName;
}
