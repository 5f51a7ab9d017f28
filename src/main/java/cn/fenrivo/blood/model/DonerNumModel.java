/*
 * Holds a single registration count, which is 0 when unset.
 */
package cn.fenrivo.blood.model;

public class DonerNumModel {

    /**
     * registNumber : 0
     */

    public int registNumber;
}
