/*
 * Lets the user set a personal signature of at most 30 characters, either by typing or by picking
 * one of the labels the server supplies. onCreate runs init, which loads the stored label and
 * computes the remaining count, then creates the view model, then requests the label list. The
 * list arrives through successCallback and fills obsLableList, marking the entry equal to the
 * stored label. Typing and item clicks share currentSelectModel: clicking moves the highlight, and
 * typing text that no longer matches clears it. Save returns the trimmed text as the activity
 * result.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.UserLableSelectBinding;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.ObsSelectModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.StringUtils;

public class UserLableSelectActivity extends BaseActivity implements IactionListener<String> {
    private UserLableSelectBinding binding;
    private UserViewModel viewModel;
    private UserModel userModel;

    /**
     * Upper bound on label length; the remaining count shown to the user is this minus the current
     * text length.
     */
    public final int MAX_TEXT_COUNT = 30;

    public ObservableField<String> obsUserLable = new ObservableField<>();
    public ObservableList<ObsSelectModel<String>> obsLableList = new ObservableArrayList<>();
    /**
     * The initial 15 is overwritten in init before the binding is attached, so a stored
     * 12-character label shows 18.
     */
    public ObservableInt obsCanEditCount = new ObservableInt(15);

    /**
     * The item whose text was last put into the label; null until a click or a server label
     * matches the stored one.
     */
    public ObsSelectModel<String> currentSelectModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_lable_select);

        // init must run first because successCallback later compares against userModel; the view
        // model must exist before initData calls it, and the binding is set last so the views read
        // already-filled fields.
        init();
        initViewModel();
        initData();

        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
        binding.setViewModel(viewModel);
    }

    private void initData() {
        viewModel.getLable();
    }

    private void init() {
        userModel = appContext.getUserModel(gContext);

        obsUserLable.set(userModel.userLabel);

        obsCanEditCount.set(MAX_TEXT_COUNT - ObjectUtils.length(obsUserLable));
    }

    private void initViewModel() {
        viewModel = new UserViewModel(gContext);
        viewModel.setActionListener(this);
    }

    /**
     * Runs after each edit: recomputes the remaining count from the edited text, so 7 characters
     * leave 23.
     */
    public synchronized void afterUserLableChanged(Editable s) {
        obsCanEditCount.set(MAX_TEXT_COUNT - s.length());

        // The highlight is cleared but currentSelectModel is kept, so clicking that same item
        // again only re-highlights it.
        if (currentSelectModel != null && !currentSelectModel.innerModel.equals(s.toString())) {
            currentSelectModel.obsIsSelect.set(false);
        }

        // Save is enabled only while the label field is non-empty.
        headerBarViewModel.setRightClickble(!StringUtils.isEmpty(obsUserLable.get()));
    }

    public void lableItemClick(View view, ObsSelectModel model) {
        // Marked before the identity check so that re-clicking the current item, whose mark typing
        // may have cleared, highlights it again without resetting the text.
        model.obsIsSelect.set(true);

        if (model == currentSelectModel) {
            return;
        }

        if (currentSelectModel != null) {
            currentSelectModel.obsIsSelect.set(false);
        }

        currentSelectModel = model;
        // Puts the chosen item's text into the label field.
        obsUserLable.set(currentSelectModel.innerModel);

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("个性签名").setRightText("保存").setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View view) {
                Intent intent = new Intent();
                // The trimmed label is returned under this extra key, then the screen closes.
                intent.putExtra("flag_result_select_text", obsUserLable.get().trim());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }

    @Override
    public void successCallback(String method) {
        // The emptiness check keeps a repeated success callback from adding the labels a second
        // time.
        if ("get_user_lable_success".equals(method) && ObjectUtils.isEmpty(obsLableList)) {
            for (String value : viewModel.tagList) {
                ObsSelectModel<String> model = new ObsSelectModel<>();
                model.innerModel = value;
                // Only the first tag equal to the stored label is marked; once currentSelectModel
                // is set, later equal tags stay unmarked.
                if (currentSelectModel == null && value.equals(userModel.userLabel)) {
                    model.obsIsSelect.set(true);
                    currentSelectModel = model;
                }

                obsLableList.add(model);
            }
        }
    }

    @Override
    public void failCallback(String method) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, hides the keyboard if the touch falls outside the focused text
        // field, then dispatches normally so the touched view still gets the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // With no focused view, or a focused view that is not an EditText, this returns false and
        // the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // Strict comparisons mean a touch exactly on an edge counts as outside: a field at
            // left 20 with width 300 has right 320, so a touch at x = 320 hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event
                    .getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
