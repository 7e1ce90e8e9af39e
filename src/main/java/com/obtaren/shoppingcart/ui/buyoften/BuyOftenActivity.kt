/*
 * Hosts the buy-often screen. It puts a BuyOftenFragment, given this screen's route path, into the
 * content area and drives binding.loadingView from EventBus messages. A message acts only when its
 * JSON data has a "source" equal to that same path. A show event starts an animation from an image
 * URL, a hide event hides the view, and a success event flies it to the cart icon. Tapping that
 * icon opens the cart screen. The bus registration in onCreate and the unregistration in onDestroy
 * set the window in which events can arrive.
 */
package com.obtaren.shoppingcart.ui.buyoften

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.obtaren.base.BaseActivity
import com.obtaren.shoppingcart.databinding.ActivityBuyOftenBinding
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.ShoppingCartStrings
import res.ViewIds

@Route(path = "/shoppingCart/dealer/activity/buyoften")
class BuyOftenActivity : BaseActivity() {

    private val binding: ActivityBuyOftenBinding by lazy { ActivityBuyOftenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // EventBus keeps a reference to this activity until the matching unregister in onDestroy.
        EventBus.getDefault().register(this)
        titleBar.setTitle(ShoppingCartStrings.buy_often)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initViews() {
        // The route string passed here is the same value that onEventMainThread compares against
        // each message's "source".
        supportFragmentManager.beginTransaction().replace(ViewIds.content_layout,
            BuyOftenFragment.newInstance("/shoppingCart/dealer/activity/buyoften")
        ).commitAllowingStateLoss()

        binding.imageView.setOnClickListener { onCartButtonClick(it) }
    }

    private fun onCartButtonClick(view: View) {
        ARouter.getInstance().build("/shoppingCart/activity/index").navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventObj: EventMessage) {
        // Messages whose data is not a JSONObject are ignored.
        if (eventObj.data is JSONObject) {
            val source = (eventObj.data as JSONObject).getString("source")
            // Only react to events raised from this screen
            if ("/shoppingCart/dealer/activity/buyoften" != source) {
                return
            }
            // Event names other than these three have no effect.
            when (eventObj.event) {
                "EVENT_SHOW_ADD_SHOPPING_CART_LOADING" -> {
                    val imageUrl = (eventObj.data as JSONObject)
                        .getString("imageUrl")
                    // A null or empty URL skips the animation and leaves the loading view in its
                    // current state.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        binding.loadingView.startAnimation(imageUrl)
                    }
                }
                "EVENT_HIDE_SHOPPING_CART_LOADING" -> binding.loadingView.hide()
                "EVENT_ADD_SHOPPING_CART_SUCCESS" -> binding.loadingView.flyToCart(binding.imageView)
            }
        }
    }
}
