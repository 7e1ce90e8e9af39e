/*
 * Binds a flash-sale row. The row shows the goods in a horizontal RecyclerView with a "more"
 * footer, and an hour/minute/second countdown driven by the bean. One provider instance serves
 * every row of this type, so the adapter, the footer and the countdown view references are fields
 * shared across binds. Each convert refreshes these fields from the holder being bound and then
 * restarts the timer. CountdownHelper calls back into onTick and onFinish, which write only to the
 * views captured by the latest convert. The footer and the tvMore button both route to the same
 * "/act/index" page.
 */
package topic.provider2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.home.topic.ItemLayoutRes
import app.home.topic.ViewIds
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.topic.bean.ApiFlashGoodsBean
import com.obtaren.topic.provider.adapter.FlashGoodsAdapter
import router.RouterHelper
import search.CountdownHelper
import garverix.gone
import garverix.visible

class FlashGoodsProvider : BaseItemProvider<ApiFlashGoodsBean, BaseViewHolder>(), CountdownHelper.CountdownListener {

    // 倒计时
    private var contentLayout: LinearLayout? = null
    private var hourView: TextView? = null
    private var minuteView: TextView? = null
    private var secondView: TextView? = null

    private var adapter: FlashGoodsAdapter? = null
    private val countdown = CountdownHelper()

    /**
     * Inflated once, on first access inside convert, and reused as the shared adapter's footer on
     * every later bind.
     */
    private val footerView: View by lazy {
        LayoutInflater.from(mContext).inflate(ItemLayoutRes.flashGoodsFooter, null)
    }

    init {
        countdown.setListener(this)
    }

    private fun onMoreClick(view: View) {
        RouterHelper.getInstance()
                .build("/act/index")
                .navigation()
    }

    private fun onBannerClick(view: View) {
        RouterHelper.getInstance()
                .build("/act/index")
                .navigation()
    }

    /**
     * Pads values below ten with a leading zero: 7 becomes "07", while 42 stays "42".
     */
    private fun formatTwoDigits(l: Long): String {
        return if (l >= 10) "$l" else "0$l"
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, bean: ApiFlashGoodsBean?, i1: Int) {
        // Each early return skips every view update, so a row with no bean or no goods keeps
        // whatever the holder showed before.
        bean ?: return

        val goodsCommonList = bean.goodsCommonList ?: return
        if (goodsCommonList.isEmpty()) return

        val headBg = helper.getView<View>(ViewIds.llContent)
        headBg.visible()

        // The countdown views are taken from the holder being bound, so the timer updates the row
        // that is currently shown.
        if (contentLayout !== helper.getView<LinearLayout>(ViewIds.llCountdown)) {
            contentLayout = helper.getView(ViewIds.llCountdown)
            hourView = helper.getView(ViewIds.tvHour)
            minuteView = helper.getView(ViewIds.tvMinute)
            secondView = helper.getView(ViewIds.tvSecond)
        }

        footerView.setOnClickListener {
            onMoreClick(it)
        }
        helper.getView<TextView>(ViewIds.tvMore).setOnClickListener {
            onBannerClick(it)
        }

        // 秒杀状态，如进行中、已结束
        val spikeStateText = bean.spikeStateText

        // The adapter is built once. Later binds reuse it, pass in the new goods list and attach
        // it to the bound holder's list.
        if (adapter == null) {
            adapter = FlashGoodsAdapter(bean.goodsCommonList)
            adapter!!.addFooterView(footerView, -1, OrientationHelper.HORIZONTAL)
            helper.getView<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        } else {
            adapter!!.setNewData(bean.goodsCommonList)
            val recyclerView = helper.getView<RecyclerView>(ViewIds.recyclerView)
            if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
        }

        // Stops any timer started by an earlier bind before the new state is applied, so only one
        // countdown feeds the shared views.
        countdown.stop()

        // 秒杀进行中或尚未结束时，开启倒计时
        if (spikeStateText.equals("进行中", true) || !spikeStateText.equals("已结束", true)) {
            countdown.start(bean.spikeCountdown)
        } else {
            // 秒杀已结束，就不需要开启定时任务了
            hourView?.text = "00"
            minuteView?.text = "00"
            secondView?.text = "00"
            contentLayout?.gone()
        }

    }

    /**
     * 重置倒计时信息
     */
    override fun onFinish() {
        // Does nothing until convert has captured the countdown views. After that it shows
        // 00:00:00 and hides the countdown block.
        if (hourView != null && minuteView != null && secondView != null) {
            hourView?.text = formatTwoDigits(0)
            minuteView?.text = formatTwoDigits(0)
            secondView?.text = formatTwoDigits(0)
            contentLayout?.gone()
        }
    }

    override fun layout(): Int {
        return ItemLayoutRes.flashGoods
    }

    override fun onTick(day: Long, hour: Long, minute: Long, second: Long) {
        // Does nothing until convert has captured the views. The block is shown again if the ended
        // branch or onFinish hid it. The day argument is never displayed; only hour, minute and
        // second are written.
        if (contentLayout != null && hourView != null && minuteView != null && secondView != null) {
            if (contentLayout?.visibility == View.GONE) {
                contentLayout?.visible()
            }
            hourView?.text = formatTwoDigits(hour)
            minuteView?.text = formatTwoDigits(minute)
            secondView?.text = formatTwoDigits(second)
        }
    }

    /**
     * The view type is looked up in HashCache under "home11" rather than fixed in this class.
     */
    override fun viewType(): Int {
        return HashCache.get("home11").toInt()
    }
}
