package payment;

import com.obtaren.api.base.ApiResult;
import com.obtaren.pay.bean.TicketResult;

import io.reactivex.Observable;

/**
 * Loads the cash-on-delivery pay info for the current pay id.
 */
public final class SecondaryPayment extends ZegoPayment {
    @Override
    protected Observable<ApiResult<TicketResult>> getPayObservable() {
        // Uses the cash-on-delivery endpoint, keyed by the pay id from BasePayment.
        return getPayService().getCashOnDeliveryPayInfoByPayId(getPayId());
    }
}
