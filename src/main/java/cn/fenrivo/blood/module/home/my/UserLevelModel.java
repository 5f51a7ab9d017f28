/*
 * Holds the user's level number and exposes it only as a display label, never as a bare number.
 */
package cn.fenrivo.blood.module.home.my;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * 用户积分等级
 */
public class UserLevelModel extends BaseModel {

    private int currentLevel;

    /**
     * 返回显示文字，例如 3 得 "Lv 3"
     */
    public String getCurrentLevel() {
        return "Lv " + currentLevel;
    }
}
