/*
 * Inflates an order-page strip that shows up to three product images and opens the frequently
 * bought screen when tapped. The three image views are collected at construction, and setGoodsPic
 * fills them in that order.
 */
package shop.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.obtaren.order.databinding.WidgetOrderBuyOftenBinding
import app.screen.ScreenSize
import router.RouterHelper
import garverix.loadImage
import garverix.visible

class BuyOftenGoodsView(
    context: Context,
) : LinearLayout(context) {
    private val imageViews = mutableListOf<ImageView>()
    private lateinit var binding: WidgetOrderBuyOftenBinding

    init {
        initViews()
    }

    private fun initViews() {
        binding = WidgetOrderBuyOftenBinding.inflate(LayoutInflater.from(context), this, true)
        // For example, a 1080px wide screen gives a height of 1080 × 0.1964 = 212px after
        // truncation.
        val screenWidth = ScreenSize.width
        // 高度按屏幕宽度等比例缩放
        binding.productLayout2.layoutParams =
            LayoutParams(screenWidth, (screenWidth * 0.1964).toInt())
        // The order of these adds decides which URL index each view receives in setGoodsPic.
        imageViews.add(binding.productImage1)
        imageViews.add(binding.productImage2)
        imageViews.add(binding.productImage3)
        binding.productLayout2.setOnClickListener { view ->
            onGoodsClick(view)
        }
    }

    /**
     * 设置商品图片
     *
     * @param imageUrls 图片url
     */
    fun setGoodsPic(imageUrls: List<String>) {
        // Fills imageViews by position, ignoring URLs beyond the three views;
        // shorter lists leave the remaining views untouched.
        repeat(minOf(imageUrls.size, imageViews.size)) {
            loadImage(imageViews[it], imageUrls[it])
            imageViews[it].visible()
        }
    }

    private fun onGoodsClick(view: View) {
        RouterHelper.getInstance()
            .build("/shoppingCart/dealer/activity/buyoften")
            .navigation()
    }
}
