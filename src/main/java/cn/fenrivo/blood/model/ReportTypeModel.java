/*
 * Carries one report choice (reason, target object id, contact and remark) plus a selected flag
 * used only by the UI.
 */
package cn.fenrivo.blood.model;

import android.databinding.ObservableField;

import java.io.Serializable;

public class ReportTypeModel implements Serializable {
    public String reason;// 举报原因
    public long objectId;//举报对象id
    public String contact;//联系方式

    @Override
    public String toString() {
        return "ReportTypeModel{" +
                "reason='" + reason + '\'' +
                ", objectId=" + objectId +
                ", contact='" + contact + '\'' +
                ", remark='" + remark + '\'' +
                ", selected=" + selected +
                '}';
    }

    public String remark;// 备注
    /**
     * Being transient keeps this out of Java serialization; after deserialization its initializer
     * does not run, so the field is null.
     */
    public transient ObservableField<Boolean> selected = new ObservableField<>(false);//是否选中 （UI上用）
}
