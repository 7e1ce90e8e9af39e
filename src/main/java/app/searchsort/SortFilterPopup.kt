/*
 * A full-width drop-down popup that lists filter conditions, marks the selected one and animates
 * both the list and its container on show and hide. Dismissal is deferred: dismiss() only starts
 * the exit animations, and the real PopupWindow dismissal, followed by the listener's onDismiss,
 * happens when the list exit animation ends. The opening and closing flags, set by the list
 * animation callbacks, make show and dismiss requests return early while a list animation is
 * running. Tapping a row reports the item, moves the highlight and starts that same animated
 * dismissal.
 */
package app.searchsort

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.AttrIds
import app.res.ids.ColorIds
import app.res.ids.DrawableRes
import app.res.ids.GuessIdRes
import app.res.ids.GuessLayoutRes
import app.util.LocaleUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.screen.ScreenSize
import garverix.ColorUtils
import filter.FilterItem

class SortFilterPopup(
    private val context: Context,
    private val selectedPosition: Int,
    private val listener: FilterClickListener,
    private val conditions: List<FilterItem>
) :
    PopupWindow(context) {

    /**
     * Lazy so the lookup waits until contentView exists; initView assigns contentView before its
     * first use of recyclerView or container.
     */
    private val recyclerView: RecyclerView by lazy { contentView.findViewById(GuessIdRes.sortList) }

    private var adapter: FilterAdapter? = null

    private val container: LinearLayout by lazy { contentView.findViewById(GuessIdRes.sortContainer) }
    /**
     * The container animations run alongside the list ones but have no listeners, so only the list
     * animations drive the opening and closing flags.
     */
    private val containerEnterAnim: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            AttrIds.ATTR_1
        )
    }
    private val containerExitAnim: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            AttrIds.ATTR_2
        )
    }
    private val listEnterAnim: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            AttrIds.ATTR_3
        )
    }
    private val listExitAnim: Animation by lazy { AnimationUtils.loadAnimation(context, AttrIds.ATTR_4) }

    /**
     * Set and cleared by the list animation callbacks; while either is true, showAsDropDown and
     * dismiss do nothing.
     */
    private var opening = false
    private var closing = false

    init {
        // Runs before initView, so the layout is inflated only after this call.
        LocaleUtils.applyLocale(context, ScreenSize.get(context))
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.popupBackground))
        contentView = View.inflate(context, GuessLayoutRes.popupSortFilter, null)
        adapter = FilterAdapter(conditions, selectedPosition, listener)
        recyclerView.adapter = adapter
        // Zero turns off the window's own transition, so only the view animations started in
        // showAsDropDown and dismiss are seen.
        animationStyle = 0
        // Outside touches and the back key route through the overridden dismiss, so they also
        // animate out instead of closing at once.
        isOutsideTouchable = true
        isFocusable = true

        // Every touch event on the container calls dismiss; repeats during the exit animation are
        // ignored by the flag check, and returning false leaves the event unconsumed.
        container.setOnTouchListener { v, event ->
            dismiss()
            false
        }

        // Fires only from superDismiss, i.e. after the exit animation, not when dismiss is first
        // requested.
        setOnDismissListener {
            listener.onDismiss()
        }

        // The popup is only really dismissed once the exit animation has finished.
        listExitAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                closing = true
            }

            override fun onAnimationEnd(animation: Animation) {
                // Real dismissal happens before closing is reset, so no new request can slip in
                // while the window is still closing.
                superDismiss()
                closing = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        listEnterAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                opening = true
            }

            override fun onAnimationEnd(animation: Animation) {
                opening = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    override fun dismiss() {
        // A request made during either list animation is dropped, not queued, so a tap while
        // opening leaves the popup open.
        if (closing || opening) return
        recyclerView.startAnimation(listExitAnim)
        container.startAnimation(containerExitAnim)
    }

    /**
     * Lets the animation callback reach PopupWindow.dismiss past the animated override.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    fun setSelectedPosition(position: Int) {
        adapter?.setSelectedPosition(position)
    }

    override fun showAsDropDown(view: View) {
        if (closing || opening) return
        // The window is shown first so the views are attached when their enter animations start.
        super.showAsDropDown(view)
        recyclerView.startAnimation(listEnterAnim)
        container.startAnimation(containerEnterAnim)
    }

    private inner class FilterAdapter constructor(
        data: List<FilterItem>,
        selectedPosition: Int,
        private val listener: FilterClickListener
    ) :
        BaseQuickAdapter<FilterItem, BaseViewHolder>(GuessLayoutRes.itemSortCondition, data) {

        /**
         * Adapter position of the highlighted row; it is compared with each holder's
         * bindingAdapterPosition, so a value with no matching row highlights nothing.
         */
        private var selectedPosition: Int = selectedPosition

        override fun convert(helper: BaseViewHolder, item: FilterItem?) {
            if (item == null) return
            helper.setText(GuessIdRes.conditionName, item.title)

            val view = helper.getView<RelativeLayout>(GuessIdRes.conditionItem)
            view.setOnClickListener {
                listener.onItemSelected(item)
                // The position is read at click time, not bind time; notifyDataSetChanged then
                // rebinds every row so the old mark clears and the new one shows.
                selectedPosition = helper.bindingAdapterPosition
                notifyDataSetChanged()
                // Calls the enclosing popup's animated dismiss, since this adapter is an inner
                // class.
                dismiss()
            }

            helper.setVisible(GuessIdRes.selectedMark, selectedPosition == helper.bindingAdapterPosition)

            // The selected row gets COLOR_1 text and every other row COLOR_3.
            helper.setTextColor(
                GuessIdRes.conditionName,
                ColorUtils.getColor(
                    mContext,
                    if (selectedPosition == helper.bindingAdapterPosition) ColorIds.COLOR_1 else ColorIds.COLOR_3
                )
            )
        }

        /**
         * Lets callers move the highlight from outside without reporting a selection to the
         * listener.
         */
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    interface FilterClickListener {
        fun onItemSelected(item: FilterItem)

        fun onDismiss()
    }
}
