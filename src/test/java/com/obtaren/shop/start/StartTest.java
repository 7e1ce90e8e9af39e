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

/** J1 and J2: the start from the launcher, and the tab host. */
@RunWith(RobolectricTestRunner.class)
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
    public void theLauncherReachesTheMainScreenWithTheHomeTab() {
        Activity front = runner.openToMainScreen(MainActivity.class);
        assertTrue(front instanceof MainActivity);
        assertTrue(shown((MainActivity) front) instanceof IndexFragment);
    }

    @Test
    public void theTabsSwitch() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);
        main.findViewById(R.id.llCategory).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(2));
        assertTrue(shown(main) instanceof ClassicCategoryFragment);

        main.findViewById(R.id.rlMine).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(2));
        assertTrue(shown(main) instanceof MineFragment);

        // The cart tab is for members: logged out, it opens the login screen instead.
        main.findViewById(R.id.rlShoppingCart).performClick();
        Activity front = runner.runUntil(a -> a != main, Duration.ofSeconds(5));
        assertEquals("GuideLoginActivity", front.getClass().getSimpleName());

        main.findViewById(R.id.llIndex).performClick();
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertTrue(shown(main) instanceof IndexFragment);
    }

    private static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
