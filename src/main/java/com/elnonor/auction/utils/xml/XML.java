package com.elnonor.auction.utils.xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;

/**
 * Turns the servers' XML into a JSONObject: an element with children becomes an object, a
 * repeated child an array, an element with only text that text (an empty element ""), attributes
 * keys of their element, and the text beside children "#text". Values stay strings.
 */
public class XML {
    public static JSONObject toJSONObject(String string) throws JSONException {
        // the declarations may be written with typographic quotes, which no XML parser takes
        String body = string.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "");
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(body));
            JSONObject root = new JSONObject();
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    root.accumulate(parser.getName(), readElement(parser));
                }
            }
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException(e.getMessage());
        }
    }

    private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                Object child = readElement(parser);
                Object previous = object.opt(name);
                if (previous == null) {
                    object.put(name, child);
                } else if (previous instanceof JSONArray) {
                    ((JSONArray) previous).put(child);
                } else {
                    object.put(name, new JSONArray().put(previous).put(child));
                }
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        String content = text.toString().trim();
        if (object.length() == 0) {
            return content;
        }
        if (!content.isEmpty()) {
            object.put("#text", content);
        }
        return object;
    }
}
