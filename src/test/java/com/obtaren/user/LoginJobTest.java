/*
 * Walks the login flow through the UI. A member-only row on the logged-out mine tab opens the
 * login guide, and a wrong password is refused with a toast. The right password returns to the
 * same main activity with the member shown, and logout from settings brings back the logged-out
 * header. MemberCache.isLoggedIn is checked beside the screen at each stage, and toasts are read
 * through Screens.toast.
 */
package com.obtaren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shop.ui.setting.SettingActivity;
import com.obtaren.user.ui.login.GuideLoginActivity;
import com.obtaren.user.ui.login.LoginActivity;

import java.time.Duration;

import member.MemberCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The login gate, password login, and logging out again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobTest {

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
    public void aWrongPasswordIsRefusedTheRightOneLogsInAndLogoutLogsOut() {
        MainActivity main = (MainActivity) runner.openToMainScreen(MainActivity.class);

        // A member-only entry (the coupon row of the mine tab) opens the login guide.
        main.findViewById(R.id.rlMine).performClick();
        // The condition never holds, so the app just runs for the one-second limit and the tab can
        // settle before its header is read.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        // While logged out, the nickname field shows the mine_login_register prompt.
        assertEquals(main.getString(R.string.mine_login_register), Screens.text(main, R.id.nicknameText));
        main.findViewById(R.id.couponLayout).performClick();
        Activity guide = runner.runUntil(a -> a instanceof GuideLoginActivity, Duration.ofSeconds(30));
        assertTrue(guide instanceof GuideLoginActivity);
        guide.findViewById(R.id.guide_top_layout).performClick();
        Activity login = runner.runUntil(a -> a instanceof LoginActivity, Duration.ofSeconds(30));

        // A wrong password: the server's refusal shows and the member stays logged out.
        ((EditText) login.findViewById(R.id.account_input)).setText("09451234567");
        ((EditText) login.findViewById(R.id.password_input)).setText("wrong-password");
        login.findViewById(R.id.top_layout).performClick();
        // Any toast ends the wait; its text is asserted after the screen and the login state.
        runner.runUntil(a -> ShadowToast.getLatestToast() != null, Duration.ofSeconds(30));
        assertTrue(runner.front() instanceof LoginActivity);
        assertFalse(MemberCache.isLoggedIn());
        assertEquals("Account or password is incorrect", Screens.toast());

        // The right one logs in and returns to the main screen, which now shows the member.
        ((EditText) login.findViewById(R.id.password_input)).setText("aung1234");
        login.findViewById(R.id.top_layout).performClick();
        // Success must bring back the very main activity opened at the start, compared by identity
        // rather than as a new instance.
        Activity back = runner.runUntil(a -> a == main, Duration.ofSeconds(30));
        assertTrue(back == main);
        assertTrue(MemberCache.isLoggedIn());
        // The guide left on the way in must be finishing or already destroyed.
        assertTrue(guide.isFinishing() || guide.isDestroyed());
        // The member's name is waited for before the phone number is read.
        runner.runUntil(a -> "Aung Aung".equals(Screens.text(main, R.id.nicknameText)), Duration.ofSeconds(30));
        assertEquals("09451234567", Screens.text(main, R.id.phoneText));

        // Logout from the settings returns the app to the logged-out state.
        main.findViewById(R.id.settingsIcon).performClick();
        Activity settings = runner.runUntil(a -> a instanceof SettingActivity, Duration.ofSeconds(30));
        settings.findViewById(R.id.btnExitLogin).performClick();
        // The logout button asks for confirmation, and the latest dialog is that prompt.
        Dialog confirm = AppRunner.latestDialog();
        confirm.findViewById(R.id.confirm_layout_positive).performClick();
        runner.runUntil(a -> a == main, Duration.ofSeconds(30));
        assertFalse(MemberCache.isLoggedIn());
        // The header is back to the prompt it showed before login.
        assertEquals(main.getString(R.string.mine_login_register), Screens.text(main, R.id.nicknameText));
    }
}
