/*
 * Turns chat text into a SpannableString in which each "face[...]" run found by a regex and found
 * exactly in EmojiData.FACES is covered by an EmojiImageSpan drawing its icon 20dp square.
 * Characters outside labels are left as plain text, and so are labels that match nothing in the
 * table.
 */
package emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.emoji.Emoji;
import app.emoji.EmojiData;
import app.emoji.EmojiImageSpan;

/**
 * Shows chat text with each "face[...]" label of EmojiData drawn as its icon, a line high; a
 * label that is not in the table stays as text.
 */
public class EmojiParser {
    /**
     * Matches "face[" and then any characters other than "]" up to the first closing bracket, so
     * "face[a]face[b]" gives two matches, not one.
     */
    private static final Pattern LABEL = Pattern.compile("face\\[[^\\]]*\\]");

    private final Context context;

    public EmojiParser(Context context) {
        this.context = context;
    }

    public CharSequence parse(String text) {
        // Null gives a plain empty string, not a spannable.
        if (text == null) return "";
        SpannableString spannable = new SpannableString(text);
        // This is 20dp in pixels, truncated; at density 1.5 it is 30.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher matcher = LABEL.matcher(text);
        while (matcher.find()) {
            // The table is scanned for each match; the first label equal to the whole matched text
            // wins, and break ends the scan.
            for (Emoji emoji : EmojiData.FACES) {
                if (emoji.getLabel().equals(matcher.group())) {
                    Drawable icon = ContextCompat.getDrawable(context, emoji.getId());
                    icon.setBounds(0, 0, size, size);
                    // The span covers only the matched characters and keeps the label, so the
                    // string itself is unchanged.
                    spannable.setSpan(new EmojiImageSpan(icon, emoji.getLabel()), matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        return spannable;
    }
}
