/*
 * Models the app self-update lifecycle as four states. Each state exposes its own constant name as
 * its string value through IGetableValue, so a stored string can be turned back into a state by
 * getUpdateStateEnum.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.blood.listener.IGetableValue;

/**
 * 更新状态枚举类
 */
public enum AppUpdateStateType implements IGetableValue<String> {
    /**
     * 正常状态
     */
    NORMAL {
        @Override
        public String getValue() {
            return "NORMAL";
        }
    },
    /**
     * 下载进行中状态
     */
    DOWNLOADING {
        @Override
        public String getValue() {
            return "DOWNLOADING";
        }
    },
    /**
     * downloaded not install apk
     * 下载完成 - 未安装状态
     */
    DOWNLOADED_NOT_INSTALL {
        @Override
        public String getValue() {
            return "DOWNLOADED_NOT_INSTALL";
        }
    },
    /**
     * 下载完成 - 安装完成状态
     * 此状态下需要将更新状态改为NORMAL，防止再次更新
     */
    DOWNLOADED_HAS_INSTALL {
        @Override
        public String getValue() {
            return "DOWNLOADED_HAS_INSTALL";
        }
    };

    /**
     * Matches the four names exactly and case-sensitively; any other string, such as
     * "downloading", falls back to NORMAL. Because each getValue returns its own name,
     * getUpdateStateEnum(s.getValue()) gives s back for every state. The argument must be
     * non-null, since a String switch dereferences it.
     */
    public static AppUpdateStateType getUpdateStateEnum(String updateState) {
        AppUpdateStateType stateEnum;
        switch (updateState) {
            case "NORMAL":
                stateEnum= NORMAL;
                break;
            case "DOWNLOADING":
                stateEnum= DOWNLOADING;
                break;
            case "DOWNLOADED_NOT_INSTALL":
                stateEnum= DOWNLOADED_NOT_INSTALL;
                break;
            case "DOWNLOADED_HAS_INSTALL":
                stateEnum= DOWNLOADED_HAS_INSTALL;
                break;
            default:
                stateEnum= NORMAL;
                break;
        }
        return stateEnum;
    }
}
