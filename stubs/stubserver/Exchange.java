// Part of the stand-in for the app's servers (see AuctionServer): the state of the trade,
// money and bill servers (accounts, sessions, funds, holdings, orders, trades, flow records and
// pick-up bills) and the XML requests that work on it. Orders that meet are matched into trades.
package stubserver;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class Exchange {
    static final int BUY = 1, SELL = 2;
    /** Order states as the app shows them: 已委托, 部分成交, 全部成交, 全部撤单, 部分成交后撤单. */
    static final int OPEN = 1, PARTLY = 2, FILLED = 3, CANCELLED = 5, PART_CANCELLED = 6;
    private static final String[] WAREHOUSES = {"广州仓", "中山仓"};

    static class Commodity {
        final String code, name;
        final BigDecimal closePrice;

        Commodity(String code, String name, String closePrice) {
            this.code = code;
            this.name = name;
            this.closePrice = new BigDecimal(closePrice);
        }

        String fullCode() {
            return "99" + code;
        }
    }

    static class Holding {
        int qty, frozen;
        BigDecimal cost = BigDecimal.ZERO;
    }

    static class Account {
        final String id, name, idNumber, bankAccount;
        String loginPass, fundPass, bankPass;
        BigDecimal initial = BigDecimal.ZERO, funds, frozen = BigDecimal.ZERO, bank = new BigDecimal("100000.00");
        final Map<String, Holding> holdings = new LinkedHashMap<>();

        Account(String id, String name, String password, String idNumber, String bankAccount, String funds) {
            this.id = id;
            this.name = name;
            this.loginPass = this.fundPass = this.bankPass = password;
            this.idNumber = idNumber;
            this.bankAccount = bankAccount;
            this.funds = new BigDecimal(funds);
        }

        Holding holding(String code) {
            return holdings.computeIfAbsent(code, c -> new Holding());
        }
    }

    static class Order {
        long no;
        String user, code, time;
        int side, qty, filled, status = OPEN;
        BigDecimal price;

        boolean isOpen() {
            return status == OPEN || status == PARTLY;
        }

        int remaining() {
            return qty - filled;
        }
    }

    static class Trade {
        long orderNo, millis;
        String user, code;
        int side, qty;
        BigDecimal price;
    }

    static class Flow {
        long no;
        int type;
        BigDecimal money;
        String date;
    }

    static class Bill {
        long no;
        String user, code, name, warehouse, registerDate, deliveryDate;
        int qty, status;
    }

    final Map<String, Commodity> commodities = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final Map<String, List<Flow>> flows = new HashMap<>();
    final List<Bill> bills = new ArrayList<>();
    private final Random random = new Random();
    private long nextNo = 1000;

    Exchange() {
        commodities.put("860001", new Commodity("860001", "普洱茶饼", "100.00"));
        commodities.put("860002", new Commodity("860002", "和田玉籽料", "200.00"));
        accounts.put("100000001", new Account("100000001", "张三", "123456", "440101199001011234", "6222000000000001", "50000.00"));
        accounts.put("100000002", new Account("100000002", "李四", "654321", "440101198502023456", "6222000000000002", "50000.00"));
        // the second trader holds stock and offers it; the first holds some of each product
        for (Commodity commodity : commodities.values()) {
            Holding stock = accounts.get("100000002").holding(commodity.code);
            stock.qty = 100;
            stock.cost = commodity.closePrice.multiply(BigDecimal.valueOf(100));
            Holding own = accounts.get("100000001").holding(commodity.code);
            own.qty = 20;
            own.cost = commodity.closePrice.multiply(BigDecimal.valueOf(20));
        }
        long day = 86400000L;
        long start = System.currentTimeMillis() - 5 * day;
        for (Account account : accounts.values()) {
            addFlow(account.id, 0, account.funds, start - day);
        }
        for (int i = 0; i < 5; i++) {
            for (Commodity commodity : commodities.values()) {
                String price = commodity.closePrice.add(BigDecimal.valueOf(i - 2)).toPlainString();
                submit("100000002", commodity.code, SELL, price, 2, null, start + i * day);
                submit("100000001", commodity.code, BUY, price, 2, null, start + i * day);
            }
        }
        for (Commodity commodity : commodities.values()) {
            submit("100000002", commodity.code, SELL, commodity.closePrice.add(BigDecimal.ONE).toPlainString(), 10, null, System.currentTimeMillis());
            submit("100000002", commodity.code, SELL, commodity.closePrice.add(BigDecimal.valueOf(2)).toPlainString(), 10, null, System.currentTimeMillis());
            submit("100000001", commodity.code, BUY, commodity.closePrice.subtract(BigDecimal.ONE).toPlainString(), 5, null, System.currentTimeMillis());
        }
    }

    /** The short code of a commodity: the trade server's ids carry a leading "99". */
    static String shortCode(String code) {
        return code != null && code.length() == 8 && code.startsWith("99") ? code.substring(2) : code;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** The price of the last trade, or 0 when there is none. */
    BigDecimal lastPrice(String code) {
        for (int i = trades.size() - 1; i >= 0; i--) {
            if (trades.get(i).code.equals(code)) {
                return trades.get(i).price;
            }
        }
        return BigDecimal.ZERO;
    }

    BigDecimal markPrice(String code) {
        BigDecimal last = lastPrice(code);
        return last.signum() > 0 ? last : commodities.get(code).closePrice;
    }

    /** The open orders of one side, best price first, then the oldest. */
    List<Order> book(String code, int side) {
        List<Order> book = new ArrayList<>();
        for (Order order : orders) {
            if (order.code.equals(code) && order.side == side && order.isOpen()) {
                book.add(order);
            }
        }
        Comparator<Order> byPrice = Comparator.comparing(o -> o.price);
        book.sort((side == BUY ? byPrice.reversed() : byPrice).thenComparingLong(o -> o.no));
        return book;
    }

    private String user(Map<String, String> req, String idKey, String sessionKey) {
        String user = req.get(idKey);
        return user != null && user.equals(sessions.get(req.get(sessionKey))) ? user : null;
    }

    /** The reply for a request whose session is not live: -201 makes the app log in again. */
    private static Reply noSession(Map<String, String> req, String sessionKey) {
        String session = req.get(sessionKey);
        return session == null || session.isEmpty() ? Reply.code(-1, "请先登录") : Reply.code(-201, "会话已失效，请重新登录");
    }

    synchronized Reply handle(String name, Map<String, String> req) {
        boolean shortNames = req.containsKey("U");
        String idKey = shortNames ? "U" : "USER_ID", sessionKey = shortNames ? "S_I" : "SESSION_ID";
        switch (name) {
            case "userlogin":
                return login(req.get("USER_ID"), req.get("PASSWORD"));
            case "querycommodity":
                return queryCommodity(shortCode(req.get("COMMODITY_ID")));
            case "commodity_data_query":
                return commodityData();
            case "my_pending_order_query":
                return pendingOrders(shortCode(req.get("COI")), "1".equals(req.get("BS")) ? BUY : SELL);
            default:
        }
        String user = user(req, idKey, sessionKey);
        if (user == null) {
            return noSession(req, sessionKey);
        }
        Account account = accounts.get(user);
        switch (name) {
            case "check_user":
                return Reply.code(req.get(sessionKey), "");
            case "userlogoff":
                sessions.remove(req.get(sessionKey));
                return Reply.code(0, "退出成功");
            case "change_password":
            case "change_funds_password":
                return changePassword(account, name.equals("change_password"), req.get("OLD_PASSWORD"), req.get("NEW_PASSWORD"));
            case "firm_info":
                return firmInfo(account);
            case "firm_money_query":
                return Reply.code(0, "").put("OUT_M", money(account.funds));
            case "balance_query":
                return balance(account, req.get("F_P"), req.get("B_P"));
            case "in_out_funds":
                return withdraw(account, req.get("TYPE"), req.get("M"), req.get("F_P"));
            case "funds_records":
                return fundsRecords(user, req.get("START_DATE"), req.get("END_DATE"));
            case "ordersubmit":
                return orderSubmit(user, req);
            case "ordercancel":
                return cancel(user, parseLong(req.get("ORDER_NO")));
            case "my_order_query":
                return myOrders(user, false);
            case "my_weekorder_query":
                return myOrders(user, true);
            case "holding_query":
                return holdings(account);
            case "querytrade":
                return myTrades(user);
            case "commodityList":
                return billCommodities(account);
            case "warehouseList":
                return warehouses(account, shortCode(req.get("C_I")));
            case "bill_loading_register":
                return registerBill(account, req);
            case "delivery":
                return delivery(user, req);
            case "billList":
                return billList(user, req.get("STARTDATE"), req.get("ENDDATE"), req.get("B_S"));
            case "billCancel":
                return billCancel(account, parseLong(req.get("B_I")));
            default:
                return Reply.code(-1, "未知请求：" + name);
        }
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static BigDecimal parseMoney(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    Reply login(String userId, String password) {
        Account account = accounts.get(userId);
        if (account == null || !account.loginPass.equals(password)) {
            return Reply.code(-1, "用户名或密码错误");
        }
        String session = String.valueOf(100000000L + random.nextInt(899999999));
        sessions.put(session, userId);
        return Reply.code(session, "登录成功").put("NAME", account.name);
    }

    private Reply changePassword(Account account, boolean login, String oldPassword, String newPassword) {
        if (!(login ? account.loginPass : account.fundPass).equals(oldPassword)) {
            return Reply.code(-1, "原密码错误");
        }
        if (newPassword == null || newPassword.length() < 6) {
            return Reply.code(-2, "新密码至少6位");
        }
        if (login) {
            account.loginPass = newPassword;
        } else {
            account.fundPass = newPassword;
        }
        return Reply.code(0, "修改成功");
    }

    private Reply queryCommodity(String code) {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Commodity commodity : commodities.values()) {
            if (code == null || code.isEmpty() || code.equals(commodity.code)) {
                recs.add(Reply.rec("CO_I", commodity.code, "CO_N", commodity.name,
                        "SP_U", money(commodity.closePrice.multiply(new BigDecimal("1.1"))),
                        "SP_D", money(commodity.closePrice.multiply(new BigDecimal("0.9")))));
            }
        }
        return Reply.list(recs);
    }

    private Reply commodityData() {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Commodity commodity : commodities.values()) {
            recs.add(Reply.rec("CO_I", commodity.fullCode(), "CO_N", commodity.name, "LAST", money(markPrice(commodity.code))));
        }
        return Reply.list(recs);
    }

    private Reply pendingOrders(String code, int side) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Order> book = book(code, side);
        for (Order order : book) {
            rows.add(Reply.rec("BN", accounts.get(order.user).name, "ON", String.valueOf(order.no),
                    "OP", money(order.price), "OQ", String.valueOf(order.qty), "SQ", String.valueOf(order.remaining())));
        }
        return Reply.code(0, "").put("T", book.size()).put("DA", new Gson().toJson(rows));
    }

    private BigDecimal marketValue(Account account) {
        BigDecimal value = BigDecimal.ZERO;
        for (Map.Entry<String, Holding> holding : account.holdings.entrySet()) {
            value = value.add(markPrice(holding.getKey()).multiply(BigDecimal.valueOf(holding.getValue().qty)));
        }
        return value;
    }

    private Reply firmInfo(Account account) {
        BigDecimal inOut = BigDecimal.ZERO, tradeMoney = BigDecimal.ZERO;
        for (Flow flow : flows.getOrDefault(account.id, new ArrayList<>())) {
            inOut = flow.type == 0 ? inOut.add(flow.money) : inOut.subtract(flow.money);
        }
        for (Trade trade : trades) {
            if (trade.user.equals(account.id)) {
                BigDecimal amount = trade.price.multiply(BigDecimal.valueOf(trade.qty));
                tradeMoney = trade.side == SELL ? tradeMoney.add(amount) : tradeMoney.subtract(amount);
            }
        }
        BigDecimal equity = account.funds.add(account.frozen), value = marketValue(account);
        Reply reply = Reply.code(0, "");
        reply.recs = new ArrayList<>();
        reply.recs.add(Reply.rec("IF", money(account.initial), "IOF", money(inOut),
                "HK", money(tradeMoney), "UF", money(account.funds), "OR_F", money(account.frozen), "FEE", "0.00",
                "DQ", money(equity), "MV", money(value), "JYSQY", money(equity.add(value)), "IS", money(tradeMoney.abs())));
        return reply;
    }

    private Reply balance(Account account, String fundPass, String bankPass) {
        if (!account.fundPass.equals(fundPass)) {
            return Reply.code(-1, "资金密码错误");
        }
        if (!account.bankPass.equals(bankPass)) {
            return Reply.code(-2, "银行密码错误");
        }
        return Reply.code(0, "").put("A_B", money(account.funds)).put("C_O_B", money(account.funds))
                .put("F_B", money(account.frozen)).put("M_B", money(account.funds.add(account.frozen)))
                .put("B_B", money(account.bank)).put("B_A", account.bankAccount);
    }

    private Reply withdraw(Account account, String type, String amountText, String fundPass) {
        BigDecimal amount = parseMoney(amountText);
        if (!"1".equals(type)) {
            return Reply.code(-1, "不支持的出入金类型");
        }
        if (!account.fundPass.equals(fundPass)) {
            return Reply.code(-2, "资金密码错误");
        }
        if (amount == null || amount.signum() <= 0) {
            return Reply.code(-3, "金额有误");
        }
        if (amount.compareTo(account.funds) > 0) {
            return Reply.code(-4, "可出金额不足");
        }
        account.funds = account.funds.subtract(amount);
        account.bank = account.bank.add(amount);
        addFlow(account.id, 1, amount, System.currentTimeMillis());
        return Reply.code(0, "出金成功");
    }

    /** A money flow record: type 0 money in, 1 money out. */
    private void addFlow(String user, int type, BigDecimal money, long millis) {
        Flow flow = new Flow();
        flow.no = nextNo++;
        flow.type = type;
        flow.money = money;
        flow.date = time(millis);
        flows.computeIfAbsent(user, k -> new ArrayList<>()).add(flow);
    }

    private Reply fundsRecords(String user, String start, String end) {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Flow flow : flows.getOrDefault(user, new ArrayList<>())) {
            String day = flow.date.substring(0, 10);
            if ((start == null || start.isEmpty() || day.compareTo(start) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                recs.add(Reply.rec("R_NU", flow.no, "C_T", flow.type, "MO", money(flow.money), "ST", 0, "DA", flow.date));
            }
        }
        return Reply.list(recs);
    }

    private Reply orderSubmit(String user, Map<String, String> req) {
        int side = (int) parseLong(req.get("BUY_SELL"));
        String code = shortCode(req.get("COMMODITY_ID"));
        if (!commodities.containsKey(code) || (side != BUY && side != SELL)) {
            return Reply.code(-1, "商品或买卖方向有误");
        }
        Long target = "2".equals(req.get("OPT")) ? parseLong(req.get("PN")) : null;
        return submit(user, code, side, req.get("PRICE"), (int) parseLong(req.get("QTY")), target, System.currentTimeMillis());
    }

    /** Places an order, or with target takes that open order, and matches what meets. */
    Reply submit(String user, String code, int side, String priceText, int qty, Long target, long millis) {
        Account account = accounts.get(user);
        BigDecimal price = parseMoney(priceText);
        if (price == null || price.signum() <= 0 || qty <= 0) {
            return Reply.code(-2, "价格或数量有误");
        }
        Order taken = null;
        if (target != null) {
            for (Order order : orders) {
                if (order.no == target && order.isOpen() && order.code.equals(code) && order.side != side) {
                    taken = order;
                }
            }
            if (taken == null) {
                return Reply.code(-3, "该单已成交或已撤销");
            }
            if (qty > taken.remaining()) {
                return Reply.code(-4, "可摘数量不足");
            }
            price = taken.price;
        }
        Commodity commodity = commodities.get(code);
        if (price.compareTo(commodity.closePrice.multiply(new BigDecimal("1.1"))) > 0
                || price.compareTo(commodity.closePrice.multiply(new BigDecimal("0.9"))) < 0) {
            return Reply.code(-5, "价格超出涨跌停范围");
        }
        BigDecimal amount = price.multiply(BigDecimal.valueOf(qty));
        Holding holding = account.holding(code);
        if (side == BUY && amount.compareTo(account.funds) > 0) {
            return Reply.code(-6, "可用资金不足");
        }
        if (side == SELL && qty > holding.qty - holding.frozen) {
            return Reply.code(-7, "可委拍数量不足");
        }
        Order order = new Order();
        order.no = nextNo++;
        order.user = user;
        order.code = code;
        order.side = side;
        order.price = price;
        order.qty = qty;
        order.time = time(millis);
        orders.add(order);
        if (side == BUY) {
            account.funds = account.funds.subtract(amount);
            account.frozen = account.frozen.add(amount);
        } else {
            holding.frozen += qty;
        }
        for (Order resting : taken != null ? List.of(taken) : book(code, side == BUY ? SELL : BUY)) {
            boolean meets = side == BUY ? resting.price.compareTo(price) <= 0 : resting.price.compareTo(price) >= 0;
            if (order.remaining() == 0 || !meets) {
                break;
            }
            execute(side == BUY ? order : resting, side == BUY ? resting : order, resting.price, Math.min(order.remaining(), resting.remaining()), millis);
        }
        return Reply.code(0, target != null ? "摘单成功" : "委托成功");
    }

    private void execute(Order buy, Order sell, BigDecimal price, int qty, long millis) {
        Account buyer = accounts.get(buy.user), seller = accounts.get(sell.user);
        BigDecimal reserved = buy.price.multiply(BigDecimal.valueOf(qty)), paid = price.multiply(BigDecimal.valueOf(qty));
        buyer.frozen = buyer.frozen.subtract(reserved);
        buyer.funds = buyer.funds.add(reserved.subtract(paid));
        Holding bought = buyer.holding(buy.code);
        bought.qty += qty;
        bought.cost = bought.cost.add(paid);
        Holding sold = seller.holding(sell.code);
        sold.cost = sold.qty == 0 ? BigDecimal.ZERO : sold.cost.multiply(BigDecimal.valueOf(sold.qty - qty)).divide(BigDecimal.valueOf(sold.qty), 2, RoundingMode.HALF_UP);
        sold.qty -= qty;
        sold.frozen -= qty;
        seller.funds = seller.funds.add(paid);
        for (Order order : new Order[]{buy, sell}) {
            order.filled += qty;
            order.status = order.remaining() == 0 ? FILLED : PARTLY;
            Trade trade = new Trade();
            trade.orderNo = order.no;
            trade.user = order.user;
            trade.code = order.code;
            trade.side = order.side;
            trade.price = price;
            trade.qty = qty;
            trade.millis = millis;
            trades.add(trade);
        }
    }

    private Reply cancel(String user, long orderNo) {
        for (Order order : orders) {
            if (order.no == orderNo && order.user.equals(user)) {
                if (!order.isOpen()) {
                    return Reply.code(-2, "该单已成交或已撤销");
                }
                Account account = accounts.get(user);
                if (order.side == BUY) {
                    BigDecimal reserved = order.price.multiply(BigDecimal.valueOf(order.remaining()));
                    account.frozen = account.frozen.subtract(reserved);
                    account.funds = account.funds.add(reserved);
                } else {
                    account.holding(order.code).frozen -= order.remaining();
                }
                order.status = order.filled > 0 ? PART_CANCELLED : CANCELLED;
                return Reply.code(0, "撤单成功");
            }
        }
        return Reply.code(-1, "委托单不存在");
    }

    /** The open orders, or with week every order of the last seven days. */
    private Reply myOrders(String user, boolean week) {
        List<Map<String, Object>> recs = new ArrayList<>();
        String since = time(System.currentTimeMillis() - 7 * 86400000L);
        for (Order order : orders) {
            if (order.user.equals(user) && (week ? order.time.compareTo(since) >= 0 : order.isOpen())) {
                recs.add(0, Reply.rec("OR_N", order.no, "TIME", order.time, "STA", order.status, "SE_F", order.side,
                        "CO_N", commodities.get(order.code).name, "CO_I", commodities.get(order.code).fullCode(),
                        "PRI", money(order.price), "QTY", order.qty, "BAL", order.remaining()));
            }
        }
        return Reply.list(recs);
    }

    private Reply holdings(Account account) {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Map.Entry<String, Holding> entry : account.holdings.entrySet()) {
            Holding holding = entry.getValue();
            if (holding.qty == 0) {
                continue;
            }
            BigDecimal value = markPrice(entry.getKey()).multiply(BigDecimal.valueOf(holding.qty));
            recs.add(Reply.rec("CO_I", commodities.get(entry.getKey()).fullCode(), "BU_H", holding.qty,
                    "IS_SE", holding.qty - holding.frozen, "S_V_H", holding.frozen,
                    "BU_A", money(holding.cost.divide(BigDecimal.valueOf(holding.qty), 2, RoundingMode.HALF_UP)),
                    "GO_Q", holding.qty, "NP_PF", money(value.subtract(holding.cost)), "MV", money(value)));
        }
        return Reply.list(recs);
    }

    private Reply myTrades(String user) {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Trade trade : trades) {
            if (trade.user.equals(user)) {
                recs.add(0, Reply.rec("OR_N", trade.orderNo, "TI", time(trade.millis), "SE_F", trade.side,
                        "CO_I", commodities.get(trade.code).fullCode(), "PR", money(trade.price), "QTY", trade.qty));
            }
        }
        return Reply.list(recs);
    }

    private Reply billCommodities(Account account) {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Map.Entry<String, Holding> entry : account.holdings.entrySet()) {
            if (entry.getValue().qty - entry.getValue().frozen > 0) {
                recs.add(Reply.rec("CO_I", entry.getKey(), "CO_N", commodities.get(entry.getKey()).name));
            }
        }
        return Reply.list(recs);
    }

    private Reply warehouses(Account account, String code) {
        if (!commodities.containsKey(code)) {
            return Reply.code(-1, "商品不存在");
        }
        Holding holding = account.holding(code);
        List<Map<String, Object>> recs = new ArrayList<>();
        for (int i = 0; i < WAREHOUSES.length; i++) {
            recs.add(Reply.rec("WA_I", i + 1, "WA_N", WAREHOUSES[i], "C_I", code, "C_N", commodities.get(code).name, "HOLD", holding.qty - holding.frozen));
        }
        return Reply.list(recs);
    }

    /** Freezes the quantity D_Q for pick-up and answers the new bill's number as RETCODE. */
    private Reply registerBill(Account account, Map<String, String> req) {
        String code = shortCode(req.get("C_I"));
        int warehouse = (int) parseLong(req.get("W_I"));
        int qty = (int) parseLong(req.get("D_Q"));
        if (!commodities.containsKey(code) || warehouse < 1 || warehouse > WAREHOUSES.length) {
            return Reply.code(-1, "商品或仓库有误");
        }
        Holding holding = account.holding(code);
        if (qty <= 0 || qty > holding.qty - holding.frozen) {
            return Reply.code(-2, "可提数量不足");
        }
        holding.frozen += qty;
        Bill bill = new Bill();
        bill.no = nextNo++;
        bill.user = account.id;
        bill.code = code;
        bill.name = commodities.get(code).name;
        bill.warehouse = WAREHOUSES[warehouse - 1];
        bill.qty = qty;
        bill.registerDate = time(System.currentTimeMillis()).substring(0, 10);
        bill.deliveryDate = req.get("D_D");
        bills.add(bill);
        return Reply.code(bill.no, "注册成功");
    }

    private Bill bill(String user, long no) {
        for (Bill bill : bills) {
            if (bill.no == no && bill.user.equals(user)) {
                return bill;
            }
        }
        return null;
    }

    private Reply delivery(String user, Map<String, String> req) {
        Bill bill = bill(user, parseLong(req.get("B_I")));
        if (bill == null || bill.status != 0) {
            return Reply.code(-1, "提货单不存在或不可配送");
        }
        if (isBlank(req.get("D_N")) || isBlank(req.get("P")) || isBlank(req.get("A_D"))) {
            return Reply.code(-2, "请填写联系人、电话和地址");
        }
        bill.status = 4;
        return Reply.code(0, "申请配送成功");
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private Reply billList(String user, String start, String end, String status) {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.user.equals(user) && (isBlank(status) || status.equals(String.valueOf(bill.status)))
                    && (isBlank(start) || bill.registerDate.compareTo(start) >= 0) && (isBlank(end) || bill.registerDate.compareTo(end) <= 0)) {
                recs.add(0, Reply.rec("B_I", bill.no, "C_I", bill.code, "C_N", bill.name, "W_N", bill.warehouse, "D_Q", bill.qty,
                        "D_D", bill.deliveryDate, "D_R", bill.registerDate, "B_S", bill.status, "R_Q", bill.qty));
            }
        }
        return Reply.list(recs);
    }

    private Reply billCancel(Account account, long no) {
        Bill bill = bill(account.id, no);
        if (bill == null || bill.status == 1 || bill.status == 5) {
            return Reply.code(-1, "提货单不可注销");
        }
        account.holding(bill.code).frozen -= bill.qty;
        bill.status = 1;
        return Reply.code(0, "注销成功");
    }

    /** Self-service account opening; the passwords are the last six characters of the ID. */
    synchronized String openAccount(String name, String idNumber, String phone, String bankAccount) {
        if (isBlank(name)) {
            return "-10";
        }
        if (isBlank(idNumber) || idNumber.length() < 6 || isBlank(phone) || isBlank(bankAccount)) {
            return "-3";
        }
        if (accounts.containsKey(phone)) {
            return "-2";
        }
        for (Account account : accounts.values()) {
            if (account.idNumber.equals(idNumber) || account.bankAccount.equals(bankAccount)) {
                return "-6";
            }
        }
        accounts.put(phone, new Account(phone, name, idNumber.substring(idNumber.length() - 6), idNumber, bankAccount, "0.00"));
        return "1";
    }
}
