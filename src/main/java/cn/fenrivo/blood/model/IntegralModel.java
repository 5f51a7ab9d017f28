/*
 * Holds the user's available points and a description text; setters raise no binding change, so
 * bound views do not refresh after setCredits alone.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * 用户积分：当前可用积分数
 */
public class IntegralModel extends BaseModel {
    private int credits;
    private String description;

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    /** 积分说明（HTML） */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
