// Stand-in backend for the app's server (a replacement, not the real server): goods detail extras.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the goods detail asks besides the goods itself: its description rows, the freight to an
 * area (the member's addresses, added and changed here), favourite state and toggling, the member's footprints (goods
 * seen before) and reviews.
 */
final class GoodsRoutes {
    private static final int REVIEW_PAGE_SIZE = 10;
    private final Store s;

    GoodsRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.open("goods/step2/v2/{commonId}", this::description);
        r.open("goods/calc/freight", this::freight);
        r.open("goods/favorite/member/exist", this::favouriteState);
        r.open("member/goods/favorite/member/exist", this::favouriteState);
        r.member("member/goods/favorite/add", req -> setFavourite(req, true));
        r.member("member/goods/favorite/delete", req -> setFavourite(req, false));
        r.member("member/goodsbrowse/goodsDetail/list", this::footprints);
        r.open("goods/evaluate/queryGoodsEvaluate", this::reviews);
        r.member("member/address/list", this::addresses);
        r.member("member/address/add", this::saveAddress);
        r.member("member/address/edit", this::saveAddress);
    }

    /**
     * BaseApiDataBean.addressId of the address saved: with addressId that address of the member is
     * changed, else a new one is added (the member's first becomes the default).
     */
    JSONObject saveAddress(Req r) {
        if (r.p("realName") == null || r.p("mobPhone") == null || r.p("address") == null) {
            return Reply.fail("Please enter the receiver, phone and address");
        }
        JSONArray all = r.member.getJSONArray("addresses");
        JSONObject a = r.p("addressId") == null ? new JSONObject() : s.addressOf(r.member, r.p("addressId"));
        if (a == null) return Reply.fail("Address not found");
        if (r.p("addressId") == null) {
            a.put("addressId", s.newId());
            a.put("isDefault", all.isEmpty() ? 1 : 0);
            a.put("areaInfo", "");
            all.add(a);
        }
        for (String key : new String[]{"realName", "mobPhone", "address"}) a.put(key, r.p(key));
        JSONObject d = new JSONObject();
        d.put("addressId", a.getString("addressId"));
        return Reply.ok(d);
    }

    /** ApiAddressListDataBean.addressList: the member's delivery addresses (the detail prices freight to the default one). */
    JSONObject addresses(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject a : Store.list(r.member.getJSONArray("addresses"))) list.add(Views.address(a));
        JSONObject d = new JSONObject();
        d.put("addressList", list);
        return Reply.ok(d);
    }

    /** Records that the member opened the goods' detail (called by the goods/step1 path). */
    static void seen(Store s, Req r, JSONObject goods) {
        if (r.member == null) return;
        s.browses.removeIf(b -> r.memberId().equals(b.getString("memberId")) && goods.getString("commonId").equals(b.getString("commonId")));
        JSONObject b = new JSONObject();
        b.put("memberId", r.memberId());
        b.put("commonId", goods.getString("commonId"));
        b.put("seenAt", System.currentTimeMillis());
        s.browses.add(b);
    }

    /** ApiGoodsExtendsDetailDataBean.mobileBody: the name and slogan, the attributes, then the images. */
    JSONObject description(Req r) {
        JSONObject g = s.goods.get(r.pathVar);
        if (g == null) return Reply.fail("This product is no longer available");
        JSONArray rows = new JSONArray();
        rows.add(row("text", g.getString("goodsName") + "\n" + g.getString("jingle")));
        for (JSONObject a : Store.list(g.getJSONArray("attributes"))) {
            rows.add(row("text", a.getString("attributeName") + ": " + a.getString("attributeValueName")));
        }
        for (Object image : g.getJSONArray("images")) {
            rows.add(row("image", r.img(String.valueOf(image))));
        }
        JSONObject d = new JSONObject();
        d.put("mobileBody", rows);
        return Reply.ok(d);
    }

    private static JSONObject row(String type, String value) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("value", value);
        return o;
    }

    /**
     * ApiFreightBean for buyNum of the SKU (goodsId or goodsItemId): the store's freight unless the
     * amount reaches its free-freight amount; not sendable (arrival notice) while the SKU lacks the
     * stock. Stores with no delivery days sell virtual goods.
     */
    JSONObject freight(Req r) {
        JSONObject sku = s.skus.get(r.p("goodsId", "goodsItemId"));
        JSONObject g = sku == null ? null : s.skuGoods.get(r.p("goodsId", "goodsItemId"));
        if (g == null || !g.getString("commonId").equals(r.p("commonId"))) return Reply.fail("This product is no longer available");
        if (r.p("areaId2") == null) return Reply.fail("Please choose a delivery address");
        int buyNum = Math.max(1, r.i("buyNum", 1));
        JSONObject store = s.stores.get(g.getString("storeId"));
        long amount = sku.getLongValue("price") * buyNum;
        int days = store.getIntValue("deliveryDays");
        JSONObject d = new JSONObject();
        d.put("allowSend", sku.getIntValue("storage") >= buyNum ? 1 : 0);
        d.put("freightAmount", amount >= store.getLongValue("freeFreightAmount") ? 0 : store.getLongValue("freight"));
        d.put("deliveryTime", days == 0 ? "" : "Delivered by " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * Store.DAY)));
        d.put("isVirtual", days == 0 ? 1 : 0);
        d.put("isShowFreight", 1);
        return Reply.ok(d);
    }

    private JSONObject favourite(String memberId, String commonId) {
        for (JSONObject f : s.favourites) {
            if (f.getString("memberId").equals(memberId) && f.getString("commonId").equals(commonId)) return f;
        }
        return null;
    }

    /** ApiFavStatusBean.isExist: 1 when the member keeps the goods; a guest keeps none. */
    JSONObject favouriteState(Req r) {
        String commonId = r.p("commonId");
        if (commonId == null || !s.goods.containsKey(commonId)) return Reply.fail("This product is no longer available");
        JSONObject d = new JSONObject();
        d.put("isExist", r.member != null && favourite(r.memberId(), commonId) != null ? 1 : 0);
        return Reply.ok(d);
    }

    JSONObject setFavourite(Req r, boolean keep) {
        String commonId = r.p("commonId");
        if (commonId == null || !s.goods.containsKey(commonId)) return Reply.fail("This product is no longer available");
        JSONObject held = favourite(r.memberId(), commonId);
        if (keep && held == null) {
            JSONObject f = new JSONObject();
            f.put("favoritesId", s.newId());
            f.put("memberId", r.memberId());
            f.put("commonId", commonId);
            f.put("addedAt", System.currentTimeMillis());
            s.favourites.add(f);
        }
        if (!keep && held == null) return Reply.fail("This product is not in your favourites");
        if (!keep) s.favourites.remove(held);
        JSONObject d = new JSONObject();
        d.put("isExist", keep ? 1 : 0);
        return Reply.ok(d, keep ? "Added to favourites" : "Removed from favourites");
    }

    /** ApiGoodsBrowseListBean.browseList: the goods the member saw, newest first, less the one now shown (commonId). */
    JSONObject footprints(Req r) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject b : s.browses) {
            if (r.memberId().equals(b.getString("memberId")) && !b.getString("commonId").equals(r.p("commonId"))
                    && s.goods.containsKey(b.getString("commonId"))) mine.add(0, b);
        }
        JSONArray list = new JSONArray();
        for (JSONObject b : mine) {
            JSONObject card = Views.goodsCard(s, r, s.goods.get(b.getString("commonId")));
            JSONObject o = (JSONObject) card.clone();
            o.put("memberId", r.memberId());
            o.put("addTime", Views.time(b.getLongValue("seenAt")));
            o.put("favGoodsPrice", card.getLongValue("appPriceMin"));
            o.put("goodsCommon", card);
            list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("browseList", list);
        return Reply.ok(d);
    }

    /**
     * ApiEvaluateGoodsVoListBean.evaluateGoodsVoList: the goods' reviews (data "reviews" and the
     * evaluations of orders), newest first, 10 a page; evalLv good (4-5), normal (3) or bad (1-2).
     */
    JSONObject reviews(Req r) {
        String commonId = r.p("commonId");
        JSONObject g = commonId == null ? null : s.goods.get(commonId);
        if (g == null) return Reply.fail("This product is no longer available");
        List<JSONObject> all = s.reviewsOf(g);
        String level = r.p("evalLv");
        all.removeIf(v -> "good".equals(level) && v.getIntValue("score") < 4
                || "normal".equals(level) && v.getIntValue("score") != 3
                || "bad".equals(level) && v.getIntValue("score") > 2);
        all.sort((a, b) -> Long.compare(b.getLongValue("addedAt"), a.getLongValue("addedAt")));
        JSONArray list = new JSONArray();
        for (JSONObject v : Views.page(all, r.page(), REVIEW_PAGE_SIZE)) {
            JSONObject member = s.members.get(v.getString("memberId"));
            JSONObject sku = s.skus.get(v.getString("goodsId"));
            JSONArray images = new JSONArray();
            if (v.getJSONArray("images") != null) {
                for (Object image : v.getJSONArray("images")) images.add(r.img(String.valueOf(image)));
            }
            JSONObject o = new JSONObject();
            o.put("memberName", member == null ? "" : member.getString("memberName"));
            o.put("evaluateTimeStr", Views.time(v.getLongValue("addedAt")));
            o.put("evaluateContent1", v.getString("content"));
            o.put("goodsFullSpecs", sku == null ? "" : sku.getString("spec"));
            o.put("scores", String.valueOf(v.getIntValue("score")));
            o.put("image1FullList", images);
            list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("evaluateGoodsVoList", list);
        return Reply.ok(d);
    }
}
