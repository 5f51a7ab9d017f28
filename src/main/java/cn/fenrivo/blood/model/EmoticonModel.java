/*
 * Plain holder for twelve int counts, six form values and six platelet form values, kept as public
 * fields with a toString for logging.
 */
package cn.fenrivo.blood.model;

public class EmoticonModel {
	
	public int formOneData;
	public int formTwoData;
	public int formThreeData;
	public int formFourData;
	public int formFiveData;
	public int formSixData;
	public int plateletFormOneData;
	public int plateletFormTwoData;
	public int plateletFormThreeData;
	public int plateletFormFourData;
	public int plateletFormFiveData;
	public int plateletFormSixData;
	
	/**
	 * The string lists only the six form values; the six platelet values are not printed.
	 */
	@Override
	public String toString() {
		return "EmoticonModel{formOneData=" + formOneData + ", formTwoData="
				+ formTwoData + ", formThreeData=" + formThreeData
				+ ", formFourData=" + formFourData + ", formFiveData="
				+ formFiveData + ", formSixData=" + formSixData + "}";
	}
	
}
