/*
 * Customer-service chat screen. onCreate binds the list and buttons, shows the goods card when
 * goods extras are present, and then connects the websocket client. The client's callbacks arrive
 * off the main thread and are moved onto it. Sent messages go out as JSON and are added to the
 * list at once as SenderMsg rows; incoming ones arrive as ReceiverMsg rows. Opening and closing
 * the socket enable and disable both send buttons.
 */
package com.obtaren.im.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.ImClient
import app.im.ImListener
import app.util.NumberFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.base.ZegoActivity
import com.obtaren.im.adapter.ChatListAdapter
import com.obtaren.im.bean.IMFaq
import com.obtaren.im.bean.IMMsg
import com.obtaren.im.bean.ReceiverMsg
import com.obtaren.im.bean.SenderMsg
import garverix.loadSizedImage
import garverix.visible
import im.ImConfig
import imres.R
import member.MemberCache
import java.net.URI

/**
 * The customer-service chat: the member's messages and the service's answers over the IM
 * websocket, which is open while the screen is. Opened from goods detail it shows that goods
 * (goodsName, imageUrl, goodsPrice and commonId extras) as a card the member can send.
 */
@Route(path = "/im/cs")
class ChatActivity : ZegoActivity(), ImListener, ChatListAdapter.FaqClickListener {

    /**
     * Created on first use in onCreate. The member's token rides in the URL's query string.
     */
    private val client by lazy { ImClient(URI.create(ImConfig.getWebsocketUrl() + "?token=" + MemberCache.getToken2())) }
    private val adapter by lazy { ChatListAdapter(ArrayList(), this) }
    private val rvMessages by lazy { findViewById<RecyclerView>(R.id.rvMessages)!! }
    private val etMessage by lazy { findViewById<EditText>(R.id.etMessage)!! }
    private val btnSend by lazy { findViewById<View>(R.id.btnSend)!! }
    private val btnSendGoods by lazy { findViewById<View>(R.id.btnSendGoods)!! }

    override fun getPageName() = "客服"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        rvMessages.layoutManager = LinearLayoutManager(this)
        rvMessages.adapter = adapter
        btnSend.setOnClickListener {
            // The text is trimmed first, so whitespace-only input counts as empty and is not sent.
            // The field is cleared either way.
            sendText(etMessage.text.toString().trim())
            etMessage.text = null
        }
        showGoods()
        // The listener is set before connect so that onOpen cannot be missed.
        client.setListener(this)
        client.connect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing here ends the socket together with the screen.
        client.close()
    }

    private fun showGoods() {
        // Without a goodsName extra, the card stays hidden and the goods button gets no listener.
        val goodsName = intent.getStringExtra("goodsName") ?: return
        val imageUrl = intent.getStringExtra("imageUrl")
        // A missing price extra shows as 0 after formatting.
        val price = intent.getLongExtra("goodsPrice", 0)
        findViewById<View>(R.id.llGoodsCard)!!.visible()
        findViewById<ImageView>(R.id.ivCardGoods)!!.loadSizedImage(imageUrl)
        findViewById<TextView>(R.id.tvCardGoodsName)!!.text = goodsName
        findViewById<TextView>(R.id.tvCardGoodsPrice)!!.text = getString(R.string.price_symbol) + NumberFormatter.formatLong(price)
        btnSendGoods.setOnClickListener {
            // The card carries msgType 3 plus the goods fields. commonId is null if that extra is
            // absent.
            val card = JSONObject().fluentPut("msgType", 3).fluentPut("commonId", intent.getStringExtra("commonId"))
                .fluentPut("goodsName", goodsName).fluentPut("goodsImageUrl", imageUrl).fluentPut("price", price)
            // The local row keeps only the message type and the image address.
            send(card, SenderMsg().apply { msgType = 3; this.imageUrl = imageUrl })
        }
    }

    /** An empty text is not sent. */
    private fun sendText(text: String) {
        if (text.isEmpty()) return
        send(JSONObject().fluentPut("msgType", 1).fluentPut("content", text), SenderMsg().apply { msgType = 1; content = text })
    }

    private fun send(message: JSONObject, row: SenderMsg) {
        // The row is added right after sending, without waiting for any reply.
        client.send(message.toJSONString())
        add(row)
    }

    private fun add(row: MultiItemEntity) {
        adapter.addData(listOf(row))
        // Keeps the newest row in view.
        rvMessages.scrollToPosition(adapter.itemCount - 1)
    }

    override fun onQuestionClick(question: IMFaq.QuestionsBean) {
        // A tapped FAQ question goes out as an ordinary text message, in its localized wording.
        sendText(question.displayQuestion)
    }

    // The socket calls back on its own thread.
    override fun onOpen() {
        runOnUiThread { setSendEnabled(true) }
    }

    /** ImClient parses each message as a ReceiverMsg, which keeps the fields the rows draw. */
    override fun onMessage(message: IMMsg) {
        // The cast treats every incoming message as a ReceiverMsg, so it is drawn as a received
        // row (type 2).
        runOnUiThread { add(message as ReceiverMsg) }
    }

    override fun onClose() {
        runOnUiThread { setSendEnabled(false) }
    }

    override fun onError(ex: Exception) {}

    private fun setSendEnabled(enabled: Boolean) {
        btnSend.isEnabled = enabled
        btnSendGoods.isEnabled = enabled
    }
}
