package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * Stock level of one day for each blood group (read by field name, e.g. "a").
 */
public class WeekBloodModel extends BaseModel {
    public int a;
    public int b;
    public int ab;
    public int o;
}
