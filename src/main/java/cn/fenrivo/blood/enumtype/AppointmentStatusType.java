/*
 * Maps appointment statuses to the integer codes 0 to 3 returned by getValue, and maps an int back
 * to a status through toAppointmentStatusType.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.blood.listener.IGetableValue;

public enum  AppointmentStatusType implements IGetableValue<Integer> {

    /**
     * 正常
     * */
    NOMAL {
        @Override
        public Integer getValue() {
            return 0;
        }
    },
    /**
     * 取消预约
     * */
    CANCEL {
        @Override
        public Integer getValue() {
            return 1;
        }
    },
    /**
     * 预约超时
     * */
    OUT_OF_DATE {
        @Override
        public Integer getValue() {
            return 2;
        }
    },
    /**
     * 签到
     */
    SIGN {
        @Override
        public Integer getValue() {
            return 3;
        }
    };

    /**
     * Reverses getValue for codes 0 to 3; any other code, for example -1 or 4, yields NOMAL, so an
     * unknown status reads as a normal appointment.
     */
    public static AppointmentStatusType toAppointmentStatusType(int status){
        AppointmentStatusType type;
        switch (status) {
            case 0:
                type= NOMAL;
                break;
            case 1:
                type= CANCEL;
                break;
            case 2:
                type= OUT_OF_DATE;
                break;
            case 3:
                type= SIGN;
                break;
            default:
                type= NOMAL;
                break;
        }

        return type;
    }

}
