/*
 * Drives the wallet web screen end to end in Robolectric: it opens the screen through
 * MemberSession, fetches the loaded page over HTTP to check which bridge calls it makes, then
 * calls each JsBridge method in turn and checks its effect as evaluated JavaScript, a started
 * intent or a shown dialog. Photos backs MediaStore with an in-memory SQLite table that addPhoto
 * fills, and choose and tap click a labelled choice inside a dialog. The steps share one runner,
 * bridge and started-intent queue, so their order matters: each read of that queue consumes an
 * entry.
 */
package com.obtaren.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;

import app.jsbridge.JsBridge;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import member.MemberCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import backend.Backend;
import share.ui.ShareDialog2;

/** The web screen loads the stand-in's page, and the bridge commands that page calls reach their effects. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebViewJobTest {

    /**
     * A new runner is built before each test and closed after it, so no test reuses another's
     * runner.
     */
    private AppRunner runner;

    @Before
    public void open() {
        runner = new AppRunner();
    }

    @After
    public void close() {
        runner.close();
    }

    /**
     * Reads the whole response body as UTF-8, so the host in the loaded URL must answer from the
     * test JVM or this throws and fails the test; try-with-resources closes the stream even when
     * reading throws.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The phone's MediaStore images: rows in a table, as the media provider keeps them. */
    public static final class Photos extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) makes a database with no file, so its rows last only as long
         * as this provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns are the MediaStore.Images.Media ones that addPhoto fills, so queries
            // naming them, such as a sort by date_added, run against this table.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The URI is ignored: every URI maps to the one images table, with no grouping.
            return db.query("images", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given URI, so the first insert into
            // EXTERNAL_CONTENT_URI returns that URI ending in 1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI; each row's mime_type column holds it instead.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, selection, args);
        }
    }

    /** Saves a real PNG and enters it in MediaStore as added at the given second. */
    private static File addPhoto(String name, long addedAt) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A 30 by 20 bitmap in one opaque colour. PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Read after the stream has closed, so file.length() is the final byte count that the
        // later size checks compare against.
        row.put(MediaStore.Images.Media.SIZE, file.length());
        // DATE_ADDED counts seconds. The test adds photos at 1000 and 2000, so the second one is
        // the newest.
        row.put(MediaStore.Images.Media.DATE_ADDED, addedAt);
        // Goes through the resolver, so the row reaches the Photos table only after the test has
        // registered that provider for MediaStore.AUTHORITY.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Taps the choice with this label in the picker's camera-or-album sheet. */
    private static void choose(Dialog chooser, String label) {
        // A missing label fails the test with that label named, instead of going on without a tap.
        if (!tap(chooser.getWindow().getDecorView(), label)) {
            throw new AssertionError("no choice " + label);
        }
    }

    /**
     * A depth-first search for the first TextView, buttons included, whose whole text equals the
     * label. performClick returns false when no click listener ran, so an unclickable match does
     * not end the search.
     */
    private static boolean tap(android.view.View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theWalletPageLoadsAndItsBridgeCommandsReachTheirEffects() throws Exception {
        // The shadow queues started intents, and each getNextStartedActivity removes the oldest
        // one, so each check below must drain the entries that earlier steps left.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_CONTACTS);
        // The number is stored with spaces. The pick step expects it back with the spaces removed.
        MemberSession.fillContacts("Ko Aung", "0977 123 4567");
        Activity web = MemberSession.openWalletPage(runner);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wvContent));
        String url = page.getLastLoadedUrl();
        // Only the prefix is checked: member 1002 and client=android, with any language value.
        assertTrue(url, url.startsWith(Backend.host() + "/zegopay/center?memberId=1002&client=android&language="));

        // The stand-in's page at that address; the app offers its bridge under both names it uses.
        String html = fetch(url);
        // A substring check on the page source. The names that end in "(" are the calls that take
        // arguments.
        for (String call : new String[]{"NcApp.getMemberToken()", "NcApp.getUserInfo()", "NcApp.setStatusBarStyle(", "NcApp.navigateToOrderList(",
                "NcApp.pickContact()", "NcApp.print(", "NcApp.selectPhoto()", "NcApp.share(", "NcApp.endWebview()"}) {
            assertTrue(call, html.contains(call));
        }
        JsBridge bridge = MemberSession.bridge(web);
        // assertSame shows the interface registered as "android" is this very bridge object.
        assertSame(bridge, page.getJavascriptInterface("android"));

        // App state: the token and the member's details.
        assertFalse(bridge.getMemberToken().isEmpty());
        assertEquals(MemberCache.getToken2(), bridge.getMemberToken());
        bridge.getUserInfo();
        // The reply reaches the page only after the runner steps. Without this, the last evaluated
        // script would still be an earlier one.
        runner.step();
        // The shadow keeps only the latest script, so each reply must be read right after its own
        // call.
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onGetUserInfo('"));
        assertTrue(js, js.contains("\"account\":\"Thandar\"") && js.contains("\"mobile\":\"09778899001\""));

        // The status bar takes dark text.
        bridge.setStatusBarStyle("{\"textColor\":\"black\"}");
        runner.step();
        // Dark status bar text shows as the LIGHT_STATUS_BARS bit in the appearance mask.
        int appearance = web.getWindow().getInsetsController().getSystemBarsAppearance();
        assertTrue((appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);

        // Open a route: the order list at its "to pay" tab.
        bridge.navigateToOrderList("new");
        Intent orders = app.getNextStartedActivity();
        assertEquals("com.obtaren.order.list.OrderListActivity", orders.getComponent().getClassName());
        assertEquals("new", orders.getStringExtra("STATUS"));
        // A screen by class name opens only if other apps may open it too; an internal one does not.
        bridge.openAppWindow("{\"className\":\"com.obtaren.order.list.OrderListActivity\"}");
        // Null means the call queued no intent.
        assertNull(app.getNextStartedActivity());

        // A link on the page's own site loads in the view; one to another site goes to the browser.
        WebView view = web.findViewById(R.id.wvContent);
        // The same-site link becomes the last loaded URL. After the other-site link that URL stays
        // the same, and a VIEW intent is queued instead.
        page.getWebViewClient().shouldOverrideUrlLoading(view, Backend.host() + "/zegopay/center?memberId=1002");
        assertEquals(Backend.host() + "/zegopay/center?memberId=1002", page.getLastLoadedUrl());
        page.getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/offer");
        assertEquals(Backend.host() + "/zegopay/center?memberId=1002", page.getLastLoadedUrl());
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/offer", browser.getDataString());

        // Pick a contact: the phone's contact picker opens; the chosen contact goes back to the page.
        bridge.pickContact();
        ShadowActivity screen = shadowOf(web);
        // Read from the activity's for-result queue. The next line drops the same pick from the
        // application queue, so the print check takes the printer intent and not this one.
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        app.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The result points at contact id 1, the row that fillContacts added.
        screen.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1)));
        runner.step();
        js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onPickContact('{") && js.contains("\"name\":\"Ko Aung\"") && js.contains("\"mobile\":\"09771234567\""));

        // Print goes to the printer: with none connected, its device list opens.
        bridge.print("{\"type\":1,\"data\":\"{\\\"orderSn\\\":\\\"1\\\",\\\"value\\\":1000,\\\"buyCount\\\":1}\"}");
        Intent printer = app.getNextStartedActivity();
        // Strips everything up to the last dot, so only the simple class name is compared.
        assertEquals("BluetoothDeviceListActivity", printer.getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // Photo goes to the image picker: it asks camera or album; the album hands the newest image back to the page.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        // Read from resources, so the label matches whatever text the sheet shows for the current
        // locale.
        String album = web.getString(R.string.Album);
        WebChromeClient client = page.getWebChromeClient();
        // The smallest set of params: open a single file, PNG only, no capture.
        WebChromeClient.FileChooserParams pngInput = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/png"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        // Starts as an empty array rather than null, so a null afterwards shows the callback
        // really ran and was given null.
        Uri[][] given = {new Uri[0]};
        ValueCallback<Uri[]> input = uris -> given[0] = uris;
        // With no image in MediaStore the file input gets nothing.
        assertTrue(client.onShowFileChooser((WebView) web.findViewById(R.id.wvContent), input, pngInput));
        runner.step();
        choose(AppRunner.latestDialog(), album);
        runner.step();
        assertEquals(null, given[0]);

        // Two rows, added at 1000 and 2000. Only the newer one may come back.
        addPhoto("older.png", 1000);
        File photo = addPhoto("newest.png", 2000);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        bridge.selectPhoto();
        runner.step();
        Dialog chooser = AppRunner.latestDialog();
        assertEquals("SingleChooseDialog", chooser.getClass().getSimpleName());
        assertTrue(chooser.isShowing());
        choose(chooser, album);
        runner.step();
        js = page.getLastEvaluatedJavascript();
        // Anchored to the whole script. The base64 group is decoded and compared byte for byte
        // with the saved PNG, so the file must reach the page unchanged.
        Matcher file = Pattern.compile("^javascript:selectPhotoCallback\\('\\{\"file\":\"data:image/jpeg;base64,([A-Za-z0-9+/=]+)\"\\}'\\)$").matcher(js);
        assertTrue(js, file.matches());
        byte[] received = Base64.getDecoder().decode(file.group(1));
        assertEquals(bytes.length, received.length);
        assertTrue(java.util.Arrays.equals(bytes, received));

        // The page's file input gets the chosen image's path; the file there is the image, of its size.
        given[0] = null;
        // given was reset to null just before, so the single entry checked below comes from this
        // call alone.
        assertTrue(client.onShowFileChooser((WebView) web.findViewById(R.id.wvContent), input, pngInput));
        runner.step();
        choose(AppRunner.latestDialog(), album);
        runner.step();
        assertEquals(1, given[0].length);
        // The URI's path is the _data path that addPhoto stored for the newest row.
        assertEquals(photo.getPath(), given[0][0].getPath());
        assertEquals(bytes.length, new File(given[0][0].getPath()).length());

        // Share opens the share sheet.
        bridge.share("{\"content\":\"Pay with ZegoPay\",\"sharedUrl\":\"" + url + "\"}");
        runner.step();
        // The most recently shown dialog, expected here to be the share sheet.
        Dialog sheet = AppRunner.latestDialog();
        assertTrue(sheet instanceof ShareDialog2 && sheet.isShowing());
        // The sheet is dismissed so it is not left showing when the screen closes.
        sheet.findViewById(R.id.shareDismiss).performClick();

        // Close: the web screen ends and the main screen is in front again.
        bridge.endWebview();
        // Waits up to five seconds for the main screen to be in front.
        Activity front = runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5));
        assertNotNull(front);
        assertTrue(front instanceof MainActivity);
        // Accepts either state, since the web screen may be finishing or already destroyed by the
        // time the runner returns.
        assertTrue(web.isFinishing() || web.isDestroyed());
    }
}
