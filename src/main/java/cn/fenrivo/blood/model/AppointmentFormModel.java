/*
 * Plain holder for an appointment form record. It carries ids, title, description and content
 * text, a status code, begin, end and creation values stored as ints, button and success texts,
 * reminder email and phone, and three people and quantity numbers. Every accessor just reads or
 * writes one field, and nothing here validates or relates the values to each other.
 */
package cn.fenrivo.blood.model;

public class AppointmentFormModel
{
    /**
     * 唯一id
     */
    private int PK_ID;

    /**
     * Field names start with a capital letter, while setter parameters start lowercase. The
     * setters can therefore assign without this., because the parameter does not shadow the field.
     */
    private int StationID;

    /**
     * 预约的活动编号，唯一id
     */
    private int StationFormID;

    private String FormTitle;

    private String FormDescription;

    private String FormContent;

    /**
     * 预约状态0-待审核  1-审核通过 2-审核不通过
     */
    private int FormStatus;

    /**
     * FormBeginDate, FormEndDate and FormCreateTime are plain ints; this class does no date
     * conversion.
     */
    private int FormBeginDate;

    private int FormEndDate;

    private String FormBtnName;

    private String FormSuccessTips;

    private String FormRemindEmail;

    private String FormRemindTele;

    /**
     * LimitedPeopleNum, FormTotalSum and FormLeftSum are stored as given, and no method checks
     * that the left sum stays within the total.
     */
    private int LimitedPeopleNum;

    private int FormTotalSum;

    private int FormLeftSum;

    private int FormCreateTime;


    public int getPK_ID()
    {
        return PK_ID;
    }

    public void setPK_ID(int PK_ID)
    {
        // Here the parameter has exactly the field's name, so this. is required; without it the
        // assignment would only rewrite the parameter.
        this.PK_ID = PK_ID;
    }

    public int getStationID()
    {
        return StationID;
    }

    public void setStationID(int stationID)
    {
        // If this parameter is ever renamed to StationID, the assignment must gain this. or it
        // will stop changing the field.
        StationID = stationID;
    }

    public int getStationFormID()
    {
        return StationFormID;
    }

    public void setStationFormID(int stationFormID)
    {
        StationFormID = stationFormID;
    }

    public String getFormTitle()
    {
        return FormTitle;
    }

    public void setFormTitle(String formTitle)
    {
        FormTitle = formTitle;
    }

    public String getFormDescription()
    {
        return FormDescription;
    }

    public void setFormDescription(String formDescription)
    {
        FormDescription = formDescription;
    }

    public String getFormContent()
    {
        return FormContent;
    }

    public void setFormContent(String formContent)
    {
        FormContent = formContent;
    }

    public int getFormStatus()
    {
        return FormStatus;
    }

    public void setFormStatus(int formStatus)
    {
        // Any int is accepted; nothing restricts it to the three codes listed on the field.
        FormStatus = formStatus;
    }

    public int getFormBeginDate()
    {
        return FormBeginDate;
    }

    public void setFormBeginDate(int formBeginDate)
    {
        FormBeginDate = formBeginDate;
    }

    public int getFormEndDate()
    {
        return FormEndDate;
    }

    public void setFormEndDate(int formEndDate)
    {
        FormEndDate = formEndDate;
    }

    public String getFormBtnName()
    {
        return FormBtnName;
    }

    public void setFormBtnName(String formBtnName)
    {
        FormBtnName = formBtnName;
    }

    public String getFormSuccessTips()
    {
        return FormSuccessTips;
    }

    public void setFormSuccessTips(String formSuccessTips)
    {
        FormSuccessTips = formSuccessTips;
    }

    public String getFormRemindEmail()
    {
        return FormRemindEmail;
    }

    public void setFormRemindEmail(String formRemindEmail)
    {
        FormRemindEmail = formRemindEmail;
    }

    public String getFormRemindTele()
    {
        return FormRemindTele;
    }

    public void setFormRemindTele(String formRemindTele)
    {
        FormRemindTele = formRemindTele;
    }

    public int getLimitedPeopleNum()
    {
        return LimitedPeopleNum;
    }

    public void setLimitedPeopleNum(int limitedPeopleNum)
    {
        LimitedPeopleNum = limitedPeopleNum;
    }

    public int getFormTotalSum()
    {
        return FormTotalSum;
    }

    public void setFormTotalSum(int formTotalSum)
    {
        FormTotalSum = formTotalSum;
    }

    public int getFormLeftSum()
    {
        return FormLeftSum;
    }

    public void setFormLeftSum(int formLeftSum)
    {
        FormLeftSum = formLeftSum;
    }

    public int getFormCreateTime()
    {
        return FormCreateTime;
    }

    public void setFormCreateTime(int formCreateTime)
    {
        FormCreateTime = formCreateTime;
    }
}
