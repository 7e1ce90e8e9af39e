package com.obtaren.printer.bean;

import java.util.List;

/**
 * A receipt described by the server: a title and its rows.
 */
public class PrinterEntity {
    private String title;
    /**
     * This stays null until set, and no empty list is made, so readers must allow a null list.
     */
    private List<Content> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    /**
     * One receipt row: type "text" prints key then value, "dashed" a rule, "enter" an empty line;
     * style is "left", "center" or "right"; bold 1 prints it bold.
     */
    public static class Content {
        private int bold;
        /**
         * style and type are plain strings, not enums, so an unknown value arrives unchanged.
         */
        private String style;
        private String type;
        /**
         * key and value are read only for "text" rows. Rule and empty-line rows carry none.
         */
        private String key;
        private String value;

        public int getBold() {
            return bold;
        }

        public void setBold(int bold) {
            this.bold = bold;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
