/*
 * Integer codes for the backend's special cases: bad password, phone or user number (4001–4003),
 * forbidden or unauthorised operations and token problems (4011–4015), and an unapproved volunteer
 * (4094).
 */
package cn.fenrivo.blood.model;

/**
 * 后台接口对特殊情况的编码
 */
public class ApiExceptionCode {
    public static final int INVALIDPASSERROR = 4001; //无效密码
    public static final int INVALIDPHONE = 4002;//无效手机号
    public static final int INVALIDPRINTCODE = 4003;//无效用户编号
    public static final int ILLEGALOPER = 4011;//非法操作
    public static final int NOTLIMITTEDOPER = 4012;//无权限操作
    public static final int INVALIDACCESSTOKEN = 4013;//无效的令牌
    public static final int NO_ACCESS_TOKEN = 4015;//表示无令牌
    public static final int ISVOLUNTEERNOTAPPROVE = 4094;//志愿者未经过审批


}
