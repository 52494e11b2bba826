// Replacement of the app's backend (a stand-in; the real backend can't be had): home menus and categories, goods and
// group-buy goods, the cart, and image uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.MallServer.Req;
import server.Store.Cart;
import server.Store.Goods;
import server.Store.Shop;

import static server.MallServer.fail;
import static server.MallServer.o;
import static server.Store.blank;
import static server.Store.num;

final class GoodsApi {
    private final Store s;

    GoodsApi(Store s) { this.s = s; }

    void routes(MallServer m) {
        m.route("GET", "goodsmanage/app/homeclassify", r -> s.homeMenus);
        m.route("GET", "goodsmanage/app/classify", r -> Store.page(r, s.classify, c -> o("id", num(c, "id"), "name", Store.str(c, "name"),
                "goods", s.goods.stream().filter(g -> g.classifyId == num(c, "id")).limit(6).map(this::card).collect(Collectors.toList()))));
        m.route("GET", "goodsmanage/app/goods", this::search);
        m.route("GET", "goodsmanage/app/goods/*", r -> detail(s.goods(r.v.get(0), false)));
        m.route("GET", "goodsmanage/app/teamclassify", r -> s.teamClassify);
        m.route("GET", "goodsmanage/app/teamgoods", r -> Store.page(r, s.teamGoods.stream()
                .filter(g -> r.i("classifyId", 0) == 0 || g.classifyId == r.i("classifyId", 0))
                .filter(g -> blank(r.s("name")) || g.name.contains(r.str("name")))
                .collect(Collectors.toList()), this::card));
        m.route("GET", "goodsmanage/app/teamgoods/user", r -> { // the people in group buys still open
            List<Store.User> people = s.teams.stream().filter(t -> t.members.size() < t.size).flatMap(t -> t.members.stream()).distinct().map(s::user).collect(Collectors.toList());
            return o("count", people.size(), "url", people.stream().filter(u -> !blank(u.headUrl)).map(u -> u.headUrl).collect(Collectors.toList()));
        });
        m.route("GET", "goodsmanage/app/teamgoods/*", r -> detail(s.goods(r.v.get(0), true)));
        m.route("GET", "goodsmanage/app/cart", this::cart);
        m.route("POST", "goodsmanage/app/cart", this::addCart);
        m.route("PUT", "goodsmanage/app/cart", r -> {
            Cart c = row(r, r.i("id", 0));
            if (r.i("goodsNumber", 0) < 1) throw fail("商品数量不能少于1件");
            c.goodsNumber = r.i("goodsNumber", 1);
            return null;
        });
        m.route("DELETE", "goodsmanage/app/cart", r -> {
            JsonElement ids = r.p.get("ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw fail("请选择要删除的商品");
            List<Cart> rows = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) rows.add(row(r, (int) id.getAsDouble())); // an id twice deletes it once
            s.cart.removeAll(rows);
            return null;
        });
        m.route("POST", "goodsmanage/app/upload", r -> {
            if (r.files.isEmpty()) throw fail("请选择要上传的图片");
            return s.upload((byte[]) r.files.get(0)[1]);
        });
        m.route("POST", "goodsmanage/app/upload/imgs", r -> {
            if (r.files.isEmpty()) throw fail("请选择要上传的图片");
            return r.files.stream().map(f -> s.upload((byte[]) f[1])).collect(Collectors.toList());
        });
    }

    String shopName(int shopId) {
        Shop shop = s.shop(shopId);
        return shop == null ? "" : shop.name;
    }

    /** A goods in a list (ProductEntity). */
    JsonObject card(Goods g) {
        return o("id", String.valueOf(g.id), "name", g.name, "mainUrl", g.mainUrl, "price", g.price, "isVip", g.isVip, "isPos", g.isPos,
                "sku", g.sku, "freight", g.freight, "shopId", String.valueOf(g.shopId), "shopName", shopName(g.shopId),
                "classifyId", String.valueOf(g.classifyId), "sales", g.sales);
    }

    private JsonObject detail(Goods g) {
        JsonObject o = card(g);
        o.add("imgs", images(g, g.imgs, 1));
        o.add("detailImgs", images(g, g.detailImgs, 2));
        Shop shop = s.shop(g.shopId);
        o.addProperty("shopUrl", shop == null ? null : shop.url);
        return o;
    }

    private static JsonArray images(Goods g, List<String> urls, int type) {
        JsonArray a = new JsonArray();
        for (String u : urls) a.add(o("goodsId", String.valueOf(g.id), "type", type, "url", u));
        return a;
    }

    /** goods {pageNumber, pageSize, name, id (category), isPos 1, isRecommend 1, orderType 1 sales asc | 2 desc}. */
    private Object search(Req r) {
        String name = r.str("name");
        int classify = r.i("id", 0);
        Comparator<Goods> order = r.i("orderType", 0) == 1 ? Comparator.comparingInt(g -> g.sales)
                : r.i("orderType", 0) == 2 ? Comparator.comparingInt((Goods g) -> g.sales).reversed() : Comparator.comparingInt(g -> g.id);
        return Store.page(r, s.goods.stream()
                .filter(g -> name.isEmpty() || g.name.contains(name))
                .filter(g -> classify == 0 || g.classifyId == classify)
                .filter(g -> r.i("isPos", 0) != 1 || g.isPos == 1)
                .filter(g -> r.i("isRecommend", 0) != 1 || g.isRecommend == 1)
                .sorted(order).collect(Collectors.toList()), this::card);
    }

    // ---- cart ----
    private Cart row(Req r, int id) {
        return s.cart.stream().filter(c -> c.id == id && c.userId == r.user.id).findFirst().orElseThrow(() -> fail("购物车商品不存在"));
    }

    /** The cart by shop; each goods row has id = the cart row id and goodsId. */
    private Object cart(Req r) {
        Map<Integer, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (Cart c : s.cart) {
            Goods g = s.goods(c.goodsId, false);
            if (c.userId != r.user.id || g == null) continue;
            JsonObject row = card(g);
            row.addProperty("id", String.valueOf(c.id));
            row.addProperty("goodsId", String.valueOf(g.id));
            row.addProperty("goodsNumber", c.goodsNumber);
            byShop.computeIfAbsent(g.shopId, k -> new ArrayList<>()).add(row);
        }
        List<JsonObject> out = new ArrayList<>();
        byShop.forEach((shop, rows) -> out.add(o("shopId", String.valueOf(shop), "shopName", shopName(shop), "goods", rows)));
        return out;
    }

    private Object addCart(Req r) {
        Goods g = s.goods(r.str("goodsId"), false);
        if (g.isPos == 1) throw fail("POS商品不支持加入购物车");
        Cart c = s.cart.stream().filter(x -> x.userId == r.user.id && x.goodsId == g.id).findFirst().orElse(null);
        if (c != null) {
            c.goodsNumber++;
            return null;
        }
        c = new Cart();
        c.id = s.id();
        c.userId = r.user.id;
        c.goodsId = g.id;
        c.shopId = g.shopId;
        c.goodsNumber = 1;
        s.cart.add(c);
        return null;
    }
}
