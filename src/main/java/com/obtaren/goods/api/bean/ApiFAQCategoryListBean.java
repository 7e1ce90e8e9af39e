/*
 * Carries the consult category list. Each FAQCategory holds an id, a name, a sort value, an
 * introduction and a selected flag. The name and introduction are passed through
 * LanguageUtils.convert as they are set, so callers read the converted text.
 */
package com.obtaren.goods.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

import java.util.List;

import app.util.LanguageUtils;

public class ApiFAQCategoryListBean extends BaseApiDataBean {

    private List<FAQCategory> consultClassList;

    public List<FAQCategory> getConsultClassList() {
        return consultClassList;
    }

    public void setConsultClassList(List<FAQCategory> consultClassList) {
        this.consultClassList = consultClassList;
    }

    public static class FAQCategory {
        private int classId;
        private String className;
        private int classSort;
        private String introduce;
        /**
         * Starts false on a new FAQCategory and changes only when setSelected is called or the
         * field is filled some other way.
         */
        private boolean selected;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getClassSort() {
            return classSort;
        }

        public String getIntroduce() {
            return introduce;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            // The name goes through LanguageUtils.convert on set, so getClassName returns the
            // converted text, not the raw value.
            this.className = LanguageUtils.convert(className);
        }

        public void setClassSort(int classSort) {
            this.classSort = classSort;
        }

        /**
         * The conversion happens only inside this setter. Any code that writes the field without
         * calling it leaves the raw text in place.
         */
        public void setIntroduce(String introduce) {
            this.introduce = LanguageUtils.convert(introduce);
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
