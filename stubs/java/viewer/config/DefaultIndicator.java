// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package viewer.config;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The "2/5" page number at the bottom of the viewer. */
public class DefaultIndicator {
    private TextView text;

    /** Places the number in the viewer's bottom bar. */
    public void attach(FrameLayout parent) {
        text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        parent.addView(text, params);
    }

    public void onShow(int position, int count) {
        text.setText((position + 1) + "/" + count);
    }
}
