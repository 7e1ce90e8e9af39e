/*
 * Holds a contact's name and phone number as plain mutable fields; nothing checks or reformats
 * either value.
 */
package com.obtaren.bean;

/**
 * A phone contact: display name and phone number.
 */
public class Contact {
    private String name;
    private String phone;

    /**
     * Either argument is stored as given, null included.
     */
    public Contact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
