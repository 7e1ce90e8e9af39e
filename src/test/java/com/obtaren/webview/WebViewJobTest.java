package com.obtaren.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import app.jsbridge.JsBridge;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import member.MemberCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import backend.Backend;
import share.ui.ShareDialog2;

/** J24: the web screen loads the stand-in's page, and the bridge commands that page calls reach their effects. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebViewJobTest {

    private AppRunner runner;

    @Before
    public void open() {
        runner = new AppRunner();
        // A member logged in by an earlier test stays in the app's memory; this test starts logged out.
        member.MemberCache.clearAll();
    }

    @After
    public void close() {
        runner.close();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theWalletPageLoadsAndItsBridgeCommandsReachTheirEffects() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_CONTACTS);
        MemberSession.fillContacts("Ko Aung", "0977 123 4567");
        Activity web = MemberSession.openWalletPage(runner);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wvContent));
        String url = page.getLastLoadedUrl();
        assertTrue(url, url.startsWith(Backend.host() + "/zegopay/center?memberId=1002&client=android&language="));

        // The stand-in's page at that address; the app offers its bridge under both names it uses.
        String html = fetch(url);
        for (String call : new String[]{"NcApp.getMemberToken()", "NcApp.getUserInfo()", "NcApp.setStatusBarStyle(", "NcApp.navigateToOrderList(",
                "NcApp.pickContact()", "NcApp.print(", "NcApp.selectPhoto()", "NcApp.share(", "NcApp.endWebview()"}) {
            assertTrue(call, html.contains(call));
        }
        JsBridge bridge = MemberSession.bridge(web);
        assertSame(bridge, page.getJavascriptInterface("android"));

        // App state: the token and the member's details.
        assertFalse(bridge.getMemberToken().isEmpty());
        assertEquals(MemberCache.getToken2(), bridge.getMemberToken());
        bridge.getUserInfo();
        runner.step();
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onGetUserInfo('"));
        assertTrue(js, js.contains("\"account\":\"Thandar\"") && js.contains("\"mobile\":\"09778899001\""));

        // The status bar takes dark text.
        bridge.setStatusBarStyle("{\"textColor\":\"black\"}");
        runner.step();
        int appearance = web.getWindow().getInsetsController().getSystemBarsAppearance();
        assertTrue((appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);

        // Open a route: the order list at its "to pay" tab.
        bridge.navigateToOrderList("new");
        Intent orders = app.getNextStartedActivity();
        assertEquals("com.obtaren.order.list.OrderListActivity", orders.getComponent().getClassName());
        assertEquals("new", orders.getStringExtra("STATUS"));

        // Pick a contact: the phone's contact picker opens; the chosen contact goes back to the page.
        bridge.pickContact();
        ShadowActivity screen = shadowOf(web);
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        app.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        screen.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1)));
        runner.step();
        js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onPickContact('{") && js.contains("\"name\":\"Ko Aung\"") && js.contains("\"mobile\":\"09771234567\""));

        // Print goes to the printer: with none connected, its device list opens.
        bridge.print("{\"type\":1,\"data\":\"{\\\"orderSn\\\":\\\"1\\\",\\\"value\\\":1000,\\\"buyCount\\\":1}\"}");
        Intent printer = app.getNextStartedActivity();
        assertEquals("BluetoothDeviceListActivity", printer.getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // Photo goes to the image picker: it asks camera or album.
        bridge.selectPhoto();
        runner.step();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("SingleChooseDialog", chooser.getClass().getSimpleName());
        assertTrue(chooser.isShowing());
        chooser.cancel();

        // Share opens the share sheet.
        bridge.share("{\"content\":\"Pay with ZegoPay\",\"sharedUrl\":\"" + url + "\"}");
        runner.step();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog2 && sheet.isShowing());
        sheet.findViewById(R.id.shareDismiss).performClick();

        // Close: the web screen ends and the main screen is in front again.
        bridge.endWebview();
        Activity front = runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5));
        assertNotNull(front);
        assertTrue(front instanceof MainActivity);
        assertTrue(web.isFinishing() || web.isDestroyed());
    }
}
