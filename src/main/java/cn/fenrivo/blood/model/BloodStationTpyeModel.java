/*
 * Plain pair of strings, a Type and its AmountStatus, both null until assigned.
 */
package cn.fenrivo.blood.model;

public class BloodStationTpyeModel {

    public String Type;
    public String AmountStatus;
}
