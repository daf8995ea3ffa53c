package com.meta.android.mpg.cm.api;

/** Stand-in for the 233 ad SDK's ad callbacks (see MetaAdApi). */
public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int errCode, String errMsg);

    void onAdClose();

    void onAdClick();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdReward();

        void onAdClose(Boolean isCompleteView);

        void onAdClickSkip();
    }
}
