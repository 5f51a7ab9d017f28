/*
 * Loads two ranking lists for binding, one of blood-donation ranks and one of volunteer ranks. The
 * constructor starts both requests at once, and each response is parsed as a ListPagesModel whose
 * resultList is appended to its observable list. The two requests are independent, so either list
 * may fill first.
 */
package cn.fenrivo.blood.viewmodel;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Build;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.RankDao;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.RankBloodModel;
import cn.fenrivo.blood.model.RankVolunteerModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.apache.http.Header;

public class RankingViewModel extends BaseViewModel{
    public ObservableList<RankBloodModel> rankBloodList = new ObservableArrayList<>();
    public ObservableList<RankVolunteerModel> rankVolunteerList = new ObservableArrayList<>();

    private RankDao rankDao;

    public RankingViewModel(Context _context) {
        super(_context);

        rankDao = new RankDao();
        getRankBloodList();
        getRankVolunteerList();
    }

    public void getRankBloodList(){
        rankDao.getRankBloodData(new ApiHttpResponseHandler(gContext,true) {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onSuccessEvent(int i, Header[] headers, String s) {

                ListPagesModel<RankBloodModel> bloodPageModel= JSON.parseObject(s, new TypeReference<ListPagesModel<RankBloodModel>>() {});
                // addAll appends without clearing, so calling this again after construction adds
                // the same entries a second time; no page number is sent.
                rankBloodList.addAll(bloodPageModel.resultList);
            }
        });
    }

    public void getRankVolunteerList(){
        rankDao.getRankVolunteerData(new ApiHttpResponseHandler(gContext,true) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                ListPagesModel<RankVolunteerModel> volunteerPageModel=JSON.parseObject(s,new TypeReference<ListPagesModel<RankVolunteerModel>>(){});
                // Same as the blood list: the parsed page's resultList is appended without
                // clearing the existing entries.
                rankVolunteerList.addAll(volunteerPageModel.resultList);
            }
        });
    }
}
