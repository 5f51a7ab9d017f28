/*
 * My tab: shows the user's profile header, a two-cell data grid and a grouped operations list, all
 * driven by FragmentMyViewModel, whose listvalue holds the grid cell texts. onCreateView builds
 * the list from parallel resource arrays, seeds listvalue with two entries and prepares the grid
 * click handler for logged-in users. onStart re-reads the login state each time, resets the count
 * cell, requests blood records when logged in, rebuilds the profile header, and picks grid and
 * header click handlers that either open real screens or send the user to login. When the view
 * model reports the record-success string, the grid adapter is refreshed. The wave animation runs
 * from onResume until onPause.
 */
package cn.fenrivo.blood.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.fenrivo.blood.FragmentMyBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.adapter.MyDataItemAdapter;
import cn.fenrivo.blood.adapter.OperationLineAdatper;
import cn.fenrivo.blood.control.PersonInfoLinearLayout;
import cn.fenrivo.blood.model.OperationLineModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.activity.BloodFootMarkInfoActivity;
import cn.fenrivo.blood.activity.BloodFootmarkActivity;
import cn.fenrivo.blood.view.LoginActivity;
import cn.fenrivo.blood.module.setting.MydataActivity;
import cn.fenrivo.blood.viewmodel.FragmentMyViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.utils.ToastUtils;
import cn.fenrivo.widget.view.WaveView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My 
 */
public class FragmentMy extends BaseFragment implements IactionListener<Object>{
	
    /**
     * Login state as read in onStart; it decides which click handlers are installed.
     */
    private boolean islogin;
    private LinearLayout lly_personInfoContainer=null;
    private PersonInfoLinearLayout personLayout;
    private UserModel userModel;
    private FragmentMyBinding binding; 
    private ListView lvPeronallist=null;
	private List<OperationLineModel> listModel;
	/**
	 * Passed to OperationLineAdatper as its list of group values.
	 */
	private Integer[] operationLineGroup={0,1};
    private GridView lldataContainer=null;
    /**
     * Built in initEvent and attached to the grid only while logged in.
     */
    private AdapterView.OnItemClickListener gridViewClick;
    private MyDataItemAdapter itemadapter;
    /**
     * Placeholder text for the count cell while logged out; the grid click handler compares
     * against it to skip navigation.
     */
    private String bloodCountDefult="未认证";
    private WaveView mWaveView;
    
    private FragmentMyViewModel viewModel;
    
    /**
     * Returns null until onCreateView has created the view model.
     */
    public FragmentMyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
    	//视图绑定
        lly_personInfoContainer=binding.fragmentMyPersoninfocontainer;
        mWaveView=binding.batWave;
        viewModel = new FragmentMyViewModel(getContext());
        // Results from the view model come back through SuccessCallback and FailCallback below.
        viewModel.setActionListener(this);

        //视图绑定
        listModel=new ArrayList<>();

        TypedArray ta = getResources().obtainTypedArray(R.array.array_my_listicons);

        String[] titleArr=getResources().getStringArray(R.array.array_my_list);
        final String[] myactions=getResources().getStringArray(R.array.array_my_actions);
        for (int i = 0; i < titleArr.length; i++) {
            OperationLineModel olModel=new OperationLineModel();
            olModel.name=titleArr[i];
            // A missing icon entry defaults to resource id 0.
            olModel.icOperation=ta.getResourceId(i, 0);
            listModel.add(olModel);
        }
        ta.recycle();
        lldataContainer=binding.fragmentMyDatacontainer;

        // listvalue index 0 is the first cell with fixed text and index 1 is the count cell, so
        // this insertion order is what onStart and the grid handler rely on.
        viewModel.listvalue.add("尚未开通");
        viewModel.listvalue.add(bloodCountDefult);
        
        // onStart and SuccessCallback call notifyDataSetChanged on this adapter after listvalue
        // changes.
        itemadapter=new MyDataItemAdapter(getContext(), viewModel.listvalue);
        lldataContainer.setAdapter(itemadapter);
        
        OperationLineAdatper operationAdatper=new OperationLineAdatper(getActivity(), listModel,Arrays.asList(operationLineGroup));
        lvPeronallist=binding.fragmentMyLv;
        lvPeronallist.setAdapter(operationAdatper);
        lvPeronallist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            	// arg2 indexes myactions directly, so that array needs one entry per row in
            	// array_my_list.
            	appContext.startActivity(getActivity(), myactions[arg2]);
            }
        });
        // Only builds gridViewClick; onStart decides whether it is attached.
        initEvent();
        return binding.getRoot();
    }
	
	private void initData() {
	    // Records are requested only while logged in.
	    if(appContext.isLogin(getContext())){
	        viewModel.getBloodAllRecord();
	    }
    }

    private void initEvent() {
        gridViewClick=new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                    int arg2, long arg3) {
                // arg2 is the grid cell position: 0 is the first cell, 1 is the count cell, and
                // any other position does nothing.
                switch (arg2) {
                case 0:
                    ToastUtils.showToast(getContext(), "抱歉，本功能尚未开通！",Toast.LENGTH_LONG);
                    break;
                case 1:
                    final String valueStr = viewModel.listvalue.get(1);
                    // While the cell holds the logged-out placeholder, tapping it does nothing.
                    if(!bloodCountDefult.equals(valueStr)){
                        int times = 0;
                        try {
                            // Text that is not a number leaves times at 0. For example, "1" opens
                            // the single-record page, "3" opens the record list, and "0" or "abc"
                            // shows the no-records toast.
                            times = Integer.parseInt(valueStr);
                        } catch (Exception e) {
                        }
                        if(times == 1) {
                            //如果次数是只有一次的话 直接单人页面显示
                            appContext.startActivity(getActivity(), BloodFootMarkInfoActivity.class,null);
                            break;
                        }else if(times > 1) {
                            appContext.startActivity(getActivity(), BloodFootmarkActivity.class,null);
                        }else {
                            ToastUtils.showToast(getContext(), "暂无献血记录",Toast.LENGTH_LONG);
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the count cell on each start: the placeholder when logged out, "0" when logged
        // in, until the record result that is fetched here replaces it.
        if(!appContext.isLogin(getContext())) {
		    viewModel.listvalue.set(1, bloodCountDefult);
        }else {
            viewModel.listvalue.set(1, "0");
        }
        initData();
        // A new header layout is built on every start, and the container is cleared first so it
        // holds exactly one header view in either branch.
        personLayout=new PersonInfoLinearLayout(getActivity());
        lly_personInfoContainer.removeAllViews();
        islogin=appContext.isLogin(getActivity());
        if(islogin){
            // Only the logged-in branch fills the header with the stored user model.
            userModel=appContext.getUserModel(getActivity());
            personLayout.setPersonInfo(userModel);
            lly_personInfoContainer.addView(personLayout.getPeronInfoLinearLayout());
            lly_personInfoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	appContext.startActivity(getContext(), MydataActivity.class,null);
                }
            });
            //设置点击监听器
            lldataContainer.setOnItemClickListener(gridViewClick);
        }else{
        	//设置点击监听器
        	lldataContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    startLoginActivity();
                }
            });
            lly_personInfoContainer.addView(personLayout.getPeronInfoLinearLayout());
            lly_personInfoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoginActivity();
                }
            });
        }
        // Redraws the grid so the count cell reset above appears.
        itemadapter.notifyDataSetChanged();
    }
    
    @Override
    public void SuccessCallback(Object o) {
        //献血记录专用adapter刷新
        if(o instanceof String && "get_blood_record_success".equals(o.toString())){
            itemadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void FailCallback(String result) {
    }

    private void startLoginActivity(){
    	Intent loginIntent=new Intent();
    	loginIntent.setClass(getActivity(), LoginActivity.class);
    	startActivity(loginIntent);
    	// Uses the hosting activity for the slide-up transition, so it must run while the fragment
    	// is attached.
    	getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_no_move);
	}

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers calls made before onCreateView has set mWaveView.
        if (mWaveView!=null){
            mWaveView.stopWaveLine();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWaveView!=null){
            mWaveView.startWaveLine();
        }
    }
}
