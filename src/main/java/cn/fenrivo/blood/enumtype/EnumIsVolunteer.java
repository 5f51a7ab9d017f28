/*
 * Marks volunteer status through getValue, which returns the number stored by the constructor: 4
 * for IS_VOLUNTEER.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.blood.listener.IGetableValue;

/**
 * 是否是志愿者类
 */

public enum EnumIsVolunteer implements IGetableValue<Integer> {
    IS_VOLUNTEER(4) {
        @Override
        public Integer getValue() {
            return getNum();
        }
    },
    /**
     * Built with the no-argument constructor, so isVolunteerType stays null and getValue returns
     * null, not a number.
     */
    NOT_Volunteer {
        @Override
        public Integer getValue() {
            return getNum();
        }
    };

    private Integer isVolunteerType=null;
    EnumIsVolunteer(){}
    EnumIsVolunteer(int isVolunteerType){
        this.isVolunteerType=isVolunteerType;
    }
    protected Integer getNum(){
        return isVolunteerType;
    }
}
