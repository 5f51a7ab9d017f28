/*
 * Backs a volunteer application form through Android data binding. Text inputs live in
 * BindableString and ObservableField holders, and plain protected fields sit alongside them.
 * Username, identity card, phone and email getters read the bindable holders that the view writes,
 * not the plain fields. Selected area and time ids are toggled into two lists, which the area and
 * time getters render as JSON-style array strings. The holders and lists are transient, so Gson
 * leaves them out.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import cn.fenrivo.blood.viewmodel.BindableString;

import java.util.ArrayList;
import java.util.List;

public class VolApplyInfoModel extends BaseObservable {


    protected String username = "";

    protected String identityCard = "";

    protected String phone = "";

    protected String email = "";

    protected Integer job;

    protected Integer education;

    protected String volunteerAreas = "";

    protected String address = "";

    protected Integer bloodHistory;

    protected String volunteerTime = "";

    private transient List<String> volAreasList = new ArrayList<>();
    private transient List<String> volTimeList = new ArrayList<>();

    /**
     * Adds the id when selected and removes one equal occurrence otherwise. Selecting the same id
     * twice adds it twice, and removing an id that is not in the list does nothing.
     */
    public void setVolTimeList(String timeId, boolean isSelected) {
        if (isSelected) {
            volTimeList.add(timeId);
        } else {
            volTimeList.remove(timeId);
        }
    }

    /**
     * Same add-or-remove rule as setVolTimeList, applied to area ids.
     */
    public void setVolAreasList(String areasId, boolean isSelected) {
        if (isSelected) {
            volAreasList.add(areasId);
        } else {
            volAreasList.remove(areasId);
        }
    }

    public void setBloodHistory(Integer bloodHistory) {
        this.bloodHistory = bloodHistory;
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes alters what
     * getVolunteerAreas renders.
     */
    public List<String> getVolAreasList() {
        return volAreasList;
    }

    public List<String> getVolTimeList() {
        return volTimeList;
    }

    /**
     * Puts the label in the observable field for the view and the numeric id in job. setJob
     * updates only the id and leaves the shown label unchanged.
     */
    public void setVolJob(String job, int id) {
        this.volJob.set(job);
        this.job = id;
    }

    /**
     * Same split as setVolJob; setEducation alone leaves the shown label untouched.
     */
    public void setVolEducation(String education, int id) {
        this.volEducation.set(education);
        this.education = id;

    }

    /**
     * Writes both the observable for the view and the plain address field, so getAddress and the
     * view agree. setAddress alone updates only the plain field.
     */
    public void setVolAdress(String adress) {
        this.volAdress.set(adress);
        this.address = adress;
    }

    public ObservableField<String> getVolAdress() {
        return volAdress;
    }

    public ObservableField<String> getVolEducation() {
        return volEducation;
    }

    public ObservableField<String> getVolJob() {
        return volJob;
    }

    public String getAddress() {
        return address;
    }

    public Integer getBloodHistory() {
        return bloodHistory;
    }

    public Integer getEducation() {
        return education;
    }

    /**
     * Reads the bindable holder rather than the email field, so setEmail has no effect on what
     * this returns.
     */
    public String getEmail() {
        return volEmail.get();
    }

    /**
     * Likewise reads volIdCard; setIdentityCard changes only the plain field.
     */
    public String getIdentityCard() {
        return volIdCard.get();
    }

    public Integer getJob() {
        return job;
    }

    /**
     * Reads volPhoneNum; setPhone does not reach it.
     */
    public String getPhone() {
        return volPhoneNum.get();
    }

    /**
     * Reads volName, which setUsername also writes, so the name setter and getter agree.
     */
    public String getUsername() {
        return volName.get();
    }

    /**
     * Builds a JSON-style array of quoted ids from volAreasList, ignoring the volunteerAreas
     * field. The ids "3" and "7" give ["3","7"], and an empty list gives [].
     */
    public String getVolunteerAreas() {
        String str = "[";
        for (int i = 0; i < volAreasList.size(); i++) {
            if (i < volAreasList.size() - 1) {
                str = str + "\"" + volAreasList.get(i) + "\",";
            } else {
                str = str + "\"" + volAreasList.get(i) + "\"";
            }
        }
        str = str + "]";
        return str;
    }

    /**
     * Same rendering for volTimeList; the volunteerTime field is not consulted.
     */
    public String getVolunteerTime() {
        String str = "[";
        for (int i = 0; i < volTimeList.size(); i++) {
            if (i < volTimeList.size() - 1) {
                str = str + "\"" + volTimeList.get(i) + "\",";
            } else {
                str = str + "\"" + volTimeList.get(i) + "\"";
            }
        }
        str = str + "]";
        return str;
    }

    /**
     * These holders hold the text for username, identity card, phone and email that the getters
     * above return.
     */
    public transient BindableString volName = new BindableString();

    public transient BindableString volIdCard = new BindableString();

    public transient BindableString volPhoneNum = new BindableString();

    public transient BindableString volEmail = new BindableString();

    /**
     * These three private holders carry the labels shown for job, education and address; each
     * starts as an empty string.
     */
    private transient ObservableField<String> volJob = new ObservableField<String>("");

    private transient ObservableField<String> volEducation = new ObservableField<String>("");

    private transient ObservableField<String> volAdress = new ObservableField<String>("");

    public void setUsername(String username) {
        this.username = username;
        volName.set(username);
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJob(Integer job) {
        this.job = job;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the raw string only; getVolunteerAreas builds its result from the list and never
     * returns this value.
     */
    public void setVolunteerAreas(String volunteerAreas) {
        this.volunteerAreas = volunteerAreas;
    }

    public void setVolunteerTime(String volunteerTime) {
        this.volunteerTime = volunteerTime;
    }

}
