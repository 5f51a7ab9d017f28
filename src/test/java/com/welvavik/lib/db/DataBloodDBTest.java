/*
 * Robolectric tests for DataAppCacheDB and DataAppCoreDB, after DBSettings points both at test
 * database names. The cache keeps strings and bytes by data type and key. A second write replaces
 * the first, and a removed entry reads as null. The core store keeps objects as JSON, which can
 * also be read back as bytes, and cleanAllDataWithDataType clears one data type only.
 */
package com.welvavik.lib.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBloodDBTest {

    /**
     * Runs once before any test. It must precede every DB construction, because it supplies the
     * Robolectric application context and the database names.
     */
    @BeforeClass
    public static void configure() {
        DBSettings.configureDB(new DBSettings.DBConfig() {
            @Override
            public Context getAppContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public String getCoreDbName() {
                return "test-core.db";
            }

            @Override
            public String getCacheDbName() {
                return "test-cache.db";
            }
        });
    }

    @Test
    public void cacheStoresAndForgetsStringsAndBytesUnderAKey() {
        DataAppCacheDB db = new DataAppCacheDB();
        db.setStrValue("keyguard", "keyguard", "{\"image\":\"/a.png\"}");
        db.setBinValue("keyguard", "http://host/a.png", new byte[]{1, 2, 3});
        assertEquals("{\"image\":\"/a.png\"}", db.getStrValue("keyguard", "keyguard"));
        assertArrayEquals(new byte[]{1, 2, 3}, db.getBinValue("keyguard", "http://host/a.png"));

        // Writing the same type and key again replaces the stored value.
        db.setStrValue("keyguard", "keyguard", "second");
        assertEquals("second", db.getStrValue("keyguard", "keyguard"));

        db.removeStrItem("keyguard", "keyguard");
        db.removeBinItem("keyguard", "http://host/a.png");
        assertNull(db.getStrValue("keyguard", "keyguard"));
        assertNull(db.getBinValue("keyguard", "http://host/a.png"));
    }

    @Test
    public void dataIsKeptAsJsonAndADataTypeIsClearedWhole() {
        DataAppCoreDB db = new DataAppCoreDB();
        db.setData("APP_PUSH_MESSAGE_TYPE", "news", new ArrayList<>(Arrays.asList("a", "b")));
        db.setIntValue("APP_PUSH_MESSAGE_TYPE", "news", 2);
        // Passed as a long (75L) and read back below as the int 75.
        db.setIntValue("APP_TIP_COMMONT_TYPE", "tip", 75L);
        assertEquals(Arrays.asList("a", "b"), db.getData("APP_PUSH_MESSAGE_TYPE", "news", ArrayList.class));
        // The raw bytes of the stored list are its JSON text.
        assertEquals("[\"a\",\"b\"]", new String(db.getBinValue("APP_PUSH_MESSAGE_TYPE", "news")));

        db.cleanAllDataWithDataType("APP_PUSH_MESSAGE_TYPE");
        assertNull(db.getData("APP_PUSH_MESSAGE_TYPE", "news", ArrayList.class));
        // A cleared int entry reads as 0, not as null.
        assertEquals(0, db.getIntValue("APP_PUSH_MESSAGE_TYPE", "news"));
        // The other data type survives the clear.
        assertEquals(75, db.getIntValue("APP_TIP_COMMONT_TYPE", "tip"));
    }
}
