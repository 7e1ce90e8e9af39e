// Stand-in backend for the app's server (a replacement, not the real server): mobile recharge.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;

/**
 * The recharge page's vouchers (the member's usable ones of a store) and the dealer recharge page
 * link, and the game recharge goods. The recharge goods itself is an ordinary goods (commonId 1026983)
 * of the E-Load store.
 */
final class RechargeRoutes {
    private final Store s;

    RechargeRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/voucher/available/list", this::availableVouchers);
        r.member("member/dealer/getAccessKey", this::accessKey);
        r.open("gameGoods", this::gameGoods);
    }

    /** ApiMemberRechargeVoucherBean: the member's unused, unexpired vouchers of storeId (Voucher), soonest to end first. */
    JSONObject availableVouchers(Req r) {
        String storeId = r.p("storeId");
        if (storeId == null || !s.stores.containsKey(storeId)) return Reply.fail("Store not found");
        JSONArray list = new JSONArray();
        List<JSONObject> mine = s.vouchersOf(r.memberId());
        mine.sort(Comparator.comparingLong(s::voucherEnd));
        for (JSONObject v : mine) {
            JSONObject t = s.templates.get(v.getString("templateId"));
            if (v.getBooleanValue("used") || s.voucherEnd(v) < System.currentTimeMillis() || !storeId.equals(t.getString("storeId"))) continue;
            JSONObject o = new JSONObject();
            o.put("voucherId", v.getIntValue("voucherId"));
            o.put("price", t.getLongValue("price"));
            o.put("limitAmount", t.getLongValue("limitAmount"));
            o.put("storeName", s.stores.get(storeId).getString("storeName"));
            o.put("endTimeText", Views.time(s.voucherEnd(v)).substring(0, 10));
            o.put("voucherDescribe", t.getString("describe"));
            list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("voucherList", list);
        return Reply.ok(d);
    }

    /** A mobile matches one of config.mobileRules (prefix and length). */
    private boolean validMobile(String mobile) {
        for (JSONObject operator : Store.list(s.config.getJSONArray("mobileRules"))) {
            for (JSONObject rule : Store.list(operator.getJSONArray("rules"))) {
                if (mobile.startsWith(rule.getString("prefix")) && mobile.length() == rule.getIntValue("length")) return true;
            }
        }
        return false;
    }

    /** AppVersion-shaped {url}: the stand-in's recharge page for the member, language and mobile. */
    JSONObject accessKey(Req r) {
        String mobile = r.p("rechargeMobile") == null ? "" : r.p("rechargeMobile").replaceAll("[\\s-]", "");
        if (!mobile.isEmpty() && !validMobile(mobile)) return Reply.fail("Please enter a valid mobile number");
        String lang = r.p("flang") == null ? "en" : r.p("flang");
        JSONObject d = new JSONObject();
        d.put("url", r.base + "eload/recharge?memberId=" + r.memberId() + "&type=" + r.i("type", 0)
                + "&flang=" + URLEncoder.encode(lang, StandardCharsets.UTF_8) + "&rechargeMobile=" + mobile
                + "&accessKey=" + s.newToken());
        return Reply.ok(d);
    }

    /** ApiGameGoodsDataBean: the game goods (the goods marked "game") and its SKUs. */
    JSONObject gameGoods(Req r) {
        for (JSONObject g : s.goods.values()) {
            if (!g.getBooleanValue("game")) continue;
            JSONArray skus = new JSONArray();
            for (JSONObject sku : Store.list(g.getJSONArray("skus"))) skus.add(Views.sku(s, r, g, sku));
            JSONObject d = new JSONObject();
            d.put("goodsDetail", Views.goodsCard(s, r, g));
            d.put("goodsList", skus);
            return Reply.ok(d);
        }
        return Reply.fail("This product is no longer available");
    }
}
