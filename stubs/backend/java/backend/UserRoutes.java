// Stand-in backend for the app's server (a replacement, not the real server): the "Me" area.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "Me" page counts, image captchas, redeeming voucher / red packet / recharge codes (captcha
 * checked first), favourite goods and the member's goods questions.
 */
final class UserRoutes {
    private final Store s;

    UserRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/index/v3", this::index);
        r.open("captcha/makecaptchakey", this::captchaKey);
        r.member("member/voucher/receive/pwd", req -> redeem(req, "voucher"));
        r.member("member/redpackage/receive/pwd", req -> redeem(req, "redpackage"));
        r.member("member/rechargeSystem/voucher/receive/pwd", req -> redeem(req, "recharge"));
        r.member("member/goods/favorite/listv2", this::favourites);
        r.member("member/goods/favorite/list", this::favourites);
        r.member("member/goods/favorite/category", this::favouriteCategories);
        r.member("member/goods/favorite/multi_delete", this::deleteFavourites);
        r.member("member/batchGoods/favorite/add", this::addFavourites);
        r.member("member/consult/list", this::consults);
    }

    /** ApiIndexMineDataBean: the member (also as memberInfo) and the counts the "Me" page shows. */
    JSONObject index(Req r) {
        JSONObject m = r.member;
        JSONObject d = new JSONObject();
        for (String key : new String[]{"memberId", "memberName", "mobile", "email", "memberSex", "birthday",
                "memberPoints", "storehouseId", "addressAreaInfo", "avatar"}) {
            d.put(key, m.get(key));
        }
        d.put("avatarUrl", r.img(m.getString("avatar")));
        d.put("state", 1);
        d.put("memberInfo", d.clone());
        int unpaid = 0, toShip = 0, shipped = 0, toEvaluate = 0;
        for (JSONObject o : s.orders.values()) {
            if (!r.memberId().equals(o.getString("memberId")) || o.getBooleanValue("deleted")) continue;
            int state = Views.orderState(o);
            if (state == 10) unpaid++;
            if (state == 20) toShip++;
            if (state == 30) shipped++;
            if (state == 40 && o.getIntValue("evaluationState") == 0) toEvaluate++;
        }
        d.put("ordersStateNewCount", unpaid);
        d.put("ordersStateToBePaidCount", unpaid);
        d.put("ordersStatePayCount", toShip);
        d.put("ordersStateProcessingCount", toShip);
        d.put("ordersStateSendCount", shipped);
        d.put("ordersStateEvaluationCount", toEvaluate);
        d.put("ordersStateCommentCount", toEvaluate);
        d.put("refundAndReturnCount", 0);
        int unreadPay = 0, unreadRefund = 0, unreadExpress = 0, unreadConsult = 0;
        for (JSONObject msg : s.messages) {
            if (!r.memberId().equals(msg.getString("memberId")) || msg.getBooleanValue("read")) continue;
            int c = msg.getIntValue("tplClass");
            if (c == 1001) unreadPay++;
            if (c == 1002) unreadRefund++;
            if (c == 1003) unreadExpress++;
            if (c == 1004) unreadConsult++;
        }
        d.put("payUnreadCount", unreadPay);
        d.put("refundUnreadCount", unreadRefund);
        d.put("expressUnreadCount", unreadExpress);
        d.put("goodsConsultUnreadCount", unreadConsult);
        d.put("isNewMessage", unreadPay + unreadRefund + unreadExpress + unreadConsult > 0);
        d.put("favGoodsCount", favouritesOf(r.memberId()).size());
        d.put("favStoreCount", 0);
        int vouchers = 0;
        for (JSONObject v : s.vouchersOf(r.memberId())) {
            if (!v.getBooleanValue("used") && s.voucherEnd(v) >= System.currentTimeMillis()) vouchers++;
        }
        d.put("voucherCount", vouchers);
        boolean distributor = m.getString("invitationCode") != null;
        d.put("isDistributor", distributor);
        d.put("distributorJoinState", distributor ? 1 : 0);
        boolean open = false;
        for (JSONObject member : s.members.values()) open |= member.getString("invitationCode") != null;
        d.put("isOpenDistribution", open ? "1" : "0");
        d.put("dealerJoiningAD", "");
        return Reply.ok(d);
    }

    /** BaseApiDataBean with a new captchaKey; its image is /api/captcha/makecaptcha?captchaKey=KEY. */
    JSONObject captchaKey(Req r) {
        String key = s.newToken();
        s.captchas.put(key, String.valueOf(1000 + (s.newToken().hashCode() & 0x7fffffff) % 9000));
        JSONObject d = new JSONObject();
        d.put("captchaKey", key);
        return Reply.ok(d);
    }

    /** Redeems an unused code of the kind: a voucher (or recharge voucher) of its template, or a red packet. */
    JSONObject redeem(Req r, String kind) {
        String expected = r.p("captchaKey") == null ? null : s.captchas.remove(r.p("captchaKey"));
        if (expected == null || !expected.equals(r.p("captchaVal"))) return Reply.fail("The image code is incorrect");
        JSONObject code = null;
        for (JSONObject c : s.redeemCodes) {
            if (c.getString("pwdCode").equalsIgnoreCase(r.p("pwdCode") == null ? "" : r.p("pwdCode"))
                    && kind.equals(c.getString("kind"))) code = c;
        }
        if (code == null) return Reply.fail("This code is not valid");
        if (code.getString("usedBy") != null) return Reply.fail("This code has already been used");
        long now = System.currentTimeMillis();
        if ("redpackage".equals(kind)) {
            JSONObject p = new JSONObject();
            p.put("redPackageId", s.newId());
            p.put("memberId", r.memberId());
            for (String key : new String[]{"title", "price", "limitAmount", "validDays"}) p.put(key, code.get(key));
            p.put("issuedAt", now);
            p.put("used", false);
            s.redPackages.add(p);
        } else {
            JSONObject v = new JSONObject();
            v.put("voucherId", s.newId());
            v.put("memberId", r.memberId());
            v.put("templateId", code.getIntValue("templateId"));
            v.put("issuedAt", now);
            v.put("used", false);
            s.memberVouchers.add(v);
        }
        code.put("usedBy", r.memberId());
        JSONObject d = new JSONObject();
        d.put("success", "redpackage".equals(kind) ? "Red packet received" : "Voucher received");
        return Reply.ok(d, d.getString("success"));
    }

    private List<JSONObject> favouritesOf(String memberId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : s.favourites) {
            if (memberId.equals(f.getString("memberId")) && s.goods.containsKey(f.getString("commonId"))) out.add(0, f);
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("addedAt"), a.getLongValue("addedAt")));
        return out;
    }

    private JSONObject topCategory(JSONObject goods) {
        List<JSONObject> path = s.categoryPath(goods);
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The price when saved (savedPrice), else the price now. */
    private long savedPrice(Req r, JSONObject f) {
        return f.containsKey("savedPrice") ? f.getLongValue("savedPrice")
                : Views.goodsCard(s, r, s.goods.get(f.getString("commonId"))).getLongValue("appPriceMin");
    }

    /** Whether the goods is in a session of the day's flash sale (promotionType 1). */
    private boolean onPromotion(String commonId) {
        for (JSONObject session : Store.list(s.spike.getJSONArray("sessions"))) {
            for (JSONObject g : Store.list(session.getJSONArray("goods"))) {
                if (commonId.equals(g.getString("commonId"))) return true;
            }
        }
        return false;
    }

    /**
     * ApiFavoriteGoodsListBean: favGoodsList (FavoriteGoods), newest first, of categoryId (a top category) when given;
     * type 2 keeps the goods cheaper now than when saved, type 3 those on promotion; month is 0 (within a month),
     * 3 (within three months) or 6 (older).
     */
    JSONObject favourites(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : favouritesOf(r.memberId())) {
            JSONObject top = topCategory(s.goods.get(f.getString("commonId")));
            if (r.p("categoryId") != null && (top == null || !r.p("categoryId").equals(top.getString("id")))) continue;
            long now = Views.goodsCard(s, r, s.goods.get(f.getString("commonId"))).getLongValue("appPriceMin");
            if ("2".equals(r.p("type")) && savedPrice(r, f) <= now) continue;
            if ("3".equals(r.p("type")) && !onPromotion(f.getString("commonId"))) continue;
            list.add(f);
        }
        int page = r.page(), size = r.pageSize(20);
        JSONArray out = new JSONArray();
        for (JSONObject f : Views.page(list, page, size)) {
            JSONObject card = Views.goodsCard(s, r, s.goods.get(f.getString("commonId")));
            JSONObject o = (JSONObject) card.clone();
            o.put("favoritesId", f.getString("favoritesId"));
            o.put("memberId", r.memberId());
            o.put("addTime", Views.time(f.getLongValue("addedAt")));
            o.put("favGoodsPrice", savedPrice(r, f));
            long days = (System.currentTimeMillis() - f.getLongValue("addedAt")) / Store.DAY;
            o.put("month", days < 30 ? 0 : days <= 90 ? 3 : 6);
            card.put("promotionType", onPromotion(f.getString("commonId")) ? 1 : 0);
            o.put("goodsCommon", card);
            out.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("favGoodsList", out);
        d.put("pageEntity", Views.pageEntity(list.size(), page, size));
        return Reply.ok(d);
    }

    /** ApiFavoriteGoodsCategoryListBean: the top categories of the favourites, with counts. */
    JSONObject favouriteCategories(Req r) {
        Map<String, JSONObject> byCategory = new LinkedHashMap<>();
        for (JSONObject f : favouritesOf(r.memberId())) {
            JSONObject top = topCategory(s.goods.get(f.getString("commonId")));
            if (top == null) continue;
            JSONObject c = byCategory.get(top.getString("id"));
            if (c == null) {
                c = new JSONObject();
                c.put("categoryId", top.getString("id"));
                c.put("categoryName", top.getString("name"));
                byCategory.put(top.getString("id"), c);
            }
            c.put("count", c.getIntValue("count") + 1);
        }
        JSONObject d = new JSONObject();
        d.put("favoritesCategoryVos", new JSONArray(new ArrayList<>(byCategory.values())));
        return Reply.ok(d);
    }

    private List<String> ids(Req r) {
        List<String> out = new ArrayList<>();
        for (String id : (r.p("commonIds") == null ? "" : r.p("commonIds")).split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** Adds the goods in commonIds (comma separated) not yet favoured. */
    JSONObject addFavourites(Req r) {
        List<String> ids = ids(r);
        if (ids.isEmpty()) return Reply.fail("Please choose the goods");
        for (String id : ids) {
            if (!s.goods.containsKey(id)) return Reply.fail("This product is no longer available");
        }
        for (String id : ids) {
            boolean held = false;
            for (JSONObject f : favouritesOf(r.memberId())) held |= id.equals(f.getString("commonId"));
            if (held) continue;
            JSONObject f = new JSONObject();
            f.put("favoritesId", s.newId());
            f.put("memberId", r.memberId());
            f.put("commonId", id);
            f.put("addedAt", System.currentTimeMillis());
            s.favourites.add(f);
        }
        JSONObject d = new JSONObject();
        d.put("success", "Added to favourites");
        return Reply.ok(d, "Added to favourites");
    }

    /** Removes the member's favourites of commonIds (comma separated). */
    JSONObject deleteFavourites(Req r) {
        List<String> ids = ids(r);
        boolean removed = s.favourites.removeIf(f -> r.memberId().equals(f.getString("memberId")) && ids.contains(f.getString("commonId")));
        if (!removed) return Reply.fail("Nothing to delete");
        JSONObject d = new JSONObject();
        d.put("success", "Deleted");
        return Reply.ok(d, "Deleted");
    }

    /** ApiFAQGoodsListBean: the member's questions about goods, newest first (FAQGoodsBean). */
    JSONObject consults(Req r) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : Store.list(s.consults)) {
            if (r.memberId().equals(c.getString("memberId")) && s.goods.containsKey(c.getString("commonId"))) mine.add(c);
        }
        mine.sort((a, b) -> Integer.compare(a.getIntValue("daysAgo"), b.getIntValue("daysAgo")));
        int page = r.page(), size = r.pageSize(10);
        JSONArray list = new JSONArray();
        for (JSONObject c : Views.page(mine, page, size)) {
            JSONObject card = Views.goodsCard(s, r, s.goods.get(c.getString("commonId")));
            JSONObject o = (JSONObject) card.clone();
            boolean replied = c.getString("reply") != null;
            o.put("consultId", c.getIntValue("consultId"));
            o.put("memberId", r.member.getIntValue("memberId"));
            o.put("memberName", r.member.getString("memberName"));
            o.put("consultContent", c.getString("content"));
            o.put("addTime", Views.time(s.loadedAt - c.getIntValue("daysAgo") * Store.DAY));
            o.put("consultReply", replied ? c.getString("reply") : "");
            o.put("consultReplyState", replied ? 1 : 0);
            o.put("replyTime", replied ? Views.time(s.loadedAt - c.getIntValue("daysAgo") * Store.DAY + 3600_000L) : "");
            o.put("readState", 1);
            o.put("anonymousState", 0);
            o.put("goodsCommon", card);
            list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("consultList", list);
        d.put("pageEntity", Views.pageEntity(mine.size(), page, size));
        return Reply.ok(d);
    }
}
