// Stand-in backend for the app's server (a replacement, not the real server): scanned codes.
package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * What the scan screen asks. barcode?barcode= finds the goods whose SKU carries the barcode
 * (data.json "scan"."barcodes": barcode to SKU goodsId). The three claims of a scanned "coupon:"
 * code go to UserRoutes.redeem (an unused code of that kind, used once); a scan has no image code,
 * so the scanner sends its own key ("scan"."clientKey" / "clientVal") as captchaKey/captchaVal,
 * which stands for one checked image code. The codes in "scan"."codes" join the store's redeem codes.
 */
final class ScanRoutes {
    private final Store s;
    private final UserRoutes users;

    ScanRoutes(Store s) {
        this.s = s;
        this.users = new UserRoutes(s);
        s.redeemCodes.addAll(Store.list(s.scan.getJSONArray("codes")));
    }

    void register(Routes r) {
        r.open("barcode", this::barcode);
        r.member("member/redpackage/receive/pwd", req -> claim(req, "redpackage"));
        r.member("member/voucher/receive/pwd", req -> claim(req, "voucher"));
        r.member("member/rechargeSystem/voucher/receive/pwd", req -> claim(req, "recharge"));
    }

    /** BaseApiDataBean with the commonId (and SKU goodsId) of the goods the barcode names. */
    JSONObject barcode(Req r) {
        String code = r.p("barcode");
        String goodsId = code == null ? null : s.scan.getJSONObject("barcodes").getString(code.trim());
        JSONObject goods = goodsId == null ? null : s.skuGoods.get(goodsId);
        if (goods == null) return Reply.fail("No goods found for this barcode");
        JSONObject d = new JSONObject();
        d.put("commonId", goods.getString("commonId"));
        d.put("goodsId", goodsId);
        return Reply.ok(d);
    }

    /** A claim: with the scanner's key in place of an image code, that key passes the captcha check once. */
    JSONObject claim(Req r, String kind) {
        String key = r.p("captchaKey");
        if (key != null && key.equals(s.scan.getString("clientKey"))
                && s.scan.getString("clientVal").equals(r.p("captchaVal"))) {
            s.captchas.put(key, r.p("captchaVal"));
        }
        return users.redeem(r, kind);
    }
}
