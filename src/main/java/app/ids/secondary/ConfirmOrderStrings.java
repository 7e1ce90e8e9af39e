/*
 * Names the text resources of the confirm-order flow: its screen, its pickers, the payment dialogs
 * and the order widgets. Many constants are aliases of one string, so a single resource edit
 * changes all of them.
 */
package app.ids.secondary;

import com.obtaren.shop.R;

/** Strings of the confirm-order screen, its pickers, the payment dialogs and the order widgets. */
public final class ConfirmOrderStrings {
    public static final int pageTitle = R.string.confirm_page_title;
    public static final int submitText = R.string.confirm_submit;
    /**
     * submitCodText and submittingText are separate resources from submitText, so each state of
     * the button can have its own wording.
     */
    public static final int submitCodText = R.string.confirm_submit_cod;
    public static final int submittingText = R.string.confirm_submitting;
    public static final int noneText = R.string.confirm_none;
    public static final int selectPlaceholder = R.string.confirm_select_placeholder;
    public static final int noConformText = R.string.confirm_no_conform;
    public static final int noVoucherText = R.string.confirm_no_voucher;
    public static final int noRedPackageText = R.string.confirm_no_red_package;
    /**
     * conformPickerTitle and conformDialogTitle share one string.
     */
    public static final int conformPickerTitle = R.string.confirm_conform_picker_title;
    public static final int conformDialogTitle = R.string.confirm_conform_picker_title;
    public static final int redPackagePickerTitle = R.string.confirm_red_package_picker_title;
    public static final int addressGuideText = R.string.confirm_address_guide;
    public static final int arrivalTimeLabel = R.string.confirm_arrival_time;
    /**
     * currencyPrefix, currencyLabel, AMOUNT_PREFIX, pricePrefix and BAR all point at
     * confirm_currency, whatever their names suggest.
     */
    public static final int currencyPrefix = R.string.confirm_currency;
    public static final int currencyLabel = R.string.confirm_currency;
    public static final int AMOUNT_PREFIX = R.string.confirm_currency;
    public static final int pricePrefix = R.string.confirm_currency;
    public static final int quantityPrefix = R.string.confirm_quantity_prefix;
    public static final int totalLabel = R.string.confirm_total_label;
    public static final int payLabel = R.string.confirm_pay_label;
    /**
     * The upper-case names are ordinary int fields like the rest; the case carries no meaning.
     */
    public static final int FREIGHT_LABEL = R.string.confirm_freight_label;
    public static final int SURCHARGE_LABEL = R.string.confirm_surcharge_label;
    public static final int BAR = R.string.confirm_currency;
    public static final int trackingNumberLabel = R.string.confirm_tracking_number;
    /**
     * Texts of the verification-code dialog: the sent hint, the resend label and the title shown
     * after too many attempts.
     */
    public static final int codeSentHint = R.string.confirm_code_sent_hint;
    public static final int resendLabel = R.string.confirm_resend;
    public static final int tooManyAttemptsTitle = R.string.confirm_too_many_attempts;

    private ConfirmOrderStrings() {
    }
}
