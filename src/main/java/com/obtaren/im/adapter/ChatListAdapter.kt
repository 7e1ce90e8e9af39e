/*
 * Adapter for the chat screen's RecyclerView, built on a multi-provider adapter. Each entity's
 * itemType picks the provider that draws its row. The FAQ listener is handed to the
 * received-message provider so that question taps reach the screen.
 */
package com.obtaren.im.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.im.bean.IMFaq
import com.obtaren.im.bean.IMMsg
import garverix.loadImage
import im.provider.ReceiverMsgProvider
import im.provider.SenderMsgProvider
import im.provider.SystemMsgProvider
import im.provider.TimeTipMsgProvider

/**
 * The chat list: sent (type 1), received (2), system (3) and time (4) rows, each drawn by its
 * provider. FAQ question taps go to the listener.
 */
class ChatListAdapter(data: List<MultiItemEntity>, private val faqClickListener: FaqClickListener) :
    MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(data) {

    interface FaqClickListener {
        fun onQuestionClick(question: IMFaq.QuestionsBean)
    }

    /** Loads a message's picture into its row. */
    class ImageBinder {
        fun bindImage(context: Context, view: ImageView, msg: IMMsg) {
            view.loadImage(msg.imageUrl)
        }
    }

    init {
        // finishInitialize sets up the provider delegate and calls registerItemProvider. It runs
        // here, after faqClickListener already holds its value.
        finishInitialize()
    }

    /**
     * Each row class returns a fixed type; for example, ReceiverMsg returns 2.
     */
    override fun getViewType(item: MultiItemEntity): Int = item.itemType

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(SenderMsgProvider())
        mProviderDelegate.registerProvider(ReceiverMsgProvider(faqClickListener))
        mProviderDelegate.registerProvider(SystemMsgProvider())
        mProviderDelegate.registerProvider(TimeTipMsgProvider())
    }

    companion object {
        /**
         * One shared binder, holding no state, serves every row.
         */
        val imageBinder = ImageBinder()
    }
}
