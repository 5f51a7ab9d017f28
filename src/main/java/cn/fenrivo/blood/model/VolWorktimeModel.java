/*
 * Pairs one work-time record with its volunteer and service point. The record holds sign and leave
 * times, a status and summed hours. Both nested objects are created up front, so they are non-null
 * until replaced.
 */
package cn.fenrivo.blood.model;

public class VolWorktimeModel {
    public VolInfoModel volunteerInfo = new VolInfoModel();
    public VolServicePoint volunteerServicePoint = new VolServicePoint();

    public Integer id;
    public Integer signTime;
    public Integer leaveTime;
    public Integer recordStatus;
    public Double workingHoursSum;

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing
     * VolWorktimeModel.
     */
    public class VolServicePoint {
        public Integer id;
        public Integer stationId;
        public String pointAddress;

        public String pointName;
        public String pointQrcode;
        public String pointPhone;
        public Integer signTotal;
        public String pointMonitor;
        public String pointMonitorTele;
    }
}
