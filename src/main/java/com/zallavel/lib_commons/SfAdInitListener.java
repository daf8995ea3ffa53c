/*
 * Callback for the outcome of ad SDK initialization: success, failure with a message, or close.
 */
package com.zallavel.lib_commons;

//初始化回调
public interface SfAdInitListener {
    void onSucceed();

    void onFailed(String msg);

    void onClose();
}
