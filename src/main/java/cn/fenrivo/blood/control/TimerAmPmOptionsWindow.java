/*
 * A time picker that adds nothing to TimePickerView; it only passes the builder through.
 */
package cn.fenrivo.blood.control;

import com.bigkoo.pickerview.TimePickerView;

public class TimerAmPmOptionsWindow extends TimePickerView {
    public TimerAmPmOptionsWindow(Builder builder) {
        super(builder);
    }
}
