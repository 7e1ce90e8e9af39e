/*
 * Reads a ViewFlipper's setup once from the XML attributes in WidgetAttrs.MARQUEE_VIEW through
 * loadAttributes: flip interval, animation duration, text size, colour and gravity. The interval
 * is applied to the flipper at once. The notice list is held on its own and replaced by
 * setNotices. getPosition reads the integer tag of whichever child is showing.
 */
package com.obtaren.topic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import app.home.topic.WidgetAttrs;
import app.util.ViewUtils;

public class MarqueeView extends ViewFlipper {

    /**
     * Starts as an empty ArrayList. Because of the wildcard type, nothing but null can be added
     * through this reference, so content changes by passing a new list to setNotices.
     */
    private List<? extends CharSequence> notices;

    private Context context;
    /**
     * 判断动画时长有没有赋值
     */
    private boolean hasDuration = false;
    /**
     * 文字的间隔
     */
    private int flipInterval = 2000;
    /**
     * 动画时长
     */
    private int duration = 500;
    /**
     * 文字大小
     */
    private int textSize = 14;
    /**
     * 文字颜色
     */
    private int textColor = 0xffffffff;
    /**
     * 是否自动开始
     */
    private boolean autoStart = false;
    /**
     * 文字的位置
     */
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        if (notices == null)
            notices = new ArrayList<>();

        TypedArray array = getContext().obtainStyledAttributes(attrs, WidgetAttrs.MARQUEE_VIEW, defStyleAttr, 0);

        flipInterval = array.getInteger(WidgetAttrs.MARQUEE_VIEW_INTERVAL, flipInterval);//间隔的时间
        // Checked on its own because duration stays 500 when the attribute is missing, so the
        // value alone cannot tell an explicit 500 from the default.
        hasDuration = array.hasValue(WidgetAttrs.MARQUEE_VIEW_ANIM_DURATION);
        autoStart = array.getBoolean(WidgetAttrs.MARQUEE_VIEW_AUTO_START, false);
        duration = array.getInteger(WidgetAttrs.MARQUEE_VIEW_ANIM_DURATION, duration);//动画的时间
        if (array.hasValue(WidgetAttrs.MARQUEE_VIEW_TEXT_SIZE)) {
            // getDimension returns pixels as a float, and the cast truncates before the sp
            // conversion, e.g. 42.9 px becomes 42.
            textSize = (int) array.getDimension(WidgetAttrs.MARQUEE_VIEW_TEXT_SIZE, textSize);
            // 直接使用 WidgetAttrs.MARQUEE_VIEW_TEXT_SIZE 拿到的大小是以像素为单位
            // 这里统一转换为 sp 再使用
            textSize = ViewUtils.pxToSp(this.context, textSize);
        }
        textColor = array.getColor(WidgetAttrs.MARQUEE_VIEW_TEXT_COLOR, textColor);//字体的颜色
        //文字对齐
        switch (array.getInt(WidgetAttrs.MARQUEE_VIEW_GRAVITY, 0)) {
            // Value 0, a missing attribute and any value outside 0 to 2 all keep the left-aligned
            // default.
            case 0:
                break;
            case 1:
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        // Recycled only after every read, since a TypedArray must not be accessed once recycled.
        array.recycle();
        setFlipInterval(flipInterval);
        setAutoStart(true);
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * Needs a child on screen whose tag was set to an Integer, because the cast unboxes that tag.
     */
    public int getPosition() {
        return (int) this.getCurrentView().getTag();
    }

    public void setNotices(List<? extends CharSequence> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

    }

    public interface OnItemClickListener {

    }
}
