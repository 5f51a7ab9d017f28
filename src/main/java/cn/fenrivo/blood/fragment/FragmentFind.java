/*
 * Builds the Find tab: a ListView of operation rows assembled from four parallel resource arrays
 * for icons, names, descriptions and actions, with groupNumArr passed to the adapter. Tapping a
 * row starts whatever the action string at that row's index names, through the app context.
 */
package cn.fenrivo.blood.fragment;

import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.fenrivo.blood.FragmentFindBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.adapter.OperationLineAdatper;
import cn.fenrivo.blood.model.OperationLineModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Find 
 */
public class FragmentFind extends BaseFragment {
	
	/**
	 * Passed to OperationLineAdatper as a list; how it uses the values 0, 1 and 3 is decided
	 * inside that adapter.
	 */
	private Integer[] groupNumArr={0,1,3};
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	FragmentFindBinding binding= DataBindingUtil.inflate(inflater, R.layout.fragment_find, container, false);
    	//绑定视图
    	ListView lvfind=binding.fragmentFindLv;

        //视图布局的设定
    	List<OperationLineModel> listModel=new ArrayList<>();
    	TypedArray ta = getResources().obtainTypedArray(R.array.array_find_icons); 
    	String[] titleArr=getResources().getStringArray(R.array.array_find_names);
		String[] titleDescripe=getResources().getStringArray(R.array.array_find_description);
		final String[] findactions=getResources().getStringArray(R.array.array_find_actions);
		// All four arrays are read by the same index i, so the description and action arrays need
		// at least as many entries as array_find_names, or an ArrayIndexOutOfBoundsException is
		// thrown.
		for (int i = 0; i < titleArr.length; i++) {
			OperationLineModel olModel=new OperationLineModel();
			olModel.name=titleArr[i];
			// When the icon array has no resource at i, getResourceId returns the given default,
			// -1.
			olModel.icOperation=ta.getResourceId(i, -1);
			olModel.description=titleDescripe[i];
			listModel.add(olModel);
		}
		// The TypedArray is recycled after its last read; the icon ids have already been copied
		// into the models as ints.
		ta.recycle(); 
    	OperationLineAdatper operationAdatper=new OperationLineAdatper(getActivity(), listModel,Arrays.asList(groupNumArr));
    	lvfind.setAdapter(operationAdatper);
        //事件设定
        lvfind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
		        // No header views are added to this ListView, so arg2, the clicked position,
		        // matches the index into findactions.
		        appContext.startActivity(getActivity(),findactions[arg2]);
			}
		});

		return binding.getRoot();
    }

}
