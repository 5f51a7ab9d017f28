/*
 * Labels message notifications as system or interval type, each with an integer code and a display
 * name.
 */
package cn.fenrivo.blood.enumtype;

/**
 * 消息体中消息类型
 * */
public enum MessageNotificationType {
    SYSTEM(0, "系统通知"),     //系统通知
    INTERVAL(1, "间隔期通知");   //间隔期通知

    MessageNotificationType(int code,String name){
        this.code = code;
        this.name = name;
    }
    private int code;

    public int getCode() {
        return code;
    }

    private String name;

    public String getName() {
        return name;
    }

    /**
     * 根据code 获取枚举类型
     * @param code
     * @return
     */
    public static MessageNotificationType castEnumByCode(int code) {
        // Code 0 gives SYSTEM and 1 gives INTERVAL; any other code, for example 5, is also treated
        // as SYSTEM rather than rejected.
        switch (code) {
            case 0:
                return MessageNotificationType.SYSTEM;
            case 1:
                return MessageNotificationType.INTERVAL;

            default:
                return MessageNotificationType.SYSTEM;
        }
    }
}
