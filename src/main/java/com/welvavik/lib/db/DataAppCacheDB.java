/*
 * Cache database, opened under the configured cache database name.
 */
package com.welvavik.lib.db;

public class DataAppCacheDB extends DataBloodDB {
    public DataAppCacheDB() {
        super(DBSettings.getDBConfig().getCacheDbName());
    }
}
