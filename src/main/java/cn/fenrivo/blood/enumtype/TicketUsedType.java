/*
 * Two voucher use states backed by the int constants in TicketUsedClass (1 not used, 2 used).
 * castEnum maps a nullable Integer back to a state and returns null for null or 0.
 */
package cn.fenrivo.blood.enumtype;

/**
 * 代金券的使用状态
 */

public enum TicketUsedType {
    NOT_USED(TicketUsedClass.NOT_USED),
    HAS_USED(TicketUsedClass.HAS_USED),;

    private int usedState;

    TicketUsedType(int state) {
        this.usedState = state;
    }

    public int getUsedState() {
        return usedState;
    }

    /**
     * 根据传入的值转换枚举值
     *
     * @param enumValue 使用状态值，null或0返回null
     * @return 使用状态
     */
    public static TicketUsedType castEnum(Integer enumValue) {
        if (enumValue == null || enumValue == 0) {
            return null;
        }
        // Any other non-zero value, such as 3 or -1, is treated as HAS_USED.
        return enumValue == TicketUsedClass.NOT_USED ? NOT_USED : HAS_USED;
    }

    public static class TicketUsedClass {
        public static final int NOT_USED = 1;
        public static final int HAS_USED = 2;
    }
}
