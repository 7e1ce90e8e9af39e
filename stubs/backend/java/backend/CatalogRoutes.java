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
        r.open("search/suggest.json", this::suggest);
        r.open("search/default/keyword", this::hotWords);
        r.open("search/store", this::searchStores);
        r.open("search/attribute", this::attributes);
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
     * keyword, cat|catId|categoryId|cateId, storeId, price ("min-max"), attr (attribute value ids),
     * sort (default_desc, sale_desc, price_desc, price_asc, comment_desc), page, pageSize. The
     * filter's attributeList holds the attributes of the goods found.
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
        found.removeIf(g -> !inPriceRange(g, r.p("price")) || !hasAttributeValues(g, r.p("attr")));
        String sort = r.p("sort") == null ? "default_desc" : r.p("sort");
        Comparator<JSONObject> order = null;
        if (sort.startsWith("sale")) order = Comparator.comparingInt(g -> -g.getIntValue("saleNum"));
        if (sort.startsWith("comment")) order = Comparator.comparingInt(g -> -s.reviewsOf(g).size());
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
        filter.put("attributeList", attributeList(found));
        d.put("filter", filter);
        return Reply.ok(d);
    }

    /** "min-max" of the cheapest SKU's price; either end may be empty. */
    private static boolean inPriceRange(JSONObject g, String range) {
        if (range == null) return true;
        String[] ends = range.split("-", -1);
        long price = Views.cheapestSku(g).getLongValue("price");
        try {
            if (!ends[0].trim().isEmpty() && price < Long.parseLong(ends[0].trim())) return false;
            return ends.length < 2 || ends[1].trim().isEmpty() || price <= Long.parseLong(ends[1].trim());
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** attr is attribute value ids joined by commas: the goods needs one picked value of each attribute picked from. */
    private boolean hasAttributeValues(JSONObject g, String attr) {
        if (attr == null) return true;
        List<String> picked = List.of(attr.split(","));
        Map<String, Boolean> byName = new LinkedHashMap<>();
        for (JSONObject other : s.goods.values()) {
            for (JSONObject a : allAttributes(other)) {
                if (picked.contains(a.getString("attributeValueId"))) byName.putIfAbsent(a.getString("attributeName"), false);
            }
        }
        for (JSONObject a : allAttributes(g)) {
            if (picked.contains(a.getString("attributeValueId"))) byName.put(a.getString("attributeName"), true);
        }
        return !byName.containsValue(false);
    }

    private static List<JSONObject> allAttributes(JSONObject g) {
        return g.getJSONArray("attributes") == null ? new ArrayList<>() : Store.list(g.getJSONArray("attributes"));
    }

    /** The attributes (Attribute with its AttributeValue list) that the goods have, in the goods' order. */
    private static JSONArray attributeList(List<JSONObject> goods) {
        Map<String, Map<String, String>> values = new LinkedHashMap<>();
        for (JSONObject g : goods) {
            for (JSONObject a : allAttributes(g)) {
                values.computeIfAbsent(a.getString("attributeName"), k -> new LinkedHashMap<>())
                        .put(a.getString("attributeValueId"), a.getString("attributeValueName"));
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Map<String, String>> a : values.entrySet()) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> v : a.getValue().entrySet()) {
                JSONObject o = new JSONObject();
                o.put("attributeValueId", Integer.parseInt(v.getKey()));
                o.put("attributeValueName", v.getValue());
                list.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("attributeName", a.getKey());
            o.put("attributeValueList", list);
            out.add(o);
        }
        return out;
    }

    /** ApiSearchAttributeListBean: the attributes of the goods of a category (any level). */
    JSONObject attributes(Req r) {
        String category = r.p("categoryId");
        if (category == null || !s.categories.containsKey(category)) return Reply.fail("Category not found");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : s.goods.values()) {
            if (inCategory(g, category)) goods.add(g);
        }
        JSONObject d = new JSONObject();
        d.put("attributeList", attributeList(goods));
        return Reply.ok(d);
    }

    /** ApiSearchBean.suggestList: goods, category and store names holding the term, at most 10. */
    JSONObject suggest(Req r) {
        String term = r.p("term");
        List<String> names = new ArrayList<>();
        if (term != null) {
            List<String> all = new ArrayList<>();
            for (JSONObject g : s.goods.values()) all.add(g.getString("goodsName"));
            for (JSONObject c : s.categories.values()) all.add(c.getString("name"));
            for (JSONObject st : s.stores.values()) all.add(st.getString("storeName"));
            String t = term.toLowerCase(Locale.ROOT);
            for (String name : all) {
                if (names.size() < 10 && name.toLowerCase(Locale.ROOT).contains(t) && !names.contains(name)) names.add(name);
            }
        }
        JSONObject d = new JSONObject();
        d.put("suggestList", names);
        return Reply.ok(d);
    }

    /** ApiSearchBean.keywordList: the hot words, config.searchHotWords. */
    JSONObject hotWords(Req r) {
        List<String> words = new ArrayList<>();
        JSONArray configured = s.config.getJSONArray("searchHotWords");
        if (configured != null) {
            for (Object w : configured) words.add(String.valueOf(w));
        }
        JSONObject d = new JSONObject();
        d.put("keywordList", words);
        return Reply.ok(d);
    }

    /**
     * ApiSearchBean.storeList: SearchStore (StoreInfo with up to 3 of its matching goods in
     * goodsCommonList) of the stores whose name, class or goods match the keyword. sort:
     * default_desc, sale_desc (storeSales), collect_desc (storeCollect); page, pageSize.
     */
    JSONObject searchStores(Req r) {
        String keyword = r.p("keyword");
        List<JSONObject> found = new ArrayList<>();
        Map<String, List<JSONObject>> goodsOf = new LinkedHashMap<>();
        for (JSONObject st : s.stores.values()) {
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : s.goods.values()) {
                if (st.getString("storeId").equals(g.getString("storeId")) && matchesKeyword(g, keyword)) goods.add(g);
            }
            String text = (st.getString("storeName") + " " + st.getString("className")).toLowerCase(Locale.ROOT);
            if (goods.isEmpty() && keyword != null && !text.contains(keyword.toLowerCase(Locale.ROOT))) continue;
            found.add(st);
            goodsOf.put(st.getString("storeId"), goods);
        }
        String sort = r.p("sort") == null ? "default_desc" : r.p("sort");
        if (sort.startsWith("sale")) found.sort(Comparator.comparingInt(st -> -st.getIntValue("storeSales")));
        if (sort.startsWith("collect")) found.sort(Comparator.comparingInt(st -> -st.getIntValue("storeCollect")));
        int page = r.page(), size = r.pageSize(20);
        JSONArray list = new JSONArray();
        for (JSONObject st : Views.page(found, page, size)) {
            JSONObject o = Views.storeInfo(s, r, st);
            JSONArray goods = new JSONArray();
            for (JSONObject g : goodsOf.get(st.getString("storeId"))) {
                if (goods.size() < 3) goods.add(Views.goodsCard(s, r, g));
            }
            o.put("goodsCommonList", goods);
            list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("storeList", list);
        d.put("pageEntity", Views.pageEntity(found.size(), page, size));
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
        GoodsRoutes.seen(s, r, g);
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
