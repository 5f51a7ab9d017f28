package cn.fenrivo.blood.model.base;

/**
 * API接口异常错误码
 */
public class ApiExceptionCode {

    /**
     * 无效操作
     */
    public static final int ILLEGALOPER = 4011;
    /**
     * 不受限制的操作
     */
    public static final int NOTLIMITTEDOPER = 4012;
    /**
     * 无效的手机号
     */
    public static final int INVALIDPHONE = 4002;
    /**
     * 无效的序列号
     */
    public static final int INVALIDPRINTCODE = 4003;
    /**
     * 密码错误
     */
    public static final int INVALIDPASSERROR = 4001;
    /**
     * 志愿者信息未认证
     */
    public static final int ISVOLUNTEERNOTAPPROVE = 4094;
    /**
     * 无效访问令牌
     */
    public static final int INVALIDACCESSTOKEN = 4013;
    /**
     * 已经存在可以打印的票据
     */
    public static final int NOTES_EXIST_CAN_PRINT = 40911;
    /**
     * 无访问令牌
     */
    public static final int NO_ACCESS_TOKEN = 4015;
}
