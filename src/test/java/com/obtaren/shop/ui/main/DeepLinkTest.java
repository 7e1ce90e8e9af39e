package com.obtaren.shop.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obtaren.shop.start.AppRunner;
import com.obtaren.webview.WebViewActivity;

import router.RouterHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J2: the obtaren://web link the splash hands to the main screen opens its page in the web screen. */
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
        Activity first = runner.openToMainScreen(MainActivity.class);
        // As SplashActivity passes the link it was opened with.
        RouterHelper.getInstance().build("/app/index").withInt("index", 0)
                .withString("uri", "obtaren://web?url=http%3A%2F%2Fexample.test%2Fpromo%3Fid%3D7&inner=1").navigation();
        Activity web = runner.runUntil(a -> a instanceof WebViewActivity, Duration.ofSeconds(10));
        assertTrue(web instanceof WebViewActivity);
        assertEquals("http://example.test/promo?id=7", web.getIntent().getStringExtra("url"));
        assertTrue(web.getIntent().getBooleanExtra("boolean", false));
    }
}
