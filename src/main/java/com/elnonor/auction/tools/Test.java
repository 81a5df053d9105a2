/*
 * Command-line check of the XML-to-JSON converter. It converts a fixed XML document with
 * XML.toJSONObject, walks request, filelist and treenode, and prints the code value to stderr.
 */
package com.elnonor.auction.tools;

import com.elnonor.auction.utils.xml.XML;

import org.json.JSONException;
import org.json.JSONObject;

public class Test {

    public static void main(String[] args) {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + "<request><filelist><treenode><!--code 0表示成功--><code>0</code></treenode></filelist></request>";

        try {
            JSONObject jsonObject = XML.toJSONObject(xml);
            JSONObject request = jsonObject.getJSONObject("request");
            JSONObject root = request.getJSONObject("filelist");
            JSONObject data = root.getJSONObject("treenode");
            int code = data.getInt("code");
            System.err.println(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
