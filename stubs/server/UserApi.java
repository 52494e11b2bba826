// Replacement of the app's backend (a stand-in; the real backend can't be had): sign-in, user detail, addresses,
// districts, agent areas, team, messages, news, ads, red packets, project config and version.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import server.MallServer.Req;
import server.Store.Address;
import server.Store.Agent;
import server.Store.RedPacket;
import server.Store.User;

import static server.MallServer.fail;
import static server.MallServer.o;
import static server.Store.blank;
import static server.Store.now;
import static server.Store.num;

final class UserApi {
    private final Store s;
    private final SecureRandom random = new SecureRandom();

    UserApi(Store s) { this.s = s; }

    void routes(MallServer m) {
        m.route("POST", "userorg/login/appuser/sms", this::sms);
        m.route("POST", "userorg/login/appuser", this::login);
        m.route("POST", "userorg/login/appuser/registered", this::register);
        m.route("GET", "userorg/app/userdetail", r -> detail(r.user));
        m.route("PUT", "userorg/app/userdetail", this::update);
        m.route("POST", "userorg/app/userdetail/auth", this::auth);
        m.route("POST", "userorg/app/userdetail/payCode", r -> {
            s.checkPay(r.user, r.str("payCode"));
            return 1;
        });
        m.route("GET", "userorg/app/userdetail/teamtop", this::teamTop);
        m.route("GET", "userorg/app/userdetail/teamlist", this::teamList);
        m.route("POST", "userorg/app/userarea/location", r -> {
            r.user.location = r.p.toString(); // as sent: "{}" when the app sends no coordinates
            return null;
        });
        m.route("GET", "userorg/app/userarea/area", r -> s.areas.stream()
                .filter(a -> num(a, "type") == r.i("type", 2))
                .filter(a -> blank(r.s("name")) || (Store.str(a, "name") + Store.str(a, "fullname")).contains(r.str("name")))
                .collect(Collectors.toList()));
        m.route("GET", "userorg/app/address", r -> Store.page(r, s.addresses(r.user), a -> a));
        m.route("GET", "userorg/app/address/*", r -> address(r.user, r.var(0)));
        m.route("POST", "userorg/app/address", r -> saveAddress(r, new Address()));
        m.route("PUT", "userorg/app/address", r -> saveAddress(r, address(r.user, r.i("id", 0))));
        m.route("DELETE", "userorg/app/address/*", r -> {
            Address a = address(r.user, r.var(0));
            s.addresses.remove(a);
            if (a.isDefault == 1) s.addresses(r.user).stream().findFirst().ifPresent(x -> x.isDefault = 1);
            return null;
        });
        m.route("GET", "userorg/app/address/getchina", r -> s.districts.stream()
                .filter(d -> num(d, "parentId") == r.i("parentId", 0)).collect(Collectors.toList()));
        m.route("GET", "userorg/app/agent", r -> s.agents.stream().filter(a -> a.userId == r.user.id)
                .reduce((a, b) -> b).map(a -> o("status", a.status, "areaName", a.areaName, "createAt", a.createAt, "agentType", 2)).orElse(null));
        m.route("POST", "userorg/app/agent", this::applyAgent);
        m.route("GET", "userorg/app/userred", r -> o("onNumber", packets(r.user, true).size(), "unNumber", packets(r.user, false).size()));
        m.route("POST", "userorg/app/userred", this::openRedPacket);
        m.route("GET", "userorg/app/appusermessage", r -> Store.page(r, s.messages.stream()
                .filter(x -> x.userId == 0 || x.userId == r.user.id)
                .sorted(Comparator.comparing((Store.Message x) -> x.createAt).thenComparing(x -> x.id).reversed())
                .collect(Collectors.toList()), x -> x));
        m.route("GET", "userorg/app/news", r -> Store.page(r, s.news.stream()
                .filter(n -> !r.has("isHot") || num(n, "isHot") == r.i("isHot", 0))
                .sorted(Comparator.comparing((JsonObject n) -> Store.str(n, "createAt")).reversed())
                .collect(Collectors.toList()), UserApi::newsView));
        m.route("GET", "userorg/app/news/*", r -> newsView(news(r.var(0))));
        m.route("PUT", "userorg/app/news/*", r -> {
            JsonObject n = news(r.var(0));
            n.addProperty("views", num(n, "views") + 1);
            return null;
        });
        m.route("POST", "userorg/app/news", r -> { // a tap on an ad of the ad SDK: a small reward
            s.credit(r.user, s.rules.adReward, 6, "广告点击奖励", true);
            return null;
        });
        m.route("GET", "userorg/app/advertising", r -> Store.page(r, s.ads.stream()
                .filter(a -> num(a, "type") == r.i("type", 1)).collect(Collectors.toList()), a -> a));
        m.route("GET", "userorg/app/projectconfig", r -> s.config);
        m.route("GET", "userorg/app/version/login", r -> s.version);
    }

    // ---- sign-in ----
    private Object sms(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.sms.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        if (blank(code) || !code.trim().equals(s.sms.get(phone))) throw fail("验证码错误");
        s.sms.remove(phone);
    }

    private Object login(Req r) {
        if (r.i("loginType", 1) != 1) throw fail("暂不支持该登录方式");
        String phone = r.str("phone");
        User u = s.user(phone);
        if (u == null) throw fail("该手机号未注册，请先注册");
        checkCode(phone, r.s("code"));
        return o("token", s.newToken(u));
    }

    private Object register(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (s.user(phone) != null) throw fail("该手机号已注册，请直接登录");
        String code = r.str("invitationCode");
        User inviter = s.users.stream().filter(x -> code.equalsIgnoreCase(x.invitationCode)).findFirst().orElse(null);
        if (inviter == null) throw fail(blank(code) ? "请输入邀请码" : "邀请码不存在");
        checkCode(phone, r.s("code"));
        User u = new User();
        u.id = s.id();
        u.phone = phone;
        u.inviterId = inviter.id;
        u.invitationCode = "ZY" + u.id;
        u.createAt = now();
        s.users.add(u);
        RedPacket p = new RedPacket(); // a welcome red packet
        p.id = s.id();
        p.userId = u.id;
        p.amount = s.rules.welcomeRedPacket;
        s.redPackets.add(p);
        s.message(u.id, 1, "欢迎注册，新人红包已放入您的账户，快去领取吧", null);
        return o("phone", u.phone, "invitationCode", u.invitationCode);
    }

    // ---- user detail ----
    private Object detail(User u) {
        return o("id", u.id, "name", u.name, "phone", u.phone, "headUrl", u.headUrl, "vipLevel", u.vipLevel, "isShop", u.isShop,
                "isPayCode", blank(u.payCode) ? 0 : 1, "invitationCode", u.invitationCode, "invitationId", u.inviterId == 0 ? null : u.inviterId,
                "cdCode", u.cdCode, "cdTime", u.cdTime);
    }

    /** One PUT for each form the app sends: pay password, Alipay account, real name, avatar, nickname. */
    private Object update(Req r) {
        User u = r.user;
        boolean any = false;
        if (r.has("payCode")) {
            String code = r.str("payCode");
            if (!code.matches("\\d{6}")) throw fail("支付密码须为6位数字");
            if (!blank(u.payCode) && !u.payCode.equals(r.str("oldPayCode"))) throw fail("原支付密码错误");
            u.payCode = code;
            any = true;
        }
        if (r.has("aliAccount") || r.has("aliName")) {
            if (blank(r.s("aliAccount")) || blank(r.s("aliName"))) throw fail("请填写支付宝账号和真实姓名");
            u.aliAccount = r.str("aliAccount");
            u.aliName = r.str("aliName");
            any = true;
        }
        if (r.has("cdCode")) {
            if (!blank(u.cdCode)) throw fail("您已实名认证");
            if (blank(r.s("cdCode")) || blank(r.s("idName")) || !s.isUpload(r.s("idFront")) || !s.isUpload(r.s("idBack"))) {
                throw fail("实名信息不完整");
            }
            if (u.identity == null || !u.identity.number.equals(r.str("cdCode"))) throw fail("身份信息核验失败");
            u.cdCode = r.str("cdCode");
            u.cdTime = r.str("cdTime");
            u.idName = r.str("idName");
            u.idFront = r.str("idFront");
            u.idBack = r.str("idBack");
            any = true;
        }
        if (r.has("headUrl")) {
            if (blank(r.s("headUrl"))) throw fail("请上传头像");
            u.headUrl = r.str("headUrl");
            any = true;
        }
        if (r.has("name")) {
            if (blank(r.s("name"))) throw fail("昵称不能为空");
            u.name = r.str("name");
            any = true;
        }
        if (!any) throw fail("没有要修改的内容");
        return null;
    }

    /** Reads the identity card from the two uploaded photos: the identity on record for this user (a stand-in for OCR). */
    private Object auth(Req r) {
        User u = r.user;
        if (r.has("number")) { // the older form {name, number}: checked against the identity on record
            if (u.identity == null || !u.identity.number.equals(r.str("number")) || !u.identity.name.equals(r.str("name"))) {
                throw fail("身份信息核验失败");
            }
            u.cdCode = u.identity.number;
            u.idName = u.identity.name;
            u.cdTime = u.identity.endDate;
            return null;
        }
        if (!s.isUpload(r.s("idFront")) || !s.isUpload(r.s("idBack"))) throw fail("请上传身份证正反面照片");
        if (u.identity == null) throw fail("未能识别身份证信息，请重新上传清晰的照片");
        return o("name", u.identity.name, "number", u.identity.number, "endDate", u.identity.endDate);
    }

    // ---- team: direct invitees and theirs ----
    private Object teamTop(Req r) {
        User inviter = s.user(r.user.inviterId);
        List<User> direct = s.invitees(List.of(r.user)), indirect = s.invitees(direct);
        return o("name", inviter == null ? "无" : Store.nz(inviter.name), "phone", inviter == null ? null : inviter.phone,
                "team", direct.size() + indirect.size(), "direct", direct.size(), "indirect", indirect.size());
    }

    private Object teamList(Req r) {
        List<User> direct = s.invitees(List.of(r.user)), all = new java.util.ArrayList<>(direct);
        all.addAll(s.invitees(direct));
        all.sort(Comparator.comparing((User u) -> u.createAt).reversed());
        return Store.page(r, all, u -> o("id", u.id, "name", blank(u.name) ? "未设置昵称" : u.name, "phone", u.phone,
                "type", direct.contains(u) ? "直推" : "间推", "createAt", u.createAt));
    }

    // ---- addresses ----
    private Address address(User u, int id) {
        return s.addresses.stream().filter(a -> a.id == id && a.userId == u.id).findFirst().orElseThrow(() -> fail("地址不存在"));
    }

    /** Add (POST) or edit (PUT; {id, isDefault} alone only sets the default). Only one address is the default. */
    private Object saveAddress(Req r, Address a) {
        boolean add = a.id == 0, full = add || r.has("name") || r.has("address");
        if (full) {
            if (blank(r.s("name")) || blank(r.s("phone")) || blank(r.s("address"))) throw fail("请填写完整的收货信息");
            a.name = r.str("name");
            a.phone = r.str("phone");
            a.address = r.str("address");
            a.provinceId = r.i("provinceId", 0);
            a.provinceName = r.str("provinceName");
            a.cityId = r.i("cityId", 0);
            a.cityName = r.str("cityName");
            a.area = r.i("area", 0);
            a.areaName = r.str("areaName");
        }
        if (r.has("isDefault") || add) a.isDefault = r.i("isDefault", 0) == 1 || s.addresses(r.user).isEmpty() ? 1 : 0;
        if (add) {
            a.id = s.id();
            a.userId = r.user.id;
            s.addresses.add(a);
        }
        if (a.isDefault == 1) s.addresses.stream().filter(x -> x.userId == a.userId && x != a).forEach(x -> x.isDefault = 0);
        return null;
    }

    // ---- agent ----
    private Object applyAgent(Req r) {
        User u = r.user;
        if (u.vipLevel < 2) throw fail("市代及以上会员才可申请代理");
        if (s.agents.stream().anyMatch(a -> a.userId == u.id && a.status == 2)) throw fail("您已是代理，请勿重复申请");
        int id = r.i("id", 0);
        JsonObject area = s.areas.stream().filter(a -> num(a, "id") == id && num(a, "type") == 2).findFirst()
                .orElseThrow(() -> fail("请选择代理区域"));
        Agent a = new Agent();
        a.id = s.id();
        a.userId = u.id;
        a.areaId = id;
        a.areaName = Store.str(area, "fullname");
        a.status = s.agents.stream().anyMatch(x -> x.areaId == id && x.status == 2) ? 3 : 2;
        a.createAt = now();
        s.agents.add(a);
        s.message(u.id, 1, a.status == 2 ? "您的代理申请已通过，代理区域：" + a.areaName : "您申请的区域已有代理，申请未通过", null);
        return null;
    }

    // ---- red packets ----
    private List<RedPacket> packets(User u, boolean opened) {
        return s.redPackets.stream().filter(p -> p.userId == u.id && p.opened == opened).collect(Collectors.toList());
    }

    private Object openRedPacket(Req r) {
        RedPacket p = packets(r.user, false).stream().findFirst().orElseThrow(() -> fail("暂无可领红包"));
        p.opened = true;
        s.credit(r.user, p.amount, 6, "红包", true);
        return Store.money(p.amount);
    }

    /** A news item as the app reads it: createAt in epoch milliseconds (its news lists format that number). */
    private static JsonObject newsView(JsonObject n) {
        JsonObject v = n.deepCopy();
        v.addProperty("createAt", String.valueOf(LocalDateTime.parse(Store.str(n, "createAt"), Store.TIME)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        return v;
    }

    private JsonObject news(int id) {
        return s.news.stream().filter(n -> num(n, "id") == id).findFirst().orElseThrow(() -> fail("资讯不存在"));
    }
}
