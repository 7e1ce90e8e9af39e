// Stand-in backend for the app's server (a replacement, not the real server): home and topics.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/** Home tabs, versioned home modules, topic (special) pages, flash sale, guess-you-like and the message centre. */
final class HomeRoutes {
    private final Store s;

    HomeRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.open("get/apiSpecalTopic/list", this::topicTabs);
        r.open("version/main", this::homeVersion);
        r.open("queryIndex", this::queryIndex);
        r.open("index", this::dealerIndex);
        r.open("query/special", req -> special(req, false));
        r.open("specialInfo", req -> special(req, false));
        r.open("store/special", req -> special(req, true));
        r.open("spike/index/goods", this::flashGoods);
        r.open("spike", this::flashSessions);
        r.open("spike/goods", this::flashSessionGoods);
        r.open("goods/guess/queryLike", this::guessYouLike);
        r.member("get/memberMessageContent", this::imContent);
        r.member("member/message/list", this::messages);
    }

    /** ApiIndexTopSpecialTabListBean: topicList is the JSON text of the tab topics, by tabSort. */
    JSONObject topicTabs(Req r) {
        List<JSONObject> tabs = new ArrayList<>();
        for (JSONObject sp : s.specials.values()) {
            if (sp.containsKey("tabSort")) tabs.add(sp);
        }
        tabs.sort(Comparator.comparingInt(sp -> sp.getIntValue("tabSort")));
        JSONArray list = new JSONArray();
        for (JSONObject sp : tabs) {
            JSONObject t = new JSONObject();
            t.put("apiSpecialTopicId", sp.getString("specialId"));
            t.put("apiSpecialTopicName", sp.getString("name"));
            t.put("apiSpecialTopicSort", sp.getIntValue("tabSort"));
            list.add(t);
        }
        JSONObject d = new JSONObject();
        d.put("topicList", Views.text(list));
        return Reply.ok(d);
    }

    /** The home modules as sent, and their version: a hash of that content. */
    private JSONArray homeItems(Req r) {
        return Views.topicItems(s, r, s.home, 0);
    }

    private static int version(JSONArray items) {
        return Views.text(items).hashCode() & 0x7fffffff;
    }

    /** ApiDataCacheBean: the version the app compares with its cached home. */
    JSONObject homeVersion(Req r) {
        JSONObject d = new JSONObject();
        d.put("version", version(homeItems(r)));
        return Reply.ok(d);
    }

    /** ApiTopicBean of the home page. */
    JSONObject queryIndex(Req r) {
        JSONObject d = new JSONObject();
        d.put("itemList", homeItems(r));
        d.put("ordersNum", s.orders.size());
        return Reply.ok(d);
    }

    /** ApiDealerIndexTopicBean: the list only when the app's indexVersion is not the current one. */
    JSONObject dealerIndex(Req r) {
        JSONArray items = homeItems(r);
        int version = version(items);
        JSONObject d = new JSONObject();
        d.put("indexVersion", version);
        d.put("indexList", r.i("indexVersion", -1) == version ? new JSONArray() : items);
        return Reply.ok(d);
    }

    /** ApiTopicBean of one topic; store topics (with a storeId) only on store/special. */
    JSONObject special(Req r, boolean storeTopic) {
        JSONObject sp = r.p("specialId") == null ? null : s.specials.get(r.p("specialId"));
        if (sp == null || sp.containsKey("storeId") != storeTopic) return Reply.fail("This topic has ended");
        JSONObject special = new JSONObject();
        special.put("specialId", sp.getIntValue("specialId"));
        special.put("specialDesc", sp.getString("desc"));
        JSONObject d = new JSONObject();
        d.put("special", special);
        d.put("itemList", Views.topicItems(s, r, sp.getJSONArray("modules"), sp.getIntValue("specialId")));
        return Reply.ok(d);
    }

    /**
     * Session i of the day (spikeId + i): from its hour in sessions until the next session's
     * hour (the last until midnight). Its state comes from the time of day: 2 ended, 1 running,
     * 0 upcoming; spikeCountdown (milliseconds) runs to its end while it runs, else to its start.
     */
    private JSONObject session(int i, long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        JSONArray sessions = s.spike.getJSONArray("sessions");
        int hour = sessions.getJSONObject(i).getIntValue("hour");
        long start = midnight + hour * 3_600_000L;
        long end = i + 1 < sessions.size() ? midnight + sessions.getJSONObject(i + 1).getIntValue("hour") * 3_600_000L : midnight + Store.DAY;
        boolean ended = end <= now, running = !ended && start <= now;
        JSONObject bean = new JSONObject();
        bean.put("spikeId", s.spike.getIntValue("spikeId") + i);
        bean.put("spikeStartTime", start);
        bean.put("spikeEndTime", end);
        bean.put("spikeSession", String.format("%02d:00", hour));
        bean.put("spikeState", ended ? "2" : running ? "1" : "0");
        bean.put("spikeStateText", ended ? "已结束" : running ? "进行中" : "即将开始");
        bean.put("spikeCountdown", ended ? 0 : running ? end - now : start - now);
        return bean;
    }

    /** The goods of session i as goods cards at their flash price. */
    private List<JSONObject> flashCards(Req r, int i) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject sg : Store.list(s.spike.getJSONArray("sessions").getJSONObject(i).getJSONArray("goods"))) {
            JSONObject g = s.goods.get(sg.getString("commonId"));
            if (g == null) continue;
            JSONObject card = Views.goodsCard(s, r, g);
            card.put("goodsPrice0", card.getLongValue("appPrice0"));
            card.put("appPriceMin", sg.getLongValue("spikePrice"));
            card.put("promotionType", 1);
            card.put("promotionTypeText", "Flash sale");
            card.put("promotionId", s.spike.getIntValue("spikeId") + i);
            goods.add(card);
        }
        return goods;
    }

    /**
     * ApiResult of ApiFlashGoodsBean, nested once more as TopicService declares: the session
     * running now, or before the first one the first (upcoming), with its goods.
     */
    JSONObject flashGoods(Req r) {
        long now = System.currentTimeMillis();
        int at = 0;
        for (int i = 1; i < s.spike.getJSONArray("sessions").size(); i++) {
            if (session(i, now).getLongValue("spikeStartTime") <= now) at = i;
        }
        JSONObject bean = session(at, now);
        bean.put("goodsCommonList", flashCards(r, at));
        return Reply.ok(Reply.ok(bean));
    }

    /** The day's sessions (FlashSalesSessionBean), nested once more as FlashSalesService declares. */
    JSONObject flashSessions(Req r) {
        long now = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (int i = 0; i < s.spike.getJSONArray("sessions").size(); i++) list.add(session(i, now));
        return Reply.ok(Reply.ok(list));
    }

    /** ApiFlashSalesSessionGoodsListBean: session spikeId with a page (pageIndex, ten a page) of its goods. */
    JSONObject flashSessionGoods(Req r) {
        int i = r.i("spikeId", -1) - s.spike.getIntValue("spikeId");
        if (i < 0 || i >= s.spike.getJSONArray("sessions").size()) return Reply.fail("This flash sale has ended");
        JSONObject bean = session(i, System.currentTimeMillis());
        List<JSONObject> goods = flashCards(r, i);
        int page = Math.max(1, r.i("pageIndex", 1)), size = 10;
        bean.put("goodsCommonList", Views.page(goods, page, size));
        bean.put("pageEntity", Views.pageEntity(goods.size(), page, size));
        return Reply.ok(Reply.ok(bean));
    }

    /** NewMessageContent: the member's last customer-service (IM) chat message and its time; none before a chat. */
    JSONObject imContent(Req r) {
        JSONObject last = s.imLast.get(r.memberId());
        JSONObject d = new JSONObject();
        if (last != null) {
            d.put("IMNewContent", last.getString("content"));
            d.put("IMNewContentTime", Views.time(last.getLongValue("at")));
        }
        return Reply.ok(d);
    }

    /**
     * ApiMessageListBean: the member's messages of one tplClass, newest first, ten a page; the
     * messages sent are marked read.
     */
    JSONObject messages(Req r) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : s.messages) {
            if (r.memberId().equals(m.getString("memberId")) && String.valueOf(m.getIntValue("tplClass")).equals(r.p("tplClass"))) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("addedAt")).reversed());
        int page = r.page(), size = 10;
        JSONArray list = new JSONArray();
        for (JSONObject m : Views.page(mine, page, size)) {
            JSONObject one = new JSONObject();
            one.put("messageId", m.getIntValue("messageId"));
            one.put("memberId", m.getIntValue("memberId"));
            one.put("messageContent", m.getString("content"));
            one.put("addTime", Views.time(m.getLongValue("addedAt")));
            one.put("isRead", m.getBooleanValue("read") ? 1 : 0);
            one.put("tplClass", m.getIntValue("tplClass"));
            // the order the message is about, by the id the order detail opens it with
            one.put("sn", m.getString("ordersId"));
            list.add(one);
            m.put("read", true);
        }
        JSONObject d = new JSONObject();
        d.put("memberMessageList", list);
        d.put("pageEntity", Views.pageEntity(mine.size(), page, size));
        return Reply.ok(d);
    }

    /** ApiGuessYouLikeDataBean, paged by pageNo/pageNum; best sellers first, cart goods left out. */
    JSONObject guessYouLike(Req r) {
        List<String> inCart = new ArrayList<>();
        if (r.member != null) {
            for (JSONObject line : s.cartOf(r.memberId())) {
                inCart.add(s.skuGoods.get(line.getString("goodsId")).getString("commonId"));
            }
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject g : s.goods.values()) {
            if (!inCart.contains(g.getString("commonId")) && Views.storage(g) > 0) all.add(g);
        }
        all.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("saleNum")).reversed());
        int page = r.page(), size = r.pageSize(20);
        JSONArray cards = new JSONArray();
        for (JSONObject g : Views.page(all, page, size)) cards.add(Views.goodsCard(s, r, g));
        JSONObject d = new JSONObject();
        d.put("goodsCommonList", cards);
        d.put("pageEntity", Views.pageEntity(all.size(), page, size));
        return Reply.ok(d);
    }
}
