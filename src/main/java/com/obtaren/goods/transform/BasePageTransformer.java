/*
 * Routes ViewPager page transforms to three abstract hooks, chosen by the page's offset from the
 * current position.
 */
package com.obtaren.goods.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer{
    public abstract void transformOutside(View page, float position);
    public abstract void transformLeft(View page, float position);
    public abstract void transformRight(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // For example, -0.3 goes to transformLeft, 0 or 0.5 goes to transformRight, and 1.0 or
        // -1.5 goes to transformOutside.
        if(position < -1 || position >=1){
            transformOutside(page, position);
        } else if(position < 1){
            if(position > -1 && position < 0){
                transformLeft(page, position);
            } else if(position >= 0 && position < 1){
                transformRight(page, position);
            }
        }
    }
}
