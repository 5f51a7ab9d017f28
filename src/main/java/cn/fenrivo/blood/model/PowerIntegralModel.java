/*
 * A plain bean of three reward values with pass-through accessors.
 */
package cn.fenrivo.blood.model;

/**
 * 签到或分享后服务器返回的奖励：是否成功，加了多少能量(experiences)和积分(points)
 */
public class PowerIntegralModel {
    private boolean result;
    private int experiences;
    private int points;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getExperiences() {
        return experiences;
    }

    public void setExperiences(int experiences) {
        this.experiences = experiences;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public String toString() {
        // Prints every field, e.g. result true, experiences 5, points 2 gives
        // PowerIntegralModel{result=true, experiences=5, points=2}.
        return "PowerIntegralModel{result=" + result + ", experiences=" + experiences + ", points=" + points + "}";
    }
}
