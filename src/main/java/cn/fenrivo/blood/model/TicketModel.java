/*
 * A ticket bean whose accessors all pass their fields through, with no change notification; type
 * decides which of the other fields apply.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * A commemorative ticket of the user. Type 0 is a product ticket used with its QR code, type 1 a
 * points ticket worth par points.
 */
public class TicketModel extends BaseModel {

    private int id;
    /**
     * type is an unchecked int; values other than 0 and 1 are kept as they are.
     */
    private int type;
    /**
     * par applies to points tickets; for a product ticket it keeps whatever the data held, 0 if
     * absent.
     */
    private int par;
    private String productName;
    private String productImg;
    /**
     * qrcode is stored as a string, not an image; drawing it is left to the caller.
     */
    private String qrcode;
    /**
     * The end-of-use time comes preformatted; no parsing or expiry check happens here.
     */
    private String useEndTimeStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPar() {
        return par;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getUseEndTimeStr() {
        return useEndTimeStr;
    }

    public void setUseEndTimeStr(String useEndTimeStr) {
        this.useEndTimeStr = useEndTimeStr;
    }
}
