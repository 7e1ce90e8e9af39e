/*
 * Converts between dp, px and sp using the display metrics, and shows drawable resource ids as
 * inline images ahead of a TextView's text. setTextWithImages prepends one placeholder string per
 * id, then covers each one with an ImageSpan found by searching for that id's placeholder.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.List;

public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * getResources(context).getDisplayMetrics().density + 0.5f);
    }

    private static String imagePlaceholder(String imageId) {
        return "[###IMAGEPLACEHOLDER[" + imageId + "]###]";
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale; 42px at a scale of 3.0 gives 14.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 资源中的id显示为图片。
     */
    public static void setTextWithImages(Context context, TextView view, List<Integer> images, String text) {
        if (images == null || images.isEmpty()) {
            view.setText(text);
            return;
        }

        StringBuilder placeholderBuilder = new StringBuilder();
        for (int image : images) {
            // Placeholders are prepended in list order, each followed by a space, so the original
            // text comes after the last image.
            placeholderBuilder.append(imagePlaceholder(String.valueOf(image)) + " ");
        }
        text = placeholderBuilder.toString() + text;
        SpannableString ss = new SpannableString(text);

        for (int i = 0; i < images.size(); i++) {
            Drawable drawable = context.getResources().getDrawable(images.get(i));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这一步必须要做,否则不会显示.
            ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            String imageKey = imagePlaceholder(String.valueOf(images.get(i)));
            // indexOf returns the first occurrence of this id's placeholder.
            int index = text.indexOf(imageKey);
            if (-1 != index) {
                ss.setSpan(imageSpan, index, index + imageKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The same spannable is set on each pass, and the final pass shows every span.
            view.setText(ss);
        }
    }
}
