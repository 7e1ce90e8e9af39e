// Stand-in backend for the app's server (a replacement, not the real server): confirming and placing orders.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The checkout: the free-shipping hint, the confirm page (step1), freight, red packets and
 * placing the order (step2), which creates one unpaid order per
 * store under one payId. A store's freight is its "freight", or its "areaFreight" for the
 * address's area, unless its goods reach "freeFreightAmount". A store's "conforms" (promotions)
 * whose "limitAmount" the goods reach can be chosen; the chosen one takes its conformPrice off.
 */
final class BuyRoutes {
    private final Store s;

    BuyRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/buy/freeShippingPrompt", this::freeShippingPrompt);
        r.member("member/buy/step1/v3", this::step1);
        r.member("member/buy/calc/freight/v3", this::freight);
        r.member("member/buy/red/package/list", this::redPackages);
        r.member("member/buy/red/package/listV2", this::redPackages);
        r.member("member/buy/step2/v3", req -> step2(req, false));
        r.member("member/buy/step2/cashOnDelivery", req -> step2(req, true));
    }

    /** A request the store cannot serve; its message becomes the failure reply. */
    static final class BuyError extends RuntimeException {
        BuyError(String msg) {
            super(msg);
        }
    }

    /**
     * The goods of buyData by store, in order: each {storeId, voucherId, conformId, amount, lines:
     * [{goodsId, buyNum, cartId}]}. buyData is an array of BuyData, or an object with storeList or
     * storehouseList entries holding goodsList. Cart lines are matched by goodsId for a cart
     * checkout (storehouseList, isCart 1 or a cartId given).
     */
    List<JSONObject> buyStores(Req r) {
        Object data;
        try {
            data = JSON.parse(r.p("buyData") == null ? "" : r.p("buyData"));
        } catch (RuntimeException e) {
            throw new BuyError("Invalid buyData");
        }
        List<JSONObject> entries = new ArrayList<>();
        boolean cart = false;
        if (data instanceof JSONArray) {
            JSONObject one = new JSONObject();
            one.put("goodsList", data);
            entries.add(one);
        } else if (data instanceof JSONObject) {
            JSONObject o = (JSONObject) data;
            cart = o.containsKey("storehouseList") || "1".equals(o.getString("isCart"));
            entries = Store.list(o.containsKey("storeList") ? o.getJSONArray("storeList") : o.getJSONArray("storehouseList"));
        }
        Map<String, JSONObject> byStore = new LinkedHashMap<>();
        for (JSONObject e : entries) {
            for (JSONObject b : Store.list(e.getJSONArray("goodsList"))) {
                String goodsId = b.getString("goodsId") != null ? b.getString("goodsId") : b.getString("goodsItemId");
                JSONObject sku = goodsId == null ? null : s.skus.get(goodsId);
                int num = b.getIntValue("buyNum");
                if (sku == null) throw new BuyError("This product is no longer available");
                if (num < 1) throw new BuyError("Please choose a quantity");
                if (sku.getIntValue("storage") == 0) throw new BuyError("This product is sold out");
                if (num > sku.getIntValue("storage")) {
                    throw new BuyError("Sorry, only " + sku.getIntValue("storage") + " left in stock");
                }
                String cartId = b.getString("cartId");
                if (cartId == null && (cart || b.containsKey("cartId"))) cartId = cartLine(r.memberId(), goodsId);
                String storeId = s.skuGoods.get(goodsId).getString("storeId");
                JSONObject st = byStore.get(storeId);
                if (st == null) {
                    st = new JSONObject();
                    st.put("storeId", storeId);
                    st.put("voucherId", e.getString("voucherId"));
                    st.put("conformId", e.getString("conformId"));
                    st.put("lines", new JSONArray());
                    byStore.put(storeId, st);
                }
                JSONObject line = new JSONObject();
                line.put("goodsId", goodsId);
                line.put("buyNum", num);
                line.put("cartId", cartId);
                st.getJSONArray("lines").add(line);
                st.put("amount", st.getLongValue("amount") + sku.getLongValue("price") * num);
            }
        }
        if (byStore.isEmpty()) throw new BuyError("Please choose the goods to buy");
        return new ArrayList<>(byStore.values());
    }

    private String cartLine(String memberId, String goodsId) {
        for (JSONObject line : s.cartOf(memberId)) {
            if (goodsId.equals(line.getString("goodsId"))) return line.getString("cartId");
        }
        return null;
    }

    long freightOf(String storeId, long amount, JSONObject address) {
        JSONObject store = s.stores.get(storeId);
        JSONObject byArea = store.getJSONObject("areaFreight");
        String area = address == null ? null : address.getString("availableAreaId");
        if (amount >= store.getLongValue("freeFreightAmount")) return 0;
        return byArea != null && byArea.containsKey(area) ? byArea.getLongValue(area) : store.getLongValue("freight");
    }

    /** The store's promotions (Conform) whose limitAmount the amount reaches. */
    private JSONArray conforms(String storeId, long amount) {
        JSONArray out = new JSONArray();
        for (JSONObject c : Store.list(s.stores.get(storeId).getJSONArray("conforms"))) {
            if (c.getLongValue("limitAmount") <= amount) out.add(c.clone());
        }
        return out;
    }

    private String deliveryTime(String storeId) {
        int days = s.stores.get(storeId).getIntValue("deliveryDays");
        return "Delivered by " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * Store.DAY));
    }

    private boolean usableVoucher(JSONObject v) {
        return !v.getBooleanValue("used") && s.voucherEnd(v) >= System.currentTimeMillis();
    }

    /** The member's usable vouchers of the store whose threshold the amount reaches, as VoucherVo. */
    private JSONArray storeVouchers(String memberId, String storeId, long amount) {
        JSONArray out = new JSONArray();
        for (JSONObject v : s.vouchersOf(memberId)) {
            JSONObject t = s.templates.get(v.getString("templateId"));
            if (usableVoucher(v) && storeId.equals(t.getString("storeId")) && t.getLongValue("limitAmount") <= amount) {
                out.add(Views.voucherVo(s, v));
            }
        }
        return out;
    }

    private boolean usablePackage(JSONObject p, String memberId) {
        return memberId.equals(p.getString("memberId")) && !p.getBooleanValue("used")
                && p.getLongValue("issuedAt") + p.getIntValue("validDays") * Store.DAY >= System.currentTimeMillis();
    }

    /** ApiFreeShippingPromptDataBean: the first store whose goods fall short of free shipping. */
    JSONObject freeShippingPrompt(Req r) {
        List<JSONObject> stores;
        try {
            stores = buyStores(r);
        } catch (BuyError e) {
            return Reply.fail(e.getMessage());
        }
        JSONObject vo = new JSONObject();
        vo.put("appearFreeShippingPrompt", false);
        long total = 0;
        for (JSONObject st : stores) total += st.getLongValue("amount");
        vo.put("goodPriceTotal", total);
        for (JSONObject st : stores) {
            long amount = st.getLongValue("amount");
            long freight = freightOf(st.getString("storeId"), amount, s.addressOf(r.member, null));
            if (freight > 0) {
                JSONObject store = s.stores.get(st.getString("storeId"));
                vo.put("appearFreeShippingPrompt", true);
                vo.put("name", store.getString("storeName"));
                vo.put("goodPriceTotal", amount);
                vo.put("shippingPrice", freight);
                vo.put("surplus", store.getLongValue("freeFreightAmount") - amount);
                break;
            }
        }
        JSONObject d = new JSONObject();
        d.put("shippingReminderVo", vo);
        return Reply.ok(d);
    }

    /** ApiConfirmOrderBean: the default address and, per store, the goods (BuyGoodsSpuVo), freight and vouchers. */
    JSONObject step1(Req r) {
        List<JSONObject> stores;
        try {
            stores = buyStores(r);
        } catch (BuyError e) {
            return Reply.fail(e.getMessage());
        }
        boolean isCart = false;
        JSONArray storeVos = new JSONArray();
        for (JSONObject st : stores) {
            String storeId = st.getString("storeId");
            JSONObject store = s.stores.get(storeId);
            Map<String, JSONObject> spus = new LinkedHashMap<>();
            for (JSONObject line : Store.list(st.getJSONArray("lines"))) {
                JSONObject goods = s.skuGoods.get(line.getString("goodsId"));
                JSONObject spu = spus.get(goods.getString("commonId"));
                if (spu == null) {
                    spu = new JSONObject();
                    spu.put("commonId", goods.getIntValue("commonId"));
                    spu.put("goodsName", goods.getString("goodsName"));
                    spu.put("imageSrc", r.img(goods.getJSONArray("images").getString(0)));
                    spu.put("buyGoodsItemVoList", new JSONArray());
                    spus.put(goods.getString("commonId"), spu);
                }
                JSONObject item = Views.sku(s, r, goods, s.skus.get(line.getString("goodsId")));
                item.put("buyNum", line.getIntValue("buyNum"));
                item.put("cartId", line.getIntValue("cartId"));
                item.put("mealType", 1);
                item.put("promotionType", 0);
                item.put("riceBoxTime", "");
                item.put("takeawayDate", new JSONArray());
                item.put("giftVoList", new JSONArray());
                isCart |= line.getString("cartId") != null;
                spu.getJSONArray("buyGoodsItemVoList").add(item);
            }
            JSONObject vo = new JSONObject();
            vo.put("storeId", storeId);
            vo.put("storeName", store.getString("storeName"));
            vo.put("storehouseId", storeId);
            vo.put("storehouseName", store.getString("storeName"));
            vo.put("buyItemAmount", st.getLongValue("amount"));
            vo.put("freightAmount", freightOf(storeId, st.getLongValue("amount"), s.addressOf(r.member, null)));
            vo.put("deliveryTime", deliveryTime(storeId));
            vo.put("tariff", 0);
            vo.put("voucherVoList", storeVouchers(r.memberId(), storeId, st.getLongValue("amount")));
            vo.put("conformList", conforms(storeId, st.getLongValue("amount")));
            vo.put("buyGoodsSpuVoList", new JSONArray(new ArrayList<>(spus.values())));
            storeVos.add(vo);
        }
        JSONObject d = new JSONObject();
        d.put("address", Views.address(s.addressOf(r.member, null)));
        d.put("codLowestAmount", s.config.getLongValue("codLowestAmount"));
        d.put("codHighestAmount", s.config.getLongValue("codHighestAmount"));
        d.put("cashDeliveryTotalBonus", 0);
        d.put("cashOnDelivery", true);
        d.put("isCart", isCart ? 1 : 0);
        d.put("personalOutStockIsShow", 0);
        d.put("personalOutStockIsSplit", 0);
        d.put("dealerOutStockIsShow", 0);
        d.put("dealerOutStockIsSplit", 0);
        d.put("buyStoreVoList", storeVos);
        d.put("voucherVoList", new JSONArray());
        d.put("conformList", new JSONArray());
        d.put("uuid", s.newToken());
        d.put("payPoints", r.member.getLongValue("memberPoints"));
        d.put("isOpenOfflineVerificationCode", "1");
        return Reply.ok(d);
    }

    /** ApiOrderFreightBean for the chosen address: freight, vouchers and delivery per store. */
    JSONObject freight(Req r) {
        List<JSONObject> stores;
        try {
            stores = buyStores(r);
        } catch (BuyError e) {
            return Reply.fail(e.getMessage());
        }
        JSONObject buy = JSON.parseObject(r.p("buyData"));
        JSONObject address = s.addressOf(r.member, buy.getString("addressId"));
        if (address == null) return Reply.fail("Please choose a delivery address");
        JSONArray list = new JSONArray();
        for (JSONObject st : stores) {
            String storeId = st.getString("storeId");
            JSONArray goods = new JSONArray();
            for (JSONObject line : Store.list(st.getJSONArray("lines"))) {
                JSONObject g = new JSONObject();
                g.put("goodsId", line.getString("goodsId"));
                g.put("allowSend", 1);
                goods.add(g);
            }
            JSONObject vo = new JSONObject();
            vo.put("storeId", storeId);
            vo.put("storehouseId", storeId);
            vo.put("deliveryTime", deliveryTime(storeId));
            vo.put("storeGoodsAmount", st.getLongValue("amount"));
            vo.put("storeFreightAmount", freightOf(storeId, st.getLongValue("amount"), address));
            vo.put("surcharge", 0);
            vo.put("cashDeliveryBonus", 0);
            vo.put("conformList", conforms(storeId, st.getLongValue("amount")));
            vo.put("voucherVoList", storeVouchers(r.memberId(), storeId, st.getLongValue("amount")));
            vo.put("goodsList", goods);
            list.add(vo);
        }
        JSONObject d = new JSONObject();
        d.put("address", Views.address(address));
        d.put("cashOnDelivery", true);
        d.put("conformList", new JSONArray());
        d.put("voucherVoList", new JSONArray());
        d.put("storeList", list);
        return Reply.ok(d);
    }

    /** ApiPlatformVoucherBean: the member's unused, unexpired red packets the goods amount reaches. */
    JSONObject redPackages(Req r) {
        long amount;
        try {
            amount = r.p("goodsAmount") == null ? 0 : (long) Double.parseDouble(r.p("goodsAmount"));
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid goodsAmount");
        }
        JSONArray list = new JSONArray();
        for (JSONObject p : s.redPackages) {
            if (usablePackage(p, r.memberId()) && p.getLongValue("limitAmount") <= amount) {
                JSONObject vo = new JSONObject();
                vo.put("redPackageId", p.getIntValue("redPackageId"));
                vo.put("redPackageTitle", p.getString("title"));
                vo.put("redPackagePrice", p.getLongValue("price"));
                list.add(vo);
            }
        }
        JSONObject d = new JSONObject();
        d.put("redPackageVoList", list);
        return Reply.ok(d);
    }

    /**
     * ApiCreateOrderBean {ordersId (the first), payId}: one order per store of the buyData's
     * ordersType (a top-up keeps the request's rechargeMobile), unpaid (online, state 10) or cash
     * on delivery (offline, state 20, still unpaid); takes the stock, uses the chosen
     * promotions, vouchers, red packet and points (1 point = 1 Ks, on the first order), and removes
     * the bought cart lines.
     */
    JSONObject step2(Req r, boolean cashOnDelivery) {
        List<JSONObject> stores;
        JSONObject buy;
        try {
            stores = buyStores(r);
            buy = JSON.parseObject(r.p("buyData"));
        } catch (BuyError e) {
            return Reply.fail(e.getMessage());
        }
        // A top-up or game order (ordersType above 0, a virtual goods) is delivered to no address.
        int type = buy.getIntValue("ordersType");
        JSONObject address = type > 0 ? null : s.addressOf(r.member, buy.getString("addressId"));
        if (address == null && type == 0) return Reply.fail("Please choose a delivery address");
        String payType = cashOnDelivery ? "offline" : buy.getString("paymentTypeCode") == null ? "online" : buy.getString("paymentTypeCode");
        long total = 0;
        for (JSONObject st : stores) total += st.getLongValue("amount");
        if ("offline".equals(payType) && (total < s.config.getLongValue("codLowestAmount")
                || total > s.config.getLongValue("codHighestAmount"))) {
            return Reply.fail("Cash on delivery is not available for this amount");
        }
        JSONObject packet = null;
        if (buy.getString("redPackageId") != null) {
            for (JSONObject p : s.redPackages) {
                if (buy.getString("redPackageId").equals(p.getString("redPackageId")) && usablePackage(p, r.memberId())
                        && p.getLongValue("limitAmount") <= total) packet = p;
            }
            if (packet == null) return Reply.fail("This red packet cannot be used");
        }
        long points = buy.getLongValue("payPoints");
        if (points < 0 || points > r.member.getLongValue("memberPoints")) return Reply.fail("Not enough points");
        List<JSONObject> vouchers = new ArrayList<>();
        for (JSONObject st : stores) {
            JSONObject voucher = null;
            for (JSONObject v : s.vouchersOf(r.memberId())) {
                JSONObject t = s.templates.get(v.getString("templateId"));
                if (v.getString("voucherId").equals(st.getString("voucherId")) && usableVoucher(v)
                        && st.getString("storeId").equals(t.getString("storeId"))
                        && t.getLongValue("limitAmount") <= st.getLongValue("amount")) voucher = v;
            }
            String voucherId = st.getString("voucherId");
            if (voucherId != null && !voucherId.isEmpty() && !"0".equals(voucherId) && voucher == null) {
                return Reply.fail("This voucher cannot be used");
            }
            vouchers.add(voucher);
        }
        long now = System.currentTimeMillis();
        int payId = s.newId();
        String day = new SimpleDateFormat("yyMMdd").format(new Date(now));
        JSONObject first = null;
        for (int i = 0; i < stores.size(); i++) {
            JSONObject st = stores.get(i);
            JSONArray lines = new JSONArray();
            for (JSONObject line : Store.list(st.getJSONArray("lines"))) {
                JSONObject sku = s.skus.get(line.getString("goodsId"));
                sku.put("storage", sku.getIntValue("storage") - line.getIntValue("buyNum"));
                JSONObject l = new JSONObject();
                l.put("ordersGoodsId", s.newId());
                l.put("goodsId", line.getIntValue("goodsId"));
                l.put("buyNum", line.getIntValue("buyNum"));
                l.put("price", sku.getLongValue("price"));
                lines.add(l);
                String cartId = line.getString("cartId");
                if (cartId != null) {
                    s.cart.removeIf(c -> cartId.equals(c.getString("cartId")) && r.memberId().equals(c.getString("memberId")));
                }
            }
            JSONObject o = new JSONObject();
            int ordersId = s.newId();
            o.put("ordersId", ordersId);
            o.put("ordersSn", Long.parseLong(day + ordersId));
            o.put("payId", payId);
            o.put("memberId", r.member.getIntValue("memberId"));
            o.put("storeId", st.getIntValue("storeId"));
            o.put("paymentTypeCode", payType);
            o.put("state", "offline".equals(payType) ? 20 : 10);
            o.put("paid", false);
            o.put("createdAt", now);
            o.put("addressId", address == null ? 0 : address.getIntValue("addressId"));
            o.put("ordersType", type);
            o.put("rechargeMobile", r.p("rechargeMobile"));
            o.put("freightAmount", freightOf(st.getString("storeId"), st.getLongValue("amount"), address));
            o.put("voucherPrice", 0);
            o.put("redPackageAmount", 0);
            for (JSONObject c : Store.list(conforms(st.getString("storeId"), st.getLongValue("amount")))) {
                if (c.getString("conformId").equals(st.getString("conformId"))) o.put("conformPrice", c.getLongValue("conformPrice"));
            }
            JSONObject voucher = vouchers.get(i);
            if (voucher != null) {
                voucher.put("used", true);
                o.put("voucherId", voucher.getIntValue("voucherId"));
                o.put("voucherPrice", s.templates.get(voucher.getString("templateId")).getLongValue("price"));
            }
            if (first == null && points > 0) {
                r.member.put("memberPoints", r.member.getLongValue("memberPoints") - points);
                o.put("pointsAmount", points);
            }
            if (packet != null && first == null) {
                packet.put("used", true);
                o.put("redPackageId", packet.getIntValue("redPackageId"));
                o.put("redPackageAmount", packet.getLongValue("price"));
            }
            o.put("evaluationState", 0);
            o.put("evaluationAppendState", 0);
            o.put("lines", lines);
            s.orders.put(o.getString("ordersSn"), o);
            if (first == null) first = o;
        }
        JSONObject d = new JSONObject();
        d.put("ordersId", first.getString("ordersId"));
        d.put("payId", String.valueOf(payId));
        d.put("cashOnDelivery", "offline".equals(payType));
        return Reply.ok(d, "Order submitted");
    }
}
