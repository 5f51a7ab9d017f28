/*
 * Describes one health-question group by id, name and content, with the list of Question entries
 * that belong to it.
 */
package cn.fenrivo.blood.model;

import java.util.List;

public class SSNotesHealthQuestionModel {
    public int id;
    public String name;
    public String content;

    public List<Question> questions;

    /**
     * Question is a non-static inner class, so each instance needs an enclosing
     * SSNotesHealthQuestionModel instance.
     */
    public class Question {
        public int id, groupId;
        public Object questionEx;
        public String question;
    }
}
