/*
 * Shows a bottom sheet where the user picks a quantity of each sku for several consecutive
 * delivery days. buildDayGroups derives the days from the server time and cut-off. SpecAdapter
 * renders one row per day with a stepper per sku. Each stepper writes into its SpecItem.count,
 * re-sums every count into the adapter's totalCount, and calls the dialog's listener, which
 * refreshes the count and price labels. The confirm and submit buttons check the summed count
 * against the first sku's stock. They then pass buy data built from the non-zero items to the
 * TakeOutCallback given through setListener.
 */
package app.goods.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.screen.ScreenSize
import app.base.BaseBottomDialog
import app.goods.listener.TakeOutCallback
import app.ids.primary.DrawableIds
import app.ids.primary.DrawableRes2
import app.ids.primary.LayoutIdRefs
import app.ids.primary.StringIds
import app.ids.primary.StringRes
import app.order.list.GoodsPriceCalculator
import app.util.DateUtils
import app.util.LocaleUtils
import app.util.NumberFormatter
import app.util.ToastUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.common.bean.BuyData
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.GoodsVo
import com.obtaren.common.widget.StepperView
import com.obtaren.goods.databinding.DialogSelectMultiTakeOutBinding

class MultiTakeOutDialog(context: Context, private val goodsVo: GoodsVo) :
    BaseBottomDialog(context, StringIds.bottomDialogStyle) {

    private var listener: TakeOutCallback? = null
    private var specAdapter: SpecAdapter? = null

    /**
     * Inflation is deferred until first access, which happens in onCreate, when layoutInflater is
     * usable.
     */
    private val bindingLazy = lazy { DialogSelectMultiTakeOutBinding.inflate(layoutInflater) }
    private val binding: DialogSelectMultiTakeOutBinding by bindingLazy

    private class DayGroup(
        val timestamp: Long,
        val specs: MutableList<SpecItem>
    )

    private inner class SpecAdapter(data: List<DayGroup>) :
        BaseQuickAdapter<DayGroup, BaseViewHolder>(LayoutIdRefs.itemTakeOutDay, data) {

        /**
         * Sum of the counts across all days and skus, used to cap every stepper; it stays 0 until
         * the first stepper change.
         */
        private var totalCount = 0
        var listener: (() -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: DayGroup?) {
            if (item == null) return
            holder.setText(DrawableIds.dateText, DateUtils.formatMillis(item.timestamp, "yyyy/MM/dd"))
            val container = holder.getView<LinearLayout>(DrawableIds.specContainer)
            // A recycled holder still holds the rows of the day it showed before, so they are
            // cleared before this day's rows are added.
            container.removeAllViews()
            item.specs.forEach { spec ->
                container.addView(buildSpecRow(spec))
            }
        }

        private fun buildSpecRow(item: SpecItem): View {
            val row = LayoutInflater.from(this@MultiTakeOutDialog.context).inflate(LayoutIdRefs.itemTakeOutSpec, null)
            row.findViewById<TextView>(DrawableIds.specNameText)!!.text = item.sku.goodsFullSpecs
            val stepper = row.findViewById<StepperView>(DrawableIds.stepperView)!!
            stepper.run {
                setRefreshMaxInventoryBeforeUpdateCountCallback(object : StepperView.MaxInventoryCallback {
                    override fun getMaxInventory(): Int {
                        // The row's own count is added back because totalCount already includes
                        // it: with goodsStorage 10 and totalCount 7, of which this row holds 3,
                        // max is 6, so this row can rise to 6 and the total to 10. A negative
                        // result is clamped to 0.
                        val max = item.sku.goodsStorage - totalCount + item.count
                        return if (max < 0) 0 else max
                    }
                })
                setCountColor(DrawableRes2.stepperCountColor)
                // The stepper is usable when the sku has stock or the day was marked purchasable.
                setEnable(item.sku.goodsStorage > 0 || item.purchasable)
                setMinCount(0)
                displayCount(item.count)
                setOnCountUpdateListener(object : StepperView.OnCountUpdateListener {
                    override fun onCountUpdated(count: Int) {
                        item.count = count
                        var sum = 0
                        // The total is rebuilt from every day's specs rather than adjusted by the
                        // change, so it matches the counts held in the SpecItems.
                        data.forEach { day -> day.specs.forEach { spec -> sum += spec.count } }
                        totalCount = sum
                        listener?.invoke()
                    }
                })
            }
            return row
        }
    }

    /**
     * Each day group gets its own SpecItem per sku, so a count applies to one sku on one day.
     */
    private class SpecItem(val sku: GoodsSku, val purchasable: Boolean) {
        var count = 0
    }

    /**
     * The first sku is taken as the selected one; with no skus there is none and the stock check
     * in the click handlers is skipped.
     */
    private val selectedSku: GoodsSku? =
        if (goodsVo.goodsList.size > 0) goodsVo.goodsList[0]
        else null

    private fun buildDayGroups(): List<DayGroup> {
        val result = mutableListOf<DayGroup>()
        // The parsed time keeps the server's time of day, so every day timestamp carries that time
        // rather than midnight.
        val serverCal = DateUtils.parseDate(goodsVo.serverTime, "yyyy-MM-dd HH:mm")
        val serverHour = serverCal.hours
        val serverMin = serverCal.minutes
        // Before the cut-off time the first day is tomorrow, otherwise the day after tomorrow
        val startOffset = if (serverHour < goodsVo.cutTime || (serverHour == goodsVo.cutTime && serverMin < goodsVo.cutMinuteTime)) {
            // Example: at server time 10:30 with cutTime 11, the first day is 24 hours later; at
            // 11:00 with cutMinuteTime 0, the minute check fails and 48 hours are added.
            serverCal.time + 86400000L
        } else {
            serverCal.time + 172800000L
        }
        for (i in 0 until goodsVo.continuousPurchaseDays) {
            // Day i is i × 24 hours after the first day; with continuousPurchaseDays 0 the list is
            // empty.
            val timestamp = startOffset + 3600000L * i * 24
            val specs = goodsVo.goodsList.map { sku ->
                SpecItem(sku, timestamp - DateUtils.parseDate(goodsVo.serverTime, "yyyy-MM-dd").time >= 86400000L)
            }.toMutableList()
            result.add(DayGroup(timestamp, specs))
        }
        return result
    }

    private fun buildCartMap(): HashMap<String, Any>? {
        // Only non-zero items count. The goods id comes from the first of them, and the quantity
        // is the total across all days and skus. The result is null when nothing is selected.
        val items = specAdapter!!.data.flatMap { day -> day.specs.filter { it.count > 0 } }
        val totalCount = items.sumOf { it.count }
        if (items.isNotEmpty()) {
            return GoodsPriceCalculator.buildGoodsParams(items[0].sku.goodsId.toString(), totalCount)
        }
        return null
    }

    private fun buildBuyDataList(): List<BuyData> {
        val buyDataList = mutableListOf<BuyData>()
        val adapter = specAdapter!!
        adapter.data.forEach { day ->
            val date = day.timestamp
            day.specs.filter { it.count > 0 }.forEach { spec ->
                val dateStr = DateUtils.formatMillis(date, "yyyy-MM-dd")
                // specValueIds must split on "#" into at least two non-empty-trailing parts; the
                // second part is sent as the extra value.
                val parts = spec.sku.specValueIds.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val extra = parts[1]
                buyDataList.add(
                    BuyData.getShoppingCartTakeOutBuyData(
                        spec.sku.goodsId.toString(),
                        spec.sku.goodsId.toString(),
                        spec.count,
                        dateStr,
                        extra
                    )
                )
            }
        }
        return buyDataList
    }

    private fun buildBuyDataMap(list: List<BuyData>): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // The whole list is serialized as one JSON string under the key "buyData".
        map["buyData"] = JSON.toJSONString(list)
        return map
    }

    private fun getSelectedCount(): Int {
        var sum = 0
        specAdapter!!.data.forEach { day -> day.specs.forEach { spec -> sum += spec.count } }
        return sum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleUtils.applyLocale(context, ScreenSize.getLanguage(context))
        setContentView(binding.root)
        setupWindow()
        setupViews()
    }

    private fun setupWindow() {
        val window = window ?: return
        val params = window.attributes
        params?.width = ScreenSize.screenWidth
        // The sheet spans the full screen width and 90% of the screen height, anchored at the
        // bottom.
        params?.height = (ScreenSize.screenHeight * 0.9).toInt()
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)
    }

    private fun setupViews() {
        specAdapter = SpecAdapter(buildDayGroups())
        binding.recyclerView.adapter = specAdapter
        // Recomputes the labels from all counts. Example: 2 items at displayPrice 150 and 1 at 300
        // give count 3 and total 600.
        specAdapter!!.listener = {
            var count = 0
            var total = 0L
            specAdapter!!.data.forEach { day ->
                day.specs.forEach { spec ->
                    count += spec.count
                    if (spec.count > 0) total += spec.sku.displayPrice * spec.count
                }
            }
            binding.textView1.text = count.toString()
            binding.textView2.text = context.getString(StringRes.totalPriceLabel) + NumberFormatter.formatLong(total)
        }
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(context, DrawableRes2.listDivider)!!)
        binding.recyclerView.addItemDecoration(divider)

        binding.imageView.setOnClickListener { onCancelClick() }
        binding.linearLayout1.setOnClickListener { onConfirmClick() }
        binding.linearLayout2.setOnClickListener { onSubmitClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    fun setListener(listener: TakeOutCallback) {
        this.listener = listener
    }

    private fun onConfirmClick() {
        // Without a listener set, the click does nothing and the dialog stays open.
        val callback = listener ?: return
        // Only the first sku's stock is compared with the count summed over all skus and days. For
        // example, goodsStorage 5 with 3 on each of two days gives 6, so the toast is shown.
        if (selectedSku != null && selectedSku.goodsStorage < getSelectedCount()) {
            ToastUtils.showToastText(context, context.getString(StringRes.stockNotEnough))
            return
        }
        if (getSelectedCount() == 0) {
            ToastUtils.showToastText(context, "Please select the property")
            return
        }
        // The goods image is copied onto the sku before it is handed to the callback.
        selectedSku?.imageSrc = goodsVo.imageSrc
        // Throws when goodsList is empty, because selectedSku is then null.
        callback.onConfirm(selectedSku!!, buildBuyDataMap(buildBuyDataList()))
        dismiss()
    }

    private fun onSubmitClick() {
        val callback = listener ?: return
        if (selectedSku != null && selectedSku.goodsStorage < getSelectedCount()) {
            ToastUtils.showToastText(context, context.getString(StringRes.stockNotEnough))
            return
        }
        if (getSelectedCount() == 0) {
            ToastUtils.showToastText(context, "Please select the property")
            return
        }
        // A null map skips the callback, but the dialog is still dismissed.
        val cartMap = buildCartMap()
        if (cartMap != null) {
            // Unlike onConfirm, which receives the list wrapped in a map under "buyData", onSubmit
            // receives the bare JSON string.
            callback.onSubmit(cartMap, JSON.toJSONString(buildBuyDataList()))
        }
        dismiss()
    }
}
