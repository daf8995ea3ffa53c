/*
 * Checks that events sent through SdkManager.onEventObject reach Umeng. The event text printed to
 * stdout is captured, and after the activity pauses, the SDK's ua.db store is polled for a row for
 * each event id.
 */
package org.cocos2dx.javascript;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void eventsWithDefaultAndGivenPairsLandInTheUmengStore() throws Exception {
        ActivityController<?> app = Start.app();
        assertTrue(UMConfigure.getInitStatus());

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // stdout is swapped to capture what onEventObject prints, and finally restores it even if
        // a call throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // With a null key and value, the printed pair is the default userC=1; given pairs
            // replace it, as in buy{userA=5}.
            SdkManager.onEventObject("level_start", null, null);
            SdkManager.onEventObject("buy", "userA", "5");
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString("UTF-8").contains("level_start{userC=1}"));
        assertTrue(printed.toString("UTF-8").contains("buy{userA=5}"));

        // Umeng keeps events in memory until the app goes to the background.
        app.pause();
        assertEquals(1, recorded("level_start"));
        assertEquals(1, recorded("buy"));
    }

    /**
     * Polls up to 100 times, 100 ms apart (about 10 s), stopping at the first nonzero count;
     * returns 0 if no row ever appears.
     */
    private static long recorded(String eventId) throws InterruptedException {
        File db = SdkManager.context.getDatabasePath("ua.db");
        long count = 0;
        for (int i = 0; i < 100 && count == 0; i++) {
            Thread.sleep(100);
            if (db.exists()) {
                // Opened read-only and closed after each count, so no handle stays open between
                // tries.
                SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                count = DatabaseUtils.longForQuery(sql, "select count(*) from __et where __e = ?", new String[]{eventId});
                sql.close();
            }
        }
        return count;
    }
}
