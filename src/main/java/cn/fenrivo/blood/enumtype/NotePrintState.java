package cn.fenrivo.blood.enumtype;

/**
 * 订单打印状态
 */

public enum NotePrintState {
    /**
     * No codes are attached; states are identified by name and ordinal, so renaming or reordering
     * changes both.
     */
    PRINT_ING,//打印中
    PRINT_SUCCESS,//打印成功
    PRINT_FAIL,//打印失败
    ;
}
