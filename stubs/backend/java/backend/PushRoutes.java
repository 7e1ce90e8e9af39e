// Stand-in backend for the app's server (a replacement, not the real server): push tokens.
package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * The devices' push (FCM) tokens: member/tokenRegistered keeps a token for the member with the
 * device's ip, mac and systemVersion (a token names one device, so a later registration of the same
 * token replaces the earlier one); member/tokenUpdate drops the member's token.
 */
final class PushRoutes {
    private final Store s;

    PushRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/tokenRegistered", this::registerToken);
        r.member("member/tokenUpdate", this::dropToken);
    }

    JSONObject registerToken(Req r) {
        String token = r.p("fcmToken");
        if (token == null || token.isEmpty()) return Reply.fail("The push token is missing");
        JSONObject reg = new JSONObject();
        reg.put("memberId", r.memberId());
        reg.put("ip", r.p("ip"));
        reg.put("mac", r.p("mac"));
        reg.put("systemVersion", r.p("systemVersion"));
        reg.put("registeredAt", System.currentTimeMillis());
        s.pushTokens.put(token, reg);
        JSONObject d = new JSONObject();
        d.put("success", "Registered");
        return Reply.ok(d);
    }

    JSONObject dropToken(Req r) {
        JSONObject reg = r.p("fcmToken") == null ? null : s.pushTokens.get(r.p("fcmToken"));
        if (reg == null || !r.memberId().equals(reg.getString("memberId"))) return Reply.fail("Unknown push token");
        s.pushTokens.remove(r.p("fcmToken"));
        JSONObject d = new JSONObject();
        d.put("success", "Removed");
        return Reply.ok(d);
    }
}
