// Stand-in backend for the app's server (a replacement, not the real server): the pay service.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a payment would charge (TicketResult) and the ZegoPay password payment, which never takes
 * money here: it always answers code 400 (PayResult.STATUS_JUST_SHOW_TIP) and the orders stay
 * unpaid. Only Backend.markOrderPaid marks an order paid.
 */
final class PayRoutes {
    static final int JUST_SHOW_TIP = 400;

    private final Store s;

    PayRoutes(Store s) {
        this.s = s;
    }

    void register(Routes r) {
        r.member("member/agentPayInfo", this::payInfo);
        r.member("member/dealer/agentPayInfo", this::payInfo);
        r.member("member/zegopay/cashOnDelivery/getZegoPayInfo", this::payInfo);
        r.member("member/zegopay/ticketPayInfo", this::payInfo);
        r.member("member/zegopay/pay", this::pay);
    }

    /** The member's live (not cancelled or deleted) orders named by payId, else by out_trade_no (an ordersSn). */
    private List<JSONObject> ordersOf(Req r) {
        List<JSONObject> found = new ArrayList<>();
        if (r.p("payId") != null) {
            found = s.ordersOfPay(r.memberId(), r.p("payId"));
        } else if (r.p("out_trade_no") != null) {
            JSONObject o = s.orders.get(r.p("out_trade_no"));
            if (o != null && r.memberId().equals(o.getString("memberId"))) found.add(o);
        }
        found.removeIf(o -> o.getBooleanValue("deleted") || Views.orderState(o) == 0);
        return found;
    }

    private static long due(List<JSONObject> orders) {
        long sum = 0;
        for (JSONObject o : orders) {
            if (!o.getBooleanValue("paid")) sum += Views.ordersAmount(o);
        }
        return sum;
    }

    /** A PayInfo from the member's wallet and what is due. */
    private JSONObject payInfo(Req r, long due) {
        JSONObject w = r.member.getJSONObject("wallet");
        boolean open = w != null && w.getBooleanValue("opened");
        long balance = w == null ? 0 : w.getLongValue("balance");
        JSONObject p = new JSONObject();
        p.put("balance", balance);
        p.put("jumpType", 1);
        p.put("payCode", !open ? 402 : balance < due ? 403 : 200);
        p.put("payMsg", !open ? "Open ZegoPay to pay in one tap"
                : balance < due ? "ZegoPay balance " + balance + " Ks is less than " + due + " Ks" : "Pay " + due + " Ks with ZegoPay");
        p.put("buttonName", !open ? "Open now" : balance < due ? "Top up" : "OK");
        p.put("payUrl", r.base + "zegopay/center?memberId=" + r.memberId());
        return p;
    }

    /** TicketResult: total_fee (what is still unpaid), goods_name, payId, out_trade_no and payDatas. */
    JSONObject payInfo(Req r) {
        List<JSONObject> orders = ordersOf(r);
        if (orders.isEmpty()) return Reply.fail("Order not found");
        JSONObject first = orders.get(0);
        int lines = 0;
        for (JSONObject o : orders) lines += o.getJSONArray("lines").size();
        JSONObject line = first.getJSONArray("lines").getJSONObject(0);
        String name = s.skuGoods.get(line.getString("goodsId")).getString("goodsName");
        long due = due(orders);
        JSONObject d = new JSONObject();
        d.put("total_fee", due);
        d.put("goods_name", lines > 1 ? name + " and " + (lines - 1) + " more" : name);
        d.put("payId", first.getString("payId"));
        d.put("out_trade_no", first.getString("ordersSn"));
        d.put("token", r.token());
        d.put("payDatas", payInfo(r, due));
        return Reply.ok(d);
    }

    /** PayResult with code 400 and payDatas {payMsg, buttonName}: the stand-in never takes a payment. */
    JSONObject pay(Req r) {
        List<JSONObject> orders = ordersOf(r);
        if (orders.isEmpty()) return Reply.fail("Order not found");
        if (r.p("password") == null) return Reply.fail("Please enter your payment password");
        long due = due(orders);
        String msg = due == 0 ? "This order has already been paid"
                : "Payment of " + due + " Ks was not completed; the order is still unpaid";
        JSONObject d = new JSONObject();
        d.put("error", msg);
        d.put("payId", orders.get(0).getString("payId"));
        d.put("ordersId", orders.get(0).getString("ordersId"));
        d.put("paymentAmount", due);
        JSONObject p = payInfo(r, due);
        p.put("payMsg", msg);
        p.put("buttonName", "OK");
        d.put("payDatas", p);
        return Reply.of(JUST_SHOW_TIP, msg, d);
    }
}
