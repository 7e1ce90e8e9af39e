// Stand-in backend for the app's server (a replacement, not the real server): start-up paths.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** App start: install report, remote config, version check, welfare popup and user guide. */
final class AppRoutes {
    private final Store s;

    AppRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.open("appInstall", this::appInstall);
        r.open("app/initApplication", this::initApplication);
        r.open("app/android", this::android);
        r.open("welfare/getDistributeWelfareInfo", this::distributeWelfare);
        r.member("member/welfare/welfareInfo", this::welfareInfo);
        r.open("app/guide", this::guide);
    }

    /** AppService.sendAppInstallInfo(machineCode): records the install once per machine. */
    JSONObject appInstall(Req r) {
        String machine = r.p("machineCode", "uuid");
        if (machine == null) return Reply.fail("machineCode is required");
        boolean added = s.installs.add(machine);
        JSONObject d = new JSONObject();
        d.put("success", added ? "Install recorded" : "Install already recorded");
        return Reply.ok(d);
    }

    /** ApiAppConfigDataBean. obtarenUrl becomes the app's host setting, so it is this server. */
    JSONObject initApplication(Req r) {
        JSONObject c = s.config;
        String host = r.base.substring(0, r.base.length() - 1);
        JSONObject d = new JSONObject();
        d.put("obtarenUrl", host);
        d.put("imUrl", host + "/im");
        d.put("imSocketUrl", Backend.imSocketUrl());
        d.put("oneLevelDisplayNum", c.getIntValue("oneLevelDisplayNum"));
        d.put("threeLevelDisplayNum", c.getIntValue("threeLevelDisplayNum"));
        d.put("isOpenEventStatistical", c.getIntValue("isOpenEventStatistical"));
        d.put("mobileRules", c.getJSONArray("mobileRules"));
        JSONObject splash = c.getJSONObject("splash");
        if (splash != null) {
            JSONArray items = new JSONArray();
            for (JSONObject item : Store.list(splash.getJSONArray("items"))) {
                JSONObject one = new JSONObject();
                one.put("type", item.getString("type"));
                one.put("data", item.getString("data"));
                one.put("image", item.getString("image"));
                one.put("imageUrl", r.img(item.getString("image")));
                items.add(one);
            }
            JSONObject ad = new JSONObject();
            ad.put("android", splash.getString("android"));
            ad.put("itemType", "splash");
            ad.put("itemData", Views.text(items));
            d.put("adData", Views.text(ad));
        }
        return Reply.ok(d);
    }

    /** AppVersion: version, update ("1" forces), content, url. */
    JSONObject android(Req r) {
        return Reply.ok(s.appVersion.clone());
    }

    /**
     * {"welfare":{imageUrl,isPopUp,type,data}}: the new-member gift, popped up the first time a
     * device (or member) asks; nothing for a member who already holds the gift voucher.
     */
    JSONObject distributeWelfare(Req r) {
        JSONObject w = s.welfare;
        JSONObject d = new JSONObject();
        if (r.member != null && s.holdsTemplate(r.memberId(), w.getString("templateId"))) return Reply.ok(d);
        String viewer = r.member != null ? "m" + r.memberId() : "d" + r.p("uuid", "machineCode");
        JSONObject welfare = new JSONObject();
        welfare.put("imageUrl", r.img(w.getString("image")));
        welfare.put("isPopUp", s.welfareShown.add(viewer) ? 1 : 0);
        welfare.put("type", w.getString("type"));
        welfare.put("data", w.getString("data"));
        welfare.put("welfareName", w.getString("name"));
        d.put("welfare", welfare);
        return Reply.ok(d);
    }

    /** {"welfare":{welfareName,remark,isRead}} for the member's usable gift voucher; read once. */
    JSONObject welfareInfo(Req r) {
        JSONObject d = new JSONObject();
        String templateId = s.welfare.getString("templateId");
        for (JSONObject v : s.vouchersOf(r.memberId())) {
            boolean usable = !v.getBooleanValue("used") && s.voucherEnd(v) > System.currentTimeMillis();
            if (templateId.equals(v.getString("templateId")) && usable) {
                JSONObject welfare = new JSONObject();
                welfare.put("welfareName", s.templates.get(templateId).getString("title"));
                welfare.put("remark", s.welfare.getString("remark"));
                welfare.put("isRead", v.getBooleanValue("welfareRead") ? 1 : 0);
                v.put("welfareRead", true);
                d.put("welfare", welfare);
                break;
            }
        }
        return Reply.ok(d);
    }

    /** UserGuideBean: shown to guests and to members who have not ordered yet. */
    JSONObject guide(Req r) {
        JSONObject g = s.userGuide;
        boolean show = g.getBooleanValue("show") && (r.member == null || s.ordersOf(r.memberId()) == 0);
        JSONObject d = new JSONObject();
        d.put("showGuide", show);
        d.put("loginTitle", g.getString("loginTitle"));
        d.put("loginUrl", r.base + g.getString("loginPage"));
        d.put("noLoginUrl", r.base + g.getString("noLoginPage"));
        d.put("rebateOperatingView", show);
        d.put("rebateOperatingTitle", g.getString("rebateTitle"));
        d.put("rebateOperatingUrl", r.base + g.getString("rebatePage"));
        return Reply.ok(d);
    }
}
