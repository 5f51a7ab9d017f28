/*
 * Serializable donation certificate record: id, print code, status, donation type, donor name and
 * ID number, and add and print dates.
 */
package cn.fenrivo.blood.model;

import java.io.Serializable;

/**
 * 石家庄献血证
 */
public class SSBloodNoteCard implements Serializable {

    public int id;
    public String printCode;
    public int status;
    public String donationType;
    public String donorName;
    public String donorIdentitId;
    public String addDate;
    public String printDate;
}
