/*
 * Shows a list of Conform names in a dialog anchored to the bottom, spanning the full width and
 * 60% of the screen height. The list is fixed at construction and bound by a private adapter.
 * Tapping the icon closes the dialog.
 */
package shop.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.common.bean.Conform
import com.obtaren.shoppingcart.databinding.DialogShoppingCartConformsBinding
import app.screen.ScreenSize
import shop.res.LayoutIds
import shop.res.StyleRes
import shop.res.ViewIds

/**
 * 底部弹出的 Conform 列表弹窗
 */
class ConformDialog(
    context: Context, private val conformsList: List<Conform>
) : Dialog(context, StyleRes.conformsDialogTheme) {

    private val binding: DialogShoppingCartConformsBinding by lazy {
        DialogShoppingCartConformsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            // For example, a 2000px tall screen gives a 1200px dialog, and toInt truncates any
            // fraction.
            val height = (ScreenSize.height * 0.6).toInt()
            it.setLayout(width, height)
        }
        window?.setGravity(Gravity.BOTTOM)
        setupViews()
    }

    private fun setupViews() {
        binding.recyclerView.adapter = ConformAdapter(conformsList)
        binding.iconView.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private class ConformAdapter(conformsList: List<Conform>) :
        BaseQuickAdapter<Conform, BaseViewHolder>(LayoutIds.itemConform, conformsList) {
        override fun convert(helper: BaseViewHolder, item: Conform?) {
            if (item == null) return
            // Only the row at adapter position 0 shows the first-item view. The visibility is set
            // on every bind, so a recycled holder does not carry it over to another row.
            helper.setVisible(ViewIds.firstItemView, helper.bindingAdapterPosition == 0)
            helper.setText(ViewIds.tvConformName, item.conformName)
        }

    }
}
