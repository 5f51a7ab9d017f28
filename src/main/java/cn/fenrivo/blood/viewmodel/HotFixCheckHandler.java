/*
 * Reads the hot-fix check response, stores the server's patch code on the shared UpdateViewModel,
 * and asks TinkerPatch to fetch a patch only when that code is greater than the locally installed
 * one. The stored code is the value UpdateViewModel.onTinkerPatchResult saves once a patch reports
 * success.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.widget.utils.LogUtils;

import com.tinkerpatch.sdk.TinkerPatch;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class HotFixCheckHandler extends ApiHttpResponseHandler {

    final UpdateViewModel updateViewModel;
    final int localTinkerPatchCode;

    HotFixCheckHandler(UpdateViewModel updateViewModel, Context context, int localTinkerPatchCode) {
        super(context);
        this.updateViewModel = updateViewModel;
        this.localTinkerPatchCode = localTinkerPatchCode;
    }

    @Override
    public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
        try {
            JSONObject jsonObject = new JSONObject(arg2);
            // optInt yields 0 when "hotFixCode" is absent, so a response without the key never
            // triggers a fetch while the local code is 0 or higher.
            updateViewModel.responseHotFixCode = jsonObject.optInt("hotFixCode");
            if (updateViewModel.responseHotFixCode > localTinkerPatchCode) {
                TinkerPatch.with().fetchPatchUpdate(false);
                LogUtils.e("调用了Tinker");
            }
        } catch (JSONException e) {
            // A malformed body is only logged, and the shared code keeps its previous value.
            e.printStackTrace();
        }
    }
}
