/*
 * Supplies the placeholder row for LabelEmpty items, using the fixed itemLabelEmpty layout and a
 * HashCache view type; convert binds nothing, so the layout always shows unchanged.
 */
package labelitem

import categoryres.LayoutIds
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.category.common.bean.LabelEmpty
import app.util.HashCache

class LabelEmptyProvider : BaseItemProvider<LabelEmpty, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.getHashCode("LabelEmpty").toInt()

    override fun layout(): Int = LayoutIds.itemLabelEmpty

    override fun convert(helper: BaseViewHolder, item: LabelEmpty?, position: Int) {
    }
}
