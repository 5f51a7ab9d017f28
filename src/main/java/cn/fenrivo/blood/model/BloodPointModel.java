/*
 * One page of BloodPointDetailModel results, with page count, total count, size, page index and
 * first/last flags.
 */
package cn.fenrivo.blood.model;

import java.util.List;

public class BloodPointModel {


    public int totalPages;
    public int totalElements;
    public int size;
    public int number;
    public boolean first;
    public boolean last;
    public List<BloodPointDetailModel> resultList;

}
