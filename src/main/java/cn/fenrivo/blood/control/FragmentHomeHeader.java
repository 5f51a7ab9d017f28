/*
 * Declares a LinearLayout header with fields for two line-graph containers, two data bindings, a
 * blood-type popup and two lists of Double values. The constructor passes only the context to
 * LinearLayout and does not store the view model argument. All fields therefore stay at their
 * defaults: null, or an empty list for the two data lists.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ControlFragmentBinding;
import cn.fenrivo.blood.ViewPagerBloodVolumeBinding;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;
import cn.fenrivo.widget.picker.SwitchBloodTypePopupWindow;

import java.util.ArrayList;

public class FragmentHomeHeader extends LinearLayout{

    private LinearLayout LineGraphhicLinearout;
    private LinearLayout LineGraphhicLinearout2;
    private FragmentHomeViewModel fragmentHomeViewModel = null;
    private ControlFragmentBinding binding;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private ViewPagerBloodVolumeBinding viewpagerbinding;
    private ViewPagerBloodVolumeBinding viewpagerbinding2;

    private SwitchBloodTypePopupWindow bloodtypePopupWindow;

    
    public FragmentHomeHeader(Context context, FragmentHomeViewModel fragmentHomeViewModel) {
        super(context);
    }

    ArrayList<Double> wholeBlooddataList = new ArrayList<>();
    ArrayList<Double> plateletpheresisdataList = new ArrayList<>();
}
