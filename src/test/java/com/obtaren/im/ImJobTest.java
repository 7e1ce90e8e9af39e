package com.obtaren.im;

import static com.obtaren.goods.GoodsJobTest.click;
import static com.obtaren.goods.GoodsJobTest.find;
import static com.obtaren.goods.GoodsJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiImageSpan;
import app.im.ImClient;
import app.im.ImListener;

import com.obtaren.goods.GoodsJobTest;
import com.obtaren.im.bean.IMMsg;
import com.obtaren.im.bean.ReceiverMsg;
import com.obtaren.im.ui.ChatActivity;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shop.ui.message.MessageCenterActivity;

import im.ImConfig;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The customer-service chat from goods detail, with a service desk on the IM websocket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImJobTest {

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
    public void fromGoodsDetailTheMemberSendsTheGoodsAndATextAndTheDesksAnswerShows() throws Exception {
        Activity search = GoodsJobTest.openSearchAsMember(runner);
        Activity detail = GoodsJobTest.openGoods(runner, search, "rice", "Shwe Bo Paw San Rice");

        // The service desk is on the socket whose address the app got from its start-up config.
        BlockingQueue<ReceiverMsg> deskGot = new LinkedBlockingQueue<>();
        // The desk connects to the same socket address the app read from its config.
        ImClient desk = new ImClient(URI.create(ImConfig.getWebsocketUrl()));
        desk.setListener(new ImListener() {
            public void onOpen() { }
            // Messages queue in arrival order, and the polls below take them one at a time.
            public void onMessage(IMMsg message) { deskGot.add((ReceiverMsg) message); }
            public void onClose() { }
            public void onError(Exception ex) { }
        });
        // Waits up to 10 seconds, and the test goes on only once the desk is connected.
        assertTrue(desk.connectBlocking(10, TimeUnit.SECONDS));

        // The chat icon opens the chat with the goods as a card; the member sends it, then a text
        // (an empty one is not sent).
        detail.findViewById(R.id.bottomIcon).performClick();
        // Waits until send is enabled, since the chat is not ready to send before that.
        Activity chat = runner.runUntil(a -> a instanceof ChatActivity && a.findViewById(R.id.btnSend).isEnabled(), Duration.ofSeconds(10));
        assertTrue(shows(chat, "Shwe Bo Paw San Rice"));
        click(chat, chat.getString(R.string.im_send_goods));
        // Sent with the box empty; had it gone out, the second poll below would get it instead of
        // the text.
        chat.findViewById(R.id.btnSend).performClick();
        String text = "Is it in stock, and can it reach Kamayut Township by tomorrow afternoon?";
        ((EditText) chat.findViewById(R.id.etMessage)).setText(text);
        chat.findViewById(R.id.btnSend).performClick();
        // Each poll waits up to 10 seconds and returns null when nothing arrives.
        ReceiverMsg card = deskGot.poll(10, TimeUnit.SECONDS);
        assertEquals(3, card.getMsgType());
        assertEquals("5001", card.getCommonId());
        assertEquals("Shwe Bo Paw San Rice", card.getGoodsName());
        assertEquals(text, deskGot.poll(10, TimeUnit.SECONDS).getContent());
        // The long text wraps within its row, beside the avatar.
        runner.step();
        TextView sent = find(chat.getWindow().getDecorView(), text);
        assertTrue(sent.getLeft() >= 0 && sent.getLineCount() > 1);

        // The desk's answer shows, its face label drawn as an icon; an FAQ with no answer has no divider
        // above its questions, and a tap on a question asks it.
        desk.send("{\"msgType\":1,\"content\":\"Yes face[微笑]\"}");
        desk.send("{\"msgType\":4,\"faq\":{\"answer\":\"\",\"questions\":[{\"question\":\"Where is my order?\"}]}}");
        runner.runUntil(a -> shows(a, "Where is my order?"), Duration.ofSeconds(10));
        CharSequence answer = find(chat.getWindow().getDecorView(), "Yes face[微笑]").getText();
        assertEquals(1, ((Spanned) answer).getSpans(0, answer.length(), EmojiImageSpan.class).length);
        RecyclerView list = chat.findViewById(R.id.rvMessages);
        // The FAQ was sent last, so it is the adapter's last item.
        View faq = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        assertEquals(View.GONE, faq.findViewById(R.id.vFaqLine).getVisibility());
        click(chat, "Where is my order?");
        // Tapping a question sends its text as a message.
        assertEquals("Where is my order?", deskGot.poll(10, TimeUnit.SECONDS).getContent());

        // Back on the main screen, the message centre's IM line shows the chat's last message.
        chat.finish();
        runner.runUntil(a -> a == detail, Duration.ofSeconds(5));
        // Each screen above main is finished in turn to get back to it.
        GoodsJobTest.backToSearch(runner, search);
        search.finish();
        Activity main = runner.runUntil(a -> a instanceof MainActivity, Duration.ofSeconds(5));
        main.findViewById(R.id.llMessage).performClick();
        Activity centre = runner.runUntil(a -> a instanceof MessageCenterActivity && shows(a, "Where is my order?"), Duration.ofSeconds(10));
        assertTrue(shows(centre, "Where is my order?"));
        desk.closeBlocking();
    }
}
