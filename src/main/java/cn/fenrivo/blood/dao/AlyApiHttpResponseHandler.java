/*
 * Base response handler for requests whose body decodes with Gson into AlyApiResultModel. onStart
 * checks connectivity and, when a Context was given, keeps the loading dialog it opens; onSuccess
 * and onFailure both dismiss it. A decoded result whose Success flag is true goes to the
 * subclass's onSuccessEvent, otherwise to onFail, and failures are shown to the user as a toast.
 */
package cn.fenrivo.blood.dao;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.AlyApiResultModel;
import cn.fenrivo.widget.control.LoadingDialog;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class AlyApiHttpResponseHandler extends AsyncHttpResponseHandler {
	private Context mcontext =null ;
	private LoadingDialog dialog =null;
	public AlyApiHttpResponseHandler() {
		super();
	}
	public AlyApiHttpResponseHandler(Context context) {
		super();
		mcontext = context;
	}
	
	@Override
	public void onStart() {
		// Offline: a notice is shown and onCancel is called, so no loading dialog is opened.
		if(!AppContext.getInstance().isNetworkConnected()) {
			AppContext.getInstance().displayNotConnectedNetwork();
			onCancel();
		}else {
			 if(mcontext!=null){
				 dialog  =AppContext.getInstance().displayLoadingDialog(mcontext,null,false);
			}
		}
	}

	@Override
	public void onFailure(int statuscode, Header[] headers, byte[] error,
			Throwable e) {
		Log.i("ONFaileure statusCode", statuscode + "");
		// An error body is shown through its decoded Result text, and only when a Context was
		// given; with no body the exception message is toasted on the application context instead.
		if (error != null && error.length != 0) {
			String result = new String(error);
			Log.i("onFailure", result);
			Gson gson = new Gson();
			AlyApiResultModel httpResultModel = null;
			try {
				httpResultModel = gson.fromJson(result,AlyApiResultModel.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (mcontext !=null && httpResultModel != null){
			 Toast.makeText(mcontext, httpResultModel.Result, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(AppContext.getInstance(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		if(dialog!=null){
			dialog.dismiss();
		}
	}

	@Override
	public void onSuccess(int statuscode, Header[] headers, byte[] binaryData) {  
		try {
			if(dialog!=null){
				dialog.dismiss();
			}
			String result = new String(binaryData);
			Log.i("On Success", result);
			Gson gson = new Gson();
			AlyApiResultModel httpResultModel = gson.fromJson(result,AlyApiResultModel.class);
            // An empty body decodes to null, so reading Success throws and the catch passes the
            // empty body to onFailure, which toasts the exception message; exceptions thrown
            // inside onSuccessEvent or onFail also end there.
            if(httpResultModel.Success){
            	onSuccessEvent(httpResultModel);
            }else{
            	onFail(httpResultModel);
            }
		
		} catch ( Exception ex) {
			// A body that cannot be decoded ends in onFailure, not onFail.
			ex.printStackTrace();
			onFailure(statuscode, headers, binaryData, ex);
		}
	 }
	
	public void hideDialog(){
		if(dialog!=null){
			dialog.dismiss();
		}
	}

	@Override
	public void onRetry(int retryNo) {
	}

	public abstract void onSuccessEvent(AlyApiResultModel httpResultModel);

	public abstract void onFail(AlyApiResultModel httpResultModel);

}
