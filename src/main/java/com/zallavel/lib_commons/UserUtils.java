/*
 * Reads text files from the app's assets into a static cache keyed by file name, then shows a
 * cached text as the message of an alert dialog with a title and one button. initAssets must have
 * run for a file before showUserPrivate asks for it.
 */
package com.zallavel.lib_commons;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

//客服、隐私政策等文本弹窗
public class UserUtils {
    //    按文件名保存已读取的assets文本
    private static final Map<String, String> texts = new HashMap<>();

    //    读取assets中的文本
    public static void initAssets(Activity activity, String fileName) {
        try (InputStream in = activity.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are decoded at once, so a UTF-8 character split across two 4096-byte reads
            // stays whole; reading the same name again replaces its entry.
            texts.put(fileName, out.toString("UTF-8"));
        } catch (IOException e) {
            // A missing or unreadable asset stores nothing, so texts.get later returns null for
            // that name.
            e.printStackTrace();
        }
    }

    //    弹窗显示文本
    public static void showUserPrivate(Activity activity, String fileName, String title) {
        // The positive button has no listener, so clicking it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(texts.get(fileName))
                .setPositiveButton("确定", null)
                .show();
    }
}
