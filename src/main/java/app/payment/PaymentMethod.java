package app.payment;

import android.content.Context;

import paycallback.PaymentConfig;

/**
 * A way to pay, built fluently: parse the pay parameters, add parameters, set the callback, then
 * pay.
 */
public interface PaymentMethod {

    PaymentMethod parseParams(String param);

    PaymentMethod putParam(String key, Object value);

    PaymentMethod setCallback(PaymentConfig callback);

    /**
     * Call last, after parseParams, putParam and setCallback.
     */
    void pay(Context context);
}
