/*
 * Maps a sex code to its label: 0 gives 女, 1 gives 男, and null or any other value gives an empty
 * string.
 */
package cn.fenrivo.blood.common;

/**
 * 性别工具类
 */

public class SexUtils {
    public static String getStr(Integer sexid){
        String s="";
        if(sexid==null){
            return s;
        }
        switch (sexid){
            case 0:
                s="女";
                break;
            case 1:
                s="男";
        }
        return s;
    }
}
