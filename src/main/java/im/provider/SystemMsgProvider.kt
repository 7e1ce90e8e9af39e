/*
 * Binds a system notice row by putting the message's displayContent into its single text view; a
 * null message leaves the previous text in place.
 */
package im.provider

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.im.bean.SystemMsg
import imres.R

class SystemMsgProvider : BaseItemProvider<SystemMsg, BaseViewHolder>() {

    override fun viewType(): Int = 3

    override fun layout(): Int = R.layout.item_system_msg

    override fun convert(helper: BaseViewHolder, msg: SystemMsg?, position: Int) {
        msg?.let {
            helper.getView<TextView>(R.id.tvSystemMsg).text = it.displayContent
        }
    }
}
