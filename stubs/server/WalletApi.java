// Replacement of the app's backend (a stand-in; the real backend can't be had): balance and earnings, bills, ranking,
// the shop's settlement, withdrawals, and top-ups (coupons, phone, fuel card, electricity) by balance or Alipay.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import server.MallServer.Req;
import server.Store.Bill;
import server.Store.Shop;
import server.Store.Topup;
import server.Store.User;
import server.Store.Withdrawal;

import static server.MallServer.fail;
import static server.MallServer.o;
import static server.Store.blank;
import static server.Store.m;
import static server.Store.now;
import static server.Store.num;

final class WalletApi {
    private final Store s;

    WalletApi(Store s) { this.s = s; }

    void routes(MallServer m) {
        m.route("GET", "userorg/app/userbalance", this::balance);
        m.route("GET", "userorg/app/userbalance/income", r -> Store.page(r, s.bills.stream()
                .filter(b -> b.userId == r.user.id && (r.i("type", 0) == 0 || b.type == r.i("type", 0)))
                .filter(b -> r.i("style", 0) == 0 || b.style.equals(r.str("style")))
                .sorted(Comparator.comparing((Bill b) -> b.createAt).thenComparing(b -> b.id).reversed()).collect(Collectors.toList()),
                b -> o("createAt", b.createAt, "price", b.price, "type", String.valueOf(b.type), "remark", b.remark, "style", b.style)));
        m.route("GET", "userorg/app/userbalance/ranking", r -> s.users.stream()
                .sorted(Comparator.comparingDouble((User u) -> earned(u, false)).reversed()).limit(20)
                .map(u -> o("userId", u.id, "name", blank(u.name) ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.name,
                        "headUrl", u.headUrl, "allPrice", m(earned(u, false))))
                .collect(Collectors.toList()));
        m.route("GET", "userorg/app/backbalance", this::store);
        m.route("GET", "userorg/app/userwithdrawal", r -> o("aliAccount", r.user.aliAccount, "aliName", r.user.aliName,
                "level", m(rate(r.user, r.i("type", 1)) * 100)));
        m.route("POST", "userorg/app/userwithdrawal/before", r -> {
            double price = amount(r, r.i("type", 1) == 2 ? shop(r.user).balance : r.user.balance);
            double rate = rate(r.user, r.i("type", 1));
            return o("price", price, "withdrawalPrice", m(price - m(price * rate)), "withdrawal", String.valueOf(rate));
        });
        m.route("POST", "userorg/app/userwithdrawal", r -> withdraw(r, 1));
        m.route("POST", "userorg/app/userwithdrawal/shop", r -> withdraw(r, 2));
        m.route("GET", "userorg/app/userwithdrawal/list", r -> {
            if (!r.has("pageSize")) r.p.addProperty("pageSize", 1000); // the app asks for no page: all in one
            return Store.page(r, s.withdrawals.stream().filter(w -> w.userId == r.user.id).sorted((a, b) -> b.id - a.id)
                    .collect(Collectors.toList()), w -> o("createAt", w.createAt, "price", w.price, "getPrice", w.getPrice, "status", w.status));
        });
        m.route("GET", "userorg/app/topup", r -> s.topupItems.stream().filter(i -> num(i, "type") == r.i("type", 1)).collect(Collectors.toList()));
        m.route("POST", "userorg/app/topup", this::coupons);
        for (String kind : new String[]{"phone", "oil", "electricity"}) {
            m.route("POST", "userorg/app/topup/" + kind, r -> topup(r, kind, false));
            m.route("POST", "userorg/app/topup/" + kind + "/ali", r -> topup(r, kind, true));
        }
    }

    /** Earnings (bills that count as income), all or today's. */
    private double earned(User u, boolean today) {
        return s.bills.stream().filter(b -> b.userId == u.id && b.income && (!today || Store.today(b.createAt))).mapToDouble(b -> b.price).sum();
    }

    /** dayMoney / allMoney: earnings; stayMoney: team rewards of the direct invitees' orders not received yet. */
    private Object balance(Req r) {
        User u = r.user;
        double stay = s.orders.stream().filter(o -> o.status == 2 || o.status == 3)
                .filter(o -> s.user(o.userId).inviterId == u.id).mapToDouble(o -> m(o.goodsPrice * s.rules.teamReward)).sum();
        return o("dayMoney", m(earned(u, true)), "allMoney", m(earned(u, false)), "stayMoney", m(stay), "accountBalance", u.balance);
    }

    private Shop shop(User u) {
        return s.shops.stream().filter(x -> x.ownerId == u.id && u.isShop == 1).findFirst().orElseThrow(() -> fail("您还不是商家"));
    }

    /** allBalance: settleable income; useBalance: settled so far; orderNumber: today's paid orders; todayBalance: today's income. */
    private Object store(Req r) {
        Shop shop = shop(r.user);
        List<Withdrawal> draws = s.withdrawals.stream().filter(w -> w.userId == r.user.id && w.type == 2).sorted((a, b) -> b.id - a.id)
                .collect(Collectors.toList());
        return o("allBalance", shop.balance, "useBalance", m(draws.stream().mapToDouble(w -> w.price).sum()),
                "orderNumber", s.orders.stream().filter(o -> o.shopId == shop.id && Store.today(o.payAt)).count(),
                "todayBalance", m(s.orders.stream().filter(o -> o.shopId == shop.id && o.status >= 3 && o.status <= 4 && Store.today(o.payAt))
                        .mapToDouble(o -> o.allPrice - o.welfare).sum()),
                "drawList", draws.stream().map(w -> o("createAt", w.createAt, "price", w.price)).collect(Collectors.toList()));
    }

    /** The fee rate: by the user's level, or the shop rate for a settlement. */
    private double rate(User u, int type) {
        if (type == 2) return s.config.get("shopWithdrawal").getAsDouble();
        double[] rates = s.rules.withdrawalRates;
        return rates[Math.max(0, Math.min(u.vipLevel, rates.length - 1))];
    }

    private static double amount(Req r, double available) {
        double price = m(r.d("price", 0));
        if (price <= 0) throw fail("请输入正确的提现金额");
        if (price > available + 1e-9) throw fail("可提现余额不足");
        return price;
    }

    /** A withdrawal (1, from the balance) or shop settlement (2): money leaves at once, recorded as submitted ("0"). */
    private Object withdraw(Req r, int type) {
        User u = r.user;
        Shop shop = type == 2 ? shop(u) : null;
        if (blank(u.aliAccount)) throw fail("请先绑定支付宝账号");
        double price = amount(r, type == 2 ? shop.balance : u.balance);
        if (type == 2) shop.balance = m(shop.balance - price);
        else s.debit(u, price, 9, "提现到支付宝");
        Withdrawal w = new Withdrawal();
        w.id = s.id();
        w.userId = u.id;
        w.type = type;
        w.price = price;
        w.getPrice = m(price - m(price * rate(u, type)));
        w.status = "0";
        w.createAt = now();
        s.withdrawals.add(w);
        return null;
    }

    // ---- top-ups ----
    private JsonObject item(int type, int id) {
        return s.topupItems.stream().filter(i -> num(i, "type") == type && num(i, "id") == id).findFirst()
                .orElseThrow(() -> fail("请选择充值金额"));
    }

    private Topup record(User u, int type, String target, double amount, boolean ali) {
        Topup t = new Topup();
        t.id = s.id();
        t.userId = u.id;
        t.type = type;
        t.number = s.number();
        t.target = target;
        t.amount = m(amount);
        t.payType = ali ? "alipay" : "balance";
        t.status = ali ? "0" : "1";
        t.createAt = now();
        s.topups.add(t);
        return t;
    }

    /** Recharge coupons, paid by Alipay only: [{id, goodsNumber}] -> an order string; the top-up stays unpaid. */
    private Object coupons(Req r) {
        if (r.array == null || r.array.size() == 0) throw fail("请选择充值券");
        double total = 0;
        StringBuilder what = new StringBuilder();
        for (JsonElement e : r.array) {
            JsonObject line = e.getAsJsonObject(), item = item(1, num(line, "id"));
            int n = num(line, "goodsNumber");
            if (n < 0) throw fail("数量不正确");
            total += item.get("price").getAsDouble() * n;
            if (n > 0) what.append(Store.str(item, "name")).append("x").append(n).append(' ');
        }
        if (total <= 0) throw fail("请选择充值券");
        Topup t = record(r.user, 1, what.toString().trim(), total, true);
        return o("payCode", OrderApi.orderString(t.number, t.amount, "充值券"));
    }

    /** Phone (2), fuel card (3), electricity (4): by balance (pay password set, balance enough) or an Alipay order string. */
    private Object topup(Req r, String kind, boolean ali) {
        int type = kind.equals("phone") ? 2 : kind.equals("oil") ? 3 : 4;
        JsonObject item = item(type, r.i("id", 0));
        String phone = r.str("phone"), target;
        if (type == 2) {
            if (phone.isEmpty()) throw fail("请输入充值手机号");
            target = phone + (r.i("type", 1) == 2 ? " 快充" : " 慢充");
        } else {
            if (blank(r.s("name")) || blank(r.s("number"))) throw fail(type == 3 ? "请填写持卡人姓名和油卡卡号" : "请填写户号和户名");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (type == 4 && blank(r.s("area"))) throw fail("请选择缴费地区");
            if (type == 4 && r.i("type", 1) == 2 && blank(r.s("idNumber"))) throw fail("请输入身份证后6位");
            target = (type == 3 ? "油卡 " : r.str("area") + " 户号 ") + r.str("number");
        }
        String name = type == 2 ? "话费充值" : type == 3 ? "加油卡充值" : "电费缴纳";
        double price = item.get("price").getAsDouble();
        if (ali) return o("payCode", OrderApi.orderString(record(r.user, type, target, price, true).number, price, name));
        s.checkPay(r.user, r.has("payCode") ? r.str("payCode") : null);
        s.debit(r.user, price, type == 2 ? 1 : type == 3 ? 3 : 7, name + "-" + target);
        record(r.user, type, target, price, false);
        return null;
    }
}
