/*
 * Groups string keys under shared names, several of them paired with a matching time key.
 */
package cn.fenrivo.blood.model;

public class ShareXMLKEYs {

	/**
	 * The fields are static but not final, so they aren't compile-time constants: they can't serve
	 * as switch labels, and any code can reassign them.
	 */
	public static String ACCESS_TOKEN = "accessToken";
	public static String USER = "user";
	public static  String USERSTRING="userstr";
	public static String NEWSDYNAMIAC = "newsdynamic";
	public static String NEWSDYNAMIACTIME = "newsdynamictime";
	public static String VOLUNTEERINFO = "volunteerinfo";
	public static String VOLUNTEERINFOTIME = "volunteerinfotime";
	public static String BLOODHISTORY = "bloodhistory";
	public static String BLOODHISTORYTIME = "bloodhistorytime";
	public static String MYFRIEND = "myfriend";
	public static String CONTACTFRIEND="contactfriend";
	public static String SELFKEY = "selfkey";
	public static  String SELFKEY_STATE="keystate";
	public static  String SAFECURRENTKEY="safecurrentkey";
}
