/*
 * One page of rows of any type together with an int count.
 */
package cn.fenrivo.blood.model;

import java.util.List;

public class ListPagedInfoModel<T> {

    public List<T> rows;
    public int count;
}
