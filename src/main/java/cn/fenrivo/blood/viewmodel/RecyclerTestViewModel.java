/*
 * Demo view model for a RecyclerView binding. It fills mData with 300 sample Student rows on
 * construction and exposes click listeners that show toasts and add rows. It also offers a toggle
 * for isCanClickeable and methods that append 20 rows or insert one at the top.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

public class RecyclerTestViewModel extends BaseViewModel {
    public ObservableList<Student> mData = new ObservableArrayList<>();
    public ObservableBoolean isCanClickeable = new ObservableBoolean(true);

    public RecyclerTestViewModel(Context context) {
        super(context);

        for (int i = 0; i < 300; i++) {
            mData.add(new Student("loader" + i, i + ""));
        }
    }


    public View.OnClickListener OnClickShow = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(v.getContext(), "123", Toast.LENGTH_SHORT).show();
        }
    };
    public View.OnClickListener setOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each click flips the flag, so bound views alternate between clickable and not
            // clickable.
            isCanClickeable.set(!isCanClickeable.get());
        }
    };

    public RecyclerItemClickListener.OnItemClickListener onClick = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
            Toast.makeText(gContext, "长按" + position, Toast.LENGTH_SHORT).show();
            // A long press shows its position and appends one row, which the bound list picks up
            // through the observable list.
            mData.add(new Student("长按", "1123"));
        }

        @Override
        public boolean onItemClick(View view, int position) {
            Toast.makeText(gContext, "短按" + position, Toast.LENGTH_SHORT).show();
            mData.add(new Student("短按", "1123"));
            // Returning true marks the short click as handled.
            return true;
        }
    };

    public void getMoreData() {
        for (int i = 0; i < 20; i++) {

            mData.add(new Student("更多", "1123"));
        }
    }

    public void getNewestData() {

        // Inserting at index 0 places the row before all existing ones, while getMoreData adds its
        // rows at the end.
        mData.add(0, new Student("最新", "1123"));
    }

    /**
     * Declared as a non-static inner class, so each Student holds a reference to its
     * RecyclerTestViewModel and can only be created through an instance of it.
     */
    public class Student {
        public Student(String _name, String _id) {
            stuName = _name;
            stuID = _id;
        }

        public String stuName;
        public String stuID;

    }
}
