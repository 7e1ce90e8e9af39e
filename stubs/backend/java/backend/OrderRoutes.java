// Stand-in backend for the app's server (a replacement, not the real server): the member's orders.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Order list and details, cancel, delete, buy again, evaluations, the parcel track and the
 * often-bought list, all from the orders in the store (see Views.ordersVo for the states).
 */
final class OrderRoutes {
    private final Store s;

    OrderRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/orders/pendingListV3", this::list);
        r.member("member/orders/info2", this::info);
        r.member("member/orders/info", this::info);
        r.member("member/orders/childInfo", this::childInfo);
        r.member("member/orders/cancel", this::cancel);
        r.member("member/orders/delete", this::delete);
        r.member("member/orders/buy/again", this::buyAgain);
        r.member("member/evaluate/addv2", this::evaluate);
        r.member("member/evaluate/add", this::evaluate);
        r.member("member/evaluate/addAgainPage", this::appendPage);
        r.member("member/evaluate/addAgainv2", this::evaluateAgain);
        r.member("member/evaluate/addAgain", this::evaluateAgain);
        r.member("member/orders/ship/search/zegoexpress", this::ship);
        r.member("member/often/list", this::often);
    }

    /** The member's orders, not deleted, newest first. */
    private List<JSONObject> mine(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.orders.values()) {
            if (r.memberId().equals(o.getString("memberId")) && !o.getBooleanValue("deleted")) out.add(o);
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("createdAt"), a.getLongValue("createdAt")));
        return out;
    }

    private boolean matches(JSONObject o, String state, String keyword) {
        int st = Views.orderState(o);
        if ("new".equals(state) && st != 10) return false;
        if ("pay".equals(state) && st != 20) return false;
        if ("send".equals(state) && st != 30) return false;
        if ("noeval".equals(state) && (st != 40 || o.getIntValue("evaluationState") != 0)) return false;
        if (keyword == null || o.getString("ordersSn").contains(keyword)) return true;
        for (JSONObject l : Store.list(o.getJSONArray("lines"))) {
            String name = s.skuGoods.get(l.getString("goodsId")).getString("goodsName");
            if (name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** Views.ordersVo with the order's gifts (GoodsGift: the gift SKU, giftId, giftNum) and delivery status. */
    private JSONObject vo(Req r, JSONObject o) {
        JSONObject v = Views.ordersVo(s, r, o);
        JSONArray gifts = new JSONArray();
        for (JSONObject g : Store.list(o.getJSONArray("gifts"))) {
            JSONObject gift = Views.sku(s, r, s.skuGoods.get(g.getString("goodsId")), s.skus.get(g.getString("goodsId")));
            gift.put("giftId", g.getIntValue("goodsId"));
            gift.put("giftNum", g.getIntValue("giftNum"));
            gifts.add(gift);
        }
        v.put("ordersGiftVoList", gifts);
        // a shipped order is out for delivery: the list shows its waybill row
        v.put("ordersDeliveryStatus", Views.orderState(o) == 30 ? 1 : 0);
        return v;
    }

    private JSONArray payGroups(Req r, List<JSONObject> orders) {
        Map<String, JSONObject> byPay = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            JSONObject g = byPay.get(o.getString("payId"));
            if (g == null) {
                g = new JSONObject();
                g.put("payId", o.getIntValue("payId"));
                g.put("ordersVoList", new JSONArray());
                byPay.put(o.getString("payId"), g);
            }
            g.getJSONArray("ordersVoList").add(vo(r, o));
        }
        return new JSONArray(new ArrayList<>(byPay.values()));
    }

    /** ApiOrderListDataBean: ordersState "" all, "new" unpaid, "pay" to ship, "send" shipped, "noeval" to evaluate. */
    JSONObject list(Req r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : mine(r)) {
            if (matches(o, r.p("ordersState"), r.p("keyword"))) found.add(o);
        }
        int page = r.page(), size = r.pageSize(10);
        JSONObject d = new JSONObject();
        d.put("countOrders", found.size());
        d.put("ordersPayVoList", payGroups(r, Views.page(found, page, size)));
        d.put("pageEntity", Views.pageEntity(found.size(), page, size));
        return Reply.ok(d);
    }

    /** ApiOrderDetailDataBean: {ordersVo: [OrdersVo], pwd, pwdDeadline}. */
    JSONObject info(Req r) {
        JSONObject o = s.orderOf(r.memberId(), r.p("ordersId"));
        if (o == null) return Reply.fail("Order not found");
        JSONArray list = new JSONArray();
        list.add(vo(r, o));
        JSONObject d = new JSONObject();
        d.put("ordersVo", list);
        d.put("pwd", "");
        d.put("pwdDeadline", "");
        return Reply.ok(d);
    }

    /** ApiMasterOrderDetailDataBean: the orders of the order's payment, their sums and what is still due. */
    JSONObject childInfo(Req r) {
        JSONObject o = s.orderOf(r.memberId(), r.p("ordersId"));
        if (o == null) return Reply.fail("Order not found");
        List<JSONObject> all = s.ordersOfPay(r.memberId(), o.getString("payId"));
        all.removeIf(x -> x.getBooleanValue("deleted"));
        long goods = 0, freight = 0, voucher = 0, packet = 0, points = 0, conform = 0, amount = 0, due = 0;
        for (JSONObject x : all) {
            goods += Views.goodsAmount(x);
            freight += x.getLongValue("freightAmount");
            voucher += x.getLongValue("voucherPrice");
            packet += x.getLongValue("redPackageAmount");
            points += x.getLongValue("pointsAmount");
            conform += x.getLongValue("conformPrice");
            amount += Views.ordersAmount(x);
            if (Views.orderState(x) == 10) due += Views.ordersAmount(x);
        }
        JSONObject main = new JSONObject();
        main.put("ordersSn", o.getString("ordersSn"));
        main.put("createTime", Views.time(o.getLongValue("createdAt")));
        main.put("goodsPrice", goods);
        main.put("freightAmount", freight);
        main.put("surcharge", 0);
        main.put("voucherPrice", voucher);
        main.put("redPackageAmount", packet);
        main.put("payPointsAmount", points);
        main.put("consumptionTax", 0);
        main.put("tariff", 0);
        main.put("conformPrice", conform);
        main.put("ordersAmount", amount);
        JSONObject d = new JSONObject();
        d.put("mainOrders", main);
        d.put("ordersResult", payGroups(r, all));
        d.put("refund", new JSONArray());
        d.put("cancel", new JSONArray());
        d.put("payAmount", due);
        return Reply.ok(d);
    }

    private static JSONObject success(String text) {
        JSONObject d = new JSONObject();
        d.put("success", text);
        return Reply.ok(d, text);
    }

    /** Cancels an unpaid order: state 0; the stock, voucher and red packet come back. */
    JSONObject cancel(Req r) {
        JSONObject o = s.orderOf(r.memberId(), r.p("ordersId"));
        if (o == null) return Reply.fail("Order not found");
        int state = Views.orderState(o);
        if (o.getBooleanValue("paid") || (state != 10 && state != 20)) return Reply.fail("This order can no longer be cancelled");
        for (JSONObject l : Store.list(o.getJSONArray("lines"))) {
            JSONObject sku = s.skus.get(l.getString("goodsId"));
            sku.put("storage", sku.getIntValue("storage") + l.getIntValue("buyNum"));
        }
        for (JSONObject v : s.memberVouchers) {
            if (v.getString("voucherId").equals(o.getString("voucherId"))) v.put("used", false);
        }
        for (JSONObject p : s.redPackages) {
            if (p.getString("redPackageId").equals(o.getString("redPackageId"))) p.put("used", false);
        }
        o.put("state", 0);
        o.put("cancelledAt", System.currentTimeMillis());
        return success("Order cancelled");
    }

    /** Deletes (hides) a cancelled or completed order. */
    JSONObject delete(Req r) {
        JSONObject o = s.orderOf(r.memberId(), r.p("ordersId"));
        if (o == null) return Reply.fail("Order not found");
        int state = Views.orderState(o);
        if (state != 0 && state != 40) return Reply.fail("Only cancelled or completed orders can be deleted");
        o.put("deleted", true);
        return success("Order deleted");
    }

    /** Adds the order's lines to the cart, as far as the stock allows. */
    JSONObject buyAgain(Req r) {
        JSONObject o = s.orderOf(r.memberId(), r.p("ordersId"));
        if (o == null) return Reply.fail("Order not found");
        int added = 0;
        for (JSONObject l : Store.list(o.getJSONArray("lines"))) {
            String goodsId = l.getString("goodsId");
            int storage = s.skus.get(goodsId).getIntValue("storage");
            JSONObject line = null;
            for (JSONObject c : s.cartOf(r.memberId())) {
                if (goodsId.equals(c.getString("goodsId")) && (c.getString("riceBoxTime") == null
                        || c.getString("riceBoxTime").isEmpty())) line = c;
            }
            int had = line == null ? 0 : line.getIntValue("buyNum");
            int num = Math.min(storage, had + l.getIntValue("buyNum"));
            if (num <= had) continue;
            if (line == null) {
                line = new JSONObject();
                line.put("cartId", s.newId());
                line.put("memberId", r.memberId());
                line.put("goodsId", goodsId);
                line.put("riceBoxTime", "");
                s.cart.add(line);
            }
            line.put("buyNum", num);
            added++;
        }
        if (added == 0) return Reply.fail("These products are sold out");
        return success("Added to cart");
    }

    private JSONObject evaluateJson(Req r) {
        try {
            return r.p("evaluateJson") == null ? null : JSON.parseObject(r.p("evaluateJson"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** evaluateJson {ordersId, storeId, evaluateList [{ordersGoodsId, commonId, score, content}]} on a completed order. */
    JSONObject evaluate(Req r) {
        JSONObject e = evaluateJson(r);
        if (e == null) return Reply.fail("Invalid evaluateJson");
        JSONObject o = s.orderOf(r.memberId(), e.getString("ordersId"));
        if (o == null) return Reply.fail("Order not found");
        if (Views.orderState(o) != 40) return Reply.fail("Only completed orders can be evaluated");
        if (o.getIntValue("evaluationState") == 1) return Reply.fail("You have already evaluated this order");
        JSONArray evaluations = new JSONArray();
        for (JSONObject item : Store.list(e.getJSONArray("evaluateList"))) {
            JSONObject line = null;
            for (JSONObject l : Store.list(o.getJSONArray("lines"))) {
                if (l.getString("ordersGoodsId").equals(item.getString("ordersGoodsId"))) line = l;
            }
            if (line == null) return Reply.fail("This product is not in the order");
            JSONObject ev = new JSONObject();
            ev.put("evaluateId", s.newId());
            ev.put("ordersGoodsId", line.getIntValue("ordersGoodsId"));
            ev.put("goodsId", line.getIntValue("goodsId"));
            ev.put("score", Math.max(1, Math.min(5, item.getIntValue("score") == 0 ? 5 : item.getIntValue("score"))));
            ev.put("content", item.getString("content") == null ? "" : item.getString("content"));
            evaluations.add(ev);
        }
        if (evaluations.isEmpty()) return Reply.fail("Please evaluate at least one product");
        o.put("evaluations", evaluations);
        o.put("evaluationState", 1);
        return success("Thank you for your evaluation");
    }

    /** ApiOrderEvaluateDetailBean: the order's first evaluations, to add to. */
    JSONObject appendPage(Req r) {
        JSONObject o = s.orderOf(r.memberId(), r.p("orderId", "ordersId"));
        if (o == null) return Reply.fail("Order not found");
        JSONArray list = new JSONArray();
        for (JSONObject ev : Store.list(o.getJSONArray("evaluations"))) {
            JSONObject goods = s.skuGoods.get(ev.getString("goodsId"));
            JSONObject v = Views.sku(s, r, goods, s.skus.get(ev.getString("goodsId")));
            v.put("evaluateId", ev.getIntValue("evaluateId"));
            v.put("evaluateContent", ev.getString("content"));
            v.put("score", ev.getIntValue("score"));
            v.put("goodsFullImage", v.getString("imageSrc"));
            v.put("evalImageFileList", new JSONArray());
            list.add(v);
        }
        JSONObject d = new JSONObject();
        d.put("evaluateGoodsOrderVoList", list);
        return Reply.ok(d);
    }

    /** evaluateJson {ordersId, evaluateList [{evaluateId, content}]}: the follow-up, once. */
    JSONObject evaluateAgain(Req r) {
        JSONObject e = evaluateJson(r);
        if (e == null) return Reply.fail("Invalid evaluateJson");
        JSONObject o = s.orderOf(r.memberId(), e.getString("ordersId"));
        if (o == null) return Reply.fail("Order not found");
        if (o.getIntValue("evaluationState") != 1) return Reply.fail("Please evaluate this order first");
        if (o.getIntValue("evaluationAppendState") == 1) return Reply.fail("You have already added to this evaluation");
        for (JSONObject item : Store.list(e.getJSONArray("evaluateList"))) {
            for (JSONObject ev : Store.list(o.getJSONArray("evaluations"))) {
                if (ev.getString("evaluateId").equals(item.getString("evaluateId"))) ev.put("appendContent", item.getString("content"));
            }
        }
        o.put("evaluationAppendState", 1);
        return success("Thank you for your follow-up");
    }

    /** OrderDeliverInfoBean: the track of a shipped order, newest step first. */
    JSONObject ship(Req r) {
        JSONObject o = s.orderOf(r.memberId(), r.p("ordersId"));
        if (o == null || Views.orderState(o) < 30) return Reply.fail("No shipping information yet");
        JSONObject store = s.stores.get(o.getString("storeId"));
        JSONObject address = s.addressOf(s.members.get(o.getString("memberId")), o.getString("addressId"));
        long at = o.getLongValue("createdAt");
        JSONArray data = new JSONArray();
        if (Views.orderState(o) == 40) {
            data.add(step(at + 2 * Store.DAY, "Delivered to " + (address == null ? "the receiver" : address.getString("areaInfo"))));
        }
        data.add(step(at + Store.DAY, "In transit with Zego Express, parcel " + o.getString("shipSn")));
        data.add(step(at + 6 * 3600_000L, "Picked up from " + store.getString("storeName") + ", " + store.getString("storeAddress")));
        JSONObject d = new JSONObject();
        d.put("nu", o.getString("shipSn"));
        d.put("com", o.getString("shipCode"));
        d.put("data", data);
        return Reply.ok(d);
    }

    private static JSONObject step(long time, String context) {
        JSONObject o = new JSONObject();
        o.put("time", Views.time(time));
        o.put("context", context);
        return o;
    }

    /** ApiBuyOftenListDataBean: logList of the SKUs in the member's live orders, latest bought first (BuyOftenSku). */
    JSONObject often(Req r) {
        Map<String, JSONObject> bySku = new LinkedHashMap<>();
        for (JSONObject o : mine(r)) {
            if (Views.orderState(o) == 0) continue;
            for (JSONObject l : Store.list(o.getJSONArray("lines"))) {
                JSONObject item = bySku.get(l.getString("goodsId"));
                if (item == null) {
                    JSONObject goods = s.skuGoods.get(l.getString("goodsId"));
                    item = Views.sku(s, r, goods, s.skus.get(l.getString("goodsId")));
                    item.put("oftenTime", Views.time(o.getLongValue("createdAt")));
                    bySku.put(l.getString("goodsId"), item);
                }
                item.put("purchasedNum", item.getIntValue("purchasedNum") + l.getIntValue("buyNum"));
            }
        }
        List<JSONObject> all = new ArrayList<>(bySku.values());
        int page = r.page(), size = r.pageSize(20);
        JSONObject d = new JSONObject();
        d.put("logList", new JSONArray(new ArrayList<>(Views.page(all, page, size))));
        d.put("pageEntity", Views.pageEntity(all.size(), page, size));
        return Reply.ok(d);
    }
}
