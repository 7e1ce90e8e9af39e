/*
 * Shows a full-width drop-down overlay with a three-column grid of either first-level groups or
 * third-level children, sizing each cell and image from the screen width. Call
 * setFirstCategoryData or setThirdCategoryData before show: the setter sets firstLevel, which
 * decides the tracking calls, and it copies two display counters from CategoryCache, which show
 * uses. Tapping an item or either background layout runs dismiss. The item callback fires 300 ms
 * after the tap through postDelayed. The animating flag, set by show and by the list animation
 * listeners, makes show and dismiss return early while an animation runs.
 */
package com.obtaren.category.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventValue
import app.util.ViewUtils
import category.cache.CategoryCache
import app.tracking.CategoryTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.category.R
import com.obtaren.category.common.bean.ApiLabelDataBean.Child
import com.obtaren.category.common.bean.ApiLabelDataBean.Group
import com.obtaren.category.databinding.WidgetCategoryDropListBinding
import app.screen.ScreenSize
import kotlin.math.ceil
import garverix.gone
import garverix.loadImageWithOptions
import garverix.visible

/**
 *
 * Description:分类下拉列表
 */
class CategoryDropList @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Passed unchanged, even when null, to every CategoryTracker call made on show and on scroll.
     */
    var source: EventValue? = null
    var storeId: String? = null

    private lateinit var binding: WidgetCategoryDropListBinding

    /**
     * True from the start of an animated show until a list animation ends. While it is true, show
     * and dismiss do nothing. A show without animation leaves it unchanged.
     */
    private var animating = false

    // 是否是第一级分类,true为第一级分类，false为第三级分类
    private var firstLevel = false

    /**
     * Copies of CategoryCache counters, taken by the data setters. show compares them and never
     * changes them.
     */
    private var savedIndexStart = 0
    private var savedIndexEnd = 0

    /**
     * Time in ms of the last tracked scroll. It starts at 0, so the first drag is always tracked.
     */
    private var lastScrollTime: Long = 0
    /**
     * Loaded on first use. initViews touches the two list animations, so those load during init.
     * animBgIn and animBgOut each run on both background layouts at the same time.
     */
    private val animBgIn: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.bg_in) }
    private val animBgOut: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.bg_out) }
    private val animListIn: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.list_in
        )
    }
    private val animListOut: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.list_out
        )
    }

    /**
     * Total horizontal padding of the grid, 8dp in pixels. It is subtracted before dividing by
     * three columns.
     */
    private val paddingTotalWidth: Int by lazy { ViewUtils.dpToPx(context, 8f) }

    /**
     * item的宽高
     * 第一分类item宽度=(屏幕的宽-8dp)/3
     */
    private val categoryItemSize: Int by lazy {
        (ScreenSize.width - paddingTotalWidth) / 3
    }

    // 第一分类 图片宽=itemSize-6dp（每个item两边各预留3dp）
    private val firstCategoryImageWidth: Int by lazy {
        //左右各3
        (ScreenSize.width - paddingTotalWidth) / 3 - ViewUtils.dpToPx(context, 6f)
    }

    // 第一分类:图片高=图片宽*0.6
    private val firstCategoryImageHeight: Int by lazy {
        (firstCategoryImageWidth * 0.6).toInt()
    }

    //第三级分类弹框的总宽度
    private val thirdCategoryPopupWindowWidth: Int by lazy {
        // Example with a 1080px screen at density 3: 1080 - 270 = 810. Item width is then (810 -
        // 24) / 3 = 262 and image size is 810 / 3 - 18 = 252. For first level the same screen
        // gives an item width of 352, an image width of 334 and an image height of 200.
        ScreenSize.width - ViewUtils.dpToPx(context, 90f)
    }

    private val thirdCategoryItemWidth: Int by lazy {
        (thirdCategoryPopupWindowWidth - paddingTotalWidth) / 3
    }

    //第三级分类 期望图片的宽高。正方形
    private val thirdCategoryImageSize: Int by lazy {
        // 左右各3
        thirdCategoryPopupWindowWidth / 3 - ViewUtils.dpToPx(context, 6f)
    }

    /**
     * Runs before the listener properties below are initialized, so initViews must not set or call
     * them.
     */
    init {
        initViews()
    }


    /**
     * Each callback is invoked with a safe call, so leaving it null just skips that notification.
     */
    var onSelectFirstCategoryListener: FirstCategorySelectListener? = null
    var onSelectThirdCategoryListener: ThirdCategorySelectListener? = null
    var onDismissListener: DropDismissListener? = null


    private fun initViews() {

        // Attaches the inflated layout as children of this LinearLayout.
        binding = WidgetCategoryDropListBinding.inflate(LayoutInflater.from(context), this, true)
        binding.secondLayout.setOnClickListener { dismiss() }
        binding.firstLayout.setOnClickListener { dismiss() }

        // Scroll tracking is throttled: it only fires when a drag begins and more than 30 000 ms
        // have passed since the last tracked drag.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //每隔30秒埋点
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                    System.currentTimeMillis() - lastScrollTime > 1000 * 30
                ) {
                    lastScrollTime = System.currentTimeMillis();
                    if (firstLevel) {
                        CategoryTracker.trackFirstLevelScroll(source, storeId)
                    } else {
                        CategoryTracker.trackThirdLevelScroll(source, storeId)
                    }
                }
            }
        })

        // Only the list animations carry listeners, so only they set and clear animating.
        animListIn.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        animListOut.setAnimationListener(object : AnimationListener {

            override fun onAnimationStart(animation: Animation) {
                animating = true
            }

            // The view is hidden before onDismiss runs, so isShowing is already false inside that
            // callback.
            override fun onAnimationEnd(animation: Animation) {
                animating = false
                this@CategoryDropList.gone()
                onDismissListener?.onDismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * An inner class, so it reads the outer size fields and selection listener on every bind.
     */
    private inner class ThirdCategoryAdapter(data: MutableList<Child>) :
        BaseQuickAdapter<Child, BaseViewHolder>(
            R.layout.layout_category_drop_list_item, data
        ) {
        override fun convert(helper: BaseViewHolder, child: Child?) {
            if (child == null) {
                return
            }
            val imageView = helper.getView<ImageView>(R.id.image)
            val textView = helper.getView<TextView>(R.id.title)
            val container = helper.getView<LinearLayout>(R.id.container)
            // Layout params are replaced on every bind: a fixed-width cell with a square image.
            container.layoutParams =
                LinearLayout.LayoutParams(thirdCategoryItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            imageView.layoutParams =
                LinearLayout.LayoutParams(thirdCategoryImageSize, thirdCategoryImageSize)
            imageView.loadImageWithOptions(child.imageUrl, 350, 350)
            textView.text = child.displayLabelName
            // The callback is only posted and dismiss runs at once. It still fires 300 ms later
            // even if dismiss returned early. The position is read when the callback runs, not at
            // tap time.
            container.setOnClickListener {
                container.postDelayed({
                    onSelectThirdCategoryListener?.onThirdCategorySelected(
                        child,
                        helper.bindingAdapterPosition
                    )
                }, 300)
                dismiss()
            }
        }
    }


    /**
     * Same binding as the third-level adapter, but the image is a rectangle at 0.6 of its width.
     * Only the group is reported, with no position.
     */
    private inner class FirstCategoryAdapter(data: MutableList<Group>) :
        BaseQuickAdapter<Group, BaseViewHolder>(
            R.layout.layout_category_drop_list_item, data
        ) {
        override fun convert(helper: BaseViewHolder, group: Group?) {
            if (group == null) {
                return
            }
            val imageView = helper.getView<ImageView>(R.id.image)
            val textView = helper.getView<TextView>(R.id.title)
            val container = helper.getView<LinearLayout>(R.id.container)
            container.layoutParams =
                LinearLayout.LayoutParams(categoryItemSize, LinearLayout.LayoutParams.WRAP_CONTENT)
            imageView.layoutParams =
                LinearLayout.LayoutParams(firstCategoryImageWidth, firstCategoryImageHeight)
            //设置分类icon
            imageView.loadImageWithOptions(group.imageUrl, 350, 350)
            textView.text = group.displayGroupName
            container.setOnClickListener {
                container.postDelayed(
                    { onSelectFirstCategoryListener?.onFirstCategorySelected(group) },
                    300
                )
                dismiss()
            }
        }
    }

    /**
     * 列表的高度
     *
     * @param size         item的数量
     * @param itemHeight   一个item的高度
     * @param heightFactor 期望展示的高度因子，就是多少的高度
     */
    private fun adjustListHeight(size: Int, itemHeight: Int, heightFactor: Float) {
        //不会出现带小数的情况
        val h = ceil((size / (column * 1.0f)).toDouble()).toFloat() * itemHeight
        // Example: item height 200 + 114 = 314. With 10 items there are ceil(10/3) = 4 rows, so h
        // = 1256. expectH = 314 × 3.5 = 1099, which is below 1256, so the list is fixed at 1099px
        // and scrolls. With 6 items h = 628, so the list wraps its content.
        val expectH = itemHeight * heightFactor  //期望展示的高度
        val params: LinearLayout.LayoutParams
        params = if (expectH > h) {
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        } else {
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, expectH.toInt())
        }
        // Fresh params replace any set earlier, so each data setter sets the height again.
        binding.recyclerView.layoutParams = params
    }

    /**
     * 判断分类列表是否正在显示.
     *
     * @return 可见则返回true, 否则返回false
     */
    val isShowing: Boolean
        get() = VISIBLE == visibility

    /*
     * 隐藏列表.
     */
    fun dismiss() {
        // A tap during the show animation is ignored, and so is a repeat dismiss after the view is
        // gone.
        if (animating) {
            return
        }
        if (visibility == GONE) {
            return
        }
        // Called before the out animations start. onDismiss follows only when animListOut ends.
        onDismissListener?.onBeforeDismiss()
        binding.recyclerView.startAnimation(animListOut)
        binding.secondLayout.startAnimation(animBgOut)
        binding.firstLayout.startAnimation(animBgOut)
    }

    /*
     * 设置第一级分类数据.
     */
    fun setFirstCategoryData(data: MutableList<Group>) {
        // Marks first level, which later picks the first-level tracking in show and in scrolling.
        firstLevel = true
        // A snapshot of the cache counters that show compares.
        savedIndexStart = CategoryCache.firstAutoDisplayCount
        savedIndexEnd = CategoryCache.firstDisplayCount
        val adapter = FirstCategoryAdapter(data)
        // Each call installs a new three-column GridLayoutManager and adapter and does not reuse
        // the old ones.
        binding.recyclerView.layoutManager = GridLayoutManager(context, column)
        //第一分类项高度=图片高度+38dp
        adjustListHeight(data.size, firstCategoryImageHeight + ViewUtils.dpToPx(
            context,
            38f
        ), 3.5f)
        // Set after the height is adjusted, so the first layout already uses the new height.
        binding.recyclerView.adapter = adapter
    }

    /*
     * 设置第三级分类数据.
     */
    fun setThirdCategoryData(data: MutableList<Child>): CategoryDropList {
        // Marks third level. It differs from the first-level setter in taking a 2.5-row height cap
        // and returning this for chaining.
        firstLevel = false
        savedIndexStart = CategoryCache.thirdAutoDisplayCount
        savedIndexEnd = CategoryCache.thirdDisplayCount
        val adapter = ThirdCategoryAdapter(data)
        binding.recyclerView.layoutManager = GridLayoutManager(context, column)
        //第三分类项高度=图片大小+38dp
        adjustListHeight(
            data.size,
            thirdCategoryImageSize + ViewUtils.dpToPx(context, 38f),
            2.5f
        )
        binding.recyclerView.adapter = adapter
        return this
    }

    /*
     * 显示分类列表.
     *
     * @param animated 是否以动画方式显示
     */
    fun show(animated: Boolean) {
        // Returns before tracking, so a show blocked by animation is not tracked. A show on an
        // already visible list is still tracked.
        if (animating) {
            return
        }
        if (firstLevel) {
            CategoryTracker.trackFirstLevelShow(source, storeId)
        } else {
            CategoryTracker.trackThirdLevelShow(source, storeId)
        }
        visible()
        // Every show starts at the first item whatever the previous scroll position was.
        binding.recyclerView.scrollToPosition(0)
        if (animated) {
            // Set here at once and not only in onAnimationStart, so a dismiss right after show is
            // blocked.
            animating = true
            binding.recyclerView.startAnimation(animListIn)
            binding.firstLayout.startAnimation(animBgIn)
            binding.secondLayout.startAnimation(animBgIn)
        }
        // savedIndexStart大于savedIndexEnd时，将缓存的展示计数加一
        if (savedIndexStart > savedIndexEnd) {
            // Example: start 5 and end 2 write 3 into the cache for the current level. The saved
            // fields stay 5 and 2, so later shows write 3 again until a data setter reloads them.
            if (firstLevel) {
                CategoryCache.firstDisplayCount = savedIndexEnd + 1
            } else {
                CategoryCache.thirdDisplayCount = savedIndexEnd + 1
            }
        }
    }

    /**
     * 第一级分类列表选择监听
     *
     */
    interface FirstCategorySelectListener {
        /**
         * 选择项目监听
         *
         * @param group 选中的第一级分类项目
         */
        fun onFirstCategorySelected(group: Group)
    }

    /**
     * 第三级分类列表选择监听
     *
     */
    interface ThirdCategorySelectListener {
        /**
         * 选择项目回调
         *
         * @param child    选中的第三级分类
         * @param position 当前item在在RecycleView中的位置
         */
        fun onThirdCategorySelected(child: Child, position: Int)
    }

    /**
     * 消失监听
     *
     */
    interface DropDismissListener {
        /**
         * 即将消失回调
         */
        fun onBeforeDismiss()

        /**
         * 已经消失回调
         */
        fun onDismiss()
    }

    /**
     * Used for the grid span and the row count in adjustListHeight. The item width formulas divide
     * by a literal 3 instead, so changing column does not resize items.
     */
    companion object {
        /**
         * 列的数量
         */
        private const val column = 3
    }
}
