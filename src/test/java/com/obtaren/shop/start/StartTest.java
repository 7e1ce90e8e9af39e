package com.obtaren.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obtaren.category.classic.ClassicCategoryFragment;
import com.obtaren.shop.R;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shop.ui.main.index.IndexFragment;
import com.obtaren.user.ui.index.MineFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J1 and J2: the start from the launcher, and the tab host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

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
        // J1: from the launcher, through the splash, to the main screen with the home tab.
        Activity front = runner.openToMainScreen(MainActivity.class);
        assertTrue(front instanceof MainActivity);
        MainActivity main = (MainActivity) front;
        assertTrue(shown(main) instanceof IndexFragment);

        // J2: the four tabs.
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
