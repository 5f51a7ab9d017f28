/*
 * Paging metadata plus the current page's items, observable for data binding and Serializable.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and assigned directly, so BaseObservable fires no change notification for
 * them; resultList starts empty rather than null, and Java serialization also needs its elements
 * to be Serializable.
 */
public class ListPagesModel<T> extends BaseObservable implements Serializable {

    public int number;//当前页码
    public int size;  //每页数量
    public int totalElements;  //总条数
    public List<T> resultList = new ArrayList<>();
    public boolean last;// 是否为最后一页 true为最后一页, false不为最后一页
    public int totalPages; //总页数
    public boolean first; //是否为第一页 true为第一页false不为第一页


    @Override
    public String toString() {
        return "ListPagesModel{" +
                "number=" + number +
                ", size=" + size +
                ", last=" + last +
                ", totalPages=" + totalPages +
                ", first=" + first +
                ", totalElements=" + totalElements +
                ", resultList=" + resultList +
                '}';
    }
}
