/*
 * Static helpers translating between sex codes and their Chinese names, plus two public role ids.
 */
package cn.fenrivo.blood.model;

//关联服务端的相关枚举定义

public class EnumModel {
    //志愿者id
    public static int ISVOLUNTEER = 4;
    public static int ISDONOR = 1;

    //通过性别的代码获取性别名称
    public static String getSex(Integer _sex){
        String sex = "";
        if(_sex == null)
            return sex;

        if(_sex==1){
            sex = "男";
        }else if(_sex==0){
            sex = "女";
        }
        return sex;
    }

    //通过性别名称获取性别代码
    public static int getSexByIDCard(String isex){
        return isex.equals("男")?1:0;
    }
}
