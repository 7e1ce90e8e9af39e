package paycallback;

import com.obtaren.pay.bean.PayInfo;

/**
 * The pay dialog's outcomes in an order's terms: a plain success is shown as pending until the
 * order is confirmed, the error panel's button dispatches its PayInfo, and "forgot password"
 * opens the pay centre page.
 */
public abstract class PaymentCallback implements PaymentConfig {

    /**
     * onCancel stays abstract here, so every subclass must still implement it.
     */
    public abstract void onOpenWebPay(PayInfo payInfo);

    public abstract void onPayPending();

    public abstract void onPaySuccess(PayInfo payInfo);

    public abstract void onPayFailed(PayInfo payInfo);

    /**
     * A plain success is reported as pending, not paid; the subclass decides when the order counts
     * as paid.
     */
    @Override
    public void onSuccess() {
        onPayPending();
    }

    @Override
    public void onError(PayInfo payInfo) {
        onPayFailed(payInfo);
    }

    @Override
    public void onClickError(PayInfo payInfo) {
        onPaySuccess(payInfo);
    }

    /**
     * payInfo is passed on unchanged; its getPayUrl() is the page to open.
     */
    @Override
    public void onForgetPassword(PayInfo payInfo) {
        onOpenWebPay(payInfo);
    }
}
