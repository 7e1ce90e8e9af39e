/*
 * Binds a LabelDivider row in a multi-type list: its view type comes from HashCache for
 * "LabelDivider", its layout is the id given to the constructor, and binding puts displayLabelName
 * into tvLabelName.
 */
package labelitem

import android.widget.TextView
import categoryres.ViewIds
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.category.common.bean.LabelDivider
import app.util.HashCache

class LabelDividerProvider(private val layout: Int) : BaseItemProvider<LabelDivider, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.getHashCode("LabelDivider").toInt()

    override fun layout(): Int = layout

    override fun convert(helper: BaseViewHolder, item: LabelDivider?, position: Int) {
        if (item == null) return

        helper.getView<TextView>(ViewIds.tvLabelName).text = item.displayLabelName
    }
}
