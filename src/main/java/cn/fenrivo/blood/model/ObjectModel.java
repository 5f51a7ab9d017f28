/*
 * Untyped key/value pair; either side may hold any object, or null.
 */
package cn.fenrivo.blood.model;

public class ObjectModel {
    public Object key;
    public Object value;

    public ObjectModel() {
    }

    public ObjectModel(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
