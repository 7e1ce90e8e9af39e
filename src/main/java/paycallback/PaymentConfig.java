package paycallback;

import com.obtaren.pay.bean.PayInfo;

/**
 * Outcome of a pay flow, as the pay dialog reports it. PaymentManager holds one at a time and
 * clears it after the first report.
 */
public interface PaymentConfig {

    /** Paid. */
    void onSuccess();

    /** Cancelled by the user. */
    void onCancel();

    /** Not paid; payInfo is null when the pay info could not be loaded. */
    void onError(PayInfo payInfo);

    /** The button of the error panel was pressed; payInfo says where it leads. */
    void onClickError(PayInfo payInfo);

    /** "Forgot password": payInfo.getPayUrl() is the pay centre page. */
    void onForgetPassword(PayInfo payInfo);
}
