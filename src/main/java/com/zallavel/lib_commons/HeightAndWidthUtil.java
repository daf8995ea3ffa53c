/*
 * Global holder for the screen width in pixels, written once by AppActivity.onCreate.
 */
package com.zallavel.lib_commons;

//屏幕尺寸，AppActivity启动时写入
public class HeightAndWidthUtil {
    public static int screenWidth;
}
