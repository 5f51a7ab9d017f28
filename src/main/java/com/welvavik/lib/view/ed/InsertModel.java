/*
 * Holds one special piece of text for the editor: a rule string, its content and a colour string.
 * getShowText wraps the content in the rule on both sides, so rule "#" and content "abc" show as
 * "#abc#".
 */
package com.welvavik.lib.view.ed;

/**
 * 编辑框中插入的特殊字符串，如话题：规则符 + 内容 + 规则符（#话题#），以指定颜色显示
 */
public class InsertModel {

    private String insertRule;
    private String insertContent;
    private String insertColor;

    public InsertModel(String insertRule, String insertContent, String insertColor) {
        this.insertRule = insertRule;
        this.insertContent = insertContent;
        this.insertColor = insertColor;
    }

    public String getInsertRule() {
        return insertRule;
    }

    public String getInsertContent() {
        return insertContent;
    }

    public String getInsertColor() {
        return insertColor;
    }

    /** 显示在编辑框中的文字 */
    public String getShowText() {
        return insertRule + insertContent + insertRule;
    }
}
