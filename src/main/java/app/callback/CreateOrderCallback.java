/*
 * Reports an order-creation result: the created order bean, or an error text.
 */
package app.callback;

import com.obtaren.common.api.bean.ApiCreateOrderBean;

public interface CreateOrderCallback {
    void onOrderCreated(ApiCreateOrderBean bean);
    void onOrderError(String errorText);
   }
