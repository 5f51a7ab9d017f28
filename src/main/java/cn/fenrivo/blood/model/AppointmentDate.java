package cn.fenrivo.blood.model;

import java.io.Serializable;

/**
 * The span of dates open for booking for one donation type.
 */
public class AppointmentDate implements Serializable {

    public String startDate;
    public String endDate;
}
