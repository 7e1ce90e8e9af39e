package cartcount

import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The member's cart count as last announced with EVENT_REFRESH_SHOPPING_CART_COUNT, so a screen
 * opened later can show it before asking the server.
 */
object CartCount {
    @JvmStatic
    var count = 0
        private set

    /**
     * The object registers on first use, so announcements made before then are missed and count
     * stays 0 until the next one.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        // Data that is not an Int sets 0.
        if (event.action == "EVENT_REFRESH_SHOPPING_CART_COUNT") count = event.data as? Int ?: 0
    }
}
