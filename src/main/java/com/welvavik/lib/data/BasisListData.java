/*
 * Holds one paged list result: the page index, page size, totals, first and last flags, and the
 * items gathered so far. Incoming pages are merged by addData, which copies the newest paging
 * fields and appends the items. getNexPage reads number and totalPages to choose the next page
 * index to request. clear resets everything for a fresh load. The object can round-trip through a
 * Parcel, and toByte and fromBytes wrap that round trip in a byte array.
 */
package com.welvavik.lib.data;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:BasisListData
 * Description:  列表数据 分页数据对象
 */
public class BasisListData<T extends BasisItemData> extends BaseObservable implements Parcelable {
    public int number;       //当前页索引
    public int size;         //每页条数
    public int totalElements;//总的条数
    public int totalPages;   //总的页数
    public boolean last;     //是否是最后一页
    public boolean first;    //是否是第一页

    /**
     * Both constructors create this list, and clear only empties it.
     */
    public List<T> resultList;

    /**
     * 获取下一页 当前我页  总页数 找下一页首页 下标从0开始  -1 没有下一页
     */
    public int getNexPage() {
        // number 0 with totalPages 0, as after clear, gives 0. number 0 with totalPages 3 gives 1.
        // number 1 with totalPages 3 gives 2. number 2 with totalPages 3 gives -1.
        int nextPage = number + 1;
        if (number == 0 && totalPages == 0) {
            nextPage = 0;
        } else if (nextPage >= totalPages) {
            nextPage = -1;
        }
        return nextPage;
    }

    /**
     * 构造
     */
    public BasisListData(){
        resultList=new ArrayList<>();
    }

    /**
     * 清楚所有数据
     */
    public void clear(){
        number = 0;
        size = 0;
        totalElements = 0;
        totalPages = 0;
        last = false;
        first = false;

        resultList.clear();
    }

    /**
     * 添加数据到列表
     */
    public void addData(BasisListData pagesModel){
        // Paging fields are replaced, not added up. After merging page 0 and then page 1, number
        // is 1 and the totals come from page 1, while the items build up in the order they arrive.
        number=pagesModel.number;
        size=pagesModel.size;
        last=pagesModel.last;
        first=pagesModel.first;
        totalPages=pagesModel.totalPages;
        totalElements = pagesModel.totalElements;
        resultList.addAll(pagesModel.resultList);
    }

    /**
     * 变成二进制
     */
    public byte[] toByte() {
        byte[] result = null;
        try {
            // The fields are written through writeToParcel and the whole buffer is marshalled. If
            // anything throws, the error is logged and null is returned.
            Parcel parcel = Parcel.obtain();
            this.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = parcel.marshall();
            parcel.recycle();
        } catch (Throwable e) {
            Log.e(this.getClass().getName(), e.getMessage());
        }
        return result;
    }

    /**
     * 变成对象
     */
    public static BasisListData fromBytes(byte[] bytesData) {
        // Returns null for null input or when unmarshalling or reading fails.
        BasisListData result = null;
        if (bytesData != null) {
            try {
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(bytesData, 0, bytesData.length);
                // The cursor is moved back to 0 after unmarshall so that reading starts at the
                // first int.
                parcel.setDataPosition(0);
                result = CREATOR.createFromParcel(parcel);
                parcel.recycle();
            } catch (Throwable e) {
                Log.e(BasisListData.class.getName(), e.getMessage());
            }
        }
        return result;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four ints, two 0/1 flags, an item count,
     * then that many items. Any change to one side must be mirrored on the other.
     */
    protected BasisListData(Parcel in) {
        number = in.readInt();
        size = in.readInt();
        totalElements = in.readInt();
        totalPages = in.readInt();
        last = in.readInt() != 0;
        first = in.readInt() != 0;
        // This local count shadows the size field, which has already been filled above.
        int size=in.readInt();
        resultList=new ArrayList<>();
        while (size-->0){
            // Each item is rebuilt by the BasisItemData parcel constructor and added under the
            // type T.
            BasisItemData data=new BasisItemData(in);
            resultList.add((T) data);
        }
    }

    public static final Creator<BasisListData> CREATOR = new Creator<BasisListData>() {
        @Override
        public BasisListData createFromParcel(Parcel in) {
            return new BasisListData(in);
        }

        @Override
        public BasisListData[] newArray(int size) {
            return new BasisListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 成对象集合
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeInt(size);
        dest.writeInt(totalElements);
        dest.writeInt(totalPages);
        // Booleans travel as the ints 1 and 0, which the != 0 test on read turns back into
        // booleans.
        dest.writeInt(last ? 1 : 0);
        dest.writeInt(first ? 1 : 0);
        // The count is written before the items so the reader knows how many to read. Each item
        // then writes itself through its own writeToParcel.
        int size=resultList.size();
        dest.writeInt(size);
        for (T data:resultList){
            data.writeToParcel(dest,flags);
        }
    }
}
