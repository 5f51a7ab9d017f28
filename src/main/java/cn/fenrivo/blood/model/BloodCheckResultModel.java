/*
 * Holds one blood donation check result: ABO and Rh groups, amount, date, place, outcome, type and
 * donor name, all as public fields.
 */
package cn.fenrivo.blood.model;

public class BloodCheckResultModel{
    public String aboBloodGroup;
    public int amount;
    public String donationDate;
    public String donationPlace;
    public String donationResult;
    public String donationType;
    public String donorName;
    public String rhBloodGroup;
}
