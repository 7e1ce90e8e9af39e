// Stand-in backend for the app's server (a replacement, not the real server): bean-shaped views.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds, from store records, JSON objects whose names match the app's beans (GoodsVo and its
 * BaseGoodsBean, GoodsSku, StoreInfo, VoucherBean, TopicItem/TopicItemData, CartItemVo, ...).
 */
final class Views {
    private Views() {
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** JSON text, for the beans that take a nested list as a string (TopicItem.itemData, specJson). */
    static String text(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** PageEntity: totalPage and hasMore. */
    static JSONObject pageEntity(int total, int page, int size) {
        JSONObject p = new JSONObject();
        int pages = (total + size - 1) / size;
        p.put("totalPage", pages);
        p.put("hasMore", page < pages);
        return p;
    }

    static JSONObject cheapestSku(JSONObject goods) {
        JSONObject best = null;
        for (JSONObject sku : Store.list(goods.getJSONArray("skus"))) {
            if (best == null || sku.getLongValue("price") < best.getLongValue("price")) best = sku;
        }
        return best;
    }

    static int storage(JSONObject goods) {
        int n = 0;
        for (JSONObject sku : Store.list(goods.getJSONArray("skus"))) n += sku.getIntValue("storage");
        return n;
    }

    /** A goods card (GoodsVo / GuessGoodsGridItem) as lists, search and topics show it. */
    static JSONObject goodsCard(Store s, Req r, JSONObject g) {
        JSONObject sku = cheapestSku(g);
        JSONObject store = s.stores.get(g.getString("storeId"));
        long min = sku.getLongValue("price"), max = min;
        for (JSONObject k : Store.list(g.getJSONArray("skus"))) max = Math.max(max, k.getLongValue("price"));
        String image = r.img(g.getJSONArray("images").getString(0));
        JSONObject c = new JSONObject();
        c.put("commonId", g.getString("commonId"));
        c.put("goodsId", sku.getString("goodsId"));
        c.put("goodsName", g.getString("goodsName"));
        c.put("jingle", g.getString("jingle"));
        c.put("storeId", g.getString("storeId"));
        c.put("storeName", store == null ? null : store.getString("storeName"));
        c.put("unitName", g.getString("unitName"));
        c.put("imageSrc", image);
        c.put("imageUrl", image);
        c.put("goodsImage", image);
        c.put("appPriceMin", min);
        c.put("appPrice0", sku.getLongValue("price"));
        c.put("goodsPrice", sku.getLongValue("price"));
        c.put("goodsPrice0", sku.getLongValue("marketPrice"));
        c.put("priceRange", min == max ? String.valueOf(min) : min + "-" + max);
        c.put("goodsStorage", storage(g));
        c.put("goodsSaleNum", g.getIntValue("saleNum"));
        List<JSONObject> reviews = s.reviewsOf(g);
        int good = 0;
        for (JSONObject v : reviews) if (v.getIntValue("score") >= 4) good++;
        c.put("evaluateNum", reviews.size());
        // With no review the app's own default rate stands.
        if (!reviews.isEmpty()) c.put("goodsRate", good * 100 / reviews.size());
        c.put("goodsStatus", 1);
        c.put("areaInfo", g.getString("areaInfo"));
        c.put("categoryId", g.getIntValue("categoryId"));
        c.put("storeMarking", store == null ? 0 : store.getIntValue("storeMarking"));
        return c;
    }

    /** A GoodsSku of the goods. */
    static JSONObject sku(Store s, Req r, JSONObject g, JSONObject sku) {
        JSONObject k = goodsCard(s, r, g);
        k.put("goodsId", sku.getString("goodsId"));
        k.put("goodsItemId", sku.getString("goodsId"));
        k.put("goodsSpecs", sku.getString("spec"));
        k.put("goodsFullSpecs", g.getString("specName") + ": " + sku.getString("spec"));
        k.put("specValueIds", sku.getString("goodsId"));
        k.put("goodsSerial", sku.getString("serial"));
        k.put("goodsStorage", sku.getIntValue("storage"));
        k.put("appPriceMin", sku.getLongValue("price"));
        k.put("appPrice0", sku.getLongValue("price"));
        k.put("goodsPrice", sku.getLongValue("price"));
        k.put("goodsPrice0", sku.getLongValue("marketPrice"));
        return k;
    }

    static JSONObject storeInfo(Store s, Req r, JSONObject store) {
        int count = 0;
        for (JSONObject g : s.goods.values()) {
            if (store.getString("storeId").equals(g.getString("storeId"))) count++;
        }
        JSONObject o = new JSONObject();
        for (String key : new String[]{"storeId", "storeName", "storeMarking", "className", "storePhone",
                "storeAddress", "storeCreateTime", "storeCollect", "storeSales"}) {
            o.put(key, store.get(key));
        }
        o.put("state", 1);
        o.put("storeAvatarUrl", r.img(store.getString("avatar")));
        o.put("goodsCommonCount", count);
        return o;
    }

    /** A VoucherBean of a voucher template. */
    static JSONObject voucherTemplate(Store s, JSONObject t, boolean received) {
        JSONObject store = s.stores.get(t.getString("storeId"));
        JSONObject v = new JSONObject();
        v.put("templateId", t.getIntValue("templateId"));
        v.put("templateDescribe", t.getString("title"));
        v.put("voucherDescribe", t.getString("describe"));
        v.put("templatePrice", t.getLongValue("price"));
        v.put("limitAmount", t.getLongValue("limitAmount"));
        v.put("storeId", t.getIntValue("storeId"));
        v.put("storeName", store == null ? null : store.getString("storeName"));
        v.put("useEndTime", time(System.currentTimeMillis() + t.getIntValue("validDays") * Store.DAY));
        v.put("appUsable", 1);
        v.put("memberIsReceive", received ? 1 : 0);
        return v;
    }

    /** A TopicItemData: what one tile of a home or topic module opens. */
    static JSONObject topicItemData(Req r, JSONObject item) {
        JSONObject d = new JSONObject();
        d.put("type", item.getString("type"));
        d.put("data", item.getString("data"));
        d.put("name", item.getString("name"));
        d.put("imageUrl", r.img(item.getString("image")));
        return d;
    }

    /** A TopicItem; its itemData is the JSON text of its tiles, or of its goods for "goods". */
    static JSONObject topicItem(Store s, Req r, JSONObject module, int specialId, int sort) {
        JSONArray data = new JSONArray();
        String type = module.getString("itemType");
        if ("goods".equals(type)) {
            for (Object id : module.getJSONArray("commonIds")) {
                JSONObject g = s.goods.get(String.valueOf(id));
                if (g != null) data.add(goodsCard(s, r, g));
            }
        } else {
            for (JSONObject item : Store.list(module.getJSONArray("items"))) data.add(topicItemData(r, item));
        }
        JSONObject t = new JSONObject();
        t.put("itemId", module.getIntValue("itemId"));
        t.put("specialId", specialId);
        t.put("itemType", type);
        t.put("itemTypeText", module.getString("title"));
        t.put("itemSort", sort);
        t.put("android", 1);
        t.put("itemData", text(data));
        return t;
    }

    static JSONArray topicItems(Store s, Req r, JSONArray modules, int specialId) {
        JSONArray items = new JSONArray();
        List<JSONObject> list = Store.list(modules);
        for (int i = 0; i < list.size(); i++) items.add(topicItem(s, r, list.get(i), specialId, i + 1));
        return items;
    }

    /** The order's ordersState: 0 cancelled, 10 unpaid (20 once paid), 30 shipped, 40 finished. */
    static int orderState(JSONObject o) {
        int state = o.getIntValue("state");
        return state == 10 && o.getBooleanValue("paid") ? 20 : state;
    }

    static String orderStateName(int state) {
        switch (state) {
            case 0: return "Cancelled";
            case 10: return "Awaiting payment";
            case 20: return "Awaiting shipment";
            case 30: return "Shipped";
            case 40: return "Completed";
            default: return "Processing";
        }
    }

    static long goodsAmount(JSONObject o) {
        long sum = 0;
        for (JSONObject l : Store.list(o.getJSONArray("lines"))) sum += l.getLongValue("price") * l.getIntValue("buyNum");
        return sum;
    }

    static long ordersAmount(JSONObject o) {
        return Math.max(0, goodsAmount(o) + o.getLongValue("freightAmount") - o.getLongValue("voucherPrice")
                - o.getLongValue("redPackageAmount") - o.getLongValue("pointsAmount") - o.getLongValue("conformPrice"));
    }

    /** An OrdersGoodsVo of an order line. */
    static JSONObject ordersGoods(Store s, Req r, JSONObject o, JSONObject line) {
        JSONObject goods = s.skuGoods.get(line.getString("goodsId"));
        JSONObject g = sku(s, r, goods, s.skus.get(line.getString("goodsId")));
        g.put("ordersGoodsId", line.getIntValue("ordersGoodsId"));
        g.put("ordersId", o.getIntValue("ordersId"));
        g.put("buyNum", line.getIntValue("buyNum"));
        g.put("goodsPrice", line.getLongValue("price"));
        g.put("memberId", o.getIntValue("memberId"));
        g.put("createTime", time(o.getLongValue("createdAt")));
        g.put("takeOutSpecs", new JSONArray());
        g.put("goodsServicesList", new JSONArray());
        return g;
    }

    /** An OrdersVo of an order record (lists never null, images a string). */
    static JSONObject ordersVo(Store s, Req r, JSONObject o) {
        JSONObject store = s.stores.get(o.getString("storeId"));
        JSONObject member = s.members.get(o.getString("memberId"));
        JSONObject address = member == null ? null : s.addressOf(member, o.getString("addressId"));
        int state = orderState(o);
        JSONArray lines = new JSONArray();
        StringBuilder images = new StringBuilder();
        for (JSONObject l : Store.list(o.getJSONArray("lines"))) {
            JSONObject g = ordersGoods(s, r, o, l);
            lines.add(g);
            images.append(images.length() == 0 ? "" : ",").append(g.getString("imageSrc"));
        }
        JSONObject v = new JSONObject();
        for (String key : new String[]{"ordersId", "ordersSn", "payId", "storeId", "memberId", "paymentTypeCode",
                "freightAmount", "voucherPrice", "redPackageAmount", "evaluationState", "evaluationAppendState"}) {
            v.put(key, o.get(key));
        }
        v.put("ordersState", state);
        v.put("ordersStateName", orderStateName(state));
        v.put("ordersType", o.getIntValue("ordersType"));
        v.put("rechargeMobile", o.getString("rechargeMobile"));
        v.put("storeName", store == null ? null : store.getString("storeName"));
        v.put("storehouseId", o.getString("storeId"));
        v.put("storehouseName", v.getString("storeName"));
        v.put("storePhone", store == null ? null : store.getString("storePhone"));
        v.put("memberName", member == null ? null : member.getString("memberName"));
        if (address != null) {
            v.put("receiverName", address.getString("realName"));
            v.put("receiverPhone", address.getString("mobPhone"));
            v.put("receiverAreaInfo", address.getString("areaInfo"));
            v.put("receiverAddress", address.getString("address"));
        }
        v.put("createTime", time(o.getLongValue("createdAt")));
        if (o.getBooleanValue("paid")) {
            v.put("paymentTime", time(o.getLongValue("paidAt") == 0 ? o.getLongValue("createdAt") : o.getLongValue("paidAt")));
        }
        if (o.containsKey("cancelledAt")) v.put("cancelTime", time(o.getLongValue("cancelledAt")));
        v.put("buyItemAmount", goodsAmount(o));
        v.put("ordersAmount", ordersAmount(o));
        v.put("surcharge", 0);
        v.put("tariff", 0);
        v.put("consumptionTax", 0);
        v.put("conformPrice", o.getLongValue("conformPrice"));
        v.put("payPointsAmount", o.getLongValue("pointsAmount"));
        v.put("shipSn", state >= 30 ? o.getString("shipSn") : "");
        v.put("shipCode", state >= 30 ? o.getString("shipCode") : "");
        v.put("ladingCode", state >= 30 && o.containsKey("ladingCode") ? o.getString("ladingCode") : "");
        v.put("deleteState", o.getBooleanValue("deleted") ? 1 : 0);
        v.put("splitNum", 0);
        v.put("parentId", 0);
        v.put("isChildOrders", 0);
        v.put("ordersGoodsVoList", lines);
        v.put("ordersGiftVoList", new JSONArray());
        v.put("ordersGiftVoAll", new JSONArray());
        v.put("takeawayDate", new JSONArray());
        v.put("ordersList", new JSONArray());
        v.put("images", images.toString());
        return v;
    }

    /** An Address of a member's address record. */
    static JSONObject address(JSONObject a) {
        return a == null ? null : (JSONObject) a.clone();
    }

    /** A VoucherVo of a member voucher. */
    static JSONObject voucherVo(Store s, JSONObject v) {
        JSONObject t = s.templates.get(v.getString("templateId"));
        JSONObject o = new JSONObject();
        o.put("voucherId", v.getIntValue("voucherId"));
        o.put("startTime", time(v.getLongValue("issuedAt")));
        o.put("voucherDescribe", t.getString("describe"));
        o.put("templateDescribe", t.getString("title"));
        o.put("price", t.getLongValue("price"));
        o.put("limitAmount", t.getLongValue("limitAmount"));
        o.put("storeId", t.getIntValue("storeId"));
        return o;
    }
}
