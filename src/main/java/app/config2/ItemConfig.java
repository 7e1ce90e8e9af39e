/*
 * Read-only item settings covering size, layout, text, colors, animation timing and state flags.
 * There are only getters, so within this class every int starts at 0, every String and array
 * starts as null, and every boolean starts false. Each field has one getter of matching name, and
 * no getter derives or converts a value.
 */
package app.config2;

public class ItemConfig {
    private int radius;
    private int columns;
    private int rowHeight;
    private int minCount;
    private int shadowRadius;
    private int gravity;
    private int maxCount;
    private int cornerRadius;
    /**
     * durationMs and the later duration field are separate values; neither getter reads the other,
     * so a value held in one leaves the other at 0.
     */
    private int durationMs;
    private int repeatCount;
    /**
     * The pivot, scale, start and end positions are plain ints, and no scaling or unit change is
     * applied when they are read.
     */
    private int pivotX;
    private int pivotY;
    private int startY;
    private int endX;
    private int level;
    /**
     * iconRes and labelRes are plain ints that default to 0, and nothing here checks them.
     */
    private int iconRes;
    private String hint;
    private String label;
    private String title;
    private String subtitle;
    private int duration;
    private int scaleX;
    private int scaleY;
    private int delayMs;
    private int strokeColor;
    private int padding;
    private int textSize;
    private int xOffset;
    private int yOffset;
    private int labelRes;
    private int tint;
    private int rotation;
    private int spacing;
    private int bottomMargin;
    private int startX;
    private int itemHeight;
    private int itemWidth;
    private int marginTop;
    private int order;

    /**
     * heightDp and widthDp are kept apart from itemHeight and itemWidth, and this class does no
     * conversion between them.
     */
    private int heightDp;

    private int widthDp;

    private int strokeWidth;

    /**
     * The arrays start null, and their getters return the field itself rather than a copy, so a
     * caller writing into a returned array changes this config for every other reader.
     */
    private int[] offsets;
    private int[] sizes;
    private int[] colors;
    private int[] frames;

    /**
     * The seven booleans all start false, so a default ItemConfig reports not visible, not enabled
     * and not clickable.
     */
    private boolean visible;
    private boolean enabled;
    private boolean flagged;
    private boolean selected;
    private boolean clickable;
    private boolean focusable;
    private boolean pressed;

    public int getStartY() {
        return startY;
    }

    public int getRadius() {
        return radius;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public String getTitle() {
        return title;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getHeightDp() {
        return heightDp;
    }

    public int getYOffset() {
        return yOffset;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getScaleY() {
        return scaleY;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getScaleX() {
        return scaleX;
    }

    public int getPivotX() {
        return pivotX;
    }

    public int getPivotY() {
        return pivotY;
    }

    public String getHint() {
        return hint;
    }

    public int getTint() {
        return tint;
    }

    public int getRotation() {
        return rotation;
    }

    public int getDelayMs() {
        return delayMs;
    }

    public int getStartX() {
        return startX;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getPadding() {
        return padding;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public String getLabel() {
        return label;
    }

    public int getColumns() {
        return columns;
    }

    public int getOrder() {
        return order;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Can return null when no colors are held; check before reading its length or indexing into
     * it.
     */
    public int[] getColors() {
        return colors;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int[] getOffsets() {
        return offsets;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public int getGravity() {
        return gravity;
    }

    public int getEndX() {
        return endX;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int[] getSizes() {
        return sizes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int[] getFrames() {
        return frames;
    }

    public int getDuration() {
        return duration;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getLevel() {
        return level;
    }
}
