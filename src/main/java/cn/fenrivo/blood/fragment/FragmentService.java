/*
 * Service screen fragment that shows a grid of service entries built from three resource arrays
 * (icons, names and action targets) and opens the entry the user picks. Setup runs in order: view
 * model, then views, then grid. Position 3 asks the view model for the reimbursement entry of the
 * user's city, and SuccessCallback opens the link it returns. Other positions start their action
 * target directly, and position 0 also passes its name as the title.
 */
package cn.fenrivo.blood.fragment;

import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.fenrivo.blood.FragmentServiceBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.control.SudokuGridView;
import cn.fenrivo.blood.model.ReimbursementModel;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentService extends BaseFragment implements IactionListener {
    private FragmentServiceBinding binding;
    private FragmentServiceViewModel viewModel;
    private List<View> imageList;
    private SudokuGridView sodukuGridView;
    private int lastPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service, container, false);
        initViewModel();
        initView();
        initGridView();
        return binding.getRoot();
    }

    private void initViewModel() {
        viewModel = new FragmentServiceViewModel(getContext());
        binding.setViewModel(viewModel);
        viewModel.setActionListener(this);
    }

    private void initView() {

    }

    private void initData() {
        viewModel.getPhotoDaoData();
    }

    private void setData() {

    }


    private void initGridView() {

        sodukuGridView = binding.fragmentServiceGridview;
        // The arrays are matched by index, and the loop runs over the names, so each name's index
        // is also read from the icon array and, on click, from the action array; getResourceId
        // returns 0 where no icon is found.
        TypedArray ta = getResources().obtainTypedArray(R.array.array_service_icons);
        final String[] titleArr = getResources().getStringArray(R.array.array_service_names);
        final String[] serviceactions = getResources().getStringArray(R.array.array_service_actions);
        final List<HashMap<String, Object>> dataSourceList = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < titleArr.length; i++) {
            HashMap<String, Object> itemHashMap = new HashMap<String, Object>();
            itemHashMap.put("item_image", ta.getResourceId(i, 0));
            itemHashMap.put("item_text", titleArr[i]);
            dataSourceList.add(itemHashMap);
        }
        // The TypedArray is recycled once its ids have been copied into the maps.
        ta.recycle();

        // The keys "item_image" and "item_text" bind, in that order, to gv_item and tv_item in
        // each cell.
        SimpleAdapter sudokuGVAdatper = new SimpleAdapter(getActivity(),
                dataSourceList, R.layout.adapter_gridview_item, new String[]{"item_image", "item_text"},
                new int[]{R.id.gv_item, R.id.tv_item});
        sodukuGridView.isCanMove = false;
        sodukuGridView.setAdapter(sudokuGVAdatper);
        sodukuGridView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 3) {
                            // Position 3 needs a city; without one a long toast is shown and no
                            // request is made.
                            if (appStates.accessTokenModel.city == null) {
                                ToastUtils.showToast(getActivity(), "\u6ca1\u6709\u627e\u5230\u5f53\u524d\u57ce\u5e02\u7684\u6570\u636e", Toast.LENGTH_LONG);
                            } else {
                                viewModel.getReimbursement(appStates.accessTokenModel.city);
                            }
                        } else if (position == 0) {
                            // Position 0 passes its display name as "title" to the screen it
                            // starts.
                            Bundle bun = new Bundle();
                            bun.putString("title", titleArr[position]);
                            appContext.startActivity(getActivity(), serviceactions[position], bun);
                        } else {
                            appContext.startActivity(getActivity(), serviceactions[position]);
                        }
                    }
                }
        );
    }

    @Override
    public void SuccessCallback(Object o) {
        // Only a ReimbursementModel result is acted on, by opening its link; lists and any other
        // results are ignored.
        if (!(o instanceof List)) {
            if (o instanceof ReimbursementModel) {
                appContext.startActivity(getContext(), ((ReimbursementModel) o).link, null);
            }
        }
    }

    @Override
    public void FailCallback(String result) {

    }


    public FragmentServiceViewModel getViewModel() {
        return viewModel;
    }
}
