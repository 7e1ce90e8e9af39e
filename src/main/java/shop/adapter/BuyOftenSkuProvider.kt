/*
 * Binds a frequently bought SKU tile in a multi-type list. The image is sized to a third of the
 * screen width after a 32dp margin and loaded through a URL suffix that requests that size. The
 * sold-out overlay is toggled by stock, and both click handlers are wired on each bind. The
 * add-cart click passes the item and its suffixed image URL to the listener given at construction.
 * A tap on the tile opens the goods detail route with the item's commonId.
 */
package shop.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.HashCache
import app.util.NumberFormatter
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.makeramen.roundedimageview.RoundedImageView
import com.obtaren.shoppingcart.bean.BuyOftenSku
import app.screen.ScreenSize
import router.RouterHelper
import app.shoppingcart.callback.OnAddCartListener
import shop.res.DrawableRes2
import shop.res.LayoutIds
import shop.res.ShoppingCartStrings
import shop.res.ViewIds
import garverix.gone
import garverix.loadImage
import garverix.visible

class BuyOftenSkuProvider(
    private val source: String,
    private val onClickAddShoppingCartListener: OnAddCartListener
) : BaseItemProvider<BuyOftenSku, BaseViewHolder>() {
    /**
     * Computed once and reused for every tile. For example, a 1080px screen at density 3 loses
     * 96px to the margin, giving (1080 - 96) / 3 = 328px per side, and integer division drops any
     * remainder.
     */
    private val imageSize by lazy {
        (ScreenSize.width - ViewUtils.dpToPx(mContext, 32f)) / 3
    }
    private val urlSuffix by lazy {
        "@${imageSize}w_${imageSize}h"
    }

    override fun viewType(): Int = HashCache.get("BuyOftenSku").toInt()

    override fun layout(): Int = LayoutIds.itemBuyOftenSku

    override fun convert(helper: BaseViewHolder, data: BuyOftenSku?, position: Int) {
        if (data == null) return
        val image = helper.getView<RoundedImageView>(ViewIds.ivGoods)
        image.layoutParams = RelativeLayout.LayoutParams(imageSize, imageSize)
        loadImage(image, data.displayImageUrl + urlSuffix)
        val price = helper.getView<TextView>(ViewIds.tvPrice)
        val spec = helper.getView<TextView>(ViewIds.tvSpecs)
        val purchased = helper.getView<TextView>(ViewIds.tvPurchasedNum)
        val addCart = helper.getView<ImageView>(ViewIds.ivAddCart)
        val soldOutLayout = helper.getView<RelativeLayout>(ViewIds.rlSoldOut)
        val soldOutTextlayout = helper.getView<LinearLayout>(ViewIds.llSoldOutBottom)
        // Zero stock shows both sold-out layers and clears the add-cart listener. Any other value
        // hides them, restores the icon and sets a new listener, so a recycled row never keeps the
        // previous item's state.
        val addCartClickListener = if (data.goodsStorage == 0) {
            soldOutLayout.visible()
            soldOutTextlayout.visible()
            null
        } else {
            soldOutLayout.gone()
            soldOutTextlayout.gone()
            addCart.setImageResource(DrawableRes2.addCartIcon)
            View.OnClickListener { onAddCartClick(data, it) }
        }
        addCart.setOnClickListener(addCartClickListener)
        price.text =
            mContext.getString(ShoppingCartStrings.pricePrefix) + NumberFormatter.formatLong(data.displayPrice)
        spec.text = data.goodsFullSpecs
        purchased.text =
            mContext.getString(ShoppingCartStrings.purchasedNumFormat, data.purchasedNum)
        helper.getView<LinearLayout>(ViewIds.llGoods).setOnClickListener {
            onItemClick(data, it)
        }
    }

    private fun onAddCartClick(sku: BuyOftenSku, view: View) {
        onClickAddShoppingCartListener.onAddCart(sku, sku.displayImageUrl + urlSuffix)
    }

    private fun onItemClick(sku: BuyOftenSku, view: View) {
        RouterHelper.getInstance()
            .build("/goods/detail")
            .withString("commonId", sku.commonId)
            .navigation()
    }
}
