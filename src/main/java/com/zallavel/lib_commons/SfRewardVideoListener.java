/*
 * Callback for the stages of a rewarded video: loaded, shown, rewarded, skipped or failed.
 */
package com.zallavel.lib_commons;

//视频广告回调
public interface SfRewardVideoListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdReward();

    void onVideoAdSkip();

    void onVideoAdFailed(String msg);
}
