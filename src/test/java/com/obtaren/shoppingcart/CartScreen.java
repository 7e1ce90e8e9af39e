package com.obtaren.shoppingcart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import member.MemberCache;

/** What the cart and checkout tests read off the screen and ask the stand-in (as the logged-in member, if any). */
public final class CartScreen {
    private CartScreen() {
    }

    /** A form POST to the stand-in with the logged-in member's token; the whole reply. */
    public static JSONObject api(String path, String... params) throws Exception {
        // A guest has no token, so the form still starts with "token=" and an empty value.
        String token = MemberCache.getToken2() == null ? "" : MemberCache.getToken2();
        StringBuilder form = new StringBuilder("token=" + URLEncoder.encode(token, "UTF-8"));
        // The params are name/value pairs in order, and only values are URL-encoded. For example,
        // api("store/v2/index", "storeId", "1") sends "token=…&storeId=1". An odd count throws on
        // the last name.
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.host() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        // This must be set before getOutputStream so that the POST carries the form as its body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status, getInputStream throws instead of returning the error body, so
        // the call fails there.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return JSON.parseObject(body.toString("UTF-8"));
        }
    }

    /** The member's cart lines as the stand-in holds them, as "goodsId x buyNum" texts. */
    public static List<String> cartLines() throws Exception {
        JSONObject reply = api("member/cart/list/v2");
        // The whole reply is the failure message, so a refused call shows the server's reason.
        assertEquals(reply.toString(), 200, reply.getIntValue("code"));
        List<String> lines = new ArrayList<>();
        // Lines come out grouped by store, in reply order. A reply without "datas" or without one
        // of the lists throws here.
        for (Object store : reply.getJSONObject("datas").getJSONArray("cartStoreVoList")) {
            for (Object item : ((JSONObject) store).getJSONArray("cartItemVoList")) {
                // For example, goodsId 7 with buyNum 2 gives "7 x2".
                lines.add(((JSONObject) item).getString("goodsId") + " x" + ((JSONObject) item).getIntValue("buyNum"));
            }
        }
        return lines;
    }

    public static boolean shows(Activity a, String text) {
        return textView(a.getWindow().getDecorView(), text) != null;
    }

    public static boolean shows(View root, String text) {
        return textView(root, text) != null;
    }

    /** The first shown text view whose text contains the text, or null. */
    public static TextView textView(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            // Only shown views count. The match is on a part of the text, so "5,000" also finds
            // "On orders over 50,000 Ks".
            if (view.isShown() && view.getText() != null && view.getText().toString().contains(text)) return view;
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts carry a custom view, so its first non-empty text view is read first.
        if (toast != null && toast.getView() != null) {
            for (TextView view : find(toast.getView(), TextView.class)) {
                if (view.getText() != null && view.getText().length() > 0) return view.getText().toString();
            }
        }
        // This falls back to the plain toast text when no view text is found. It is null when no
        // toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown in the window, for failure messages. */
    public static String shownTexts(View root) {
        StringBuilder out = new StringBuilder();
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown() && view.getText() != null && view.getText().length() > 0) out.append(view.getText()).append(" | ");
        }
        return out.toString();
    }

    /** The shown view with the id, or null. */
    public static View shownView(Activity a, int id) {
        for (View view : find(a.getWindow().getDecorView(), View.class)) {
            // Hidden views with the same id are skipped, so the first shown one in tree order
            // wins.
            if (view.getId() == id && view.isShown()) return view;
        }
        return null;
    }

    /** The row (child of a list) that shows the text. */
    public static View rowOf(View root, String text) {
        View view = textView(root, text);
        // The walk stops at the direct child of a RecyclerView. It returns null when no shown view
        // has the text.
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The search is depth-first with the root first, then the children in order. Hidden views are
     * included, and callers filter with isShown.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(find(group.getChildAt(i), type));
        }
        return out;
    }
}
