/*
 * Stores the application's database configuration once. The first configureDB call wins and later
 * calls are ignored. getDBConfig throws until some config has been set, so configuration must
 * happen before either database class is constructed.
 */
package com.welvavik.lib.db;

import android.content.Context;

/**
 * 数据库设置
 */
public class DBSettings {
    private static DBConfig sDBConfig = null;

    public static void configureDB(DBConfig dbConfig) {
        if (sDBConfig == null) {
            sDBConfig = dbConfig;
        }
    }

    public static DBConfig getDBConfig() {
        if (sDBConfig == null) {
            throw new RuntimeException("you DBConfig not configure");
        }
        return sDBConfig;
    }

    public interface DBConfig {
        public static final String DEFAULT_NAME = "DBdefault";
        public static final String CORE_DB_NAME = "-core.db";
        public static final String CACHE_DB_NAME = "-cache.db";

        public Context getAppContext();

        public String getCoreDbName();

        public String getCacheDbName();
    }
}
