/*
 * Pairs a service name with an int icon id.
 */
package cn.fenrivo.blood.model;

public class ServiceItemModel {
	public String serviceName;
	public int serviceIconId;
}
