/*
 * Shows a bottom sheet with two wheels, years on the right and months on the left, and reports the
 * chosen month as a year-month string, or a clear signal, to a DateSelectListener. The months list
 * is shared state: updateMonths rebuilds it, both wheel adapters are built on it, and the confirm
 * handler reads it by the left wheel's index. Picking the current year limits the months to those
 * already reached. A toggle button overlays the wheels with a divider view, and confirming while
 * it is on clears the date instead. show resets the toggle every time the sheet opens.
 */
package com.obtaren.distribution

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.obtaren.distribution.databinding.DialogChooseSelectDateBinding
import app.screen.ScreenSize
import app.base.BaseBottomDialog
import java.util.Calendar
import res.R
import garverix.ColorUtils
import garverix.gone
import garverix.visible

class DateSelectDialog(context: Context, private val listener: DateSelectListener) : BaseBottomDialog(context, R.style.BottomDialog) {

    /**
     * Zero-padded month labels for the left wheel; the confirm handler looks them up by wheel
     * index, so they must match the adapter currently on that wheel.
     */
    private val months = ArrayList<String>()

    private val binding by lazy {
        DialogChooseSelectDateBinding.inflate(layoutInflater)
    }


    /**
     * For the current year, months stop at the current month, so currentMonth 4 gives five
     * entries; any other year gets twelve. A new adapter is set because the list was rebuilt, and
     * the month selection then returns to index currentMonth.
     */
    private fun onYearSelected(yearArr: List<String>, currentYear: Int, currentMonth: Int, index: Int) {
        updateMonths(if (yearArr.get(index) == currentYear.toString()) currentMonth + 1 else 12)
        binding.leftWheel.adapter = ArrayWheelAdapter(months)
        binding.leftWheel.currentItem = currentMonth
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The sheet closes before the listener is called. When the toggle is off, the result joins the
     * chosen year and month with a dash, so month index 4 ends in "-05".
     */
    private fun onConfirmClick(yearArr: List<String>, view: View) {
        dismiss()
        if (binding.button.isSelected) { // 不选 年月
            listener.onDateCleared()
        } else {
            listener.onDateSelected(yearArr[binding.rightWheel.currentItem] + "-" + months[binding.leftWheel.currentItem])
        }
    }

    //  取消 禁止选择年月
    private fun onToggleSelected(view: View) {
        // Flipping the state here is what onConfirmClick later reads to choose between clearing
        // and selecting.
        binding.button.isSelected = !binding.button.isSelected
        val selected = binding.button.isSelected
        if (selected) {
            binding.divider.visible()
        } else {
            binding.divider.gone()
        }
    }

    /**
     * Giving the divider a click listener makes it clickable, so while it is visible it takes the
     * taps that land on it.
     */
    private fun onMaskClick(view: View) {

    }

    /**
     * Builds labels 1 through count with two digits, so count 3 gives "01", "02", "03"; a count of
     * zero leaves the list empty.
     */
    private fun updateMonths(count: Int) {
        months.clear()
        for (i in 1..count) {
            months.add(if (i < 10) "0$i" else i.toString())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without a window the sheet is left unsized and none of the wheels or click handlers
        // below are set up.
        val window = window ?: return
        val attributes = window.attributes
        attributes?.width = ScreenSize.screenWidth
        window.attributes = attributes
        window.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, which is why one is added to get the month count and the
        // raw value works as a wheel index.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)

        val yearArr = ArrayList<String>()
        // Eleven entries, from the current year back ten years, with index 0 as the current year.
        for (i in 0..10) {
            yearArr.add((currentYear - i).toString())
        }

        // The wheel opens on the current year, so months start limited to those reached so far.
        updateMonths(currentMonth + 1)
        binding.rightWheel.setTextColorCenter(ColorUtils.getColor(context, R.color.wheel_highlight))
        binding.rightWheel.setDividerType(WheelView.DividerType.WRAP)
        binding.rightWheel.setDividerColor(ColorUtils.getColor(context, R.color.wheel_highlight))
        binding.rightWheel.adapter = ArrayWheelAdapter(yearArr) //设置adapter
        binding.rightWheel.currentItem = 0 //设置当前项

        binding.rightWheel.setOnItemSelectedListener {
            onYearSelected(yearArr, currentYear, currentMonth, it)
        }

        //月
        binding.leftWheel.setTextColorCenter(ColorUtils.getColor(context, R.color.wheel_highlight))
        binding.leftWheel.setDividerType(WheelView.DividerType.WRAP)
        binding.leftWheel.setDividerColor(ColorUtils.getColor(context, R.color.wheel_highlight))
        binding.leftWheel.adapter = ArrayWheelAdapter(months) //设置adapter
        binding.leftWheel.currentItem = currentMonth

        binding.titleText.setOnClickListener {
            onCancelClick(it)
        }

        binding.confirmText.setOnClickListener {
            onConfirmClick(yearArr, it)
        }

        binding.button.setOnClickListener {
            onToggleSelected(it)
        }

        binding.divider.setOnClickListener {
            onMaskClick(it)
        }

        binding.panel.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The divider is sized to the panel's measured height so that, when shown, it covers the
        // area with the wheels.
        binding.divider.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, binding.panel.measuredHeight)
    }

    override fun show() {
        super.show()
        // Each opening starts with the toggle off and the overlay hidden, whatever state the last
        // opening ended in.
        binding.button.isSelected = false
        binding.divider.gone()
    }

    interface DateSelectListener {
        fun onDateSelected(date: String)
        fun onDateCleared()
    }
}
