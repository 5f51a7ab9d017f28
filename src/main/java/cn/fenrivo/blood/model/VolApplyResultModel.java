/*
 * Adds an id, a status code and a time string to the application form fields inherited from
 * VolApplyInfoModel.
 */
package cn.fenrivo.blood.model;

public class VolApplyResultModel extends VolApplyInfoModel {

    private int id;

    private int applyStatus;

    private String applyTimeStr;

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    /**
     * Returns the text before the first space and drops the rest; a value with no space comes back
     * whole.
     */
    public String getApplyTimeStr() {
        return applyTimeStr.split(" ")[0];
    }

    public int getId() {
        return id;
    }

}
