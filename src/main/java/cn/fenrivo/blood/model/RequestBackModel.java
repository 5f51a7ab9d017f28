/*
 * Carries a reply's error code, status, message, description and an untyped data payload.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

public class RequestBackModel extends BaseModel {
    public  int errorCode;
    public  int status;
    public  String message;
    public  String description;
    public  Object data;
}
