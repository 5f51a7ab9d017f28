/*
 * Holds one user's ranking totals for blood amounts and donation count, plus an untyped row list.
 */
package cn.fenrivo.blood.model;

import java.util.ArrayList;

public class RankBloodModel {
    public String userName;
    public String userAvatar;
    public int bloodAmount;
    public int wholeBloodAmount;
    public int plasmapheresisAmount;
    public int donationCount;
    public ArrayList<Object> rows;
}
