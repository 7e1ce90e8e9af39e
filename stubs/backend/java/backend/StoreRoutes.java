// Stand-in backend for the app's server (a replacement, not the real server): the store home.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** A store's home (its info and whether the member follows it), and following or unfollowing it. */
final class StoreRoutes {
    private final Store s;

    StoreRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.open("store/v2/index", this::index);
        r.member("member/store/favorite/add", req -> follow(req, true));
        r.member("member/store/favorite/delete", req -> follow(req, false));
    }

    private JSONObject followOf(String memberId, String storeId) {
        for (JSONObject f : s.storeFollows) {
            if (f.getString("memberId").equals(memberId) && f.getString("storeId").equals(storeId)) return f;
        }
        return null;
    }

    /** ApiStoreInfoBean: storeInfo, isFavorite for the member (0 for a guest), no conforms or discounts. */
    JSONObject index(Req r) {
        JSONObject store = r.p("storeId") == null ? null : s.stores.get(r.p("storeId"));
        if (store == null) return Reply.fail("Store not found");
        JSONObject d = new JSONObject();
        d.put("storeInfo", Views.storeInfo(s, r, store));
        d.put("isFavorite", r.member != null && followOf(r.memberId(), r.p("storeId")) != null ? 1 : 0);
        d.put("conformList", new JSONArray());
        d.put("discountList", new JSONArray());
        return Reply.ok(d);
    }

    /** ApiFavStatusBean: the store's follower count (storeCollect) after the change. */
    JSONObject follow(Req r, boolean on) {
        String storeId = r.p("storeId");
        JSONObject store = storeId == null ? null : s.stores.get(storeId);
        if (store == null) return Reply.fail("Store not found");
        JSONObject held = followOf(r.memberId(), storeId);
        if (on == (held != null)) return Reply.fail(on ? "You already follow this store" : "You do not follow this store");
        if (on) {
            JSONObject f = new JSONObject();
            f.put("memberId", r.memberId());
            f.put("storeId", storeId);
            s.storeFollows.add(f);
        } else {
            s.storeFollows.remove(held);
        }
        store.put("storeCollect", store.getIntValue("storeCollect") + (on ? 1 : -1));
        JSONObject d = new JSONObject();
        d.put("isExist", on ? 1 : 0);
        d.put("fansNumber", store.getIntValue("storeCollect"));
        return Reply.ok(d, on ? "Followed" : "Unfollowed");
    }
}
