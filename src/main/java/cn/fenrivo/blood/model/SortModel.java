package cn.fenrivo.blood.model;

/**
 * One city of the city picker's flat list: its name, its pinyin and the letter of its section.
 */
public class SortModel {
    private String name;
    private String pinyin;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
