/*
 * Tree node that pairs display text with an integer value, whose children are points of the same
 * text/value shape. Per the sample, child values can be zero or negative.
 */
package cn.fenrivo.blood.model;

import java.util.List;

public class AppointmentSeclectPointModel {

    /**
     * text : 献血屋(爱心献血屋)
     * value : 2
     * children : [{"text":"希望小学","value":13},{"text":"中国邮政","value":12},{"text":"输血科-采血一","value":7},{"text":"代办员","value":6},{"text":"滨海","value":5},{"text":"石家庄市博爱献血服务中心","value":4},{"text":"金宇","value":3},{"text":"兴安中学","value":1},{"text":"石家庄市妇幼保健院","value":0},{"text":"石家庄市第二中心血站","value":-1}]
     */

    public String text;
    public int value;
    public List<BloodStationPoint> children;

    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * AppointmentSeclectPointModel.
     */
    public class BloodStationPoint {
        /**
         * text : 希望小学
         * value : 13
         */

        public String text;
        public int value;
    }
}
