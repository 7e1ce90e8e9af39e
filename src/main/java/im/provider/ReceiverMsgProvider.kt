/*
 * Binds an incoming chat message row whose layout can show text, an image, a goods card or an FAQ
 * block, chosen by msgType 1 to 4. convert first hides all four containers and then reveals only
 * the one for the current type, because the same row view is reused across messages. Image taps
 * open a preview, goods-card taps record an analytics event, and FAQ question taps reach the
 * constructor's listener through the nested question adapter.
 */
package im.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.TrackEvent
import app.preview.PreviewLauncher
import app.util.LanguageUtils
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.makeramen.roundedimageview.RoundedImageView
import com.obtaren.im.adapter.ChatListAdapter
import com.obtaren.im.bean.IMFaq.QuestionsBean
import com.obtaren.im.bean.ReceiverMsg
import imres.R
import search.AnalyticsTracker
import garverix.gone
import garverix.loadImageWithOptions
import garverix.loadSizedImage
import garverix.visible
import emoji.EmojiParser

class ReceiverMsgProvider(private val onClickFaqListener: ChatListAdapter.FaqClickListener) :
        BaseItemProvider<ReceiverMsg, BaseViewHolder>() {

    private val faqAdapter by lazy { EmojiParser(mContext) }

    /**
     * Type 2 keeps these rows apart from the sender, system and time-tip providers, which return
     * 1, 3 and 4.
     */
    override fun viewType(): Int = 2

    override fun layout(): Int = R.layout.item_receiver_msg

    override fun convert(helper: BaseViewHolder, msg: ReceiverMsg?, position: Int) {
        if (msg == null) return
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        ivAvatar.loadImageWithOptions(msg.avatar, placeHolderResId = R.drawable.default_avatar, errorResId = R.drawable.default_avatar)
        val tvMsg = helper.getView<TextView>(R.id.tvContent)
        val ivImage = helper.getView<RoundedImageView>(R.id.ivImage)
        val ivGoods = helper.getView<ImageView>(R.id.ivGoods)
        val tvGoodsName = helper.getView<TextView>(R.id.tvGoodsName)
        val tvGoodsPrice = helper.getView<TextView>(R.id.tvGoodsPrice)
        val llFAQ = helper.getView<LinearLayout>(R.id.llFAQ)
        val rvFAQ = helper.getView<RecyclerView>(R.id.rvFAQ)
        val vFaqLine = helper.getView<View>(R.id.vFaqLine)
        val tvFaqAnswer = helper.getView<TextView>(R.id.tvFaqAnswer)
        val rlGoodsInfo = helper.getView<RelativeLayout>(R.id.rlGoodsInfo)
        val pbLoading = helper.getView<ProgressBar>(R.id.pbLoading)

        // The reset is needed because rows are recycled: without it, a row that last showed an
        // image would keep it when rebound to a text message. A msgType outside 1 to 4 leaves all
        // four hidden, so only the avatar shows.
        llFAQ.gone()
        ivImage.gone()
        rlGoodsInfo.gone()
        tvMsg.gone()

        when (msg.msgType) {
            1 -> {
                tvMsg.visible()
                tvMsg.text = faqAdapter.parse(msg.displayContent)
            }

            2 -> {
                ivImage.visible()
                ChatListAdapter.imageBinder.bindImage(mContext, ivImage, msg)
                // The tap opens a one-item preview starting at index 0 and does nothing when
                // imageUrl is null.
                ivImage.setOnClickListener {
                    msg.imageUrl?.let { PreviewLauncher.show(mContext, arrayListOf(it), 0, null, null) }
                }
            }

            3 -> {
                rlGoodsInfo.visible()
                val goodsPrice: String
                // While loading, the progress bar and a placeholder drawable stand in and the name
                // and price are blanked. Once loaded, the card shows the 300 by 300 sized image,
                // the localized name, and the price symbol followed by the formatted price.
                if (msg.isLoading) {
                    pbLoading.visibility = View.VISIBLE
                    ivGoods.setImageResource(R.drawable.ic_goods_loading)
                    goodsPrice = ""
                    tvGoodsName.text = ""
                } else {
                    pbLoading.visibility = View.GONE
                    ivGoods.loadSizedImage(msg.goodsImageUrl)
                    tvGoodsName.text = LanguageUtils.localize(msg.goodsName)
                    goodsPrice = mContext.getString(R.string.price_symbol) + NumberFormatter.formatLong(msg.price)
                }
                tvGoodsPrice.text = goodsPrice
                // isLoading is read at tap time, so a card tapped before its data arrives records
                // nothing.
                rlGoodsInfo.setOnClickListener {
                    if (!msg.isLoading) {
                        AnalyticsTracker.track(msg.commonId, TrackEvent.客服_商品详情)
                    }
                }
            }

            4 -> {
                llFAQ.visible()

                // The divider is hidden if either the answer or the question list is empty, and
                // shown only with both present.
                msg.faq.let {
                    if (TextUtils.isEmpty(it.displayAnswer)) {
                        vFaqLine.gone()
                        tvFaqAnswer.gone()
                    } else {
                        tvFaqAnswer.visible()
                        tvFaqAnswer.text = it.displayAnswer
                    }

                    if (it.questions.isNullOrEmpty()) {
                        vFaqLine.gone()
                        rvFAQ.gone()
                    } else {
                        if (!TextUtils.isEmpty(it.displayAnswer)) vFaqLine.visible()
                        rvFAQ.visible()
                        // A new question adapter holding this message's question list is created
                        // on every bind.
                        rvFAQ.adapter = FaqQuestionAdapter(it.questions)
                    }
                }
            }
        }
    }

    /**
     * Declared inner so each question row can reach onClickFaqListener. Tapping a question passes
     * that QuestionsBean to onQuestionClick, and a null item leaves the row unbound.
     */
    private inner class FaqQuestionAdapter(data: List<QuestionsBean>) :
        BaseQuickAdapter<QuestionsBean, BaseViewHolder>(R.layout.item_faq_question, data) {

        override fun convert(helper: BaseViewHolder, item: QuestionsBean?) {
            if (item == null) return
            val tvQuestion = helper.getView<TextView>(R.id.tvQuestion)
            tvQuestion.text = item.displayQuestion
            tvQuestion.setOnClickListener {
                onClickFaqListener.onQuestionClick(item)
            }
        }

    }
}
