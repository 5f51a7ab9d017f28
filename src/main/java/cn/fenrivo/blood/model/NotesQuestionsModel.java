package cn.fenrivo.blood.model;

import android.databinding.ObservableBoolean;

import java.util.List;

public class NotesQuestionsModel {
    public int id;
    public int stationId;
    public int questionGroupSort;
    public String  groupName;
    public String  groupContent;
    public List<NotesQuestion> questions;

    /**
     * Static nested class, so that a no-arg constructor exists and field initializers run on deserialization.
     */
    public static class NotesQuestion {
        public int id;
        public String question = "";
        public int questionflit;    // 问题类型
        public String extendsQuestionFlit = "";  // 扩展问题类型
        public int questionSort;

        /**
         * Transient per-question UI state, not part of the serialized question data.
         */
        public transient ObservableBoolean obsEditValue  = new ObservableBoolean();
        public transient ObservableBoolean obsTrueValue  = new ObservableBoolean();
    }
}
