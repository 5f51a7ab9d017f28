/*
 * Serializable, observable form model for one person's record, filled through two-way binding.
 * Demographic and status fields are @Bindable, and their setters notify by BR id. Seven contact
 * fields each pair a private string with a public BindableString that views edit. Setting the
 * identity card also derives birth date, age and sex through IdCardInfoUtils. The getters,
 * setters, writeObject and readObject keep the two copies of each contact value aligned across
 * edits and Java serialization.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.common.IdCardInfoUtils;
import cn.fenrivo.blood.viewmodel.BindableString;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NotesModel extends BaseObservable implements Serializable {

    private Integer id;
    /**
     * Most strings start as "", so their getters return an empty string before any setter runs;
     * education, professional, the Integer fields and the Long times start as null.
     */
    private String openId = "";
    private Integer userId;
    /**
     * Primitive int, so stationId is 0 rather than null when unset, unlike userId.
     */
    private int stationId;
    private Long creatTime;
    private Long lastModifiedTime;
    @Bindable
    private String creatTimeString = "";
    @Bindable
    private String lastModifiedTimeString = "";

    @Bindable
    private String dateOfBirth = "";
    @Bindable
    private Integer age;
    @Bindable
    private Integer sex = null;
    @Bindable
    private String nationality = "";//民族
    @Bindable
    private String education;//学历
    @Bindable
    private String livingCondition = "";//生活状况
    @Bindable
    private Integer status;// 审核状态
    @Bindable
    private String postcode = "";


    @Bindable
    private String professional;
    private String name = "";
    private String identityCard = "";
    private String phone = "";
    private String telePhone = "";
    private String mail = "";
    private String workUnit = "";

    private String address = "";

    /**
     * Transient, so Java serialization keeps their values in the private fields above: writeObject
     * copies them there and readObject makes the bound strings again from them.
     */
    public transient BindableString noteName = new BindableString();
    public transient BindableString noteIdCard = new BindableString();
    public transient BindableString noteTellNum = new BindableString();
    public transient BindableString notePhoneNum = new BindableString();
    public transient BindableString noteEmail = new BindableString();
    public transient BindableString noteCompany = new BindableString();
    public transient BindableString noteAddress = new BindableString();


    public NotesModel() {

    }

    /**
     * Goes through the setters, so the bound strings are filled and the identity card also yields
     * birth date, age and sex.
     */
    public NotesModel(String noteName, String noteIdCard, String noteTellNum) {
        this.setName(noteName);
        this.setIdentityCard(noteIdCard);
        this.setPhone(noteTellNum);
    }

    public void setName(String name) {
        this.name = name;
        this.noteName.set(name);
    }

    /**
     * After storing the number, derives the birth date (with "-" as separator), age and sex from
     * the bound string's value and notifies each BR id, so views showing them refresh without
     * their own setters being called. A later setAge, setSex or setDateOfBirth overrides these
     * until the card is set again.
     */
    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
        this.noteIdCard.set(identityCard);
        this.dateOfBirth = IdCardInfoUtils.getBirthday(this.noteIdCard.get(), "-");
        this.age = IdCardInfoUtils.getAge(this.noteIdCard.get());
        this.sex = IdCardInfoUtils.getSex(this.noteIdCard.get());
        notifyPropertyChanged(BR.dateOfBirth);
        notifyPropertyChanged(BR.age);
        notifyPropertyChanged(BR.sex);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.noteTellNum.set(phone);
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
        this.notePhoneNum.set(telePhone);
    }

    public void setMail(String mail) {
        this.mail = mail;
        this.noteEmail.set(mail);
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
        this.noteCompany.set(workUnit);
    }

    public void setAddress(String address) {
        this.address = address;
        this.noteAddress.set(address);
    }


    public Integer getAge() {
        return age;
    }

    /**
     * Overrides the card-derived age: setAge(30) after setIdentityCard keeps 30 until
     * setIdentityCard runs again and replaces it.
     */
    public void setAge(Integer age) {
        this.age = age;
        notifyPropertyChanged(BR.age);
    }

    public Long getCreatTime() {
        return creatTime;
    }

    /**
     * The Long time and its display string are independent; setting one leaves the other as it
     * was, and only the string setters notify binding.
     */
    public void setCreatTime(Long creatTime) {
        this.creatTime = creatTime;
    }

    public String getCreatTimeString() {
        return creatTimeString;
    }

    public void setCreatTimeString(String creatTimeString) {
        this.creatTimeString = creatTimeString;
        notifyPropertyChanged(BR.creatTimeString);
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        notifyPropertyChanged(BR.dateOfBirth);
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        notifyPropertyChanged(BR.education);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(Long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getLastModifiedTimeString() {
        return lastModifiedTimeString;
    }

    public void setLastModifiedTimeString(String lastModifiedTimeString) {
        this.lastModifiedTimeString = lastModifiedTimeString;
        notifyPropertyChanged(BR.lastModifiedTimeString);

    }

    public String getLivingCondition() {
        return livingCondition;
    }

    public void setLivingCondition(String livingCondition) {
        this.livingCondition = livingCondition;
        notifyPropertyChanged(BR.livingCondition);

    }

    public String getNationality() {
        return nationality;
    }

    /**
     * Unlike NoteModel, these demographic setters only store and notify; there is no observable
     * mirror, and the getter returns the same private field.
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
        notifyPropertyChanged(BR.nationality);

    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
        notifyPropertyChanged(BR.professional);
    }


    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }


    /**
     * Contact getters return the bound strings, which follow form edits. The private fields keep
     * only the last value passed to a setter, until serialization copies the bound strings there.
     */
    public String getAddress() {
        return noteAddress.get();
    }


    public String getIdentityCard() {
        return noteIdCard.get();
    }


    public String getMail() {
        return noteEmail.get();
    }


    public String getName() {
        return noteName.get();
    }


    /**
     * noteTellNum backs phone, notePhoneNum backs telePhone and noteCompany backs workUnit.
     */
    public String getPhone() {
        return noteTellNum.get();
    }


    public String getTelePhone() {
        return notePhoneNum.get();
    }


    public String getWorkUnit() {
        return noteCompany.get();
    }

    /**
     * The copies must run before defaultWriteObject because the bound strings are transient and
     * not written; without this step, edits made only through the views would be missing from the
     * stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        name = getName();
        identityCard = getIdentityCard();
        phone = getPhone();
        telePhone = getTelePhone();
        mail = getMail();
        workUnit = getWorkUnit();
        address = getAddress();
        out.defaultWriteObject();
    }

    /**
     * defaultReadObject must come first to restore the private fields. Java deserialization does
     * not run this class's field initializers, so the transient BindableStrings arrive null. They
     * are created again here and filled from the restored fields; without this, every contact
     * getter would throw a NullPointerException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        noteName = new BindableString();
        noteIdCard = new BindableString();
        noteTellNum = new BindableString();
        notePhoneNum = new BindableString();
        noteEmail = new BindableString();
        noteCompany = new BindableString();
        noteAddress = new BindableString();
        noteName.set(name);
        noteIdCard.set(identityCard);
        noteTellNum.set(phone);
        notePhoneNum.set(telePhone);
        noteEmail.set(mail);
        noteCompany.set(workUnit);
        noteAddress.set(address);
    }


}
