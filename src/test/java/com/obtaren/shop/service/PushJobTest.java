package com.obtaren.shop.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.RemoteMessage;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shop.ui.message.MessageCenterActivity;
import com.obtaren.shop.ui.message.MessageListActivity;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Push messages shown as notifications that open the screen their type names; token upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushJobTest {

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
    public void aPushShowsANotificationWhoseTapOpensTheScreenOfItsType() throws Exception {
        Activity main = runner.openToMainScreen(MainActivity.class);
        // setupService builds the service and runs its onCreate, so onMessageReceived is called on
        // a created service, as Firebase would call it.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(message("1002", "Refund", "Your refund was approved"));
        // One step lets work the message posted to the main looper run, so the notification is in
        // the manager before it is read.
        runner.step();
        Notification refund = latestNotification();
        assertEquals("Refund", refund.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your refund was approved", refund.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        service.onMessageReceived(message("1007", "News", "Something new"));
        runner.step();
        Notification news = latestNotification();
        service.onMessageReceived(message("42", "Hello", "From the shop"));
        runner.step();
        Notification other = latestNotification();
        // Each message is its own notification: none replaced another.
        assertEquals(3, notifications().size());

        refund.contentIntent.send();
        // Type 1002 opens the message list, and the type travels on in the intent's "type" extra.
        Activity list = runner.runUntil(a -> a instanceof MessageListActivity, Duration.ofSeconds(5));
        assertTrue(list instanceof MessageListActivity);
        assertEquals("1002", list.getIntent().getStringExtra("type"));

        news.contentIntent.send();
        assertTrue(runner.runUntil(a -> a instanceof MessageCenterActivity, Duration.ofSeconds(5)) instanceof MessageCenterActivity);

        // Any other type opens the main screen: the one open comes back, the screens above it closed.
        other.contentIntent.send();
        // The same instance, not a new one, must come back to the front; the 10 s covers closing
        // the screens above it first.
        assertEquals(main, runner.runUntil(a -> a == main, Duration.ofSeconds(10)));
        // The list screen was above the main screen, so bringing the main screen back closed it.
        assertTrue(list.isDestroyed());
    }

    @Test
    public void aNewTokenIsUploadedForTheLoggedInMemberOnly() throws Exception {
        runner.openToMainScreen(MainActivity.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // Logged out there is no member to register the device for.
        service.onNewToken("token-before-login");
        // A condition that never holds just lets one second of app work pass, giving any upload
        // the time to happen before the check.
        runner.runUntil(a -> false, Duration.ofSeconds(1));
        assertNull(Backend.pushRegistration("token-before-login"));

        runner.logIn("09451234567", "aung1234");
        service.onNewToken("token-after-login");
        // The upload runs in the background, so this waits, up to 10 s, until the backend has
        // recorded it.
        runner.runUntil(a -> Backend.pushRegistration("token-after-login") != null, Duration.ofSeconds(10));
        JSONObject reg = Backend.pushRegistration("token-after-login");
        assertEquals("1001", reg.getString("memberId"));
        // The four fields go where their names say: the system version is Android's, not the app language.
        assertEquals(android.os.Build.VERSION.RELEASE, reg.getString("systemVersion"));
        assertNotEquals(reg.getString("mac"), app.util.LanguageUtils.getLanguage());
    }

    @Test
    public void aStartWithAMemberLoggedInReachesTheMainScreen() {
        Activity first = runner.openToMainScreen(MainActivity.class);
        runner.logIn("09451234567", "aung1234");
        // The user leaves the app and opens it again from the launcher with the session kept:
        // MainActivity asks Firebase for the push token at once.
        first.finish();
        // One step destroys the finished activity before the launcher starts a new one.
        runner.step();
        runner.launch();
        // The finished first instance is left out, so only the new start counts.
        Activity main = runner.runUntil(a -> a instanceof MainActivity && a != first, Duration.ofSeconds(30));
        assertTrue(main instanceof MainActivity);
        assertNotEquals(first, main);
    }

    /** A message with a notification part (title, body) and the data part the app reads ("type"). */
    private static RemoteMessage message(String type, String title, String body) {
        Bundle b = new Bundle();
        // A "gcm.n.e" of "1" marks the bundle as having a notification part, so the title and body
        // are read from the gcm.n keys; "type" has no reserved prefix and ends up in the data
        // part.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        b.putString("type", type);
        return new RemoteMessage(b);
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted and not cancelled, in no order that this code relies on.
        return shadowOf(nm).getAllNotifications();
    }

    private static Notification latestNotification() {
        List<Notification> all = notifications();
        // Throws on an empty list, so this is only called after a notification has been posted.
        Notification latest = all.get(0);
        for (Notification n : all) {
            // With >=, a tie on "when" goes to the one later in the list.
            if (n.when >= latest.when) latest = n;
        }
        return latest;
    }
}
