package com.obtaren.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.jsbridge.JsBridge;

import com.facebook.FacebookActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.webview.MemberSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The share sheet a web page opens through the bridge, and its targets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareJobTest {

    /**
     * Every one of these must be visible on the sheet.
     */
    private static final int[] TARGETS = {R.id.shareCopyInfo, R.id.shareCopyLink, R.id.shareSms, R.id.shareText, R.id.shareLink,
            R.id.shareMessenger, R.id.shareViber, R.id.shareInstagram};

    private AppRunner runner;
    /**
     * Set in each test once the page is open; share() needs it.
     */
    private JsBridge bridge;

    @Before
    public void open() {
        runner = new AppRunner();
    }

    @After
    public void close() {
        runner.close();
    }

    /** The page asks to share; returns the sheet that opens. */
    private Dialog share(String json) {
        bridge.share(json);
        runner.step();
        // The sheet is taken to be the latest dialog shown.
        Dialog sheet = AppRunner.latestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; fails if nothing has been copied.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theSheetOffersItsTargetsAndTheSystemShareReceivesTheText() {
        Activity web = MemberSession.openWalletPage(runner);
        bridge = MemberSession.bridge(web);
        String json = "{\"content\":\"Pay with ZegoPay\",\"sharedUrl\":\"http://obtaren.example/zegopay\"}";
        Dialog sheet = share(json);
        for (int target : TARGETS) {
            assertEquals(View.VISIBLE, sheet.findViewById(target).getVisibility());
        }

        // The system share: a chooser around a plain-text send of the content.
        sheet.findViewById(R.id.shareText).performClick();
        // Picking a target closes the sheet, so each later check opens a new one.
        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the content is sent; the link is not added to the text.
        assertEquals("Pay with ZegoPay", send.getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts the content with the link on the clipboard.
        share(json).findViewById(R.id.shareCopyInfo).performClick();
        // Content, one space, then the link.
        assertEquals("Pay with ZegoPay http://obtaren.example/zegopay", clipboard());

        // Share link opens Facebook's share dialog (its web form here); cancelled, the page is back in front.
        share(json).findViewById(R.id.shareLink).performClick();
        // Both the Facebook screen and its dialog must be up before cancelling.
        Activity facebook = runner.runUntil(a -> a instanceof FacebookActivity && runner.dialogShowing(), Duration.ofSeconds(10));
        assertTrue(facebook instanceof FacebookActivity);
        AppRunner.latestDialog().cancel();
        assertEquals(web, runner.runUntil(a -> a == web, Duration.ofSeconds(10)));
    }

    /** Run by its own test class, in a JVM of its own (the app's static state of one start leaks into the next). */
    void aMissingUrlPutsNoNullInTheTextAndAMissingAppIsSaid() {
        Activity web = MemberSession.openWalletPage(runner);
        bridge = MemberSession.bridge(web);
        String json = "{\"content\":\"Pay with ZegoPay\"}";
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        share(json).findViewById(R.id.shareCopyInfo).performClick();
        // With no "sharedUrl" the link part is empty, leaving the trailing space and no "null".
        assertEquals("Pay with ZegoPay ", clipboard());
        share(json).findViewById(R.id.shareCopyLink).performClick();
        // Copy link with no link copies an empty string.
        assertEquals("", clipboard());
        share(json).findViewById(R.id.shareSms).performClick();
        Intent sms = app.getNextStartedActivity();
        // No recipient, so the address is bare "smsto:".
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Pay with ZegoPay ", sms.getStringExtra("sms_body"));

        // Viber is not on this phone.
        share(json).findViewById(R.id.shareViber).performClick();
        runner.step();
        assertEquals("You have not installed this app", ShadowToast.getTextOfLatestToast());
        // Nothing to share: no text and no image.
        share("{}").findViewById(R.id.shareText).performClick();
        runner.step();
        assertEquals("no content to share", ShadowToast.getTextOfLatestToast());
        // Nothing was started for the empty share.
        assertEquals(null, app.getNextStartedActivity());
    }
}
