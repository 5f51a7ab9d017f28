/*
 * Shows a result page described by a JSON intent extra. onCreate parses the "result" string into a
 * TipControlModel, and initActivity then uses it to set the header title and fill a
 * BaseTipsControl with an icon, a title, a description and a button. The button's click handler is
 * whatever the static btnClickListener holds when onCreate runs.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ActivityResultBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.model.TipControlModel;

import com.google.gson.Gson;

public class ResultActivity extends BaseActivity {
    private Context mContext;
    private LinearLayout ll_body;
    private Resources res;
    private TipControlModel model;
    private ActivityResultBinding binding;
    /**
     * Static, so every instance shares it; it is read once in initActivity and must already be
     * assigned by the time the activity is created.
     */
    public static View.OnClickListener btnClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        res = getResources();
        ll_body = (LinearLayout) findViewById(R.id.activity_my_honor_approve);
        // The launching intent must carry a "result" string extra holding TipControlModel JSON;
        // parsing happens before initActivity because that method reads every field of model.
        String result = getIntent().getExtras().getString("result");
        Gson gson = new Gson();
        model = gson.fromJson(result, TipControlModel.class);
        initActivity();
    }

    @Override
    public void setHeaderBar() {

    }

    public void initActivity() {
        headerBarViewModel.setBarTitle(model.headerTitle);

        BaseTipsControl view = new BaseTipsControl(mContext, null);
        // tipDrawable is passed to getDrawable as a resource id, so the JSON must hold a valid
        // drawable id.
        view.setViewText(res.getDrawable(model.tipDrawable), model.tipsTitle, model.tipsDescription, model.buttonText, btnClickListener);
        ll_body.addView(view);
    }
}
