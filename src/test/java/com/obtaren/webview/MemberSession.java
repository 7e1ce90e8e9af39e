package com.obtaren.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebView;

import app.jsbridge.JsBridge;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import member.MemberCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests of the recharge, web and share jobs share: the wallet page, the bridge, the
 * toasts and the phone's contacts.
 */
public final class MemberSession {

    private MemberSession() {
    }

    /**
     * Logs Thandar in, opens the mine tab and taps the wallet row: the ZegoPay centre page of the
     * stand-in opens in the web screen. Returns the web screen.
     */
    public static ZegoPayCenterActivity openWalletPage(AppRunner runner) {
        runner.openToMainScreen(MainActivity.class);
        MainActivity main = (MainActivity) runner.logIn("09778899001", "thandar99");
        main.findViewById(R.id.rlMine).performClick();
        // The row is tapped only once the member's wallet is cached and the row exists.
        runner.runUntil(a -> MemberCache.getWallet() != null && main.findViewById(R.id.walletLayout) != null, Duration.ofSeconds(10));
        main.findViewById(R.id.walletLayout).performClick();
        Activity web = runner.runUntil(a -> a instanceof ZegoPayCenterActivity, Duration.ofSeconds(10));
        // If the wallet page never opens, this fails with a message naming whatever screen is in
        // front.
        if (!(web instanceof ZegoPayCenterActivity)) {
            throw new AssertionError("the wallet row did not open the ZegoPay centre: " + web);
        }
        return (ZegoPayCenterActivity) web;
    }

    /** The bridge the web screen gave its page, under the name the page uses. */
    public static JsBridge bridge(Activity web) {
        // "NcApp" is the interface name that the page's script calls.
        return (JsBridge) shadowOf((WebView) web.findViewById(R.id.wvContent)).getJavascriptInterface("NcApp");
    }

    /** The text of the latest toast, a plain one or the app's styled one (a view with a text). */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A plain toast's text is read directly. A styled toast has no such text, so the texts in
        // its view are joined instead.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder all = new StringBuilder();
        collectText(toast.getView(), all);
        return all.toString();
    }

    private static void collectText(android.view.View view, StringBuilder into) {
        // Texts are appended in tree order with no separator between them.
        if (view instanceof android.widget.TextView) {
            into.append(((android.widget.TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), into);
            }
        }
    }

    /** Fills the phone's contacts provider with (name, number) pairs; contact ids count from 1. */
    public static void fillContacts(String... nameThenNumber) {
        // Each call registers a fresh provider under the contacts authority, so earlier contacts
        // are replaced, not added to.
        Contacts provider = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The arguments are read in pairs; an odd trailing name without a number is ignored. For
        // example, 3 arguments give 1 contact.
        for (int i = 0; i + 1 < nameThenNumber.length; i += 2) {
            // The pair at list index i gets contact id i + 1, so the first pair is contact 1.
            provider.rows.add(new String[]{nameThenNumber[i], nameThenNumber[i + 1]});
        }
    }

    /** The contacts provider of the phone: contacts with one number each. */
    public static final class Contacts extends ContentProvider {
        final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> path = uri.getPathSegments();
            // A first path segment of "contacts" is a lookup of one contact; anything else is read
            // as a query for phone rows.
            if (path.get(0).equals("contacts")) {
                // one contact: content://com.android.contacts/contacts/ID
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                // Any id asked for is reported as a contact with a phone number, even one not
                // filled in.
                c.addRow(new Object[]{uri.getLastPathSegment(), "1"});
                return c;
            }
            // phone rows: content://com.android.contacts/data/phones, all or "contact_id = ID"
            String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor c = new MatrixCursor(columns);
            for (int i = 0; i < rows.size(); i++) {
                String id = String.valueOf(i + 1);
                // Spaces are removed, so "contact_id = 1" and "contact_id=1" both match. The args
                // are not read, so a selection written with "?" matches no row.
                if (selection == null || selection.replace(" ", "").equals(columns[0] + "=" + id)) {
                    c.addRow(new Object[]{id, rows.get(i)[0], rows.get(i)[1]});
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The contacts here are read-only; only fillContacts adds rows.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
