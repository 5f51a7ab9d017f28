/*
 * Holds one person's form record: identity, contact, demographic, status and timestamp fields
 * behind getters and setters. Name, identity card and phone each keep a private field plus an
 * ObservableField. Their setters fill both, but their getters read only the observable and trim
 * it, so text edited through a two-way binding is what callers get. Nationality, professional,
 * education and living condition also mirror into observables and notify by BR id, yet their
 * getters return the private field. Postcode notifies without an observable, and the remaining
 * fields use plain accessors.
 */
package cn.fenrivo.blood.model;

import android.databinding.Bindable;
import android.databinding.ObservableField;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.model.base.BaseModel;

public class NoteModel extends BaseModel{
    private String address;
    /**
     * Boxed fields such as id, stationId, status and the two Long times stay null until set,
     * unlike the primitive userId, age and sex, which start at 0.
     */
    private Long    id;
    private long userId;
    private Integer stationId;
    private Long creatTime;
    private Long    lastModifiedTime;
    private String creatTimeString;
    private String lastModifiedTimeString;
    private String dateOfBirth;
    private int age;

    private int sex;

    @Bindable
    private String professional;
    @Bindable
    private String nationality; //民族
    @Bindable
    private String education;//学历
    @Bindable
    private String livingCondition;//生活状况

    private Integer status;// 审核状态

    @Bindable
    private String postcode;

    private String name;
    private String identityCard;
    private String phone;
    private String telePhone;
    private String mail;
    private String workUnit;


    /**
     * Transient, so serializers that honor the modifier skip them. Only the private fields are
     * written, and a record rebuilt that way gets observable values only from setter calls.
     */
    public transient ObservableField<String> obsName           = new ObservableField<String>();
    public transient ObservableField<String> obsIdentityCard   = new ObservableField<String>();
    public transient ObservableField<String> obsPhone          = new ObservableField<String>();
    public transient ObservableField<String> obsNationality    = new ObservableField<String>();
    public transient ObservableField<String> obsEducation      = new ObservableField<String>();
    public transient ObservableField<String> obsLivingCondition= new ObservableField<String>();
    public transient ObservableField<String> obsProfessional   = new ObservableField<String>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getStationId() {
        return stationId;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    /**
     * Reads the observable rather than the private name and trims surrounding whitespace, so " abc
     * " typed into a bound field comes back as "abc".
     */
    public String getName() {
        return obsName.get().trim();
    }

    /**
     * Writes the private field, which toString prints, and the observable, which the getter reads;
     * skipping either leaves the two out of step.
     */
    public void setName(String name) {
        this.name = name;
        this.obsName.set(name);
    }

    public String getIdentityCard() {
        return obsIdentityCard.get().trim();
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
        this.obsIdentityCard.set(identityCard);
    }

    public String getPhone() {
        return obsPhone.get().trim();
    }

    public void setPhone(String phone) {
        this.phone          = phone;
        this.obsPhone.set(phone);
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns the private field; edits made through obsNationality reach this value only when
     * setNationality is called.
     */
    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
        this.obsNationality.set(nationality);
        notifyPropertyChanged(BR.nationality);
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
        this.obsProfessional.set(professional);
        notifyPropertyChanged(BR.professional);
    }


    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        this.obsEducation.set(education);
        notifyPropertyChanged(BR.education);
    }

    public String getLivingCondition() {
        return livingCondition;
    }

    public void setLivingCondition(String livingCondition) {
        this.livingCondition = livingCondition;
        this.obsLivingCondition.set(livingCondition);
        notifyPropertyChanged(BR.livingCondition);
    }

    public String getTelePhone() {
        return telePhone;
    }

    /**
     * TelePhone, mail, work unit, address and the other fields below have no observable
     * counterpart, so their getter and setter touch only the private field.
     */
    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    /**
     * Notifies BR.postcode, but postcode has no observable mirror.
     */
    public void setPostcode(String postcode) {
        this.postcode = postcode;
        notifyPropertyChanged(BR.postcode);
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Numeric times and their display strings are set separately; setting one does not update the
     * other.
     */
    public Long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(Long creatTime) {
        this.creatTime = creatTime;
    }

    public Long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(Long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getCreatTimeString() {
        return creatTimeString;
    }

    public void setCreatTimeString(String creatTimeString) {
        this.creatTimeString = creatTimeString;
    }

    public String getLastModifiedTimeString() {
        return lastModifiedTimeString;
    }

    public void setLastModifiedTimeString(String lastModifiedTimeString) {
        this.lastModifiedTimeString = lastModifiedTimeString;
    }

    /**
     * Prints the private fields and the name, identity-card and phone observables; the other four
     * observables are left out.
     */
    @Override
    public String toString() {
        return "NoteModel{" +
               "address='" + address + '\'' +
               ", id=" + id +
               ", userId=" + userId +
               ", stationId=" + stationId +
               ", creatTime=" + creatTime +
               ", lastModifiedTime=" + lastModifiedTime +
               ", creatTimeString='" + creatTimeString + '\'' +
               ", lastModifiedTimeString='" + lastModifiedTimeString + '\'' +
               ", dateOfBirth='" + dateOfBirth + '\'' +
               ", age=" + age +
               ", sex=" + sex +
               ", professional='" + professional + '\'' +
               ", nationality='" + nationality + '\'' +
               ", education='" + education + '\'' +
               ", livingCondition='" + livingCondition + '\'' +
               ", status=" + status +
               ", postcode='" + postcode + '\'' +
               ", name='" + name + '\'' +
               ", identityCard='" + identityCard + '\'' +
               ", phone='" + phone + '\'' +
               ", telePhone='" + telePhone + '\'' +
               ", mail='" + mail + '\'' +
               ", workUnit='" + workUnit + '\'' +
               ", obsName=" + obsName +
               ", obsIdentityCard=" + obsIdentityCard +
               ", obsPhone=" + obsPhone +
               '}';
    }
}
