/*
 * Requests an SMS verification code for the number typed in the inherited phone field, or shows
 * the no-network notice when offline. Only a successful response produces a toast here; other
 * outcomes are left to ApiHttpResponseHandler.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.SendPhoneCodeDao;
import cn.fenrivo.widget.form.AbstractFormItemVerify;

import org.apache.http.Header;

public class FormItemVerify extends AbstractFormItemVerify {

	public FormItemVerify(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void sendCode(){
		//发送验证码接口
		if (AppContext.getInstance().isNetworkConnected()) {
			SendPhoneCodeDao sendPhoneCodeDao = new SendPhoneCodeDao();
			// The number is sent exactly as typed, with no formatting or checks in this method.
			sendPhoneCodeDao.sendCode(et_cellNumber.getText().toString(), new ApiHttpResponseHandler(AppContext.getInstance()) {

				@Override
				public void onSuccessEvent(int statusCode, Header[] headers, String result) {
					Toast.makeText(mContext, mContext.getResources().getString(R.string.tips_sendcode), Toast.LENGTH_SHORT).show();
				}
			});
		}	else {
			AppContext.getInstance().displayNotConnectedNetwork();
		}
	}
}
