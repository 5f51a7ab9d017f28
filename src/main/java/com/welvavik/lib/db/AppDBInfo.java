/*
 * Keeps one shared instance each of the cache and core databases, created lazily under the class
 * lock. init just forces both to exist. cleanDbCache empties three value tables in the cache
 * database and compresses both databases, skipping any that has not been created yet.
 */
package com.welvavik.lib.db;

public class AppDBInfo {
    private static DataAppCoreDB appCoreDB = null;
    private static DataAppCacheDB appCacheDB = null;

    public static void init() {
        getCacheDB();
        getCoreDB();
    }

    public static synchronized DataAppCacheDB getCacheDB() {
        if (appCacheDB == null) {
            appCacheDB = new DataAppCacheDB();
        }
        return appCacheDB;
    }

    public static synchronized DataAppCoreDB getCoreDB() {
        if (appCoreDB == null) {
            appCoreDB = new DataAppCoreDB();
        }
        return appCoreDB;
    }

    public static void cleanDbCache() {
        if (appCacheDB != null) {
            appCacheDB.truncateTable("DATA_BIN_VALUE");
            appCacheDB.truncateTable("DATA_INT_VALUE");
            appCacheDB.truncateTable("DATA_STR_VALUE");
            appCacheDB.compressDB();
        }
        if (appCoreDB != null) {
            appCoreDB.compressDB();
        }
    }
}
