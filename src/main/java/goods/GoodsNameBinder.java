package goods;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.NumberFormatter;

/** Goods name and dealer-price text shared by the goods cells, the cart and the detail dialogs. */
public final class GoodsNameBinder {

    private GoodsNameBinder() {
    }

    /**
     * Shows the name led by its delivery tag: is3Days 1 is three-day delivery, any other non-zero
     * value next-day delivery, 0 no tag. storeId is taken for the callers' sake; every store tags
     * its goods the same way.
     */
    public static void bind(TextView view, int is3Days, String storeId, String goodsName) {
        // A null name shows as empty; with a tag it shows as just the tag and a space.
        String name = goodsName == null ? "" : goodsName;
        if (is3Days == 0) {
            view.setText(name);
            return;
        }
        // Negative values count as non-zero too, so they get the next-day tag.
        String tag = view.getContext().getString(is3Days == 1 ? R.string.goods_tag_three_day : R.string.goods_tag_next_day);
        SpannableStringBuilder text = new SpannableStringBuilder(tag).append(' ').append(name);
        // Both spans stop at tag.length(), so the space and the name keep the view's own style.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.goods_tag_text)),
                0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }

    /**
     * Shows the dealer's price, the price less dealerDiscountRate percent, e.g. 1000 at 15 gives
     * "Dealer price Ks850"; hidden when that comes to nothing.
     */
    public static void bindDealerPrice(TextView view, long price, double dealerDiscountRate) {
        String text = NumberFormatter.formatDiscountPrice(price, dealerDiscountRate);
        // Only empty text and exactly "0" hide the view; any other string is shown.
        if (TextUtils.isEmpty(text) || "0".equals(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        // Made visible on every call, since an earlier bind on the same view may have hidden it.
        view.setVisibility(View.VISIBLE);
        view.setText(view.getContext().getString(R.string.goods_dealer_price, text));
    }
}
