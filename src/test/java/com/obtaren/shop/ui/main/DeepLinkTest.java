package com.obtaren.shop.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obtaren.shop.start.AppRunner;
import com.obtaren.webview.WebViewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An obtaren://web link opens the app, whose splash hands it to the main screen, which opens its page in the web screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeepLinkTest {

    private AppRunner runner;

    @Before
    public void open() {
        runner = new AppRunner();
    }

    @After
    public void close() {
        runner.close();
    }

    @Test
    public void anObtarenWebLinkOpensItsPageInTheWebScreen() {
        Activity main = runner.openToMainScreen(MainActivity.class);
        // The link tapped in a browser: the system hands it to the app's activity that takes it (the splash).
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("obtaren://web?url=http%3A%2F%2Fexample.test%2Fpromo%3Fid%3D7&inner=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The link goes through the splash and then the main screen before the web screen opens,
        // so this wait gets twice the usual time.
        Activity web = runner.runUntil(a -> a instanceof WebViewActivity, Duration.ofSeconds(20));
        assertTrue(web instanceof WebViewActivity);
        assertEquals("http://example.test/promo?id=7", web.getIntent().getStringExtra("url"));
        // The link's inner=1 arrives as the boolean extra named "boolean", set to true.
        assertTrue(web.getIntent().getBooleanExtra("boolean", false));
        // The splash handed the link to the main screen already open, not to a second one.
        web.finish();
        // Once the web screen is gone, the front activity is the very same main instance, so no
        // second main screen was created.
        assertEquals(main, runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5)));
    }
}
