/*
 * Read-only display settings: the class has only getters, so within it every field keeps its start
 * value. visible begins true, every int begins at 0 and every String begins as null.
 */
package app.config2;

public class DisplayConfig {

    /**
     * Set to true explicitly, so an untouched DisplayConfig, such as the default one ConfigHolder
     * returns, reports itself visible.
     */
    private boolean visible = true;
    /**
     * The four margins, width, height and their minimums are plain ints, and this class applies no
     * unit conversion or range check to them.
     */
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    private int width;
    private int height;
    private int minWidth;
    private int minHeight;
    private int elevation;
    private int radius;
    /**
     * title, subtitle, hint and tag start null, so a null check is needed before reading them as
     * text.
     */
    private String title;
    private String subtitle;
    private String hint;
    private int textColor;
    private int alpha;
    private String tag;
    private int gravity;
    private int iconSize;
    private int textSize;
    /**
     * maxLines, rows and columns start at 0 and are returned as they are, with no lower bound
     * applied.
     */
    private int maxLines;
    private int rows;
    private int columns;

    public String getTag() {
        return tag;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getRadius() {
        return radius;
    }

    public String getHint() {
        return hint;
    }

    public int getElevation() {
        return elevation;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public String getTitle() {
        return title;
    }

    public int getIconSize() {
        return iconSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getGravity() {
        return gravity;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public boolean isVisible() {
        return visible;
    }
}
