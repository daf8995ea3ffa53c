package com.meta.android.mpg.cm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

/**
 * Stand-in for the 233 platform's ad SDK, which is an ad service and is not rebuilt here. It shows
 * no ad: it logs what it does and answers as the SDK would for a user who watches each ad to the
 * end. Init succeeds for a non-empty app id; a show before that fails. Callbacks arrive later on
 * the main thread, as from the SDK.
 */
public class MetaAdApi {
    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi INSTANCE = new MetaAdApi();
    /** For tests only: when set, the next show fails with this message, and it is cleared. */
    public static String nextShowError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private IAdCallback banner;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, final String appId, final InitCallback callback) {
        Log.i(TAG, "init " + appId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                initialized = !TextUtils.isEmpty(appId);
                if (initialized) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailed(1, "empty app id");
                }
            }
        });
    }

    public void showVideoAd(final int id, final IAdCallback.IVideoIAdCallback callback) {
        show("video", id, callback, new Runnable() {
            @Override
            public void run() {
                callback.onAdReward();
                callback.onAdClose();
                callback.onAdClose(true);
            }
        });
    }

    public void showInterstitialAd(int id, final IAdCallback callback) {
        show("interstitial", id, callback, new Runnable() {
            @Override
            public void run() {
                callback.onAdClose();
            }
        });
    }

    public void showBannerAd(int id, final IAdCallback callback) {
        show("banner", id, callback, new Runnable() {
            @Override
            public void run() {
                banner = callback;
            }
        });
    }

    public void closeBannerAd() {
        Log.i(TAG, "close banner");
        final IAdCallback closed = banner;
        banner = null;
        if (closed != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    closed.onAdClose();
                }
            });
        }
    }

    private void show(final String kind, final int id, final IAdCallback callback, final Runnable watched) {
        final String error = initialized ? nextShowError : "not initialized";
        nextShowError = null;
        Log.i(TAG, "show " + kind + " " + id + (error == null ? "" : " failed: " + error));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onAdShowFailed(-1, error);
                } else {
                    callback.onAdShow();
                    watched.run();
                }
            }
        });
    }
}
