/*
 * Names the ad platforms; the value in SfAdConfig.currentPlatform selects which platform module
 * receives the ad calls.
 */
package com.zallavel.lib_commons;

//各个广告平台，PlatformManager按此加载对应平台的实现
public enum Platform {
    _233, _4399, XIAOMI, VIVO, OPPO, BYTEDANCE, GOOGLE, OHAYOO
}
