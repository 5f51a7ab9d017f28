/*
 * Writes the SOAP XML by hand from the body SoapObject, posts it, and stores a single response
 * text as a String in bodyIn.
 */
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for ksoap2's HttpTransportSE (not served): posts the envelope's SoapObject as a SOAP
 * request to the URL and puts the text of the first element inside the response body's result
 * element into envelope.bodyIn.
 */
public class HttpTransportSE {

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    private static String escape(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(envelope.envelopeNamespace()).append("\"><v:Body>");
        if (envelope.bodyOut instanceof SoapObject) {
            SoapObject body = (SoapObject) envelope.bodyOut;
            xml.append('<').append(body.getName()).append(" xmlns=\"").append(body.getNamespace()).append("\">");
            for (Map.Entry<String, Object> p : body.getProperties().entrySet()) {
                xml.append('<').append(p.getKey()).append('>').append(escape(p.getValue()))
                        .append("</").append(p.getKey()).append('>');
            }
            xml.append("</").append(body.getName()).append('>');
        }
        xml.append("</v:Body></v:Envelope>");

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", envelope.version == SoapEnvelope.VER12
                    ? "application/soap+xml;charset=utf-8" : "text/xml;charset=utf-8");
            if (soapAction != null) conn.setRequestProperty("SOAPAction", soapAction);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(xml.toString().getBytes("UTF-8"));
            }
            try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                parser.setInput(in, "UTF-8");
                int depth = -1;
                // Keeps the first non-blank text at least two levels below Body: in Body > Result
                // > Value, Value's text is kept, but text written directly in Result is skipped. A
                // fault's text is kept the same way, where ksoap2 would report a SoapFault.
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                        depth = parser.getDepth();
                    } else if (e == XmlPullParser.TEXT && depth > 0 && parser.getDepth() >= depth + 2
                            && parser.getText().trim().length() > 0) {
                        envelope.bodyIn = parser.getText().trim();
                        return;
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
