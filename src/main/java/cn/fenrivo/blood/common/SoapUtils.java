/*
 * Sends a SOAP 1.1 request to a URL and parses the response's text as a JSON object. The request
 * body comes from the static request field, which must be set before init is called and is shared
 * by every instance.
 */
package cn.fenrivo.blood.common;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoapUtils {

    public static SoapObject request;
    private JSONObject jsonObject=null;
    public JSONObject init(String url){
        try{
            SoapSerializationEnvelope soapenvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapenvelope.bodyOut=request;
            HttpTransportSE transport = new HttpTransportSE(url);
            transport.call(null,soapenvelope);
            if(soapenvelope.getResponse()!=null){//soapenvelope.getResponse() 结果
                jsonObject = new JSONObject(soapenvelope.getResponse().toString());
            }

        }catch (IOException e){
            e.printStackTrace();
        }catch (XmlPullParserException e){
            e.printStackTrace();
        }catch (JSONException e){
            e.printStackTrace();
        }

        // On any failure this returns the instance's previous result, which is null before the
        // first success.
        return jsonObject;
    }
}
