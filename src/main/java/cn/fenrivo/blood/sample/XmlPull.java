/*
 * Opens the arraysetting.xml asset and hands the stream to XmlUtils.xml2List, together with the
 * XMLAttributesModel class, to parse it with PULL into a local XMLAttributesModel.
 */
package cn.fenrivo.blood.sample;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import cn.fenrivo.blood.common.XmlUtils;
import cn.fenrivo.blood.model.XMLAttributesModel;

import java.io.IOException;
import java.io.InputStream;

public class XmlPull extends Activity {

	private Context mContext;
	private Resources res;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 使用PULL解析获取数据
		res = getResources();
		mContext = XmlPull.this;

		try {
			// open throws IOException if the asset cannot be read; the catch below only prints the
			// stack trace.
			InputStream is = res.getAssets().open("arraysetting.xml");
			// The cast expects xml2List to return an XMLAttributesModel when given that class.
			XMLAttributesModel groups = (XMLAttributesModel) XmlUtils
					.xml2List(is, XMLAttributesModel.class);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
