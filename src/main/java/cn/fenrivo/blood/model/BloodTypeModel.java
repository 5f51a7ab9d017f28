/*
 * Holds two lists of WeekBloodModel, one per uppercase-named category; toString prints each list,
 * or null when it is unset.
 */
package cn.fenrivo.blood.model;

import java.util.List;

public class BloodTypeModel {
    public List<WeekBloodModel> WHOLEREDBLOODCELL;
    public List<WeekBloodModel> PLATELETPHERESIS;

    @Override
    public String toString() {
        return "BloodTypeModel{" +
                "WHOLEREDBLOODCELL=" + WHOLEREDBLOODCELL +
                ", PLATELETPHERESIS=" + PLATELETPHERESIS +
                '}';
    }
}
