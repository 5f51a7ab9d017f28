/*
 * Supplies the database settings: fixed file names for the core and cache databases and the
 * application context, with initDB handing setup to AppDBInfo.
 */
package cn.fenrivo.blood.app;

import android.content.Context;

import com.welvavik.lib.db.AppDBInfo;
import com.welvavik.lib.db.DBSettings;

/**
 * 数据库的配置
 */

public class AppDBConfig implements DBSettings.DBConfig {

    /**
     * 取得核心数据库名
     * @return
     */
    @Override
    public String getCoreDbName() {
        return "blood-core.db";
    }

    /**
     * 取得缓存数据库名
     * @return
     */
    @Override
    public String getCacheDbName() {
        return "blood-cache.db";
    }

    /**
     * 取得APP的Context
     * @return
     */
    @Override
    public Context getAppContext() {
        return AppContext.getInstance();
    }

    /**
     * 初始化DB
     */
    public void initDB() {
        AppDBInfo.init();
    }
}
