/*
 * Gets the ShoppingCartService from API.getInstance through a plain function object, so it can be
 * passed straight to lazy.
 */
package shoppingcart.provider

import com.obtaren.api.base.API
import com.obtaren.shoppingcart.api.ShoppingCartService

internal object ShoppingCartServiceFactory : () -> ShoppingCartService {
    override fun invoke(): ShoppingCartService =
        API.getInstance(ShoppingCartService::class.java)
}
