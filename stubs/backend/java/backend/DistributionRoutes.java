// Stand-in backend for the app's server (a replacement, not the real server): distribution (rebates).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The inviter's code and income, the members they invited (invitedBy) and the rebates (rebates:
 * inviterId, inviteeId, amount, status 1 credited / 0 pending), newest first, by month when time
 * ("yyyy-MM-01 00:00:00") is given.
 */
final class DistributionRoutes {
    private final Store s;

    DistributionRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/rebate/inviterMemberInfo", this::info);
        r.member("member/rebate/inviteeMemberList", this::invitees);
        r.member("member/rebate/inviterAccountDetailList", req -> details(req, null));
        r.member("member/rebate/inviteeAccountDetailList", req -> details(req, req.p("inviteeMemberId") == null ? "" : req.p("inviteeMemberId")));
    }

    private long at(JSONObject rebate) {
        return s.loadedAt - rebate.getIntValue("daysAgo") * Store.DAY;
    }

    /** The member's rebates, of one invitee when inviteeId is not null, newest first. */
    private List<JSONObject> rebatesOf(String memberId, String inviteeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : Store.list(s.rebates)) {
            if (memberId.equals(x.getString("inviterId")) && (inviteeId == null || inviteeId.equals(x.getString("inviteeId")))) out.add(x);
        }
        out.sort((a, b) -> Long.compare(at(b), at(a)));
        return out;
    }

    /** ApiMemberDistributionInfoBean: totalIncome is what was credited, toDayTotalIncome today's rebates. */
    JSONObject info(Req r) {
        long today = 0, total = 0;
        String day = Views.time(System.currentTimeMillis()).substring(0, 10);
        for (JSONObject x : rebatesOf(r.memberId(), null)) {
            if (Views.time(at(x)).startsWith(day)) today += x.getLongValue("amount");
            if (x.getIntValue("status") == 1) total += x.getLongValue("amount");
        }
        JSONObject d = new JSONObject();
        String code = r.member.getString("invitationCode");
        d.put("invitationCode", code == null ? "" : code);
        d.put("toDayTotalIncome", today);
        d.put("totalIncome", total);
        // A member who is not a distributor yet is shown the introduction to rebates instead.
        d.put("rebateIntroductionUrl", code == null ? r.base + "rebate/introduction" : "");
        return Reply.ok(d);
    }

    /** ApiDistributionListBean: inviteeMemberList (TeamDistributionBean), newest member first. */
    JSONObject invitees(Req r) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : s.members.values()) {
            if (r.memberId().equals(m.getString("invitedBy"))) mine.add(m);
        }
        mine.sort((a, b) -> Integer.compare(a.getIntValue("joinedDaysAgo"), b.getIntValue("joinedDaysAgo")));
        int page = r.page(), size = r.pageSize(20);
        JSONArray list = new JSONArray();
        for (JSONObject m : Views.page(mine, page, size)) {
            long sum = 0;
            for (JSONObject x : rebatesOf(r.memberId(), m.getString("memberId"))) sum += x.getLongValue("amount");
            JSONObject o = new JSONObject();
            o.put("inviteeAccountId", m.getString("memberId"));
            o.put("inviteeAccountName", m.getString("memberName"));
            o.put("inviteeAccountAvatar", r.img(m.getString("avatar")));
            o.put("inviteeCreateTime", Views.time(s.loadedAt - m.getIntValue("joinedDaysAgo") * Store.DAY));
            o.put("inviteeRebateTotalAmount", sum);
            list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("inviteeMemberList", list);
        d.put("inviterAccountDetailList", new JSONArray());
        d.put("pageEntity", Views.pageEntity(mine.size(), page, size));
        return Reply.ok(d);
    }

    /** ApiDistributionListBean: inviterAccountDetailList (DistributionBalanceBean) and their totalPrice. */
    JSONObject details(Req r, String inviteeId) {
        String month = r.p("time") == null ? null : r.p("time").substring(0, Math.min(7, r.p("time").length()));
        List<JSONObject> found = new ArrayList<>();
        long total = 0;
        for (JSONObject x : rebatesOf(r.memberId(), inviteeId)) {
            if (month != null && !Views.time(at(x)).startsWith(month)) continue;
            found.add(x);
            total += x.getLongValue("amount");
        }
        int page = r.page(), size = r.pageSize(20);
        JSONArray list = new JSONArray();
        for (JSONObject x : Views.page(found, page, size)) {
            JSONObject o = new JSONObject();
            o.put("rebateInviterAccountDetailId", x.getString("rebateId"));
            o.put("rebateInviteeAccountDetailDescription", x.getString("description"));
            o.put("createTime", Views.time(at(x)));
            o.put("rebateAmount", x.getLongValue("amount"));
            o.put("status", x.getIntValue("status"));
            o.put("statusText", x.getIntValue("status") == 1 ? "Credited" : "Pending");
            list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("inviterAccountDetailList", list);
        d.put("inviteeMemberList", new JSONArray());
        d.put("totalPrice", total);
        d.put("pageEntity", Views.pageEntity(found.size(), page, size));
        return Reply.ok(d);
    }
}
