/*
 * Flag settings read through getters. dirty is the only field with a setter, so it is the only one
 * this class lets callers change after construction.
 */
package app.config2;

public class FlagConfig {
    /**
     * All sixteen ints start at 0, and name and label start null.
     */
    private int index;
    private int offset;
    private int margin;
    private int padding;
    private int gravity;
    private int radius;
    private int width;
    private int height;
    private int size;
    private int level;
    private int weight;
    private int count;
    private int color;
    private int step;
    private int delay;
    private int alpha;

    private String name;
    private String label;

    /**
     * Starts false, which is also the Java default; setDirty marks or clears it and isDirty reads
     * it back.
     */
    private boolean dirty = false;
    /**
     * visible and enabled start false, unlike DisplayConfig, whose visible starts true.
     */
    private boolean visible;
    private boolean enabled;

    public int getGravity() {
        return gravity;
    }

    public int getIndex() {
        return index;
    }

    public int getHeight() {
        return height;
    }

    public int getPadding() {
        return padding;
    }

    public int getWeight() {
        return weight;
    }

    public int getMargin() {
        return margin;
    }

    public int getDelay() {
        return delay;
    }

    public int getAlpha() {
        return alpha;
    }

    public String getLabel() {
        return label;
    }

    public int getStep() {
        return step;
    }

    public int getLevel() {
        return level;
    }

    public int getOffset() {
        return offset;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getRadius() {
        return radius;
    }

    public int getWidth() {
        return width;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Plain assignment with no notification, so readers see the change only when they next call
     * isDirty.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
