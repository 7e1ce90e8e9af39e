/*
 * Binds a time separator row, showing the message's preformatted formatTime string; for a null
 * message the text view keeps what it showed before.
 */
package im.provider

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.im.bean.TimeTipMsg
import imres.R

class TimeTipMsgProvider : BaseItemProvider<TimeTipMsg, BaseViewHolder>() {
    override fun viewType(): Int = 4

    override fun layout(): Int = R.layout.item_time_tip

    override fun convert(helper: BaseViewHolder, msg: TimeTipMsg?, position: Int) {
        msg?.let {
            helper.getView<TextView>(R.id.tvTime).text = it.formatTime
        }
    }
}
