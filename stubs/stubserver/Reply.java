// Part of the stand-in for the app's servers (see AuctionServer): one XML reply, the
// MEBS_MOBILE/REP/RESULT(/RESULTLIST/REC) document that the app's CommonCallBackXml reads.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Reply {
    final Map<String, Object> result = new LinkedHashMap<>();
    List<Map<String, Object>> recs;

    static Reply code(Object retcode, String message) {
        Reply reply = new Reply();
        reply.result.put("RETCODE", retcode);
        reply.result.put("MESSAGE", message);
        return reply;
    }

    /** The rows of a query; none answers -500, on which the app's lists clear themselves. */
    static Reply list(List<Map<String, Object>> recs) {
        Reply reply = recs.isEmpty() ? code(-500, "没有符合条件的记录") : code(0, "");
        reply.result.put("TTLREC", recs.size());
        reply.recs = new ArrayList<>(recs);
        return reply;
    }

    Reply put(String key, Object value) {
        result.put(key, value);
        return this;
    }

    String toXml(String name) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MEBS_MOBILE><REP name=\"")
                .append(escape(name)).append("\"><RESULT>");
        fields(xml, result);
        xml.append("</RESULT>");
        if (recs != null) {
            xml.append("<RESULTLIST>");
            for (Map<String, Object> rec : recs) {
                xml.append("<REC>");
                fields(xml, rec);
                xml.append("</REC>");
            }
            xml.append("</RESULTLIST>");
        }
        return xml.append("</REP></MEBS_MOBILE>").toString();
    }

    private static void fields(StringBuilder xml, Map<String, Object> fields) {
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            xml.append('<').append(field.getKey()).append('>')
                    .append(escape(field.getValue() == null ? "" : String.valueOf(field.getValue())))
                    .append("</").append(field.getKey()).append('>');
        }
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Map<String, Object> rec(Object... keysAndValues) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            rec.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return rec;
    }
}
