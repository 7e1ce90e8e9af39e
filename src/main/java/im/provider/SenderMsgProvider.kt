/*
 * Binds an outgoing chat message row, showing the avatar plus either emoji-parsed text or an
 * image. msgType 1 means text and any other value is treated as an image. Both branches set the
 * visibility of both views, so a reused row never keeps the other kind's view visible.
 */
package im.provider

import android.widget.ImageView
import android.widget.TextView
import app.preview.PreviewLauncher
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.makeramen.roundedimageview.RoundedImageView
import com.obtaren.im.adapter.ChatListAdapter
import com.obtaren.im.bean.SenderMsg
import imres.R
import garverix.gone
import garverix.loadImageWithOptions
import garverix.visible
import emoji.EmojiParser

class SenderMsgProvider : BaseItemProvider<SenderMsg, BaseViewHolder>() {

    private val adapter by lazy { EmojiParser(mContext) }

    /**
     * Type 1 routes sender messages to this provider.
     */
    override fun viewType(): Int = 1

    override fun layout(): Int = R.layout.item_sender_msg

    override fun convert(helper: BaseViewHolder, msg: SenderMsg?, position: Int) {
        if (msg == null) return
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        ivAvatar.loadImageWithOptions(msg.avatar, placeHolderResId = R.drawable.default_avatar, errorResId = R.drawable.default_avatar)
        val tvMsg = helper.getView<TextView>(R.id.tvContent)
        val ivImage = helper.getView<RoundedImageView>(R.id.ivImage)

        if (msg.msgType == 1) {
            tvMsg.visible()
            ivImage.gone()
            tvMsg.text = adapter.parse(msg.displayContent)
        } else {
            tvMsg.gone()
            ivImage.visible()
            ChatListAdapter.imageBinder.bindImage(mContext, ivImage, msg)
            // Tapping opens a single-image preview at index 0; a null imageUrl makes the tap do
            // nothing.
            ivImage.setOnClickListener {
                msg.imageUrl?.let { PreviewLauncher.show(mContext, arrayListOf(it), 0, null, null) }
            }
        }
    }
}
