// Replacement of the app's backend (a stand-in; the real backend can't be had): the in-memory state of one server
// instance, seeded at start from /server/seed.json, and the helpers the API classes share (money, bills, messages, paging).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import static server.MallServer.GSON;
import static server.MallServer.fail;
import static server.MallServer.o;

public final class Store {
    public static final class User {
        public int id, inviterId, vipLevel, isShop;
        public String phone, name, headUrl, invitationCode, payCode, aliAccount, aliName, cdCode, cdTime, idName, idFront, idBack, createAt, location;
        public Identity identity; // what the identity-card reading (userdetail/auth) finds for this user; null = nothing readable
        public double balance;
    }

    public static final class Identity { public String name, number, endDate; }

    public static final class Shop {
        public int id, ownerId;
        public String name, url;
        public double balance; // settleable income
    }

    /** Goods of the shops, and group-buy goods (classifyId = group-buy category, teamSize = members per team). */
    public static final class Goods {
        public int id, shopId, classifyId, isVip, isPos, isRecommend, sales, teamSize;
        public String name, mainUrl, sku;
        public double price, freight, welfare;
        public List<String> imgs = new ArrayList<>(), detailImgs = new ArrayList<>();
    }

    public static final class Team {
        public int id, goodsId, size;
        public List<Integer> members = new ArrayList<>();
        public String endAt;
    }

    public static final class Address {
        public int id, userId, provinceId, cityId, area, isDefault;
        public String name, phone, provinceName, cityName, areaName, address;
    }

    public static final class Cart { public int id, userId, goodsId, shopId, goodsNumber; }

    public static final class Item {
        public int goodsId, goodsNumber, isVip, isPos;
        public String name, mainUrl, sku;
        public double price, welfare;
    }

    public static final class Log {
        public String context, ftime;
        Log(String context, String ftime) { this.context = context; this.ftime = ftime; }
    }

    /** type 1 normal, 2 group buy; status 1 wait pay, 2 wait ship, 3 wait receive, 4 done, 6 cancelled; backStatus 0/1. */
    public static final class Order {
        public int id, userId, shopId, type, status, backStatus, teamId;
        public String number, batch, shopName, remark, createAt, ptime, payAt, name, phone, address, courier, logNumber;
        public List<Item> goods = new ArrayList<>();
        public double goodsPrice, freight, welfare, allPrice, payMoney;
        public List<Log> logs = new ArrayList<>(); // logistics, newest first
    }

    /** backStatus 2 approved (return courier asked), 3 goods sent back, 4 refunded. */
    public static final class Refund {
        public int id, orderId, userId, backStatus;
        public double backMoney;
        public String cause, remark, style, url, backCompany, backNumber, createAt;
        public List<Log> logs = new ArrayList<>(); // context = message, newest first
    }

    /** type: 1 话费, 2 拼团, 3 加油, 4 购物, 5 代理收益, 6 广宣补贴, 7 电费, 8 团队奖, 9 提现; style "1" in, "2" out. */
    public static final class Bill {
        public int id, userId, type;
        public String style, remark, createAt;
        public double price;
        public boolean income; // counts as earnings (today / total / ranking)
    }

    /** type 1 user balance, 2 shop settlement; status "0" submitted, "1" paid. */
    public static final class Withdrawal {
        public int id, userId, type;
        public double price, getPrice;
        public String status, createAt;
    }

    public static final class RedPacket {
        public int id, userId;
        public double amount;
        public boolean opened;
    }

    /** type 1 system, 2 activity, 3 order; userId 0 = to everyone. */
    public static final class Message {
        public int id, userId, type;
        public String message, createAt, orderId, oderImage;
    }

    /** status 2 approved, 3 refused. */
    public static final class Agent {
        public int id, userId, areaId, status;
        public String areaName, createAt;
    }

    /** A top-up: type 1 coupons, 2 phone, 3 fuel, 4 electricity; status "0" unpaid (Alipay), "1" paid by balance. */
    public static final class Topup {
        public int id, userId, type;
        public String number, target, payType, status, createAt;
        public double amount;
    }

    public static final class Rules {
        public double[] withdrawalRates; // by vipLevel
        public double teamReward, agentReward, adReward, welcomeRedPacket;
        public int payMinutes, teamHours;
    }

    // ---- seeded ----
    public List<User> users = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>(), teamGoods = new ArrayList<>();
    public List<Team> teams = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Cart> cart = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<RedPacket> redPackets = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Agent> agents = new ArrayList<>();
    public List<JsonObject> homeMenus, classify, teamClassify, news, ads, districts, areas, topupItems, express, refundConfigs;
    public JsonObject config, version;
    public Rules rules;
    // ---- made at run time ----
    public List<Order> orders = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    public List<Topup> topups = new ArrayList<>();
    public transient Map<String, Integer> tokens = new HashMap<>();
    public transient Map<String, String> sms = new HashMap<>();
    public transient Map<String, byte[]> uploads = new HashMap<>();
    transient String base;
    private transient int nextId = 10000, seq;

    static Store load(String base) {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("/server/seed.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("\"/img/", "\"" + base + "img/").replace("\"/apk/", "\"" + base + "apk/");
            Store s = GSON.fromJson(text, Store.class);
            s.base = base;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- ids, time, money ----
    int id() { return nextId++; }

    /** A new order/top-up number: time to the second plus a sequence, as a string. */
    String number() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++seq % 10000);
    }

    /** The form of the times the server keeps. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() { return at(0); }

    static String at(int minutesFromNow) {
        return LocalDateTime.now().plusMinutes(minutesFromNow).format(TIME);
    }

    static boolean today(String time) { return time != null && time.startsWith(now().substring(0, 10)); }

    static double m(double x) { return BigDecimal.valueOf(x).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    static String money(double x) { return BigDecimal.valueOf(x).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static int num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    // ---- look-ups ----
    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        if (id == null) throw new MallServer.Fail(MallServer.TOKEN_INVALID, "登录已失效，请重新登录");
        return user(id);
    }

    /** A new token for this user (login; tests may use it to skip the SMS step). */
    public String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public User user(int id) { return users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    public User user(String phone) { return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null); }

    Shop shop(int id) { return shops.stream().filter(s -> s.id == id).findFirst().orElse(null); }

    Goods goods(int id, boolean team) {
        return (team ? teamGoods : goods).stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    Goods goods(String id, boolean team) {
        Goods g = null;
        try {
            g = goods((int) Double.parseDouble(id.trim()), team);
        } catch (RuntimeException ignored) {
        }
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /** The user's addresses, the default first. */
    List<Address> addresses(User u) {
        return addresses.stream().filter(a -> a.userId == u.id).sorted((a, b) -> b.isDefault - a.isDefault).collect(Collectors.toList());
    }

    String fullAddress(Address a) {
        return String.join("", nz(a.provinceName), nz(a.cityName), nz(a.areaName), nz(a.address));
    }

    static String nz(String s) { return s == null ? "" : s; }

    List<User> invitees(List<User> of) {
        return users.stream().filter(u -> of.stream().anyMatch(i -> i.id == u.inviterId)).collect(Collectors.toList());
    }

    boolean isUpload(String url) {
        return url != null && url.startsWith(base + "img/up-") && uploads.containsKey(url.substring(base.length() + 4, url.length() - 4));
    }

    String upload(byte[] data) {
        String name = "up-" + id();
        uploads.put(name, data);
        return base + "img/" + name + ".png";
    }

    // ---- money movements, each with a bill ----
    /** The pay password check: none set -> NEED_PAY_PWD; a given code that differs -> FAIL. */
    void checkPay(User u, String payCode) {
        if (blank(u.payCode)) throw new MallServer.Fail(MallServer.NEED_PAY_PWD, "请先设置支付密码");
        if (payCode != null && !payCode.equals(u.payCode)) throw fail("支付密码错误");
    }

    void debit(User u, double amount, int type, String remark) {
        if (u.balance + 1e-9 < amount) throw fail("余额不足");
        u.balance = m(u.balance - amount);
        bill(u, type, amount, "2", false, remark);
    }

    void credit(User u, double amount, int type, String remark, boolean income) {
        u.balance = m(u.balance + amount);
        bill(u, type, amount, "1", income, remark);
    }

    private void bill(User u, int type, double amount, String style, boolean income, String remark) {
        Bill b = new Bill();
        b.id = id();
        b.userId = u.id;
        b.type = type;
        b.price = m(amount);
        b.style = style;
        b.income = income;
        b.remark = remark;
        b.createAt = now();
        bills.add(b);
    }

    void message(int userId, int type, String text, Order o) {
        Message msg = new Message();
        msg.id = id();
        msg.userId = userId;
        msg.type = type;
        msg.message = text;
        msg.createAt = now();
        if (o != null) {
            msg.orderId = String.valueOf(o.id);
            msg.oderImage = o.goods.isEmpty() ? null : o.goods.get(0).mainUrl;
        }
        messages.add(msg);
    }

    // ---- paging (PageHelper style; pageNumber 0 and 1 are both the first page) ----
    static <T> JsonObject page(MallServer.Req r, List<T> all, Function<T, ?> view) {
        int size = r.i("pageSize", 10);
        if (size <= 0) size = 10;
        int num = Math.max(1, r.i("pageNumber", r.i("pageNum", 1)));
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size), to = Math.min(total, from + size);
        JsonArray list = new JsonArray();
        for (T t : all.subList(from, to)) {
            Object v = view.apply(t);
            list.add(v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        JsonArray nav = new JsonArray();
        for (int i = 1; i <= Math.min(pages, 8); i++) nav.add(i);
        return o("pageNum", num, "pageSize", size, "size", to - from, "startRow", to > from ? from + 1 : 0, "endRow", to,
                "total", total, "pages", pages, "list", list, "prePage", num > 1 ? num - 1 : 0, "nextPage", num < pages ? num + 1 : 0,
                "isFirstPage", num == 1, "isLastPage", num >= pages, "hasPreviousPage", num > 1, "hasNextPage", num < pages,
                "navigatePages", 8, "navigatepageNums", nav, "navigateFirstPage", pages > 0 ? 1 : 0, "navigateLastPage", Math.min(pages, 8));
    }
}
