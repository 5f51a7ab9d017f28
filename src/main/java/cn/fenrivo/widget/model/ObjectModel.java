/*
 * Plain holder that pairs an arbitrary key object with a value object.
 */
package cn.fenrivo.widget.model;

/**
 * 一个类，包含两个Object
 */
public class ObjectModel {
	public Object key;
	public Object value;
	
	public ObjectModel(){}
	public ObjectModel(Object key, Object value){
		this.key = key;
		this.value = value;
	}
}
