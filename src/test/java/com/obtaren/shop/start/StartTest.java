package com.obtaren.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obtaren.category.classic.ClassicCategoryFragment;
import com.obtaren.shop.R;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shop.ui.main.index.IndexFragment;
import com.obtaren.shop.ui.splash.SplashActivity;
import com.obtaren.topic.TopicActivity;
import com.obtaren.topic.TopicJobTest;
import com.obtaren.user.ui.index.MineFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start from the launcher, its splash ad, and the tab host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /** The welfare pop's fragment tag. */
    private static final String POP = "DistributeVoucherDialog";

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
    public void theLauncherReachesTheMainScreenAndItsTabsSwitch() {
        // From the launcher, through the splash, to the main screen with the home tab.
        Activity front = runner.openToMainScreen(MainActivity.class);
        assertTrue(front instanceof MainActivity);
        MainActivity main = (MainActivity) front;
        assertTrue(shown(main) instanceof IndexFragment);

        // The four tabs.
        main.findViewById(R.id.llCategory).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(2));
        assertTrue(shown(main) instanceof ClassicCategoryFragment);

        main.findViewById(R.id.rlMine).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(2));
        assertTrue(shown(main) instanceof MineFragment);

        // The cart tab is for members: logged out, it opens the login screen instead.
        main.findViewById(R.id.rlShoppingCart).performClick();
        Activity login = runner.runUntil(a -> a != main, Duration.ofSeconds(5));
        assertEquals("GuideLoginActivity", login.getClass().getSimpleName());
        login.finish();
        runner.runUntil(a -> a == main, Duration.ofSeconds(2));

        main.findViewById(R.id.llIndex).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertTrue(shown(main) instanceof IndexFragment);

        // Turned while the welfare pop shows, the main screen comes back without the pop.
        runner.runUntil(a -> main.getSupportFragmentManager().findFragmentByTag(POP) != null, Duration.ofSeconds(10));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(POP));
        FragmentActivity turned = (FragmentActivity) runner.recreateFront();
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertTrue(turned instanceof MainActivity && turned != main && !turned.isFinishing());
        assertNull(turned.getSupportFragmentManager().findFragmentByTag(POP));
    }

    @Test
    public void theSplashAdCountsDownAndItsTapOpensItsTopicOverTheMainScreen() {
        // The config's splash image shows with its skip control and counts down.
        Activity splash = runner.openUntil(a -> a instanceof SplashActivity && a.findViewById(R.id.llSkip).isShown());
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(((ImageView) splash.findViewById(R.id.ivSplash)).getDrawable());
        TextView time = splash.findViewById(R.id.tvTime);
        runner.runUntil(a -> "3s".contentEquals(time.getText()), Duration.ofSeconds(5));
        assertEquals("3s", time.getText().toString());

        // A tap on the image opens its topic (101), with the main screen below it.
        splash.findViewById(R.id.ivSplash).performClick();
        Activity topic = runner.runUntil(a -> a instanceof TopicActivity && TopicJobTest.find(a.getWindow().getDecorView(),
                "Cookware and cleaning at weekly prices") != null, Duration.ofSeconds(15));
        assertTrue(topic instanceof TopicActivity);
        topic.finish();
        assertTrue(runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5)) instanceof MainActivity);
    }

    /** The tab page shown in the main screen's content frame. */
    private static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.flContent && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
