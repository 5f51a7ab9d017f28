/*
 * Handles the user's choice of avatar frame in the grid. setUserAvatarBox toggles the tapped frame
 * and makes it the only selected item in the adapter, which it reaches through the activity
 * binding. It then refreshes the grid and sends the new badgeId, badgeName and avatarBox to the
 * user view model in one JSON object. Both setters must have been called first, otherwise a tap
 * does nothing. getMessageString supplies a fixed hint for an empty message.
 */
package cn.fenrivo.blood.module.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.ActivityPictureFrameBinding;
import cn.fenrivo.blood.module.home.my.medal.MedalModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureFrameViewModel extends BaseViewModel {

    private ActivityPictureFrameBinding mPictureFrameBinding;
    private UserViewModel mUserViewModel;

    public PictureFrameViewModel(Context gContext) {
        super(gContext);
    }

    public void setmPictureFrameBinding(ActivityPictureFrameBinding mPictureFrameBinding) {
        this.mPictureFrameBinding = mPictureFrameBinding;
    }

    public void setmUserViewModel(UserViewModel mUserViewModel) {
        this.mUserViewModel = mUserViewModel;
    }


    /**
     * Tapping the selected frame clears it and sends badgeId 0 with an empty name and box; tapping
     * another frame sends that frame's values. For example, with frames 3 and 7 and frame 3 worn,
     * tapping 7 selects 7 and unselects 3, and tapping 7 again leaves none selected.
     */
    public void setUserAvatarBox(View view, MedalModel medalModel) {

        if (mUserViewModel != null && mPictureFrameBinding != null) {
            PictureFrameGridAdapter frameAdapter = (PictureFrameGridAdapter) mPictureFrameBinding.gridViewRecycle.getAdapter();

            JSONObject jsonObject = new JSONObject();
            if (medalModel.isSelect()) {
                medalModel.setSelect(false);
                try {
                    jsonObject.put("badgeId", 0);
                    jsonObject.put("badgeName", "");
                    jsonObject.put("avatarBox", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    jsonObject.put("badgeId", medalModel.getId());
                    jsonObject.put("badgeName", medalModel.getBadgeName());
                    jsonObject.put("avatarBox", medalModel.getAvatarBox());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                medalModel.setSelect(true);
            }

            // Items are matched by id rather than by instance, and every other item is forced to
            // unselected, so at most one stays marked.
            for (MedalModel model : frameAdapter.getData()) {
                if (medalModel.getId() == model.getId()) {
                    model.setSelect(medalModel.isSelect());
                } else {
                    model.setSelect(false);
                }
            }
            // Refreshes the whole list because the previously selected cell can be anywhere in the
            // grid.
            frameAdapter.notifyDataSetChanged();
            mUserViewModel.updateUserInfo(jsonObject);
        }
    }

    /**
     * Returns the given message unless it is null or empty, in which case the fixed hint is
     * returned.
     */
    public String getMessageString(String medalMessage) {
        String hintMessage = "快来换个美美的头像框吧~~";
        if (!TextUtils.isEmpty(medalMessage)) {
            return medalMessage;
        }
        return hintMessage;
    }
}
