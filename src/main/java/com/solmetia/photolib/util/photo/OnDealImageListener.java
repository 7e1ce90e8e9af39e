/*
 * Callback with two completion methods: one receives a list of Photo objects, the other a single
 * Photo.
 */
package com.solmetia.photolib.util.photo;

import java.util.List;

/**
 * 描述        处理照片监听器
 */

public interface OnDealImageListener {
    void onDealMultiImageComplete(List<Photo> images);

    void onDealSingleImageComplete(Photo image);
}
