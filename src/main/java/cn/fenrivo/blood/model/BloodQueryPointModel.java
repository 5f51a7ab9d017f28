/*
 * Pairs a donation point id with its name; the name starts out as a selection prompt.
 */
package cn.fenrivo.blood.model;

public class BloodQueryPointModel {
    public int id;// 这个应该是献血点的id
    public String pointName = "请选择献血点";// 献血点的名字
    @Override
    public String toString() {
        // The output labels the id field as pointId.
        return "BloodQueryPointModel{" +
                ", pointId=" + id +
                ", pointName='" + pointName + '\'' +
                '}';
    }
}
