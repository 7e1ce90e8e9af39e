/*
 * Renders a product's spec groups as rows of tappable value chips and keeps one selected value per
 * group in step with the in-stock SKUs. bindGoodsDetail keeps only SKUs with stock above zero and
 * seeds the selection from the given SKU or the first in-stock one. It then inflates one row per
 * group and stores each row's chip views, with the chip's SpecValueListVo as its tag. A tap
 * toggles that group's slot, looks up the SKU whose comma-joined id string matches exactly,
 * reports it or null to the listener, and restyles every chip. bindGoodsDetail must run before any
 * tap, since the click path reads the selection without null checks.
 */
package com.obtaren.goods.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.GoodsVo
import com.obtaren.common.bean.SpecJsonVo
import com.obtaren.common.bean.SpecValueListVo
import com.obtaren.goods.R
import com.obtaren.goods.databinding.WidgetGoodsDetailSpecLayoutBinding
import dealer.DealerMode
import garverix.gone
import garverix.visible

class GoodsDetailSpecLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * One list per spec group in specJson order, so the outer index equals each chip's
     * specGroupIndex.
     */
    private val specItemViews: MutableList<List<View>> = ArrayList()
    /**
     * Slot i holds the selected value id of group i, or "" once that group is cleared; it stays
     * null only when no SKU has stock and no SKU was passed in.
     */
    private var selectedSpecIds: Array<String>? = null
    /**
     * Holds only SKUs with goodsStorage above zero, so availability and lookup never consider
     * out-of-stock SKUs.
     */
    private var allSkuList: MutableList<GoodsSku> = ArrayList()
    private var goodsVo: GoodsVo? = null
    private var selectListener: SpecSelectListener? = null

    private lateinit var binding: WidgetGoodsDetailSpecLayoutBinding

    interface SpecSelectListener {
        fun onSelectSpec(sku: GoodsSku?)
    }

    init {
        initBinding(context)
    }

    private data class SpecResIds(
        val specValueTextNormalResId: Int,
        val specValueTextSelectedResId: Int,
        val specValueTextDisableResId: Int,
        val specUnitTextNormalResId: Int,
        val specUnitTextSelectedResId: Int,
        val specUnitTextDisableResId: Int,
        val specUnitBgNormalResId: Int,
        val specUnitBgDisableResId: Int,
        val specBgSelectedResId: Int,
        val specBgNormalResId: Int,
        var specBgDisableResId: Int
    )

    // 文字部分为颜色值，背景部分为 drawable 资源
    private val specResIdsLazy: Lazy<SpecResIds> = lazy {
        SpecResIds(
            ContextCompat.getColor(context, R.color.spec_value_text_normal),
            ContextCompat.getColor(context, R.color.spec_value_text_selected),
            ContextCompat.getColor(context, R.color.spec_value_text_disable),
            ContextCompat.getColor(context, R.color.spec_unit_text_normal),
            ContextCompat.getColor(context, R.color.spec_unit_text_selected),
            ContextCompat.getColor(context, R.color.spec_unit_text_disable),
            R.drawable.bg_spec_unit_normal,
            R.drawable.bg_spec_unit_disable,
            R.drawable.bg_spec_selected,
            R.drawable.bg_spec_normal,
            R.drawable.bg_spec_disable
        )
    }

    /**
     * Forces the lazy block on first use, so colors are resolved only when a chip is first styled.
     */
    private val specResIds: SpecResIds
        get() = specResIdsLazy.value

    private fun initBinding(context: Context) {
        // Attaches the inflated layout to this view; its specContainer receives every spec group
        // row built in bindGoodsDetail.
        binding = WidgetGoodsDetailSpecLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 根据规格 id 找到对应的 SKU
     */
    private fun findSkuBySpecIds(ids: Array<String>?): GoodsSku? {
        // Joins the ids with commas and needs an exact string match, e.g. ["12","7"] becomes
        // "12,7"; the first matching SKU in allSkuList wins.
        if (ids == null) return null
        var str = ""
        for (id in ids) {
            if (str.isNotBlank()) str += ","
            str += id
        }
        for (sku in allSkuList) {
            if (sku.specValueIds == str) return sku
        }
        return null
    }

    /**
     * 判断某一规格值是否有可选 SKU
     * @param id 规格值 ID
     * @param position 所属组的索引
     */
    private fun isSpecValueAvailable(id: String, position: Int): Boolean {
        // Each group other than `position` narrows the candidate SKUs to those whose value at that
        // group equals the current selection. A cleared group ("") adds no constraint, and once a
        // step leaves no match the list stays empty.
        var availableSkus: MutableList<GoodsSku> = allSkuList.toMutableList()

        // 筛选出匹配当前选中规格的 SKU
        selectedSpecIds?.let { ids ->
            for (i in ids.indices) {
                if (i == position) continue
                if (ids[i].isEmpty()) continue

                val matchedList: MutableList<GoodsSku> = ArrayList()
                for (sku in availableSkus) {
                    val skuSpecId = sku.specValueIds.split(",")[i]
                    if (skuSpecId == ids[i]) {
                        matchedList.add(sku)
                    }
                }
                availableSkus = matchedList
            }
        }

        // Index errors from a SKU id string with fewer parts than position are caught and count as
        // unavailable. Example: selection ["12","7"], checking "8" at position 1 keeps SKUs whose
        // first part is "12", then asks whether any has "8" second.
        return try {
            availableSkus.any { skuItem -> skuItem.specValueIds.split(",")[position] == id }
        } catch (e: Exception) {
            false
        }
    }


    /**
     * 根据当前选中规格刷新所有规格 view 的可用状态
     */
    private fun refreshSpecViews() {
        // Restyles every chip built so far, so each tap can enable or disable values in all
        // groups.
        for (i in specItemViews.indices) {
            for (view in specItemViews[i]) {
                val specText = view.findViewById<TextView>(R.id.tv_item_goods_detail_child_spec_num)!!
                val ll = view.findViewById<LinearLayout>(R.id.ll_item_goods_detail_child_spec)!!
                val unitText = view.findViewById<TextView>(R.id.tv_item_goods_detail_child_spec_num_u)!!
                val spec = view.tag as SpecValueListVo
                val id = spec.specValueId.toString()
                val groupIndex = spec.specGroupIndex

                if (isSpecValueAvailable(id, groupIndex)) {
                    // When selectedSpecIds is null, allSkuList is empty, so the availability check
                    // above is false and this line is not reached.
                    val isSelected = selectedSpecIds!![groupIndex] == id
                    if (isSelected) {
                        setSelectedStyle(view, ll, specText,unitText)
                    } else {
                        setSelectableStyle(view, ll, specText,unitText)
                    }
                } else {
                    setUnavailableStyle(view, ll, specText,unitText)
                }
            }
        }
    }

    /**
     * Both enabled styles reattach the click listener because an earlier unavailable pass may have
     * removed it.
     */
    private fun setSelectedStyle(view: View, layout: LinearLayout, specText: TextView, unitText: TextView) {
        specText.setTextColor(specResIds.specValueTextSelectedResId)
        unitText.setTextColor(specResIds.specUnitTextSelectedResId)
        unitText.setBackgroundResource(specResIds.specUnitBgNormalResId)

        layout.setBackgroundResource(specResIds.specBgSelectedResId)

        view.isEnabled = true
        view.setOnClickListener(specClickListener)
    }

    private fun setSelectableStyle(view: View, layout: LinearLayout, specText: TextView, unitText: TextView) {
        specText.setTextColor(specResIds.specValueTextNormalResId)
        unitText.setTextColor(specResIds.specUnitTextNormalResId)
        unitText.setBackgroundResource(specResIds.specUnitBgNormalResId)

        layout.setBackgroundResource(specResIds.specBgNormalResId)

        view.isEnabled = true
        view.setOnClickListener(specClickListener)
    }

    /**
     * Chips whose value cannot lead to a stocked SKU under the other groups' choices are disabled
     * and lose their listener, so taps on them do nothing.
     */
    private fun setUnavailableStyle(view: View, layout: LinearLayout, specText: TextView, unitText: TextView) {
        specText.setTextColor(specResIds.specValueTextDisableResId)
        unitText.setTextColor(specResIds.specUnitTextDisableResId)
        unitText.setBackgroundResource(specResIds.specUnitBgDisableResId)
        layout.setBackgroundResource(specResIds.specBgDisableResId)
        view.isEnabled = false
        view.setOnClickListener(null) // 移除点击事件
    }

    /**
     * 初始化商品详情的规格数据
     */
    fun bindGoodsDetail(goodsDetailVo: GoodsVo, selectSpec: GoodsSku?) {
        goodsVo = goodsDetailVo
        // SKUs without stock are dropped here; if none remain and selectSpec is null, the
        // selection stays unset and refreshSpecViews disables every chip.
        allSkuList = goodsDetailVo.goodsList.filter { it.goodsStorage > 0 }.toMutableList()

        // A passed-in SKU takes priority; otherwise the first in-stock SKU is preselected.
        // dropLastWhile removes trailing empty parts, so "12,7," gives ["12","7"].
        if (selectSpec == null) {
            if (allSkuList.isNotEmpty()) {
                // 使用 spec ID 组成的字符串分割
                selectedSpecIds = allSkuList[0].specValueIds.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            }
        } else {
            // 如果 selectSpec 不为空，使用 selectSpec 的 specValueIds
            selectedSpecIds = selectSpec.specValueIds.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
        }

        // 遍历特定规格组（specJson），构建规格 UI 并绑定点击事件
        for (groupIndex in goodsDetailVo.specJson.indices) {
            val specVo = goodsDetailVo.specJson[groupIndex] as SpecJsonVo

            // 加载单个规格组的布局
            @SuppressLint("InflateParams") val groupView =
                LayoutInflater.from(context).inflate(R.layout.item_goods_detail_spec_list, null)

            // 设置规格组名称（如：尺码）
            val specTitleText = groupView.findViewById<TextView>(R.id.tv_item_goods_detail_spec)!!
            specTitleText.text = "${specVo.specName}:"
            // Dealer stores hide the group title but still show its values.
            if (DealerMode.isDealerStore(goodsDetailVo.storeId)){
                specTitleText.gone()
            }

            // 获取该规格组对应的 FlexboxLayout 容器，用于添加每个可选规格
            val flexboxLayout =
                groupView.findViewById<FlexboxLayout>(R.id.fl_item_goods_detail_spec)!!

            val viewList = mutableListOf<View>()//该规格下的所有规格值View

            // 遍历该规格组中的每个规格值（如：L、M、S）
            for (specValue in specVo.specValueList) {
                // 为每个规格值加载一个子项布局
                @SuppressLint("InflateParams") val child = LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_detail_spec_child_list, null)

                // specId 为 0 时才显示图片
                child.findViewById<ImageView>(R.id.iv_item_goods_detail_child_spec)!!.isVisible =
                    specVo.specId == 0

                val specText = child.findViewById<TextView>(R.id.tv_item_goods_detail_child_spec_num)!!
                val specNmU = child.findViewById<TextView>(R.id.tv_item_goods_detail_child_spec_num_u)!!
                val specView = child.findViewById<Space>(R.id.view_child_spec)!!
                val name = specValue.specValueName

                // 名称形如 "(单位)数值" 时，拆分出单位单独显示
                val start = name.indexOf("(")
                val end = name.indexOf(")")
                // Splits only names that start with "(" and have text both inside and after the
                // parentheses: "(kg)5" gives unit "kg" and value "5", while "()5" and "(kg)" fall
                // back to showing the whole name.
                if (start == 0 && end - start > 1 && end < name.lastIndex) {
                    specView.gone()
                    specNmU.visible()
                    specNmU.text = name.substring(startIndex = start + 1, endIndex = end)
                    specText.text = name.substring(startIndex = end + 1)
                }else {
                    specView.visible()
                    specNmU.gone()
                    specText.text = specValue.specValueName
                }

                // 粗体处理（根据 dealerMode 控制）
                specText.paint.isFakeBoldText = DealerMode.isDealerStore(goodsVo!!.storeId)

                // 记录当前规格值属于哪一组（方便选中判断）
                specValue.specGroupIndex = groupIndex

                // 绑定数据对象，方便点击事件中获取
                child.tag = specValue

                // 设置点击事件，执行规格选择逻辑
                child.setOnClickListener(specClickListener)

                // 将子项添加进对应的 FlexboxLayout 中
                flexboxLayout.addView(child)

                // 保存该子项 View，稍后用于刷新状态（可用/不可用）
                viewList.add(child)
            }

            // 保存这一组的所有 View 到列表
            specItemViews.add(viewList)

            // 将该规格组添加到总容器中（binding.specContainer）
            binding.specContainer.addView(groupView)

            // 每添加一组后刷新规格视图状态
            refreshSpecViews()
        }
    }

    /**
     * 规格点击事件回调处理
     */
    private val specClickListener = OnClickListener { v ->
        val spec = v.tag as SpecValueListVo
        // specGroupIndex and specValueId come from the tag set in bindGoodsDetail, so only chips
        // built there can be handled.
        val groupIndex = spec.specGroupIndex
        val id = spec.specValueId.toString()

        // 切换选中状态
        if (selectedSpecIds!![groupIndex] == id) {
            // Tapping the chip that is already selected clears its group to "", and tapping any
            // other value in the group replaces the previous choice.
            selectedSpecIds!![groupIndex] = ""
        } else {
            selectedSpecIds!![groupIndex] = id
        }

        // 拼接选中规格 ID 字符串
        var result = ""
        for (sid in selectedSpecIds!!) {
            result += "$sid,"
        }

        // 查找匹配的 SKU，并通知外部监听器
        val sku = findSkuBySpecIds(selectedSpecIds)
        // null is reported whenever the current ids match no in-stock SKU exactly, including after
        // a group is cleared, so the listener also sees deselection.
        if (sku != null) {
            selectListener?.onSelectSpec(sku)
        }else{
            selectListener?.onSelectSpec(null)
        }

        // 刷新规格 UI 状态
        refreshSpecViews()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnSelectSpecListener(listener: SpecSelectListener) {
        this.selectListener = listener
    }
}
