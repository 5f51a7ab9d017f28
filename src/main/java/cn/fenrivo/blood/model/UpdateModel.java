/*
 * Read-only description of the newest version: the fields have getters but no setters, so they are
 * filled only by code that writes private fields directly.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * The newest app version the server offers.
 */
public class UpdateModel extends BaseModel {
    private int versionCode;
    private String description;
    private String downloadPath;
    private String qrcode;
    private boolean isForcedUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        // A missing description reads as empty, so text bound to it is never null.
        return description == null ? "" : description;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getQrcode() {
        return qrcode;
    }

    public boolean isIsForcedUpdate() {
        return isForcedUpdate;
    }
}
