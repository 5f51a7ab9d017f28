/*
 * Keeps two untyped lists, one for each platform key, ios and android.
 */
package cn.fenrivo.blood.model;

import java.util.ArrayList;

//挂号时所需的证件照
public class PhotoListModel {
    public ArrayList<Object> ios;
    public ArrayList<Object> android;
}
