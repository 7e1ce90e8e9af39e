package com.obtaren.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiImageSpan;
import app.im.ImClient;
import app.im.ImListener;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.im.adapter.ChatListAdapter;
import com.obtaren.im.bean.IMFaq;
import com.obtaren.im.bean.IMMsg;
import com.obtaren.im.bean.ReceiverMsg;
import com.obtaren.im.bean.SenderMsg;
import com.obtaren.im.bean.SystemMsg;
import com.obtaren.im.bean.TimeTipMsg;
import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;
import com.obtaren.shop.ui.main.MainActivity;

import im.ImConfig;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J30: the chat list's rows from IM messages, and the IM websocket client against the stand-in. */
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
    public void theChatListRendersEachKindOfRowAndTheClientReceivesAMessage() throws Exception {
        Activity main = runner.openToMainScreen(MainActivity.class);

        // The client connects to the address the app saved from its start-up config; what the
        // service desk sends on the same socket arrives parsed.
        BlockingQueue<IMMsg> received = new ArrayBlockingQueue<>(4);
        BlockingQueue<String> opened = new ArrayBlockingQueue<>(4);
        ImClient member = new ImClient(URI.create(ImConfig.getWebsocketUrl()));
        member.setListener(new ImListener() {
            public void onOpen() { opened.add("open"); }
            public void onMessage(IMMsg message) { received.add(message); }
            public void onClose() { }
            public void onError(Exception ex) { }
        });
        assertTrue(member.connectBlocking(10, TimeUnit.SECONDS));
        assertEquals("open", opened.poll(5, TimeUnit.SECONDS));
        ImClient desk = new ImClient(URI.create(ImConfig.getWebsocketUrl()));
        assertTrue(desk.connectBlocking(10, TimeUnit.SECONDS));
        desk.send("{\"msgType\":1,\"content\":\"Hello face[微笑]\",\"avatar\":\"http://127.0.0.1:1/a.png\"}");
        IMMsg hello = received.poll(10, TimeUnit.SECONDS);
        assertEquals(1, hello.getMsgType());
        assertEquals("Hello face[微笑]", hello.getContent());
        desk.closeBlocking();
        member.closeBlocking();

        // Each kind of message gets its own row; a face label is drawn as its icon.
        ReceiverMsg text = JSON.parseObject(JSON.toJSONString(hello), ReceiverMsg.class);
        ReceiverMsg faq = JSON.parseObject("{\"msgType\":4,\"faq\":{\"answer\":\"\",\"questions\":"
                + "[{\"question\":\"Where is my order?\"}]}}", ReceiverMsg.class);
        SenderMsg mine = JSON.parseObject("{\"msgType\":1,\"content\":\"Thanks\"}", SenderMsg.class);
        SystemMsg notice = JSON.parseObject("{\"content\":\"The desk has joined\"}", SystemMsg.class);
        List<IMFaq.QuestionsBean> asked = new ArrayList<>();
        List<MultiItemEntity> rows = Arrays.asList(new TimeTipMsg("10:30"), notice, text, mine, faq);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(new ChatListAdapter(rows, asked::add));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());

        assertEquals("10:30", text(list, 0, R.id.tvTime).getText().toString());
        assertEquals("The desk has joined", text(list, 1, R.id.tvSystemMsg).getText().toString());
        CharSequence greeting = text(list, 2, R.id.tvContent).getText();
        assertEquals("Hello face[微笑]", greeting.toString());
        assertEquals(1, ((Spanned) greeting).getSpans(0, greeting.length(), EmojiImageSpan.class).length);
        assertEquals("Thanks", text(list, 3, R.id.tvContent).getText().toString());

        // An FAQ with no answer lists its questions without a divider above them; a tap asks.
        View faqRow = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(View.GONE, faqRow.findViewById(R.id.vFaqLine).getVisibility());
        RecyclerView questions = faqRow.findViewById(R.id.rvFAQ);
        questions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        questions.layout(0, 0, 480, questions.getMeasuredHeight());
        TextView question = text(questions, 0, R.id.tvQuestion);
        assertEquals("Where is my order?", question.getText().toString());
        question.performClick();
        assertEquals("Where is my order?", asked.get(0).getDisplayQuestion());
    }

    private static TextView text(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }
}
