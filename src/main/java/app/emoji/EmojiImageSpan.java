/*
 * ImageSpan that draws the given drawable and records the source string, adding nothing else.
 */
package app.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiImageSpan extends ImageSpan {


    public EmojiImageSpan(Drawable d, String source) {
        super(d, source);
    }

}
