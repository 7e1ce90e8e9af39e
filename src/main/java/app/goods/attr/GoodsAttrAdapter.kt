/*
 * Supplies rows to a list widget for a goods attribute list, where each row shows either an image
 * or a text value depending on the attribute's type. getView inflates the row layout once and
 * caches its two child views in a ViewHolder stored on the view's tag, then reuses that holder and
 * switches which child is visible. Tapping an image row gathers every image value in the list and
 * opens a preview at the tapped image's position, passing commonId along.
 */
package app.goods.attr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.ids.primary.DrawableIds
import app.ids.primary.LayoutIdRefs
import app.preview.PreviewLauncher
import com.obtaren.goods.bean.GoodsAttrVo
import garverix.loadImageWithOptions

/**
 * UI显示商品属性
 */
class GoodsAttrAdapter(
    private val context: Context,
    private val commonId: String,
    private val data: List<GoodsAttrVo>
) : BaseAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(i: Int): Any {
        return data[i]
    }

    override fun getItemId(i: Int): Long {
        // Every row reports id 0, so rows are told apart only by position.
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var view = view
        val viewHolder: ViewHolder
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutIdRefs.goodsAttrItem, null)
            viewHolder = ViewHolder()
            viewHolder.imageView = view?.findViewById(DrawableIds.goodsAttrImage)
            viewHolder.textView = view?.findViewById(DrawableIds.goodsAttrText)
            // Keeping the holder on the tag lets recycled rows skip findViewById on later binds.
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        val attr = data[position]
        // A type other than "image" or "text" changes nothing, so a recycled row keeps whatever
        // visibility and content it last showed.
        if ("image" == attr.type) {
            viewHolder.imageView?.let { garverix.visible(it) }
            viewHolder.imageView?.loadImageWithOptions(attr.value, 750, 750)
            viewHolder.textView?.let { garverix.gone(it) }
            viewHolder.imageView?.setOnClickListener { //显示图片
                val imageList = ArrayList<String>()
                data.filter { it.type == "image" }.map { imageList.add(it.value) }
                // indexOf returns the first match, so with duplicate URLs such as [a, b, a],
                // tapping the third row opens the preview at index 0.
                val index = imageList.indexOf(attr.value)
                if (index != -1) {
                    PreviewLauncher.show(context, imageList, index, null, commonId)
                }
            }
        } else if ("text" == attr.type) {
            viewHolder.textView?.let { garverix.visible(it) }
            viewHolder.imageView?.let { garverix.gone(it) }
            viewHolder.textView?.setText(attr.value)
        }
        return view!!
    }

    private class ViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null
    }
}
