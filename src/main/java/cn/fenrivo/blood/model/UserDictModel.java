/*
 * Five option lists for the certification form, each returned by reference with no copy and no
 * default, so a list absent from the data reads null and callers must check before use.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

import java.util.List;

/**
 * Options the user picks from when editing the certification info.
 */
public class UserDictModel extends BaseModel {
    private List<String> bloodTypeList;
    private List<String> nationList;
    private List<String> jobList;
    private List<String> educationList;
    private List<String> livingConditionList;

    public List<String> getBloodTypeList() {
        return bloodTypeList;
    }

    public List<String> getNationList() {
        return nationList;
    }

    public List<String> getJobList() {
        return jobList;
    }

    public List<String> getEducationList() {
        return educationList;
    }

    public List<String> getLivingConditionList() {
        return livingConditionList;
    }
}
