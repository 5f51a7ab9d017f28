/*
 * Holds a result value, its description and a nullable success flag.
 */
package cn.fenrivo.blood.model;

public class AlyApiResultModel {

    public String Result;               //结果值
    public String Value;                //结果描述
    public Boolean Success;             //状态



}
