package com.obtaren.search.bean;

/**
 * One keyword chip on the search page (history or hot word). The widths and margins are filled
 * by SearchActivity when it lays out the history rows; the expand icon is a bean with no keyword.
 */
public class SearchKeyWordBean {
    /**
     * Stays null for the expand icon bean built by the no-arg constructor.
     */
    private String keyword;
    /**
     * These three sizes stay 0 until SearchActivity sets them. Nothing here derives one from
     * another.
     */
    private int textWidth;
    private int marginRight;
    private int paddingRight;
    private boolean isExpandIcon;
    /**
     * Stored apart from isExpandIcon; nothing here ties the two together.
     */
    private boolean isExpanded;

    public SearchKeyWordBean() {
    }

    public SearchKeyWordBean(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public boolean isExpandIcon() {
        return isExpandIcon;
    }

    public void setExpandIcon(boolean expandIcon) {
        isExpandIcon = expandIcon;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
