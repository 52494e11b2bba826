// Replacement of the app's backend (a stand-in; the real backend can't be had): order previews priced from the
// catalogue, orders and group-buy orders, payment by balance (the merchant ships at once), Alipay order strings (left
// unpaid), cancel, receipt, logistics, refunds and donations.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.MallServer.Fail;
import server.MallServer.Req;
import server.Store.Address;
import server.Store.Goods;
import server.Store.Item;
import server.Store.Log;
import server.Store.Order;
import server.Store.Refund;
import server.Store.Shop;
import server.Store.Team;
import server.Store.User;

import static server.MallServer.fail;
import static server.MallServer.o;
import static server.Store.blank;
import static server.Store.m;
import static server.Store.money;
import static server.Store.now;
import static server.Store.num;

/**
 * Prices, stores and settles orders directly in the in-memory Store, so no step waits for a
 * merchant or courier. A balance payment debits the buyer and at once ships each order, and a
 * group team that fills ships all its waiting orders. Receipt pays out team and agent rewards. A
 * refund is approved when it is applied for and paid back as soon as return tracking is given.
 */
final class OrderApi {
    private final Store s;

    OrderApi(Store s) { this.s = s; }

    void routes(MallServer m) {
        m.route("POST", "order/app/order", this::preview);
        m.route("POST", "order/app/order/save", this::save);
        m.route("POST", "order/app/order/pay", this::pay);
        // The Alipay routes only build an order string; nothing here marks the order paid, so it
        // stays at status 1 until paid by balance or cancelled.
        m.route("POST", "order/app/order/alipay", r -> alipay(r, r.str("number"), 1));
        m.route("GET", "order/app/order", r -> Store.page(r, s.orders.stream()
                .filter(o -> o.userId == r.user.id && o.status != 0 && (!r.has("status") || o.status == r.i("status", -1)))
                .sorted((a, b) -> b.id - a.id).collect(Collectors.toList()), this::row));
        m.route("GET", "order/app/order/*", r -> detail(order(r, r.var(0))));
        m.route("PUT", "order/app/order/*", r -> cancel(order(r, r.var(0))));
        m.route("PUT", "order/app/order", r -> cancel(order(r, r.i("id", 0)))); // the form PUT order/app/order/ {id}
        m.route("POST", "order/app/order/take/*", r -> take(order(r, r.var(0))));
        m.route("POST", "order/app/teamorder", this::teamPreview);
        m.route("POST", "order/app/teamorder/save", this::teamSave);
        m.route("POST", "order/app/teamorder/pay", r -> {
            s.checkPay(r.user, r.str("payCode"));
            Order o = unpaid(r, r.str("orderNumber"), 2).get(0);
            s.debit(r.user, o.allPrice, 2, "拼团-" + o.goods.get(0).name);
            join(o);
            return null;
        });
        m.route("POST", "order/app/teamorder/alipay", r -> alipay(r, r.str("orderNumber"), 2));
        m.route("GET", "order/app/teamorder/*", r -> teamDetail(order(r, r.var(0))));
        m.route("PUT", "order/app/teamorder/*", r -> cancel(order(r, r.var(0))));
        m.route("POST", "order/app/teamorder/take/*", r -> take(order(r, r.var(0))));
        m.route("GET", "order/app/logsitics/*", this::logistics);
        m.route("GET", "order/app/logistics/*", this::logistics);
        m.route("GET", "order/app/backorder", r -> s.refundConfigs.stream()
                .filter(c -> !r.has("type") || num(c, "type") == r.i("type", 0)).collect(Collectors.toList()));
        m.route("POST", "order/app/backorder", this::applyRefund);
        m.route("GET", "order/app/backorder/express", r -> Store.page(r, s.express, e -> e));
        m.route("GET", "order/app/backorder/*", r -> refundView(refund(order(r, r.var(0)))));
        m.route("POST", "order/app/backorder/save/express", this::returnGoods);
        m.route("GET", "order/app/order/welfare/price", r -> money(donated(r.user).stream().mapToDouble(o -> o.welfare).sum()));
        m.route("GET", "order/app/order/welfare", r -> Store.page(r, donated(r.user).stream()
                .flatMap(o -> o.goods.stream().map(i -> o("goodsId", String.valueOf(i.goodsId), "mainUrl", i.mainUrl, "goodsName", i.name,
                        "sku", i.sku, "goodsNumber", i.goodsNumber, "createAt", o.payAt, "number", o.number,
                        "welfare", money(i.welfare * i.goodsNumber), "price", money(i.price))))
                .collect(Collectors.toList()), x -> x));
        m.route("POST", "goodsmanage/app/teamuser", r -> joinNow(r, s.goods(r.str("goodsId"), true)));
        m.route("POST", "goodsmanage/app/teamuser/ali", r -> {
            Goods g = s.goods(r.str("goodsId"), true);
            Order o = create(r.user, 2, teamAddress(r.user), g.shopId, List.of(item(g, 1)), "");
            return o("payCode", orderString(o.number, o.allPrice, g.name));
        });
        m.route("POST", "goodsmanage/app/teamuser/all", this::joinAll);
    }

    /**
     * app_id and sign are fixed text and subject is appended without URL encoding. A real Alipay
     * app-pay order string carries the merchant's app id and an RSA2 signature over its
     * URL-encoded parameters.
     */
    static String orderString(String number, double amount, String subject) {
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + number + "&total_amount=" + money(amount)
                + "&subject=" + subject + "&sign_type=RSA2&sign=stand-in";
    }

    // ---- look-ups and views ----
    private Order order(Req r, int id) {
        return s.orders.stream().filter(o -> o.id == id && o.userId == r.user.id).findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    /** The user's unpaid orders of this type by order number, or by the payment number order/save answers for several shops. */
    private List<Order> unpaid(Req r, String number, int type) {
        List<Order> os = s.orders.stream().filter(o -> o.userId == r.user.id && o.type == type
                && (o.number.equals(number) || number.equals(o.batch))).collect(Collectors.toList());
        if (os.isEmpty()) throw fail("订单不存在");
        if (os.stream().anyMatch(o -> o.status != 1 || o.teamId != 0)) throw fail("订单已支付或已关闭");
        return os;
    }

    private Item item(Goods g, int n) {
        if (n < 1) throw fail("商品数量不正确");
        Item i = new Item();
        i.goodsId = g.id;
        i.goodsNumber = n;
        i.name = g.name;
        i.mainUrl = g.mainUrl;
        i.sku = g.sku;
        i.price = g.price;
        i.welfare = g.welfare;
        i.isVip = g.isVip;
        i.isPos = g.isPos;
        return i;
    }

    private static JsonObject view(Item i) {
        return o("id", String.valueOf(i.goodsId), "goodsId", String.valueOf(i.goodsId), "name", i.name, "mainUrl", i.mainUrl, "sku", i.sku,
                "price", i.price, "goodsNumber", i.goodsNumber, "isVip", i.isVip, "isPos", i.isPos);
    }

    private JsonObject row(Order o) {
        return o("id", String.valueOf(o.id), "number", o.number, "status", o.status, "type", String.valueOf(o.type),
                "name", o.shopName, "teamId", o.teamId == 0 ? "" : String.valueOf(o.teamId), "backStatus", String.valueOf(o.backStatus),
                "allPrice", o.allPrice, "createAt", o.createAt, "goods", o.goods.stream().map(OrderApi::view).collect(Collectors.toList()));
    }

    private JsonObject detail(Order o) {
        return o("id", String.valueOf(o.id), "number", o.number, "status", o.status, "ptime", o.ptime, "shopName", o.shopName,
                "goods", o.goods.stream().map(OrderApi::view).collect(Collectors.toList()), "address", o.address, "name", o.name, "phone", o.phone,
                "createAt", o.createAt, "goodsPrice", o.goodsPrice, "allPrice", o.allPrice, "freight", o.freight, "welfare", o.welfare,
                "payMoney", o.payMoney, "backStatus", o.backStatus, "remark", o.remark);
    }

    private JsonObject teamDetail(Order o) {
        Team t = team(o.teamId);
        return o("id", o.id, "number", o.number, "status", o.status, "ptime", o.ptime, "teamId", o.teamId == 0 ? "" : String.valueOf(o.teamId),
                "teamEnd", t == null || o.status != 1 ? "" : t.endAt, "goods", view(o.goods.get(0)), "address", o.address, "name", o.name,
                "phone", o.phone, "createAt", o.createAt, "allPrice", o.allPrice, "freight", o.freight, "welfare", o.welfare, "payMoney", o.payMoney);
    }

    private Team team(int id) { return s.teams.stream().filter(t -> t.id == id).findFirst().orElse(null); }

    // ---- normal orders ----
    private List<Item> items(Req r) {
        JsonElement goods = r.p.get("goods");
        if (goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0) throw fail("请选择商品");
        List<Item> items = new ArrayList<>();
        for (JsonElement e : goods.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            items.add(item(s.goods(Store.str(g, "goodsId"), false), num(g, "goodsNumber")));
        }
        return items;
    }

    private Map<Integer, List<Item>> byShop(List<Item> items) {
        Map<Integer, List<Item>> m = new LinkedHashMap<>();
        for (Item i : items) m.computeIfAbsent(s.goods(i.goodsId, false).shopId, k -> new ArrayList<>()).add(i);
        return m;
    }

    /** Goods per shop, each shop's freight = the highest freight of its goods, the merchants' donation (welfare). */
    private Object preview(Req r) {
        List<JsonObject> shops = new ArrayList<>();
        double goodsPrice = 0, freight = 0, welfare = 0;
        for (Map.Entry<Integer, List<Item>> e : byShop(items(r)).entrySet()) {
            Shop shop = s.shop(e.getKey());
            shops.add(o("shopId", String.valueOf(e.getKey()), "shopName", shop == null ? "" : shop.name,
                    "goods", e.getValue().stream().map(OrderApi::view).collect(Collectors.toList())));
            goodsPrice += e.getValue().stream().mapToDouble(i -> i.price * i.goodsNumber).sum();
            welfare += e.getValue().stream().mapToDouble(i -> i.welfare * i.goodsNumber).sum();
            freight += e.getValue().stream().mapToDouble(i -> s.goods(i.goodsId, false).freight).max().orElse(0);
        }
        return o("address", s.addresses(r.user), "shopGoods", shops, "goodsPrice", m(goodsPrice), "freight", m(freight),
                "welfare", m(welfare), "allPrice", m(goodsPrice + freight));
    }

    private Address address(User u, int id) {
        return s.addresses(u).stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> fail("请选择收货地址"));
    }

    private Order create(User u, int type, Address a, int shopId, List<Item> items, String remark) {
        Shop shop = s.shop(shopId);
        Order o = new Order();
        o.id = s.id();
        o.number = s.number();
        o.userId = u.id;
        o.type = type;
        o.shopId = shopId;
        o.shopName = shop == null ? "" : shop.name;
        o.goods = items;
        o.goodsPrice = m(items.stream().mapToDouble(i -> i.price * i.goodsNumber).sum());
        o.welfare = m(items.stream().mapToDouble(i -> i.welfare * i.goodsNumber).sum());
        o.freight = items.stream().mapToDouble(i -> s.goods(i.goodsId, type == 2).freight).max().orElse(0);
        o.allPrice = m(o.goodsPrice + o.freight);
        o.status = 1;
        o.createAt = now();
        o.ptime = Store.at(s.rules.payMinutes);
        o.name = a.name;
        o.phone = a.phone;
        o.address = s.fullAddress(a);
        o.remark = remark;
        s.orders.add(o);
        return o;
    }

    /** One order per shop; answers the order number, or for several shops a payment number that pays them all. */
    private Object save(Req r) {
        Address a = address(r.user, r.i("addressId", 0));
        Map<Integer, List<Item>> shops = byShop(items(r));
        String batch = shops.size() > 1 ? s.number() : null;
        for (Map.Entry<Integer, List<Item>> e : shops.entrySet()) {
            Order o = create(r.user, 1, a, e.getKey(), e.getValue(), r.str("remark"));
            o.batch = batch == null ? o.number : batch;
            batch = o.batch;
            e.getValue().forEach(i -> s.cart.removeIf(c -> c.userId == r.user.id && c.goodsId == i.goodsId));
        }
        return batch;
    }

    private Object pay(Req r) {
        s.checkPay(r.user, r.str("payCode"));
        JsonElement numbers = r.p.get("orders");
        if (numbers == null || !numbers.isJsonArray() || numbers.getAsJsonArray().size() == 0) throw fail("请选择要支付的订单");
        List<Order> os = new ArrayList<>();
        for (JsonElement n : numbers.getAsJsonArray()) {
            for (Order o : unpaid(r, n.getAsString(), 1)) if (!os.contains(o)) os.add(o);
        }
        s.debit(r.user, m(os.stream().mapToDouble(o -> o.allPrice).sum()), 4, "购物-" + os.get(0).goods.get(0).name + (os.size() > 1 ? "等" : ""));
        for (Order o : os) {
            paid(o);
            s.message(o.userId, 3, "订单" + o.number + "已支付成功，等待商家发货", o);
            ship(o);
        }
        return null;
    }

    private void paid(Order o) {
        o.payAt = now();
        o.payMoney = o.allPrice;
        User u = s.user(o.userId);
        for (Item i : o.goods) {
            Goods g = s.goods(i.goodsId, o.type == 2);
            if (g != null) g.sales += i.goodsNumber;
            if (i.isVip == 1 && u.vipLevel == 0) u.vipLevel = 1; // a VIP goods makes the buyer a VIP
        }
    }

    /** Status 2, then at once status 3 with a courier and its tracking log; the shop is credited. */
    private void ship(Order o) {
        o.status = 2;
        JsonObject courier = s.express.get(o.id % s.express.size());
        o.courier = Store.str(courier, "expressName");
        o.logNumber = Store.str(courier, "expressCode") + o.number.substring(o.number.length() - 10);
        o.logs.add(0, new Log("【" + o.shopName + "】商家已发货，包裹等待揽收", now()));
        o.logs.add(0, new Log("【" + o.courier + "】快件已揽收，运单号" + o.logNumber, now()));
        o.status = 3;
        Shop shop = s.shop(o.shopId);
        if (shop != null) shop.balance = m(shop.balance + o.allPrice - o.welfare);
        s.message(o.userId, 3, "订单" + o.number + "已发货，" + o.courier + " " + o.logNumber, o);
    }

    private Object alipay(Req r, String number, int type) {
        List<Order> os = unpaid(r, number, type);
        return o("payCode", orderString(number, os.stream().mapToDouble(o -> o.allPrice).sum(), os.get(0).goods.get(0).name));
    }

    private Object cancel(Order o) {
        if (o.status != 1) throw fail("当前订单状态不能取消");
        if (o.teamId != 0) { // paid and waiting for the team: leave it, money back
            Team t = team(o.teamId);
            if (t != null) t.members.remove(Integer.valueOf(o.userId));
            s.credit(s.user(o.userId), o.payMoney, 2, "拼团取消退款", false);
            o.teamId = 0;
        }
        o.status = 6;
        s.message(o.userId, 3, "订单" + o.number + "已取消", o);
        return null;
    }

    /** Receipt: status 4; the buyer's inviter earns the team reward, the agent of the delivery area the agent income. */
    private Object take(Order o) {
        if (o.status != 3) throw fail("订单当前不能确认收货");
        o.status = 4;
        o.logs.add(0, new Log("【" + o.courier + "】快件已签收，签收人：" + o.name, now()));
        s.message(o.userId, 3, "订单" + o.number + "已确认收货，交易完成", o);
        User inviter = s.user(s.user(o.userId).inviterId);
        if (inviter != null) s.credit(inviter, m(o.goodsPrice * s.rules.teamReward), 8, "团队奖-订单" + o.number, true);
        for (Store.Agent a : s.agents) {
            if (a.status == 2 && o.address.startsWith(a.areaName)) {
                s.credit(s.user(a.userId), m(o.goodsPrice * s.rules.agentReward), 5, "代理收益-订单" + o.number, true);
            }
        }
        return null;
    }

    private Object logistics(Req r) {
        Order o = s.orders.stream().filter(x -> x.userId == r.user.id && x.number.equals(r.v.get(0))).findFirst()
                .orElseThrow(() -> fail("订单不存在"));
        if (o.courier == null) throw fail("暂无物流信息");
        return o("name", o.courier, "logNumber", o.logNumber, "number", o.number,
                "list", o.logs.stream().map(l -> o("context", l.context, "ftime", l.ftime, "time", l.ftime)).collect(Collectors.toList()));
    }

    private List<Order> donated(User u) {
        return s.orders.stream().filter(o -> o.userId == u.id && o.payAt != null && o.status >= 2 && o.status <= 4)
                .sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
    }

    // ---- group buy ----
    private Address teamAddress(User u) {
        List<Address> list = s.addresses(u);
        if (list.isEmpty()) throw new Fail(MallServer.NO_ADDRESS_TEAM, "请先设置收货地址");
        return list.get(0);
    }

    private Object teamPreview(Req r) {
        List<Address> list = s.addresses(r.user);
        if (list.isEmpty()) throw new Fail(MallServer.NEED_ADDRESS, "请先添加收货地址");
        Goods g = s.goods(r.str("goodsId"), true);
        Item i = item(g, Math.max(1, r.i("goodsNumber", 1)));
        double price = m(i.price * i.goodsNumber);
        return o("address", list.get(0), "goods", view(i), "goodsPrice", price, "freight", g.freight,
                "welfare", m(i.welfare * i.goodsNumber), "allPrice", m(price + g.freight));
    }

    private Object teamSave(Req r) {
        Address a = address(r.user, r.i("addressId", 0));
        Goods g = s.goods(r.str("goodsId"), true);
        return create(r.user, 2, a, g.shopId, List.of(item(g, Math.max(1, r.i("goodsNumber", 1)))), r.str("remark")).number;
    }

    /** A paid group order joins an open team of its goods (or starts one); a full team is formed and shipped. */
    private void join(Order o) {
        paid(o);
        Goods g = s.goods(o.goods.get(0).goodsId, true);
        Team t = s.teams.stream().filter(x -> x.goodsId == g.id && x.members.size() < x.size && !x.members.contains(o.userId))
                .findFirst().orElse(null);
        if (t == null) {
            t = new Team();
            t.id = s.id();
            t.goodsId = g.id;
            t.size = Math.max(2, g.teamSize);
            t.endAt = Store.at(s.rules.teamHours * 60);
            s.teams.add(t);
        }
        t.members.add(o.userId);
        o.teamId = t.id;
        s.message(o.userId, 3, "您已参团成功，还差" + (t.size - t.members.size()) + "人成团", o);
        if (t.members.size() >= t.size) {
            final int id = t.id;
            for (Order x : s.orders) {
                if (x.teamId == id && x.status == 1) {
                    s.message(x.userId, 3, "拼团成功！订单" + x.number + "将尽快发货", x);
                    ship(x);
                }
            }
        }
    }

    /** teamuser: join now paid from the balance (the pay password was checked just before by userdetail/payCode). */
    private Object joinNow(Req r, Goods g) {
        Address a = teamAddress(r.user);
        s.checkPay(r.user, null);
        s.debit(r.user, m(g.price + g.freight), 2, "拼团-" + g.name);
        Order o = create(r.user, 2, a, g.shopId, List.of(item(g, 1)), "");
        join(o);
        return o.number;
    }

    /** teamuser/all: join every group-buy goods of the category ("" = all) the user is not already waiting in. */
    private Object joinAll(Req r) {
        User u = r.user;
        Address a = teamAddress(u);
        s.checkPay(u, null);
        int classify = r.i("classifyId", 0);
        List<Goods> list = s.teamGoods.stream().filter(g -> classify == 0 || g.classifyId == classify)
                .filter(g -> s.orders.stream().noneMatch(o -> o.userId == u.id && o.type == 2 && o.status == 1 && o.teamId != 0
                        && o.goods.get(0).goodsId == g.id)).collect(Collectors.toList());
        if (list.isEmpty()) throw fail("暂无可参团的商品");
        s.debit(u, m(list.stream().mapToDouble(g -> g.price + g.freight).sum()), 2, "一键参团(" + list.size() + "件)");
        for (Goods g : list) join(create(u, 2, a, g.shopId, List.of(item(g, 1)), ""));
        return list.size();
    }

    // ---- refunds ----
    private Refund refund(Order o) {
        return s.refunds.stream().filter(f -> f.orderId == o.id).findFirst().orElseThrow(() -> fail("该订单没有退款申请"));
    }

    /** Approved at once: the merchant asks for the goods back (backStatus 2). */
    private Object applyRefund(Req r) {
        Order o = order(r, r.i("orderId", 0));
        if (o.type == 2) throw fail("拼团订单不支持退款");
        if (o.status < 2 || o.status > 4) throw fail("该订单当前不能申请退款");
        if (o.backStatus == 1) throw fail("该订单已申请过退款");
        double money = r.d("backMoney", 0);
        if (money <= 0) throw fail("请填写正确的退款金额");
        if (money > o.allPrice + 1e-9) throw fail("退款金额不能超过订单金额");
        if (blank(r.s("cause"))) throw fail("请选择退款原因");
        Refund f = new Refund();
        f.id = s.id();
        f.orderId = o.id;
        f.userId = o.userId;
        f.backMoney = m(money);
        f.cause = r.str("cause");
        f.remark = r.str("remark");
        f.style = r.str("style");
        f.url = r.str("url");
        f.createAt = now();
        f.logs.add(0, new Log("您的退款申请已提交/n退款金额：￥" + money(money) + "，原因：" + f.cause, now()));
        f.logs.add(0, new Log("商家已同意退货/n请寄回商品并填写退货物流单号", now()));
        f.backStatus = 2;
        s.refunds.add(f);
        o.backStatus = 1;
        s.message(o.userId, 3, "订单" + o.number + "的退款申请已通过，请寄回商品并填写退货物流", o);
        return null;
    }

    private JsonObject refundView(Refund f) {
        Order o = s.orders.stream().filter(x -> x.id == f.orderId).findFirst().orElseThrow();
        return o("id", String.valueOf(f.id), "orderId", String.valueOf(f.orderId), "number", o.number, "backMoney", money(f.backMoney),
                "cause", f.cause, "remark", f.remark, "style", f.style, "url", f.url, "urlShop", null, "backStatus", f.backStatus,
                "createAt", f.createAt, "backCompany", f.backCompany, "backNumber", f.backNumber,
                "logs", f.logs.stream().map(l -> o("orderId", String.valueOf(f.orderId), "message", l.context, "createAt", l.ftime))
                        .collect(Collectors.toList()));
    }

    /** The return courier: the merchant receives the goods at once and the money goes back to the balance (backStatus 4). */
    private Object returnGoods(Req r) {
        Order o = order(r, r.i("orderId", 0));
        Refund f = refund(o);
        if (f.backStatus != 2) throw fail("当前退款状态不能填写物流");
        if (blank(r.s("backCompany")) || blank(r.s("backNumber"))) throw fail("请填写退货物流信息");
        f.backCompany = r.str("backCompany");
        f.backNumber = r.str("backNumber");
        f.logs.add(0, new Log("您已寄回商品/n" + f.backCompany + "：" + f.backNumber, now()));
        f.backStatus = 3;
        s.credit(s.user(o.userId), f.backMoney, 4, "退款-订单" + o.number, false);
        Shop shop = s.shop(o.shopId);
        if (shop != null) shop.balance = m(shop.balance - f.backMoney);
        f.logs.add(0, new Log("商家已收货，退款完成/n￥" + money(f.backMoney) + "已退回您的余额", now()));
        f.backStatus = 4;
        s.message(o.userId, 3, "订单" + o.number + "退款成功，￥" + money(f.backMoney) + "已退回余额", o);
        return null;
    }
}
