package com.obtaren.bean;

import java.util.List;

/**
 * A mobile operator and the number prefixes (with lengths) that belong to it.
 */
public class Operator {
    private String name;
    private List<OperatorMobileRule> rules;

    /**
     * A value stays null until its setter is called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null until setRules is called.
     */
    public List<OperatorMobileRule> getRules() {
        return rules;
    }

    public void setRules(List<OperatorMobileRule> rules) {
        this.rules = rules;
    }
}
