// Stand-in backend for the app's server (a replacement, not the real server): the in-memory store.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows, loaded from data.json at start and changed by the requests.
 * Callers hold the store's lock (the dispatcher does) while they read or change it.
 */
final class Store {
    static final long DAY = 24L * 3600 * 1000;

    final long loadedAt = System.currentTimeMillis();
    final JSONObject config, appVersion, welfare, userGuide, spike;
    /** The scanner's key, barcodes and codes (ScanRoutes). */
    final JSONObject scan;
    /** Push tokens to their registration (PushRoutes). */
    final Map<String, JSONObject> pushTokens = new HashMap<>();
    final JSONArray home;
    final Map<String, JSONObject> members = new LinkedHashMap<>();
    final Map<String, JSONObject> stores = new LinkedHashMap<>();
    final Map<String, JSONObject> goods = new LinkedHashMap<>();
    /** SKU id (goodsId) to the SKU; the SKU's goods is in skuGoods. */
    final Map<String, JSONObject> skus = new HashMap<>();
    final Map<String, JSONObject> skuGoods = new HashMap<>();
    /** Every category by id; "_parent" holds the parent id and "_level" 1, 2 or 3. */
    final Map<String, JSONObject> categories = new LinkedHashMap<>();
    final List<JSONObject> topCategories = new ArrayList<>();
    final Map<String, JSONObject> specials = new LinkedHashMap<>();
    final Map<String, JSONObject> templates = new LinkedHashMap<>();
    final List<JSONObject> memberVouchers = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> cart = new ArrayList<>();
    final JSONArray labels, labelGroups, consults, rebates;
    final List<JSONObject> redPackages = new ArrayList<>();
    /** Redeem codes (pwdCode, kind "voucher"/"redpackage"/"recharge", what it gives, usedBy). */
    final List<JSONObject> redeemCodes = new ArrayList<>();
    /** Favourite goods: memberId, commonId, addedAt. */
    final List<JSONObject> favourites = new ArrayList<>();
    /** Goods details members opened: memberId, commonId, seenAt (GoodsRoutes). */
    final List<JSONObject> browses = new ArrayList<>();
    /** Goods reviews besides order evaluations: commonId, goodsId, memberId, score, content, images, addedAt (GoodsRoutes). */
    final List<JSONObject> reviews = new ArrayList<>();
    /** Followed stores: memberId, storeId (StoreRoutes). */
    final List<JSONObject> storeFollows = new ArrayList<>();
    /** Captcha key to its text; a key is dropped once checked. */
    final Map<String, String> captchas = new HashMap<>();
    /** "sendType:mobile" to the code sent (config.smsCode), until it is checked. */
    final Map<String, String> smsCodes = new HashMap<>();

    /** Issued tokens to member id. */
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> installs = new HashSet<>();
    /** Members ("m<id>") and devices ("d<uuid>") that have seen the welfare popup. */
    final Set<String> welfareShown = new HashSet<>();
    /** Orders by order sn; filled by the order paths. */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Member id to the last IM chat message (content, at) sent or received on the member's connection (ImSocket). */
    final Map<String, JSONObject> imLast = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    private Store(JSONObject root) {
        config = root.getJSONObject("config");
        appVersion = root.getJSONObject("appVersion");
        welfare = root.getJSONObject("welfare");
        userGuide = root.getJSONObject("userGuide");
        spike = root.getJSONObject("spike");
        scan = root.getJSONObject("scan");
        home = root.getJSONArray("home");
        labels = root.getJSONArray("labels");
        consults = root.getJSONArray("consults");
        labelGroups = root.getJSONArray("labelGroups");
        rebates = root.getJSONArray("rebates");
        index(root.getJSONArray("members"), "memberId", members);
        index(root.getJSONArray("stores"), "storeId", stores);
        index(root.getJSONArray("goods"), "commonId", goods);
        index(root.getJSONArray("specials"), "specialId", specials);
        index(root.getJSONArray("voucherTemplates"), "templateId", templates);
        for (JSONObject g : goods.values()) {
            for (JSONObject sku : list(g.getJSONArray("skus"))) {
                skus.put(sku.getString("goodsId"), sku);
                skuGoods.put(sku.getString("goodsId"), g);
            }
        }
        for (JSONObject c : list(root.getJSONArray("categories"))) {
            topCategories.add(c);
            addCategory(c, null, 1);
        }
        for (JSONObject v : list(root.getJSONArray("memberVouchers"))) {
            v.put("issuedAt", loadedAt - v.getIntValue("issuedDaysAgo") * DAY);
            memberVouchers.add(v);
        }
        for (JSONObject m : list(root.getJSONArray("messages"))) {
            m.put("addedAt", loadedAt - m.getLongValue("minutesAgo") * 60_000L);
            messages.add(m);
        }
        for (JSONObject p : list(root.getJSONArray("redPackages"))) {
            p.put("issuedAt", loadedAt - p.getIntValue("issuedDaysAgo") * DAY);
            redPackages.add(p);
        }
        redeemCodes.addAll(list(root.getJSONArray("redeemCodes")));
        for (JSONObject f : list(root.getJSONArray("favourites"))) {
            f.put("addedAt", loadedAt - f.getIntValue("daysAgo") * DAY);
            favourites.add(f);
        }
        for (JSONObject v : list(root.getJSONArray("reviews"))) {
            v.put("addedAt", loadedAt - v.getIntValue("daysAgo") * DAY);
            reviews.add(v);
        }
        for (JSONObject o : list(root.getJSONArray("orders"))) {
            o.put("createdAt", loadedAt - o.getIntValue("daysAgo") * DAY);
            orders.put(o.getString("ordersSn"), o);
        }
        for (JSONObject line : list(root.getJSONArray("carts"))) {
            line.put("cartId", newId());
            cart.add(line);
        }
    }

    static Store load(Path data) {
        try {
            return new Store(JSON.parseObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + data, e);
        }
    }

    /** The data file: the "backend.data" property, else stubs/backend/data.json above the working folder. */
    static Path locateData() {
        String given = System.getProperty("backend.data");
        if (given != null) return Paths.get(given);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/backend/data.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("stubs/backend/data.json not found; set -Dbackend.data=<file>");
    }

    int newId() {
        return nextId++;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    JSONObject memberByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : members.get(id);
    }

    /** The goods' category and its parents, nearest first. */
    List<JSONObject> categoryPath(JSONObject goods) {
        List<JSONObject> path = new ArrayList<>();
        for (JSONObject c = categories.get(goods.getString("categoryId")); c != null;
             c = categories.get(c.getString("_parent"))) {
            path.add(c);
        }
        return path;
    }

    List<JSONObject> cartOf(String memberId) {
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : cart) {
            if (memberId.equals(line.getString("memberId")) && skus.containsKey(line.getString("goodsId"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    List<JSONObject> vouchersOf(String memberId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : memberVouchers) {
            if (memberId.equals(v.getString("memberId"))) out.add(v);
        }
        return out;
    }

    boolean holdsTemplate(String memberId, String templateId) {
        for (JSONObject v : vouchersOf(memberId)) {
            if (templateId.equals(v.getString("templateId"))) return true;
        }
        return false;
    }

    /** The goods' reviews: data "reviews" and the evaluations of orders (with memberId and addedAt). */
    List<JSONObject> reviewsOf(JSONObject g) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject review : reviews) {
            if (g.getString("commonId").equals(review.getString("commonId"))) all.add(review);
        }
        for (JSONObject o : orders.values()) {
            for (JSONObject ev : list(o.getJSONArray("evaluations"))) {
                if (g == skuGoods.get(ev.getString("goodsId"))) {
                    JSONObject review = (JSONObject) ev.clone();
                    review.put("memberId", o.getString("memberId"));
                    review.put("addedAt", o.getLongValue("createdAt"));
                    all.add(review);
                }
            }
        }
        return all;
    }

    long voucherEnd(JSONObject memberVoucher) {
        JSONObject t = templates.get(memberVoucher.getString("templateId"));
        return memberVoucher.getLongValue("issuedAt") + t.getIntValue("validDays") * DAY;
    }

    /** The member's order with this ordersId (not deleted), or null. */
    JSONObject orderOf(String memberId, String ordersId) {
        for (JSONObject o : orders.values()) {
            if (memberId.equals(o.getString("memberId")) && String.valueOf(ordersId).equals(o.getString("ordersId"))
                    && !o.getBooleanValue("deleted")) return o;
        }
        return null;
    }

    /** The member's orders of one payment (payId), oldest first. */
    List<JSONObject> ordersOfPay(String memberId, String payId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (memberId.equals(o.getString("memberId")) && String.valueOf(payId).equals(o.getString("payId"))) out.add(o);
        }
        return out;
    }

    /** The member's address by id, or the default (else first) one when addressId is null. */
    JSONObject addressOf(JSONObject member, String addressId) {
        List<JSONObject> all = list(member.getJSONArray("addresses"));
        for (JSONObject a : all) {
            if (addressId == null ? a.getIntValue("isDefault") == 1 : addressId.equals(a.getString("addressId"))) return a;
        }
        return addressId == null && !all.isEmpty() ? all.get(0) : null;
    }

    int ordersOf(String memberId) {
        int n = 0;
        for (JSONObject o : orders.values()) {
            if (memberId.equals(o.getString("memberId"))) n++;
        }
        return n;
    }

    private void addCategory(JSONObject c, String parent, int level) {
        c.put("_parent", parent);
        c.put("_level", level);
        categories.put(c.getString("id"), c);
        for (JSONObject child : list(c.getJSONArray("children"))) {
            addCategory(child, c.getString("id"), level + 1);
        }
    }

    private static void index(JSONArray items, String key, Map<String, JSONObject> into) {
        for (JSONObject o : list(items)) into.put(o.getString(key), o);
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        }
        return out;
    }
}
