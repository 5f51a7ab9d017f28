/*
 * Core database, opened under the configured core database name. It also defines string key
 * constants for message and tip flags.
 */
package com.welvavik.lib.db;

public class DataAppCoreDB extends DataBloodDB {

    //消息推送中 是否有最新信息数据
    public static final String APP_PUSH_MESSAGE_TYPE="APP_PUSH_MESSAGE_TYPE";
    public static final String APP_IS_NEW_MESSAGE_TYPE="APP_IS_NEW_MESSAGE_TYPE";
    public static final String APP_IS_TIME_TYPE="APP_IS_NEW_MESSAGE_TYPE";

    public static final String APP_TIP_COMMONT_TYPE="APP_TIP_COMMONT_TYPE";
    public DataAppCoreDB() {
        super(DBSettings.getDBConfig().getCoreDbName());
    }
}
