// Stand-in for the app's servers, which can't be had here: the XML trade, money and bill
// servlets, the JSON market and content API, the account-opening GET, and the images and update
// file that they link to. One HTTP server on loopback, on state that Exchange keeps. The app is
// pointed at it with the system property auction.server (see RetrofitConfig).
// Start it alone with: java -cp target/classes:<gson jar> stubserver.AuctionServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

public class AuctionServer {
    private final Exchange exchange = new Exchange();
    private final Gson gson = new Gson();
    private final List<String[]> banners = new ArrayList<>();
    private final List<String[]> articles = new ArrayList<>();
    private HttpServer server;
    private String latestVersion = "1.0.0";
    private String minimumVersion = "1.0.0";

    public AuctionServer() {
        banners.add(new String[]{"banner1.png", "https://market.example/h5/pages/content/article?id=1"});
        banners.add(new String[]{"banner2.png", "860001"});
        banners.add(new String[]{"banner3.png", "https://market.example/h5/pages/content/article?id=3"});
        for (int i = 1; i <= 20; i++) {
            articles.add(new String[]{String.valueOf(i), "article" + i + ".png", "拍卖资讯第" + i + "期"});
        }
    }

    public static void main(String[] args) throws IOException {
        AuctionServer server = new AuctionServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("auction stub server at " + server.url());
    }

    /** Listens on loopback at port, or at a free port when port is 0. */
    public AuctionServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The newest app version, and the oldest that may still run without updating. */
    public void setVersions(String latest, String minimum) {
        latestVersion = latest;
        minimumVersion = minimum;
    }

    private void serve(HttpExchange http) throws IOException {
        String path = http.getRequestURI().getPath();
        byte[] body = readAll(http.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8);
        try {
            if (path.equals("/tradeweb/mobileServlet") || path.equals("/money/communicateServlet") || path.equals("/tradeweb/mobileBillServlet")) {
                Element req = parseRequest(text);
                Map<String, String> fields = new LinkedHashMap<>();
                for (Node child = req.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element) {
                        fields.put(child.getNodeName(), child.getTextContent().trim());
                    }
                }
                String name = req.getAttribute("name");
                respond(http, 200, "text/xml; charset=utf-8", exchange.handle(name, fields).toXml(name).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/app/")) {
                String type = http.getRequestHeaders().getFirst("Content-Type");
                Map<String, String> form = type != null && type.contains("json") ? jsonFields(text) : query(text);
                respond(http, 200, "application/json; charset=utf-8", gson.toJson(api(path, form)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/SelfOpenAccount/firmController.fir")) {
                Map<String, String> query = query(http.getRequestURI().getRawQuery());
                String result = "fastAddFirm".equals(query.get("funcflg"))
                        ? exchange.openAccount(decodeName(query.get("name")), query.get("cardNumber"), query.get("phone"), query.get("bankAccount"))
                        : "-1";
                respond(http, 200, "application/json; charset=utf-8", ("{\"data\":{\"result\":\"" + result + "\"}}").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                respond(http, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                // The update file is 64 KB of filler bytes, not a package archive, so it downloads
                // like an APK but cannot be installed as one.
                byte[] apk = new byte[64 * 1024];
                for (int i = 0; i < apk.length; i++) {
                    apk[i] = (byte) (i * 31 + path.length());
                }
                respond(http, 200, "application/vnd.android.package-archive", apk);
            } else {
                respond(http, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            respond(http, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The REQ element of the whole document, its declaration included; the text is already decoded. */
    private static Element parseRequest(String xml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
        return (Element) document.getElementsByTagName("REQ").item(0);
    }

    private static String decodeName(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8).trim();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private Object api(String path, Map<String, String> form) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        switch (path) {
            case "/api/app/data/product":
                List<Object> products = new ArrayList<>();
                for (Exchange.Commodity commodity : exchange.commodities.values()) {
                    products.add(product(commodity));
                }
                reply.put("data", products);
                break;
            case "/api/app/data/depth":
                String code = Exchange.shortCode(form.get("symbol"));
                reply.put("data", exchange.commodities.containsKey(code)
                        ? List.of(depth(code, Exchange.BUY), depth(code, Exchange.SELL)) : new ArrayList<>());
                break;
            case "/api/app/data/kline":
                reply.put("data", kline(Exchange.shortCode(form.get("symbol")), Long.parseLong(form.getOrDefault("step", "60"))));
                break;
            case "/api/app/banner/page":
            case "/api/app/article/page":
                boolean banner = path.contains("banner");
                List<String[]> all = banner ? banners : articles;
                int size = Integer.parseInt(form.getOrDefault("pageSize", "15")), page = Integer.parseInt(form.getOrDefault("pageNumber", "1"));
                List<Object> items = new ArrayList<>();
                for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                    String[] item = all.get(i);
                    items.add(banner ? Reply.rec("imgUrl", url() + "/img/" + item[0], "jumpLink", item[1])
                            : Reply.rec("id", item[0], "imgUrl", url() + "/img/" + item[1], "name", item[2]));
                }
                reply.put("total", all.size());
                reply.put("data", items);
                break;
            case "/api/app/wenjiao/version":
                String version = form.getOrDefault("version", "");
                int status = compareVersions(version, minimumVersion) < 0 ? 2 : compareVersions(version, latestVersion) < 0 ? 1 : 0;
                reply.put("data", Reply.rec("status", status, "newVersion", latestVersion,
                        "link", url() + "/download/auction-" + latestVersion + ".apk", "content", "修复已知问题;优化交易体验"));
                break;
            default:
                reply.put("code", 404);
                reply.put("msg", "接口不存在");
        }
        return reply;
    }

    private Map<String, Object> product(Exchange.Commodity commodity) {
        long today = startOfToday();
        BigDecimal close = commodity.closePrice, open = null, last = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        int volume = 0;
        for (Exchange.Trade trade : exchange.trades) {
            if (!trade.code.equals(commodity.code) || trade.side != Exchange.BUY) {
                continue;
            }
            if (trade.millis < today) {
                close = trade.price;
            } else {
                open = open == null ? trade.price : open;
                last = trade.price;
                volume += trade.qty;
                amount = amount.add(trade.price.multiply(BigDecimal.valueOf(trade.qty)));
            }
        }
        List<Exchange.Order> bids = exchange.book(commodity.code, Exchange.BUY), asks = exchange.book(commodity.code, Exchange.SELL);
        BigDecimal change = last.signum() > 0 ? last.subtract(close).multiply(BigDecimal.valueOf(100)).divide(close, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        return Reply.rec("productName", commodity.name, "productCode", commodity.code, "productImg", url() + "/img/" + commodity.code + ".png",
                "productPrice", Reply.rec("fupanddown", change.doubleValue(), "lastDealPrice", last.doubleValue(), "ydayClosePrice", close.doubleValue(),
                        "volumn", volume, "openPrice", (open == null ? close : open).doubleValue(),
                        "higestBuyPrice", bids.isEmpty() ? 0 : bids.get(0).price.doubleValue(),
                        "lowestSellPrice", asks.isEmpty() ? 0 : asks.get(0).price.doubleValue(), "fentrustValue", amount.doubleValue()));
    }

    /** The best five prices of one side with the quantity open at each. */
    private List<List<String>> depth(String code, int side) {
        Map<BigDecimal, Integer> levels = new LinkedHashMap<>();
        for (Exchange.Order order : exchange.book(code, side)) {
            levels.merge(order.price, order.remaining(), Integer::sum);
        }
        List<List<String>> rows = new ArrayList<>();
        for (Map.Entry<BigDecimal, Integer> level : levels.entrySet()) {
            if (rows.size() < 5) {
                rows.add(List.of(Exchange.money(level.getKey()), String.valueOf(level.getValue())));
            }
        }
        return rows;
    }

    /** One row a step: [start in seconds, open, high, close, low, volume]. */
    private List<List<String>> kline(String code, long step) {
        TreeMap<Long, List<BigDecimal>> buckets = new TreeMap<>();
        Map<Long, Integer> volumes = new HashMap<>();
        for (Exchange.Trade trade : exchange.trades) {
            if (trade.code.equals(code) && trade.side == Exchange.BUY) {
                long bucket = trade.millis / 1000 / step * step;
                buckets.computeIfAbsent(bucket, b -> new ArrayList<>()).add(trade.price);
                volumes.merge(bucket, trade.qty, Integer::sum);
            }
        }
        List<List<String>> rows = new ArrayList<>();
        for (Map.Entry<Long, List<BigDecimal>> bucket : buckets.entrySet()) {
            List<BigDecimal> prices = bucket.getValue();
            rows.add(List.of(String.valueOf(bucket.getKey()), Exchange.money(prices.get(0)), Exchange.money(prices.stream().max(BigDecimal::compareTo).get()),
                    Exchange.money(prices.get(prices.size() - 1)), Exchange.money(prices.stream().min(BigDecimal::compareTo).get()),
                    String.valueOf(volumes.get(bucket.getKey()))));
        }
        return rows;
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private Map<String, String> jsonFields(String json) {
        Map<String, String> fields = new HashMap<>();
        JsonObject object = json.trim().isEmpty() ? new JsonObject() : gson.fromJson(json, JsonObject.class);
        for (String key : object.keySet()) {
            fields.put(key, object.get(key).getAsString());
        }
        return fields;
    }

    private static Map<String, String> query(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange http, int status, String type, byte[] body) throws IOException {
        http.getResponseHeaders().set("Content-Type", type);
        http.sendResponseHeaders(status, body.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x16 PNG of one colour, the placeholder for every image that the content links to. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(seed & 0xFFFFFF));
        graphics.fillRect(0, 0, 16, 16);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
