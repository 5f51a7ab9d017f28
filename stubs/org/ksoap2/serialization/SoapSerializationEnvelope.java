package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope (not served): getResponse is the text of the
 * first result element the call brought back.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public Object getResponse() {
        return bodyIn;
    }
}
