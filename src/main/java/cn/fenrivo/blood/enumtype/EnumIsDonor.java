/*
 * Marks whether a user is a donor: getValue returns 1 for a donor and 0 otherwise, the same
 * numbers the constructor stores and getNum returns.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.blood.listener.IGetableValue;

public enum EnumIsDonor implements IGetableValue<Integer> {
    IS_DONOR(1) {
        @Override
        public Integer getValue() {
            return 1;
        }
    },/** 是献血者*/
    NOT_DONOR(0){
        @Override
        public Integer getValue() {
            return 0;
        }
    };

    private int isDonorType;
    EnumIsDonor(int isDonorType){
        this.isDonorType=isDonorType;
    }
    protected int getNum(){
        return isDonorType;
    }
}
