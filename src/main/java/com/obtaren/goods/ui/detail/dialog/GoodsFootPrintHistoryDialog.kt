/*
 * Shows the user's browsed goods as a paged carousel of cards near the top of the screen. onCreate
 * sets the content, hides the status bar and then runs initWindow, which sizes the window and
 * pager, copies the browse list into goodsList and attaches the adapter. The adapter builds one
 * card per item, taking its image and price from the item or from its common goods depending on
 * dealer mode. Tapping a card passes the item's commonId to the listener and closes the dialog,
 * while scrolling updates a "current/total" counter. Each show also records a page view.
 */
package com.obtaren.goods.ui.detail.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ids.primary.DrawableIds
import app.ids.primary.LayoutIdRefs
import app.ids.primary.StringIds
import app.ids.primary.StringRes
import app.util.NumberFormatter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.makeramen.roundedimageview.RoundedImageView
import com.obtaren.goods.databinding.DialogGoodsFootprintHistoryBinding
import com.obtaren.user.api.bean.ApiGoodsBrowseListBean
import com.obtaren.user.bean.FavoriteGoods
import dealer.DealerMode
import listener.OnClickGoodsListener
import app.screen.ScreenSize
import pageview.PageTracker
import garverix.loadSizedImage

class GoodsFootPrintHistoryDialog(
    private val mActivity: Activity,
    private val goodsListBean: ApiGoodsBrowseListBean,
    private val onClickGoodsListener: OnClickGoodsListener
) :
    Dialog(mActivity, StringIds.dialogTheme), ViewPager.OnPageChangeListener {
    /**
     * Inflated from the dialog's own layoutInflater on first access, which happens in onCreate.
     */
    private val binding by lazy { DialogGoodsFootprintHistoryBinding.inflate(layoutInflater) }
    /**
     * The same list instance is handed to the adapter and read by the counter, so both see one
     * item count.
     */
    private val goodsList = mutableListOf<FavoriteGoods>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Applies the hidden status bar to this dialog inside the given activity.
        ImmersionBar.with(mActivity, this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()

        initWindow()
    }

    private fun initWindow() {
        // Without a window, nothing is sized and no adapter is set, so the pager stays empty.
        if (window == null) {
            return
        }
        val layoutParams = window?.attributes
        layoutParams?.width = ScreenSize.width
        // For example, a screen height of 2000 px gives a window height of 1200 px.
        layoutParams?.height = (ScreenSize.height * 0.6).toInt()
        window?.attributes = layoutParams
        window?.setGravity(Gravity.TOP)
        // Width is 80% of the screen and the left margin 10%, which centers the pager: on a 1080
        // px screen it is 864 px wide with 108 px on each side.
        val viewPageLayoutParams = LinearLayout.LayoutParams((ScreenSize.width * 0.8).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        viewPageLayoutParams.leftMargin = (ScreenSize.width * 0.1).toInt()
        binding.viewPager.layoutParams = viewPageLayoutParams
        binding.viewPager.addOnPageChangeListener(this)
        // Keeps up to three pages on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 3
        // Passing true makes the pager draw its pages in reverse order.
        binding.viewPager.setPageTransformer(true, com.obtaren.goods.ui.detail.dialog.FootprintPageTransformer())
        // Clearing first keeps the list from holding duplicates if this runs again. A null or
        // empty browse list leaves it empty, so the adapter reports zero pages.
        goodsList.clear()
        if (!goodsListBean.browseList.isNullOrEmpty()) {
            goodsList.addAll(goodsListBean.browseList)
        }
        binding.viewPager.adapter = GoodsPagerAdapter(goodsList)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The position is the first visible page, so position 2 out of 10 items shows "3/10".
        binding.textView.text = "${position + 1}/" + goodsList.size
    }

    override fun onPageSelected(position: Int) {

    }


    override fun show() {
        super.show()
        // Each call records the page under this class's simple name.
        PageTracker.trackPage("商品详情下拉的弹出的页面", GoodsFootPrintHistoryDialog::class.java.simpleName)
    }

    private inner class GoodsPagerAdapter(private val goodsList: List<FavoriteGoods>) :
        PagerAdapter() {
        override fun getCount(): Int {
            return goodsList.size
        }


        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so comparing by identity is
            // enough.
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(mActivity).inflate(LayoutIdRefs.itemGoodsFootprint, null)
            val itemLayout: LinearLayout = view.findViewById<LinearLayout>(DrawableIds.llItem)!!
            val ivGoods: RoundedImageView = view.findViewById(DrawableIds.ivGoods)!!
            val tvName: TextView = view.findViewById(DrawableIds.tvGoodsName)!!
            val tvPrice: TextView = view.findViewById(DrawableIds.tvGoodsPrice)!!
            // The card and its square image are 55% of the screen width: 594 px on a 1080 px
            // screen.
            val layoutParams =
                LinearLayout.LayoutParams(
                    (ScreenSize.width * 0.55).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            itemLayout.layoutParams = layoutParams
            val ivParams =
                LinearLayout.LayoutParams(
                    (ScreenSize.width * 0.55).toInt(),
                    (ScreenSize.width * 0.55).toInt()
                )
            ivGoods.layoutParams = ivParams
            tvName.text = goodsList[position].displayGoodsName
            // In dealer mode the item's own image and price are shown, otherwise those of its common goods
            val isDealerMode = DealerMode.isEnabled()
            if(isDealerMode){
                ivGoods.loadSizedImage(goodsList[position].displayImageUrl)
            }else{
                ivGoods.loadSizedImage(goodsList[position].goodsCommon.imageSrc)
            }
            // The price follows the same dealer-mode choice and is prefixed with the pricePrefix
            // string.
            if (isDealerMode) {
                tvPrice.text = "${mActivity.getString(StringRes.pricePrefix)}${NumberFormatter.formatLong(goodsList[position].displayPrice )}"
            } else {
                tvPrice.text =
                    "${mActivity.getString(StringRes.pricePrefix)}${NumberFormatter.formatLong(goodsList[position].goodsCommon.displayPrice)}"
            }

            view.setOnClickListener {
                // Reads the item at the captured position when the card is clicked, not when the
                // card is built.
                val commonId: String = goodsList[position].commonId
                onClickGoodsListener.onClickGoods(commonId)
                dismiss()
            }
            // The page must be added to the container before it is returned as its key.
            container.addView(view)
            return view
        }
    }
}
