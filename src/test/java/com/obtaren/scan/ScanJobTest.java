/*
 * A single test sends a series of codes through the home scan button, in order. Each code goes
 * through the same steps: open the scan screen, find its capture fragment, pass it a bitmap drawn
 * by ZXing from the code text, and check which screen or toast follows. The order matters: a
 * coupon scanned while logged out must hit the login gate, after login it is claimed, and scanning
 * it again is refused. Voucher counts are read straight from the backend's voucher list, using the
 * member's token, to show that a coupon is credited only once.
 */
package com.obtaren.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Backend;
import member.MemberCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The home scan button, the camera shown a picture of a code, and what each code opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanJobTest {

    private AppRunner runner;

    @Before
    public void open() {
        runner = new AppRunner();
        // Camera permission is granted before any scan, so the scan screen can attach its camera
        // fragment without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void close() {
        runner.close();
    }

    @Test
    public void aCouponQrIsClaimedOnceAndOtherCodesGoWhereTheyBelong() throws Exception {
        runner.openToMainScreen(MainActivity.class);

        // Logged out, a coupon goes through the login gate: the login screen opens, nothing is claimed.
        Activity start = runner.front();
        // This scan happens before logIn, so the coupon must lead to the login screen rather than
        // a claim.
        scan(start, BarcodeFormat.QR_CODE, "coupon:8030103010");
        Activity login = runner.runUntil(a -> a.getClass().getSimpleName().contains("Login"), Duration.ofSeconds(5));
        assertTrue(login.getClass().getSimpleName().contains("Login"));
        login.finish();
        runner.runUntil(a -> a == start, Duration.ofSeconds(5));

        Activity main = runner.logIn("09451234567", "aung1234");
        main.findViewById(R.id.llIndex).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        // The count is taken before claiming, so the later checks compare against it whatever
        // vouchers the member already had.
        int before = vouchersTitled("5,000 Ks off");

        // The coupon is claimed for the member, who is told and sees the coupons.
        scan(main, BarcodeFormat.QR_CODE, "coupon:8030103010");
        Activity coupons = runner.runUntil(a -> a.getClass().getSimpleName().equals("CouponsListActivity"), Duration.ofSeconds(20));
        assertEquals("CouponsListActivity", coupons.getClass().getSimpleName());
        assertEquals("Coupon received", lastToast());
        // Exactly one voucher with this title is added by the claim.
        assertEquals(before + 1, vouchersTitled("5,000 Ks off"));
        coupons.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));
        // A payment coupon is claimed through its own request.
        scan(main, BarcodeFormat.QR_CODE, "coupon:7030403040");
        coupons = runner.runUntil(a -> a.getClass().getSimpleName().equals("CouponsListActivity"), Duration.ofSeconds(20));
        assertEquals("CouponsListActivity", coupons.getClass().getSimpleName());
        coupons.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));

        // Scanned again, the used code is refused with the server's reason.
        scan(main, BarcodeFormat.QR_CODE, "coupon:8030103010");
        runner.runUntil(a -> "This code has already been used".equals(lastToast()), Duration.ofSeconds(20));
        assertEquals("This code has already been used", lastToast());
        // After the refusal the count is still one above the baseline, so the second scan credited
        // nothing.
        assertEquals(before + 1, vouchersTitled("5,000 Ks off"));
        assertEquals(main, runner.front());

        // A "coupon:" code of no known kind only tells the user.
        scan(main, BarcodeFormat.QR_CODE, "coupon:1234567");
        // No screen is expected to open, so the app just runs for a second before the toast is
        // read.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertEquals("This code could not be recognised", lastToast());
        assertEquals(main, runner.front());

        // A barcode the server does not know: its reason, and no goods page with an empty id.
        scan(main, BarcodeFormat.EAN_13, "8830005009997");
        runner.runUntil(a -> "No goods found for this barcode".equals(lastToast()), Duration.ofSeconds(20));
        assertEquals("No goods found for this barcode", lastToast());
        // The extra second gives any late goods screen a chance to open, so the check that the
        // front screen is still main means something.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertEquals(main, runner.front());

        // A barcode of a stored goods, and a goods link, open that goods' detail.
        scan(main, BarcodeFormat.EAN_13, "8830005001106");
        Activity detail = runner.runUntil(a -> a.getClass().getSimpleName().equals("GoodsDetailActivity"), Duration.ofSeconds(20));
        // The goods id comes from the server's barcode lookup and reaches the detail screen as the
        // commonId string extra.
        assertEquals("5001", detail.getIntent().getStringExtra("commonId"));
        detail.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));
        // For a goods link, the id is taken from the last part of the path.
        scan(main, BarcodeFormat.QR_CODE, "https://shop.example/web/goods/5003");
        detail = runner.runUntil(a -> a.getClass().getSimpleName().equals("GoodsDetailActivity"), Duration.ofSeconds(20));
        assertEquals("5003", detail.getIntent().getStringExtra("commonId"));
        detail.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(5));

        // Any other text opens the unknown-result screen with the text.
        scan(main, BarcodeFormat.QR_CODE, "WIFI:S:shop;T:WPA;P:secret;;");
        Activity result = runner.runUntil(a -> a instanceof ScanErrorResultActivity, Duration.ofSeconds(5));
        assertTrue(result instanceof ScanErrorResultActivity);
        assertEquals("WIFI:S:shop;T:WPA;P:secret;;",
                ((TextView) result.findViewById(R.id.resultText)).getText().toString());
    }

    /** Taps the home scan button and holds a picture of the code before the camera. */
    private void scan(Activity main, BarcodeFormat format, String text) throws Exception {
        main.findViewById(R.id.ivScan).performClick();
        Activity scan = runner.runUntil(a -> a instanceof ScanActivity, Duration.ofSeconds(5));
        assertTrue(scan instanceof ScanActivity);
        // One step lets the scan screen add its fragments before they are searched.
        runner.step();
        CaptureFragment camera = null;
        // The last CaptureFragment found is used as the camera.
        for (Fragment f : ((ScanActivity) scan).getSupportFragmentManager().getFragments()) {
            if (f instanceof CaptureFragment) camera = (CaptureFragment) f;
        }
        // The bitmap is decoded as if the camera had captured it, which triggers the same handling
        // as a live scan.
        camera.decodeBitmap(picture(format, text));
        runner.step();
        // After a decode the scan screen must be closing or closed, whichever screen opens next.
        assertTrue(scan.isFinishing() || scan.isDestroyed());
    }

    private static Bitmap picture(BarcodeFormat format, String text) throws Exception {
        boolean square = format == BarcodeFormat.QR_CODE;
        // QR codes are drawn 300 by 300; other formats are drawn 420 by 160, wider than tall, as
        // suits a one-dimensional barcode.
        BitMatrix m = new MultiFormatWriter().encode(text, format, square ? 300 : 420, square ? 300 : 160);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Pixels are stored row by row at index y times width plus x, which matches the
                // stride passed to setPixels; set modules are opaque black and the rest opaque
                // white.
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        return b;
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** How many of the logged-in member's vouchers on the stand-in have this title. */
    private static int vouchersTitled(String title) throws Exception {
        // A page size of 100 is requested in one call, and no further pages are fetched.
        URL url = new URL(Backend.host() + "/api/member/voucher/list?pageSize=100&token=" + MemberCache.getToken2());
        JSONObject reply;
        try (InputStream in = url.openStream()) {
            reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JSONArray list = reply.getJSONObject("datas").getJSONArray("voucherList");
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            // Only vouchers whose title matches exactly are counted.
            if (title.equals(list.getJSONObject(i).getString("voucherTitle"))) n++;
        }
        return n;
    }
}
