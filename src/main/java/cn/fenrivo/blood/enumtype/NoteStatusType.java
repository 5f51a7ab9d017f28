/*
 * Maps server note status codes 1, 2 and 3 to three states, with getValue returning the same code.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.blood.listener.IGetableValue;

/**
 * 单据状态枚举
 */

public enum NoteStatusType implements IGetableValue<Integer> {
    NoteHasPrint{
        @Override
        public Integer getValue() {
            return 1;
        }
    },
    NotePrinted {
        @Override
        public Integer getValue() {
            return 2;
        }
    },
    NoteOutData  {
        @Override
        public Integer getValue() {
            return 3;
        }
    };

    /**
     * 服务器返回数值对应状态
     * @param noteStatus
     * @return
     */
    public static NoteStatusType getNoteStatusType(int noteStatus){
        NoteStatusType type;
        switch (noteStatus){
            case 1:
                type= NoteHasPrint;
                break;
            case 2:
                type= NotePrinted;
                break;
            case 3:
                type= NoteOutData;
                break;
            // An unknown code such as 0 yields null instead of a default state, so callers must
            // check for null before using the result.
            default:
                type=null;
                break;
        }

        return type;
    }

}
