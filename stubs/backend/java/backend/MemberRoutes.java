// Stand-in backend for the app's server (a replacement, not the real server): members.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** Login and logout (tokens), SMS codes, registering and resetting the password, member details, unread message counts and the wallet. */
final class MemberRoutes {
    private final Store s;

    MemberRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.open("login", this::login);
        r.member("logout", this::logout);
        r.member("member/detail", this::detail);
        r.member("get/memberMessage", this::messageCount);
        r.member("member/zegopayWalletBalance", this::wallet);
        r.member("member/zegopayWalletBalance/V2", this::wallet);
        r.open("loginconnect/smscode/send", this::sendSms);
        r.open("loginconnect/smscode/check", this::checkSms);
        r.member("loginconnect/smscode/cashOnDelivery/send", this::sendSms);
        r.member("loginconnect/smscode/cashOnDelivery/check", this::checkSms);
        r.open("loginconnect/mobile/register", this::register);
        r.open("loginconnect/mobile/findpwd", this::findPassword);
    }

    /** The app sends a mobile (normalised to start with 0) or a member name as memberName. */
    private JSONObject findMember(String account) {
        String phone = account.replaceAll("[\\s-]", "");
        if (phone.startsWith("+95")) phone = "0" + phone.substring(3);
        if (phone.matches("9\\d+")) phone = "0" + phone;
        for (JSONObject m : s.members.values()) {
            if (phone.equals(m.getString("mobile")) || account.equalsIgnoreCase(m.getString("memberName"))) return m;
        }
        return null;
    }

    /** MemberInfo with a new token, when the password matches. */
    JSONObject login(Req r) {
        String account = r.p("memberName", "mobile");
        String password = r.params.get("password");
        if (account == null || password == null || password.isEmpty()) {
            return Reply.fail("Please enter your account and password");
        }
        JSONObject m = findMember(account);
        if (m == null || !password.equals(m.getString("password"))) {
            return Reply.fail("Account or password is incorrect");
        }
        String token = s.newToken();
        s.tokens.put(token, m.getString("memberId"));
        m.put("loginNum", m.getIntValue("loginNum") + 1);
        JSONObject d = new JSONObject();
        d.put("memberId", m.getIntValue("memberId"));
        d.put("memberName", m.getString("memberName"));
        d.put("mobile", m.getString("mobile"));
        d.put("token", token);
        d.put("loginNum", m.getIntValue("loginNum"));
        d.put("url", r.img(m.getString("avatar")));
        return Reply.ok(d, "Login successful");
    }

    /** Drops the token the request came with. */
    JSONObject logout(Req r) {
        s.tokens.remove(r.token());
        JSONObject d = new JSONObject();
        d.put("success", "Logged out");
        return Reply.ok(d);
    }

    /** ApiMemberDetailBean: {"memberInfo": MemberDetailsInfo}. */
    JSONObject detail(Req r) {
        JSONObject m = r.member;
        JSONObject info = new JSONObject();
        for (String key : new String[]{"memberId", "memberName", "mobile", "email", "memberSex", "birthday",
                "memberPoints", "storehouseId", "addressAreaInfo"}) {
            info.put(key, m.get(key));
        }
        info.put("avatar", m.getString("avatar"));
        info.put("avatarUrl", r.img(m.getString("avatar")));
        info.put("state", 1);
        JSONObject d = new JSONObject();
        d.put("memberInfo", info);
        return Reply.ok(d);
    }

    /** MessageCountJson: unread messages per class (1001 trade, 1002 refund, 1003 logistics, 1004 consult). */
    JSONObject messageCount(Req r) {
        int trade = 0, refund = 0, express = 0, consult = 0;
        for (JSONObject msg : s.messages) {
            if (!r.memberId().equals(msg.getString("memberId")) || msg.getBooleanValue("read")) continue;
            switch (msg.getIntValue("tplClass")) {
                case 1001: trade++; break;
                case 1002: refund++; break;
                case 1003: express++; break;
                case 1004: consult++; break;
                default: break;
            }
        }
        JSONObject d = new JSONObject();
        d.put("paymentInformation", trade > 0);
        d.put("paymentInformationQuantity", trade);
        d.put("refundInformation", refund > 0);
        d.put("refundInformationQuantity", refund);
        d.put("expressInformation", express > 0);
        d.put("expressInformationQuantity", express);
        d.put("consultingInformationQuantity", consult);
        d.put("iMInformationQuantity", 0);
        d.put("total", trade + refund + express + consult);
        return Reply.ok(d);
    }

    /**
     * ApiWalletBean: payDatas is a Wallet. payCode 402 means the member has not opened a ZegoPay
     * wallet yet (the home then shows the ZegoPay entry leading to zegopayurl); 200 means open.
     */
    JSONObject wallet(Req r) {
        JSONObject w = r.member.getJSONObject("wallet");
        boolean open = w != null && w.getBooleanValue("opened");
        long balance = w == null ? 0 : w.getLongValue("balance");
        String shown = String.format(java.util.Locale.US, "%,d", balance);
        JSONObject pay = new JSONObject();
        pay.put("payCode", open ? 200 : 402);
        pay.put("payMsg", open ? "ZegoPay balance " + shown + " Ks" : "Open ZegoPay to pay in one tap");
        pay.put("buttonName", open ? "Top up" : "Open now");
        pay.put("balance", balance);
        pay.put("fbalance", shown);
        pay.put("jumpType", 1);
        pay.put("zegopayurl", r.base + "zegopay/center?memberId=" + r.memberId());
        pay.put("bankRechargeUrl", r.base + "zegopay/recharge/bank?memberId=" + r.memberId());
        pay.put("b2bRechargeUrl", r.base + "zegopay/recharge/b2b?memberId=" + r.memberId());
        pay.put("b2bTransferUrl", r.base + "zegopay/transfer/b2b?memberId=" + r.memberId());
        JSONObject d = new JSONObject();
        d.put("balance", shown);
        d.put("payDatas", pay);
        return Reply.ok(d);
    }

    /** ApiAuthCode: "sends" config.smsCode to the mobile for this sendType. */
    JSONObject sendSms(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null) return Reply.fail("Please enter your mobile number");
        s.smsCodes.put(r.i("sendType", 0) + ":" + mobile, s.config.getString("smsCode"));
        JSONObject d = new JSONObject();
        d.put("authCodeResendTime", 60);
        d.put("authCodeValidTime", 300);
        d.put("time", System.currentTimeMillis());
        d.put("success", "Verification code sent");
        return Reply.ok(d);
    }

    /** BaseApiDataBean: fails unless smsAuthCode is the code last sent to the mobile for this sendType. */
    JSONObject checkSms(Req r) {
        String code = s.smsCodes.get(r.i("sendType", 0) + ":" + r.p("mobile"));
        if (code == null || !code.equals(r.p("smsAuthCode", "authCode"))) {
            return Reply.fail("The verification code is incorrect");
        }
        JSONObject d = new JSONObject();
        d.put("success", "Verified");
        return Reply.ok(d);
    }
    /** True when code is the code last sent to the mobile, for any sendType. */
    private boolean smsMatches(String mobile, String code) {
        for (Map.Entry<String, String> e : s.smsCodes.entrySet()) {
            if (e.getKey().endsWith(":" + mobile) && e.getValue().equals(code)) return true;
        }
        return false;
    }

    /** MemberInfo of a new member, logged in, once the SMS code matches and the mobile is free; invited by the member of inviteMobile. */
    JSONObject register(Req r) {
        String mobile = r.p("mobile"), password = r.params.get("memberPwd");
        if (mobile == null || password == null || password.length() < 6) {
            return Reply.fail("Please enter your mobile number and a password of at least 6 characters");
        }
        if (!smsMatches(mobile, r.p("smsAuthCode"))) return Reply.fail("The verification code is incorrect");
        if (findMember(mobile) != null) return Reply.fail("This mobile number is already registered");
        JSONObject inviter = r.p("inviteMobile") == null ? null : findMember(r.p("inviteMobile"));
        if (r.p("inviteMobile") != null && inviter == null) return Reply.fail("The inviter's mobile number is not registered");
        JSONObject m = new JSONObject();
        m.put("memberId", s.newId());
        m.put("memberName", mobile);
        m.put("mobile", mobile);
        m.put("password", password);
        m.put("memberSex", r.i("memberSex", 0));
        m.put("memberPoints", 0);
        m.put("avatar", "avatar-new");
        m.put("wallet", new JSONObject());
        m.put("addresses", new JSONArray());
        if (inviter != null) m.put("invitedBy", inviter.getIntValue("memberId"));
        s.members.put(m.getString("memberId"), m);
        s.smsCodes.keySet().removeIf(k -> k.endsWith(":" + mobile));
        r.params.put("memberName", mobile);
        r.params.put("password", password);
        JSONObject reply = login(r);
        reply.put("msg", "Registration successful");
        return reply;
    }

    /** Sets a new password once the SMS code matches and the two passwords agree. */
    JSONObject findPassword(Req r) {
        String mobile = r.p("mobile"), password = r.params.get("memberPwd");
        JSONObject m = mobile == null ? null : findMember(mobile);
        if (m == null) return Reply.fail("This mobile number is not registered");
        if (!smsMatches(mobile, r.p("smsAuthCode"))) return Reply.fail("The verification code is incorrect");
        if (password == null || password.length() < 6) return Reply.fail("The password needs at least 6 characters");
        if (!password.equals(r.params.get("memberPwdRepeat"))) return Reply.fail("The two passwords do not match");
        m.put("password", password);
        s.smsCodes.keySet().removeIf(k -> k.endsWith(":" + mobile));
        JSONObject d = new JSONObject();
        d.put("success", "Password changed");
        return Reply.ok(d, "Password changed");
    }
}
