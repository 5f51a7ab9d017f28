/*
 * Describes one field of a dynamic form: its type, position, label, preset value, notes, choices
 * and validation rule names, with isRequired deriving whether an answer is mandatory.
 */
package cn.fenrivo.blood.model;

import android.util.Log;

import java.util.ArrayList;

public class GetFormModel {

    private String _type;
    private int position;//位置
    private String label;//标签
    private String predefined_value;
    private String notes;
    private boolean has_data;
    /**
     * Rule names read by isRequired; may be null.
     */
    public String[] validations;
    public String orderdays;
    public String orderdaysnot;


    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPredefined_value() {
        return predefined_value;
    }

    public void setPredefined_value(String predefined_value) {
        this.predefined_value = predefined_value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isHas_data() {
        return has_data;
    }

    public void setHas_data(boolean has_data) {
        this.has_data = has_data;
    }

    public ArrayList<ChoicesModel> getChoices() {
        return choices;
    }

    public void setChoices(ArrayList<ChoicesModel> choices) {
        this.choices = choices;
    }

    private ArrayList<ChoicesModel> choices;


    /**
     * Returns true as soon as an entry equals presence, so {"length","presence"} is required while
     * a null or empty array is not; a null entry throws NullPointerException. The log line runs
     * only on the false path and prints the array's identity string or null, not its contents.
     */
    public boolean isRequired(){
        if (validations!=null){
             for (int i = 0 ; i<validations.length;i++){
                 if (validations[i].equals("presence")){
                     return true;
                 }
             }
        }
        Log.i("validations", validations+"");
        return false;
    }



}
