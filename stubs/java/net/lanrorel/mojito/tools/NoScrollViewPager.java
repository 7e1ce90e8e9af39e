// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package net.lanrorel.mojito.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The viewer's pager: a swipe pages to the next or previous image. */
public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
