/*
 * Plain holder of an int icOperation, a name and a description.
 */
package cn.fenrivo.blood.model;

public class OperationLineModel {
    public int icOperation;
    public String name;
    public String description;

}
