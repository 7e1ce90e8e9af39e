/*
 * Response payload for a free-shipping prompt, wrapping one ShippingReminderVo that says whether
 * to show the prompt and holds a name and three long amounts. The nested class is a plain holder.
 * Its name setter is the one setter that changes its input: it passes the value through
 * LanguageUtils.translate before storing it.
 */
package com.obtaren.shoppingcart.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

import app.util.LanguageUtils;

public class ApiFreeShippingPromptDataBean extends BaseApiDataBean {
    /**
     * Null until setShippingReminderVo is called, so readers must check it before using the
     * reminder.
     */
    private ShippingReminderVo shippingReminderVo;

    public ShippingReminderVo getShippingReminderVo() {
        return shippingReminderVo;
    }

    public void setShippingReminderVo(ShippingReminderVo shippingReminderVo) {
        this.shippingReminderVo = shippingReminderVo;
    }

    public static class ShippingReminderVo {
        private boolean appearFreeShippingPrompt;
        /**
         * Defaults to empty, so a reminder whose name is never set returns an empty string; once
         * setName runs, the stored value is whatever translate returns.
         */
        private String name = "";
        /**
         * The three amounts are stored exactly as the setters receive them, with no unit
         * conversion or range check here.
         */
        private long goodPriceTotal;
        private long shippingPrice;
        private long surplus;

        public long getGoodPriceTotal() {
            return goodPriceTotal;
        }

        public String getName() {
            return name;
        }

        public long getShippingPrice() {
            return shippingPrice;
        }

        public long getSurplus() {
            return surplus;
        }

        public boolean isAppearFreeShippingPrompt() {
            return appearFreeShippingPrompt;
        }

        public void setAppearFreeShippingPrompt(boolean appearFreeShippingPrompt) {
            this.appearFreeShippingPrompt = appearFreeShippingPrompt;
        }

        public void setGoodPriceTotal(long goodPriceTotal) {
            this.goodPriceTotal = goodPriceTotal;
        }

        public void setName(String name) {
            // Stores the translated name, not the raw argument, so getName never returns the value
            // that was passed in unless translate leaves it unchanged.
            this.name = LanguageUtils.translate(name);
        }

        public void setShippingPrice(long shippingPrice) {
            this.shippingPrice = shippingPrice;
        }

        public void setSurplus(long surplus) {
            this.surplus = surplus;
        }
    }
}
