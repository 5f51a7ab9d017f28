/*
 * Holds a user's credits and powers as longs and formats them for display, switching above 10000
 * to a ten-thousand (万) form with one decimal.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

public class UserCreditModel extends BaseModel {

    private long credits;
    private long powers;

    public long getCredits() {
        return this.credits;
    }

    /**
     * Takes an int, which is widened into the long field.
     */
    public void setCredits(int _value) {
        this.credits = _value;
    }

    public long getPowers() {
        return this.powers;
    }

    public void setPowers(int _value) {
        this.powers = _value;
    }

    public String getCreditsStr() {
        String str;

        // The test is strictly greater, so 10000 itself prints as "10000". Example: 12345 becomes
        // 123450 / 10000.0 = 12.345, the cast truncates it to 12, and dividing by 10.0 gives 1.2,
        // so the result is "1.2万"; digits past one decimal are dropped, not rounded.
        if (this.credits > 10000L) {
            double numT = this.credits * 10L / 10000.0;
            numT = ((long) numT) / 10.0;
            str = String.valueOf(numT) + "万";
        } else {
            str = String.valueOf(this.credits);
        }

        return str;
    }

    public String getPowersStr() {
        String str;

        // Same formatting as getCreditsStr, applied to powers.
        if (this.powers > 10000L) {
            double numT = this.powers * 10L / 10000.0;
            numT = ((long) numT) / 10.0;
            str = String.valueOf(numT) + "万";
        } else {
            str = String.valueOf(this.powers);
        }

        return str;
    }

    @Override
    public String toString() {
        return "UserCreditModel{" +
            "credits=" + credits +
            ", powers=" + powers +
            '}';
    }
}
