/*
 * Lists the four ABO blood types, each paired with its letter code, which returnid returns.
 */
package cn.fenrivo.blood.model;

public enum BloodEnumType {
	A_BLOODTYPE("A"),
	B_BLOODTYPE("B"),
	AB_BLOODTYPE("AB"),
	O_BLOODTYPE("O");
	private String nCode;
	
	private BloodEnumType(String _nCode) {
		this.nCode = _nCode;
	}
	
	public String returnid(){
		return nCode;
	}
}
