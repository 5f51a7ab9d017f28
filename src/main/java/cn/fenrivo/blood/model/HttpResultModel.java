/*
 * Generic server reply: a numeric code, message, reference and an untyped description payload.
 */
package cn.fenrivo.blood.model;

public class HttpResultModel {

    public int code;
    public String message;
    public String reference;
    public Object description;
}
