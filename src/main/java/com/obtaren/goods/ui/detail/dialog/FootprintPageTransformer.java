package com.obtaren.goods.ui.detail.dialog;

import android.view.View;

import com.obtaren.goods.transform.BasePageTransformer;

/**
 * The footprint carousel: the middle card at full size, its neighbours shrunk towards 85% as they
 * move out.
 */
public class FootprintPageTransformer extends BasePageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformOutside(View page, float position) {
        scale(page, MIN_SCALE);
    }

    @Override
    public void transformLeft(View page, float position) {
        // For position -0.5 the factor is 1 - 0.5 * 0.15 = 0.925; at -1 it reaches MIN_SCALE.
        scale(page, 1 + position * (1 - MIN_SCALE));
    }

    @Override
    public void transformRight(View page, float position) {
        // The mirror of transformLeft for positive positions: 0.5 gives 0.925, 1 gives 0.85.
        scale(page, 1 - position * (1 - MIN_SCALE));
    }

    private static void scale(View page, float factor) {
        page.setScaleX(factor);
        page.setScaleY(factor);
    }
}
