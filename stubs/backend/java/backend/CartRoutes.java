// Stand-in backend for the app's server (a replacement, not the real server): the cart.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's cart: one line per SKU (and take-out date), its count, adding, editing and
 * deleting. skuCount in the replies is the number of lines.
 */
final class CartRoutes {
    private final Store s;

    CartRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/cart/count", this::count);
        r.member("member/cart/list/v2", this::list);
        r.member("cart/add", this::add);
        r.member("member/cart/add", this::add);
        r.member("cart/edit", this::edit);
        r.member("member/cart/edit", this::edit);
        r.member("cart/del/batch/sku", this::delete);
        r.member("member/cart/del/batch/sku", this::delete);
    }

    private JSONObject skuCount(Req r) {
        JSONObject d = new JSONObject();
        d.put("skuCount", s.cartOf(r.memberId()).size());
        return d;
    }

    /** ApiSkuCountDataBean. */
    JSONObject count(Req r) {
        return Reply.ok(skuCount(r));
    }

    /**
     * ApiIndexShoppingCartListDataBean: cartStoreVoList holds one entry per store, in the order the
     * store's first line was added, each with its lines in cartItemVoList (CartItemVo).
     */
    JSONObject list(Req r) {
        Map<String, JSONObject> byStore = new LinkedHashMap<>();
        for (JSONObject line : s.cartOf(r.memberId())) {
            JSONObject goods = s.skuGoods.get(line.getString("goodsId"));
            String storeId = goods.getString("storeId");
            JSONObject vo = byStore.get(storeId);
            if (vo == null) {
                vo = storeVo(storeId, r.memberId());
                byStore.put(storeId, vo);
            }
            vo.getJSONArray("cartItemVoList").add(cartItem(r, line));
        }
        JSONObject d = skuCount(r);
        d.put("cartStoreVoList", new JSONArray(new ArrayList<>(byStore.values())));
        return Reply.ok(d);
    }

    private JSONObject storeVo(String storeId, String memberId) {
        JSONObject store = s.stores.get(storeId);
        JSONArray vouchers = new JSONArray();
        for (JSONObject t : s.templates.values()) {
            if (storeId.equals(t.getString("storeId")) && t.getBooleanValue("free")) {
                vouchers.add(Views.voucherTemplate(s, t, s.holdsTemplate(memberId, t.getString("templateId"))));
            }
        }
        JSONObject vo = new JSONObject();
        vo.put("storeId", storeId);
        vo.put("storeName", store.getString("storeName"));
        vo.put("storehouseId", storeId);
        vo.put("storehouseName", store.getString("storeName"));
        vo.put("freightId", storeId);
        vo.put("fullReduction", store.getLongValue("freeFreightAmount"));
        vo.put("conformList", store.getJSONArray("conforms") == null ? new JSONArray() : store.getJSONArray("conforms"));
        vo.put("voucherTemplateVoList", vouchers);
        vo.put("cartBundlingVoList", new JSONArray());
        vo.put("cartItemVoList", new JSONArray());
        return vo;
    }

    /** A CartItemVo of a cart line. */
    private JSONObject cartItem(Req r, JSONObject line) {
        JSONObject sku = s.skus.get(line.getString("goodsId"));
        JSONObject goods = s.skuGoods.get(line.getString("goodsId"));
        JSONObject c = Views.sku(s, r, goods, sku);
        c.put("cartId", line.getIntValue("cartId"));
        c.put("memberId", line.getIntValue("memberId"));
        c.put("buyNum", line.getIntValue("buyNum"));
        c.put("shoppingCartDisplayPrice", sku.getLongValue("price"));
        c.put("storehouseId", goods.getString("storeId"));
        c.put("storehouseName", c.getString("storeName"));
        c.put("limitAmount", 0);
        c.put("promotionType", 0);
        c.put("riceBoxTime", line.getString("riceBoxTime") == null ? "" : line.getString("riceBoxTime"));
        c.put("mealType", line.getIntValue("mealType") == 0 ? 1 : line.getIntValue("mealType"));
        return c;
    }

    private JSONObject lineOf(String memberId, String goodsId, String riceBoxTime) {
        for (JSONObject line : s.cartOf(memberId)) {
            String time = line.getString("riceBoxTime") == null ? "" : line.getString("riceBoxTime");
            if (goodsId.equals(line.getString("goodsId")) && time.equals(riceBoxTime)) return line;
        }
        return null;
    }

    /**
     * ApiSkuCountDataBean. buyData is the JSON text of BuyData entries (goodsId or goodsItemId,
     * buyNum, optional riceBoxTime and mealType); goodsId/goodsItemId + buyNum fields also work.
     * All entries are checked against stock before any is added.
     */
    JSONObject add(Req r) {
        JSONArray buy;
        if (r.p("buyData") != null) {
            try {
                buy = JSON.parseArray(r.p("buyData"));
            } catch (RuntimeException e) {
                return Reply.fail("Invalid buyData");
            }
        } else {
            JSONObject one = new JSONObject();
            one.put("goodsId", r.p("goodsId", "goodsItemId"));
            one.put("buyNum", r.i("buyNum", 1));
            buy = new JSONArray();
            buy.add(one);
        }
        List<Object[]> adds = new ArrayList<>();
        for (JSONObject b : Store.list(buy)) {
            String goodsId = b.getString("goodsId") != null ? b.getString("goodsId") : b.getString("goodsItemId");
            JSONObject sku = goodsId == null ? null : s.skus.get(goodsId);
            int num = b.getIntValue("buyNum");
            if (sku == null) return Reply.fail("This product is no longer available");
            if (num < 1) return Reply.fail("Please choose a quantity");
            String time = b.getString("riceBoxTime") == null ? "" : b.getString("riceBoxTime");
            JSONObject line = lineOf(r.memberId(), goodsId, time);
            int total = num + (line == null ? 0 : line.getIntValue("buyNum"));
            int storage = sku.getIntValue("storage");
            if (storage == 0) return Reply.fail("This product is sold out");
            if (total > storage) return Reply.fail("Sorry, only " + storage + " left in stock");
            adds.add(new Object[]{goodsId, time, total, b.getIntValue("mealType")});
        }
        for (Object[] a : adds) {
            JSONObject line = lineOf(r.memberId(), (String) a[0], (String) a[1]);
            if (line == null) {
                line = new JSONObject();
                line.put("cartId", s.newId());
                line.put("memberId", r.memberId());
                line.put("goodsId", a[0]);
                line.put("riceBoxTime", a[1]);
                line.put("mealType", a[3]);
                s.cart.add(line);
            }
            line.put("buyNum", a[2]);
        }
        return Reply.ok(skuCount(r), "Added to cart");
    }

    /**
     * ApiUpdateShoppingCartCountBean. Past the stock it answers code 201 with limitCount = what is
     * left (0 when sold out), which the cart row reads to cap or grey out its stepper.
     */
    JSONObject edit(Req r) {
        JSONObject line = findLine(r, r.p("cartId"));
        int num = r.i("buyNum", 0);
        if (line == null) return Reply.fail("This item is no longer in your cart");
        if (num < 1) return Reply.fail("Please choose a quantity");
        int storage = s.skus.get(line.getString("goodsId")).getIntValue("storage");
        if (num > storage) {
            JSONObject d = skuCount(r);
            d.put("limitCount", storage);
            String msg = storage == 0 ? "This product is sold out" : "Sorry, only " + storage + " left in stock";
            d.put("error", msg);
            return Reply.of(Reply.LIMITED, msg, d);
        }
        line.put("buyNum", num);
        JSONObject d = skuCount(r);
        d.put("limitCount", storage);
        return Reply.ok(d);
    }

    /** ApiSkuCountDataBean after removing the lines named in cartId (comma separated). */
    JSONObject delete(Req r) {
        String ids = r.p("cartId");
        List<JSONObject> gone = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject line = findLine(r, id.trim());
            if (line != null) gone.add(line);
        }
        if (gone.isEmpty()) return Reply.fail("Nothing to delete");
        s.cart.removeAll(gone);
        return Reply.ok(skuCount(r), "Deleted");
    }

    private JSONObject findLine(Req r, String cartId) {
        if (cartId == null) return null;
        for (JSONObject line : s.cartOf(r.memberId())) {
            if (cartId.equals(line.getString("cartId"))) return line;
        }
        return null;
    }
}
