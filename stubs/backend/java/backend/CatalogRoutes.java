// Stand-in backend for the app's server (a replacement, not the real server): the catalogue.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Category menus, goods search and goods detail. */
final class CatalogRoutes {
    private final Store s;

    CatalogRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.open("menu/firstLevelMenu/list", this::firstLevel);
        r.open("menu/child/list", this::children);
        r.open("search2", this::search);
        r.open("goods/step1/v2/{commonId}", this::detail);
    }

    private int catalogVersion() {
        return Views.text(s.topCategories).hashCode() & 0x7fffffff;
    }

    private JSONObject categoryItem(Req r, JSONObject c, String name) {
        JSONObject d = new JSONObject();
        d.put("type", "category");
        d.put("data", c.getString("id"));
        d.put("name", name);
        d.put("imageUrl", r.img(c.getString("image")));
        return d;
    }

    /** ApiFirstCategoryDataBean: the first-level menus (Category). */
    JSONObject firstLevel(Req r) {
        JSONArray menus = new JSONArray();
        for (JSONObject c : s.topCategories) {
            JSONObject m = new JSONObject();
            m.put("menuId", c.getString("id"));
            m.put("menuName", c.getString("name"));
            m.put("displayMenuName", c.getString("name"));
            m.put("selectedImageSrc", r.img(c.getString("image") + "-selected"));
            m.put("noSelectedImageSrc", r.img(c.getString("image")));
            m.put("menuAd", new JSONArray());
            menus.add(m);
        }
        JSONObject d = new JSONObject();
        d.put("version", catalogVersion());
        d.put("menuList", menus);
        return Reply.ok(d);
    }

    /**
     * ApiCategoryContentDataBean of a first-level menu: one SubCategory per second-level category
     * (itemData = itself, subitemData = its third-level categories, itemMore = itself), paged.
     */
    JSONObject children(Req r) {
        JSONObject menu = r.p("menuId") == null ? null : s.categories.get(r.p("menuId"));
        if (menu == null || menu.getIntValue("_level") != 1) return Reply.fail("Category not found");
        List<JSONObject> all = Store.list(menu.getJSONArray("children"));
        int page = r.page(), size = r.pageSize(20);
        JSONArray list = new JSONArray();
        for (JSONObject c : Views.page(all, page, size)) {
            JSONArray sub = new JSONArray();
            for (JSONObject leaf : Store.list(c.getJSONArray("children"))) sub.add(categoryItem(r, leaf, leaf.getString("name")));
            JSONObject o = new JSONObject();
            o.put("itemId", c.getIntValue("id"));
            o.put("itemName", c.getString("name"));
            o.put("menuId", menu.getIntValue("id"));
            o.put("itemType", 1);
            o.put("itemData", categoryItem(r, c, c.getString("name")));
            o.put("subitemData", sub);
            o.put("itemMore", categoryItem(r, c, "More"));
            list.add(o);
        }
        JSONObject content = new JSONObject();
        content.put("apiPageEntity", Views.pageEntity(all.size(), page, size));
        content.put("list", list);
        JSONObject d = new JSONObject();
        d.put("version", catalogVersion());
        d.put("menuItemList", content);
        return Reply.ok(d);
    }

    private boolean matchesKeyword(JSONObject g, String keyword) {
        if (keyword == null) return true;
        StringBuilder text = new StringBuilder(g.getString("goodsName")).append(' ').append(g.getString("jingle"));
        for (JSONObject c : s.categoryPath(g)) text.append(' ').append(c.getString("name"));
        text.append(' ').append(s.stores.get(g.getString("storeId")).getString("storeName"));
        String all = text.toString().toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty() && !all.contains(word)) return false;
        }
        return true;
    }

    private boolean inCategory(JSONObject g, String categoryId) {
        if (categoryId == null) return true;
        for (JSONObject c : s.categoryPath(g)) {
            if (categoryId.equals(c.getString("id"))) return true;
        }
        return false;
    }

    /**
     * ApiSearchBean: goodsList (cards), pageEntity and, for the filter panel, categoryNavVoList
     * (first-level SearchCategory with the matching third-level ones in categoryList). Params:
     * keyword, cat|catId|categoryId|cateId, storeId, sort (default_desc, sale_desc, price_desc,
     * price_asc, comment_desc), page, pageSize.
     */
    JSONObject search(Req r) {
        String keyword = r.p("keyword");
        String category = r.p("cat", "catId", "categoryId", "cateId");
        String storeId = r.p("storeId");
        List<JSONObject> found = new ArrayList<>();
        Map<String, Map<String, Integer>> nav = new LinkedHashMap<>();
        for (JSONObject g : s.goods.values()) {
            if (!matchesKeyword(g, keyword) || (storeId != null && !storeId.equals(g.getString("storeId")))) continue;
            List<JSONObject> path = s.categoryPath(g);
            nav.computeIfAbsent(path.get(path.size() - 1).getString("id"), k -> new LinkedHashMap<>())
                    .merge(g.getString("categoryId"), 1, Integer::sum);
            if (inCategory(g, category)) found.add(g);
        }
        String sort = r.p("sort") == null ? "default_desc" : r.p("sort");
        Comparator<JSONObject> order = null;
        if (sort.startsWith("sale")) order = Comparator.comparingInt(g -> -g.getIntValue("saleNum"));
        if (sort.startsWith("comment")) order = Comparator.comparingInt(g -> -g.getIntValue("evaluateNum"));
        if (sort.startsWith("price")) {
            order = Comparator.comparingLong(g -> Views.cheapestSku(g).getLongValue("price"));
            if (sort.endsWith("desc")) order = order.reversed();
        }
        if (order != null) found.sort(order);
        int page = r.page(), size = r.pageSize(20);
        JSONArray cards = new JSONArray();
        for (JSONObject g : Views.page(found, page, size)) cards.add(Views.goodsCard(s, r, g));
        JSONObject d = new JSONObject();
        d.put("goodsList", cards);
        d.put("pageEntity", Views.pageEntity(found.size(), page, size));
        JSONObject filter = new JSONObject();
        filter.put("categoryNavVoList", navList(nav, category));
        filter.put("attributeList", new JSONArray());
        d.put("filter", filter);
        return Reply.ok(d);
    }

    private JSONArray navList(Map<String, Map<String, Integer>> nav, String selected) {
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, Map<String, Integer>> top : nav.entrySet()) {
            JSONArray leaves = new JSONArray();
            int total = 0;
            for (Map.Entry<String, Integer> leaf : top.getValue().entrySet()) {
                JSONObject c = s.categories.get(leaf.getKey());
                leaves.add(searchCategory(c, leaf.getValue(), leaf.getKey().equals(selected)));
                total += leaf.getValue();
            }
            JSONObject group = searchCategory(s.categories.get(top.getKey()), total, top.getKey().equals(selected));
            group.put("categoryList", leaves);
            groups.add(group);
        }
        return groups;
    }

    private static JSONObject searchCategory(JSONObject c, int count, boolean selected) {
        JSONObject o = new JSONObject();
        o.put("categoryId", c.getString("id"));
        o.put("categoryName", c.getString("name"));
        o.put("parentId", c.getString("_parent") == null ? 0 : Integer.parseInt(c.getString("_parent")));
        o.put("deep", c.getIntValue("_level"));
        o.put("totalCount", count);
        o.put("selected", selected);
        return o;
    }

    /** ApiGoodsDetailDataBean: goodsDetail (GoodsVo with SKUs, spec and images) and storeInfo. */
    JSONObject detail(Req r) {
        JSONObject g = s.goods.get(r.pathVar);
        if (g == null) return Reply.fail("This product is no longer available");
        JSONObject vo = Views.goodsCard(s, r, g);
        JSONArray skus = new JSONArray();
        JSONArray specValues = new JSONArray();
        for (JSONObject sku : Store.list(g.getJSONArray("skus"))) {
            skus.add(Views.sku(s, r, g, sku));
            JSONObject value = new JSONObject();
            value.put("specValueId", sku.getString("goodsId"));
            value.put("specValueName", sku.getString("spec"));
            value.put("specGroupIndex", 0);
            specValues.add(value);
        }
        JSONObject spec = new JSONObject();
        spec.put("specId", 1);
        spec.put("specName", g.getString("specName"));
        spec.put("specValueList", Views.text(specValues));
        JSONArray images = new JSONArray();
        JSONArray names = g.getJSONArray("images");
        for (int i = 0; i < names.size(); i++) {
            JSONObject img = new JSONObject();
            img.put("imageId", g.getIntValue("commonId") * 10 + i);
            img.put("commonId", g.getIntValue("commonId"));
            img.put("imageName", names.getString(i));
            img.put("imageSrc", r.img(names.getString(i)));
            img.put("imageSort", i);
            img.put("isDefault", i == 0 ? 1 : 0);
            images.add(img);
        }
        JSONObject store = s.stores.get(g.getString("storeId"));
        JSONArray vouchers = new JSONArray();
        for (JSONObject t : s.templates.values()) {
            if (t.getString("storeId").equals(g.getString("storeId")) && t.getBooleanValue("free")) {
                vouchers.add(Views.voucherTemplate(s, t, r.member != null
                        && s.holdsTemplate(r.memberId(), t.getString("templateId"))));
            }
        }
        vo.put("goodsList", skus);
        vo.put("specJson", Views.text(new JSONArray(List.of(spec))));
        vo.put("goodsImageList", images);
        vo.put("voucherTemplateList", vouchers);
        vo.put("conformList", new JSONArray());
        vo.put("categoryName", s.categories.get(g.getString("categoryId")).getString("name"));
        JSONObject d = new JSONObject();
        d.put("goodsDetail", vo);
        d.put("storeInfo", Views.storeInfo(s, r, store));
        d.put("isAppearGoodPrompt", 0);
        d.put("comboGoodsVoList", new JSONArray());
        d.put("bundlingList", new JSONArray());
        d.put("share", r.base + "web/goods/" + g.getString("commonId"));
        return Reply.ok(d);
    }
}
