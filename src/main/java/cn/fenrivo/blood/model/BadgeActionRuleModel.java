/*
 * Holds two rule entries, has and not, each with a description, a URL and an activity name that
 * defaults to an empty string.
 */
package cn.fenrivo.blood.model;

public class BadgeActionRuleModel{
    public ruleModel has;
    public ruleModel not;

    /**
     * A non-static inner class, so each instance is tied to an enclosing BadgeActionRuleModel.
     */
    public class ruleModel{
        public String description;
        public String tourl;
        public String toactivity = "";
    }
}
