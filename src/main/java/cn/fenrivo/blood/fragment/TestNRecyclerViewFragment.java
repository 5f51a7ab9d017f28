/*
 * Shows a fixed list of eight strings in a vertical RecyclerView by binding an observable list to
 * the layout. The list is filled once in onCreateView, after the layout manager is set on the
 * RecyclerView.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.databinding.FragmentTestBinding;

public class TestNRecyclerViewFragment extends BaseFragment {


    /**
     * This is a field, so it outlives the fragment's view and keeps its items across view
     * rebuilds.
     */
    public ObservableList<String> obsDataList = new ObservableArrayList<>();
    private FragmentTestBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_test_nrecyclerview,container,false);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.idRecyclerview.setLayoutManager(layoutManager);

        // Clearing first keeps a rebuilt view from showing the eight items twice, since the list
        // survives while the view is recreated.
        obsDataList.clear();
        obsDataList.add("11111");
        obsDataList.add("22222");
        obsDataList.add("3333");
        obsDataList.add("4444");
        obsDataList.add("5555");
        obsDataList.add("66666");
        obsDataList.add("77777");
        obsDataList.add("88888");
        // Binds the same list instance that was just filled, not a copy.
        binding.setStrList(obsDataList);
        return binding.getRoot();
    }
}
