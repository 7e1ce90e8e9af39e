/*
 * Wraps one view's margin layout params so that callers can read and change its size and its left
 * and top margins. The constructor casts the view's current params to
 * ViewGroup.MarginLayoutParams, so the view must already have margin-capable params. Each setter
 * updates the shared params object and then writes it back to the view.
 */
package app.image;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MarginHelper {

    private View view;
    private ViewGroup.MarginLayoutParams layoutParams;

    public MarginHelper(View view){
        this.view = view;
        layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Inside a LinearLayout, the view is pinned to the start edge so that margin changes move
        // it from a fixed side.
        if (layoutParams instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams)layoutParams).gravity = Gravity.START;
        }
    }

    /**
     * Returns the stored value, which may be a constant such as MATCH_PARENT (-1) or WRAP_CONTENT
     * (-2) rather than pixels.
     */
    public int getHeight(){
        return layoutParams.height;
    }

    public int getLeftMargin(){
        return layoutParams.leftMargin;
    }

    public int getTopMargin(){
        return layoutParams.topMargin;
    }

    public int getWidth(){
        return layoutParams.width;
    }

    /**
     * The float is rounded to whole pixels, so 10.5f becomes 11.
     */
    public void setHeight(float height){
        layoutParams.height = Math.round(height);
        // Reassigning the params makes the view request a new layout; changing the field alone
        // would not.
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int leftMargin){
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int topMargin){
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float width){
        layoutParams.width = Math.round(width);
        view.setLayoutParams(layoutParams);
    }

}
