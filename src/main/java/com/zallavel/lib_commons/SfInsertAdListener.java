/*
 * Callback telling whether an interstitial ad succeeded or failed, with a failure message.
 */
package com.zallavel.lib_commons;

//插屏广告回调
public interface SfInsertAdListener {
    void onSucceed();

    void onFailed(String msg);
}
