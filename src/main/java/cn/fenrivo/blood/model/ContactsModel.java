/*
 * Holds a contact's name and a single number as plain strings; a contact with several numbers
 * needs one instance per number, and no setter notifies bindings.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * A phone contact: a name and one of its numbers.
 */
public class ContactsModel extends BaseModel {
    private String contactName;
    private String contactPhone;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
