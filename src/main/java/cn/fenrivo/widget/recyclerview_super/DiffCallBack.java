/*
 * Feeds two lists to DiffUtil, treating a null list as empty and matching items purely by
 * null-safe equals.
 */
package cn.fenrivo.widget.recyclerview_super;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * 新旧两页数据的差异：同一位置上 equals 相等的项视为同一项且内容未变。
 */
public class DiffCallBack extends DiffUtil.Callback {

    private final List oldList;
    private final List newList;

    public DiffCallBack(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, so DiffUtil never asks for its items.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object o = oldList.get(oldItemPosition);
        Object n = newList.get(newItemPosition);
        // The two positions may differ; two nulls count as the same item.
        return o == null ? n == null : o.equals(n);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents count as equal exactly when the items do, so DiffUtil reports only inserts,
        // removes and moves, never in-place changes.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
