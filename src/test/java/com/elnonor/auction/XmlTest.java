/*
 * Checks how XML.toJSONObject turns server replies into JSON. rep wraps a body in the
 * MEBS_MOBILE/REP envelope, including the declaration line as given, and returns the REP object. A
 * single REC becomes an object, while repeated RECs become an array. Values stay strings, keeping
 * leading zeros and trailing decimals. Empty elements become "", and text mixed with child
 * elements lands under "#text".
 */
package com.elnonor.auction;

import com.elnonor.auction.utils.xml.XML;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server's XML as CommonCallBackXml and the beans read it. */
@RunWith(RobolectricTestRunner.class)
public class XmlTest {
    private static JSONObject rep(String body) throws Exception {
        // The declaration is passed exactly as written, so the parser must accept it ahead of the
        // envelope.
        return XML.toJSONObject("<?xml version=“1.0” encoding = “GB2312”?>\n<MEBS_MOBILE><REP>" + body + "</REP></MEBS_MOBILE>")
                .getJSONObject("MEBS_MOBILE").getJSONObject("REP");
    }

    @Test
    public void oneRecordIsAnObjectAndRepeatedRecordsAnArray() throws Exception {
        JSONObject one = rep("<RESULT><RETCODE>0</RETCODE></RESULT><RESULTLIST><REC><CO_I>99860001</CO_I></REC></RESULTLIST>");
        assertEquals("99860001", one.getJSONObject("RESULTLIST").getJSONObject("REC").getString("CO_I"));
        // An empty RESULT is allowed, and two REC siblings turn into an array indexed from 0.
        JSONObject two = rep("<RESULT/><RESULTLIST><REC><CO_I>a</CO_I></REC><REC><CO_I>b</CO_I></REC></RESULTLIST>");
        assertEquals("b", two.getJSONObject("RESULTLIST").getJSONArray("REC").getJSONObject(1).getString("CO_I"));
    }

    @Test
    public void valuesStayTextEmptyElementsAreEmptyAndMixedTextIsHashText() throws Exception {
        JSONObject rep = rep("<RESULT>note<RETCODE>-500</RETCODE><USER_ID>000000001</USER_ID><PRICE>1.50</PRICE><MESSAGE></MESSAGE></RESULT><RESULTLIST></RESULTLIST>");
        JSONObject result = rep.getJSONObject("RESULT");
        // Kept as text, so "000000001" keeps its zeros and "1.50" its trailing zero.
        assertEquals("000000001", result.get("USER_ID"));
        assertEquals("1.50", result.get("PRICE"));
        assertEquals("", result.get("MESSAGE"));
        assertEquals("note", result.get("#text"));
        // An empty RESULTLIST is the string "", not an object, so getJSONObject on it would throw.
        assertTrue("".equals(rep.get("RESULTLIST")));
    }
}
