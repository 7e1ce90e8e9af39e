// Stand-in backend for the app's server (a replacement, not the real server): vouchers.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/** The member's vouchers, a store's claimable vouchers, and claiming a free one. */
final class VoucherRoutes {
    private final Store s;

    VoucherRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/voucher/list", this::memberVouchers);
        r.member("member/voucher/template/free", req -> storeVouchers(req, req.memberId()));
        r.open("store/voucher", req -> storeVouchers(req, null));
        r.member("member/voucher/receive/free", this::receiveFree);
    }

    private boolean expired(JSONObject v) {
        return s.voucherEnd(v) < System.currentTimeMillis();
    }

    private boolean usable(JSONObject v) {
        return !v.getBooleanValue("used") && !expired(v);
    }

    /** ApiMemberVoucherListBean: usable vouchers first, newest first; pageSize defaults to 10. */
    JSONObject memberVouchers(Req r) {
        List<JSONObject> mine = s.vouchersOf(r.memberId());
        mine.sort(Comparator.comparing((JSONObject v) -> !usable(v))
                .thenComparing(v -> -v.getLongValue("issuedAt")));
        int page = r.page(), size = r.pageSize(10);
        JSONArray list = new JSONArray();
        for (JSONObject v : Views.page(mine, page, size)) list.add(memberVoucher(r, v));
        JSONObject d = new JSONObject();
        d.put("voucherList", list);
        d.put("pageEntity", Views.pageEntity(mine.size(), page, size));
        return Reply.ok(d);
    }

    /** A MemberVoucher: voucherState 1 = used, voucherExpiredState 1 = expired. */
    private JSONObject memberVoucher(Req r, JSONObject v) {
        JSONObject t = s.templates.get(v.getString("templateId"));
        JSONObject store = s.stores.get(t.getString("storeId"));
        long end = s.voucherEnd(v);
        JSONObject o = new JSONObject();
        o.put("voucherId", v.getIntValue("voucherId"));
        o.put("templateId", t.getIntValue("templateId"));
        o.put("voucherTitle", t.getString("title"));
        o.put("voucherDescribe", t.getString("describe"));
        o.put("price", t.getLongValue("price"));
        o.put("limitAmount", t.getLongValue("limitAmount"));
        o.put("storeId", t.getIntValue("storeId"));
        o.put("storeName", store == null ? null : store.getString("storeName"));
        o.put("store", store == null ? null : Views.storeInfo(s, r, store));
        o.put("voucherState", v.getBooleanValue("used") ? 1 : 0);
        o.put("voucherExpiredState", expired(v) ? 1 : 0);
        o.put("appUsable", 1);
        o.put("isRechargeVoucher", t.getBooleanValue("isRechargeVoucher"));
        o.put("rechargeUrl", t.getString("rechargeUrl") == null ? null : r.base + t.getString("rechargeUrl"));
        o.put("startTime", Views.time(v.getLongValue("issuedAt")));
        o.put("endTime", Views.time(end));
        o.put("endTimeText", "Valid until " + Views.time(end).substring(0, 10));
        return o;
    }

    /** VoucherList: {"voucherTemplateList":[VoucherBean]} of the store's free templates. */
    JSONObject storeVouchers(Req r, String memberId) {
        String storeId = r.p("storeId");
        if (storeId == null || !s.stores.containsKey(storeId)) return Reply.fail("Store not found");
        JSONArray list = new JSONArray();
        for (JSONObject t : s.templates.values()) {
            if (storeId.equals(t.getString("storeId")) && t.getBooleanValue("free")) {
                boolean held = memberId != null && s.holdsTemplate(memberId, t.getString("templateId"));
                list.add(Views.voucherTemplate(s, t, held));
            }
        }
        JSONObject d = new JSONObject();
        d.put("voucherTemplateList", list);
        return Reply.ok(d);
    }

    /** Claims a free template: one per member, while the template's total lasts. */
    JSONObject receiveFree(Req r) {
        String templateId = r.p("templateId");
        JSONObject t = templateId == null ? null : s.templates.get(templateId);
        if (t == null || !t.getBooleanValue("free")) return Reply.fail("This voucher cannot be claimed");
        if (s.holdsTemplate(r.memberId(), templateId)) return Reply.fail("You have already claimed this voucher");
        int issued = 0;
        for (JSONObject v : s.memberVouchers) {
            if (templateId.equals(v.getString("templateId"))) issued++;
        }
        if (issued >= t.getIntValue("total")) return Reply.fail("All vouchers have been claimed");
        JSONObject v = new JSONObject();
        v.put("voucherId", s.newId());
        v.put("memberId", r.memberId());
        v.put("templateId", t.getIntValue("templateId"));
        v.put("issuedAt", System.currentTimeMillis());
        v.put("used", false);
        s.memberVouchers.add(v);
        JSONObject d = new JSONObject();
        d.put("success", "Voucher claimed");
        return Reply.ok(d);
    }
}
