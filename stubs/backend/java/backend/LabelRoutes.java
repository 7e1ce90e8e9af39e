// Stand-in backend for the app's server (a replacement, not the real server): category labels.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Label groups (labelGroups) of labels (labels, each naming its goods and, in childLabelIds, its
 * third-level labels), and a label's goods. The
 * wholesale variants keep to the goods of storeId. version is a hash of the labels; labelList is
 * left out when the app already has that version.
 */
final class LabelRoutes {
    private final Store s;

    LabelRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.open("getLabelData", req -> labels(req, null));
        r.open("zegomart/getLabelData", req -> labels(req, null));
        r.open("zegowholesales/getLabelData", req -> labels(req, req.p("storeId") == null ? "" : req.p("storeId")));
        r.open("queryLabelGoods", this::labelGoods);
        r.open("zegomart/getLabelGoods", req -> pagedGoods(req, null));
        r.open("zegowholesales/getLabelGoods", req -> pagedGoods(req, req.p("storeId") == null ? "" : req.p("storeId")));
    }

    private int version() {
        return (Views.text(s.labels) + Views.text(s.labelGroups)).hashCode() & 0x7fffffff;
    }

    private JSONObject label(String labelId) {
        for (JSONObject l : Store.list(s.labels)) {
            if (l.getString("labelId").equals(labelId)) return l;
        }
        return null;
    }

    /** The label's goods, of storeId when it is not null. */
    private List<JSONObject> goodsOf(JSONObject label, String storeId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : label.getJSONArray("commonIds")) {
            JSONObject g = s.goods.get(String.valueOf(id));
            if (g != null && (storeId == null || storeId.equals(g.getString("storeId")))) out.add(g);
        }
        return out;
    }

    /** ApiLabelDataBean {version, labelList {groupList [Group {labelTwoList [Child]}]}}; groups without labels are left out. */
    JSONObject labels(Req r, String storeId) {
        JSONObject d = new JSONObject();
        d.put("version", version());
        if (r.i("labelVersion", -1) == version()) return Reply.ok(d);
        JSONArray groups = new JSONArray();
        for (JSONObject g : Store.list(s.labelGroups)) {
            JSONArray children = new JSONArray();
            for (Object id : g.getJSONArray("labelIds")) {
                JSONObject l = label(String.valueOf(id));
                if (l == null) continue;
                JSONArray third = new JSONArray();
                for (Object childId : l.getJSONArray("childLabelIds") == null ? new JSONArray() : l.getJSONArray("childLabelIds")) {
                    JSONObject t = label(String.valueOf(childId));
                    if (t != null && !goodsOf(t, storeId).isEmpty()) third.add(child(r, t, new JSONArray()));
                }
                if (third.isEmpty() && goodsOf(l, storeId).isEmpty()) continue;
                children.add(child(r, l, third));
            }
            if (children.isEmpty()) continue;
            JSONObject o = new JSONObject();
            o.put("groupId", g.getString("groupId"));
            o.put("groupName", g.getString("groupName"));
            o.put("displayGroupName", g.getString("groupName"));
            o.put("imageUrl", r.img(g.getString("image")));
            o.put("labelTwoList", children);
            groups.add(o);
        }
        JSONObject list = new JSONObject();
        list.put("groupList", groups);
        d.put("labelList", list);
        return Reply.ok(d);
    }

    /** A Child: the label, with its third-level labels in childList. */
    private JSONObject child(Req r, JSONObject l, JSONArray third) {
        JSONObject c = new JSONObject();
        c.put("labelId", l.getString("labelId"));
        c.put("labelName", l.getString("labelName"));
        c.put("displayLabelName", l.getString("labelName"));
        c.put("imageUrl", r.img(l.getString("image") + "-selected"));
        c.put("noImageUrl", r.img(l.getString("image")));
        c.put("childList", third);
        return c;
    }

    private JSONArray cards(Req r, JSONObject label, List<JSONObject> goods) {
        JSONArray out = new JSONArray();
        for (JSONObject g : goods) {
            JSONObject c = Views.goodsCard(s, r, g);
            c.put("labelId", label.getString("labelId"));
            out.add(c);
        }
        return out;
    }

    /** ApiLabelGoodsListBean {version, pageEntity {apiPageEntity, list [LabelGoods], total}}. */
    JSONObject labelGoods(Req r) {
        JSONObject label = r.p("labelId") == null ? null : label(r.p("labelId"));
        if (label == null) return Reply.fail("Label not found");
        List<JSONObject> all = goodsOf(label, null);
        int page = r.page(), size = r.pageSize(20);
        JSONObject p = new JSONObject();
        p.put("apiPageEntity", Views.pageEntity(all.size(), page, size));
        p.put("list", cards(r, label, Views.page(all, page, size)));
        p.put("total", all.size());
        JSONObject d = new JSONObject();
        d.put("version", version());
        d.put("pageEntity", p);
        return Reply.ok(d);
    }

    /** ApiZegomartLabelGoodsListBean {version, pageEntity {hasMore, totalPage}, goodsList [LabelGoods]}. */
    JSONObject pagedGoods(Req r, String storeId) {
        JSONObject label = r.p("labelId") == null ? null : label(r.p("labelId"));
        if (label == null) return Reply.fail("Label not found");
        List<JSONObject> all = goodsOf(label, storeId);
        int page = r.page(), size = r.pageSize(20);
        JSONObject d = new JSONObject();
        d.put("version", version());
        d.put("pageEntity", Views.pageEntity(all.size(), page, size));
        d.put("goodsList", cards(r, label, Views.page(all, page, size)));
        return Reply.ok(d);
    }
}
