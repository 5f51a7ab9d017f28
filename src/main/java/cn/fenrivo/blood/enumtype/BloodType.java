/*
 * Represents ABO blood groups plus an OTHER bucket, each constant giving an upper-case and a
 * lower-case label. Static lookups turn free text or a list position into a constant. The shared
 * arrays give the label lists in the position order that the int lookup follows.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum BloodType {

    /** A型*/
    A {
        @Override
        public String getUpperString() {
            return "A";
        }

        @Override
        public String getLowerString() {
            return "a";
        }
    },
    /** B型*/
    B {
        @Override
        public String getUpperString() {
            return "B";
        }

        @Override
        public String getLowerString() {
            return "b";
        }
    },
    /** AB型*/
    AB {
        @Override
        public String getUpperString() {
            return "AB";
        }

        @Override
        public String getLowerString() {
            return "ab";
        }
    },
    /** O型*/
    O {
        @Override
        public String getUpperString() {
            return "O";
        }

        @Override
        public String getLowerString() {
            return "o";
        }
    },
    /** 其他*/
    OTHER {
        @Override
        public String getUpperString() {
            return "其他";
        }

        @Override
        public String getLowerString() {
            return "其他";
        }
    };

    /**
     * Index i here matches getEnumBloodType(int) for i from 0 to 4, so a picker built from this
     * array can pass its selected index straight to that method.
     */
    public static String[] bloodTypeUpperArr = {"A","B","AB","O","其他"};
    public static String[] bloodTypeUpper = {"O型","A型","B型","AB型","其他"};
    /**
     * Keeps the same order as bloodTypeUpperArr, holding the lower-case labels.
     */
    public static String[] bloodTypeLowerArr = {"a","b","ab","o","其他"};

    /**
     * 通过字符串获取血型类
     * @param BloodTypeString
     * @return
     */
    public static BloodType getEnumBloodType(String BloodTypeString){
        BloodType type;
        // Normalizes before matching: " ab型 " is trimmed to "ab型", loses every "型" to become "ab",
        // and is upper-cased to "AB", selecting AB; toUpperCase leaves "其他" unchanged.
        String bt=BloodTypeString.trim().replaceAll("型","").toUpperCase();
        switch (bt){
            case "A":
                type= A;
                break;
            case "B":
                type= B;
                break;
            case "AB":
                type= AB;
                break;
            case "O":
                type= O;
                break;
            case "其他":
                type= OTHER;
                break;
            // Any label that matches none of the cases, including an empty string, is reported as
            // OTHER rather than rejected.
            default:
                type= OTHER;
                break;
        }
        return type;
    }

    /**
     * 通过postion获得对应的血型类
     * @param postion
     * @return
     */
    public static BloodType getEnumBloodType(int postion){
        BloodType type;
        switch (postion){
            case 0:
                type= A;
                break;
            case 1:
                type= B;
                break;
            case 2:
                type= AB;
                break;
            case 3:
                type= O;
                break;
            case 4:
                type= OTHER;
                break;
            // Positions outside 0 to 4, negative ones included, also give OTHER.
            default:
                type= OTHER;
                break;
        }
        return type;
    }

    /**
     * 获取大写的血型字符串
     * @return
     */
    public abstract String getUpperString();

    /**
     * 获取小写的血型字符串
     * @return
     */
    public abstract String getLowerString();

    /**
     * 获取所有血型集合的大写字符串
      * @return
     */
    public List<String> getUpperList(){
        // Returns a fresh ArrayList on each call, so callers may add or remove items without
        // altering the shared static array; the result is the same whichever constant it is called
        // on.
        return new ArrayList<>(Arrays.asList(bloodTypeUpperArr));
    }

    /**
     * 获取所有血型集合的小写字符串
     * @return
     */
    public List<String> getLowerList(){
        return new ArrayList<>(Arrays.asList(bloodTypeLowerArr));
    }

    /**
     * 血型后加型获取血型
     *
     * @param bloodType
     * @return
     */
    public static String getBloodTypeStr(String bloodType) {
        // Input that StringUtils.isEmpty treats as empty becomes ""; "A" becomes "A型", while "A型"
        // is returned unchanged because it already contains the suffix.
        if (StringUtils.isEmpty(bloodType)) {
            bloodType = "";
        } else {
            if (!bloodType.contains("型")) {
                bloodType = bloodType + "型";
            }
        }
        return bloodType;
    }

}
