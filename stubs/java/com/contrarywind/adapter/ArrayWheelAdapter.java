// Small stand-in for contrarywind WheelView (not served by the registry), written from the app's callers.
package com.contrarywind.adapter;

import java.util.List;

/** A WheelAdapter over a list; the wheel shows each item's toString(). */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Out of range gives null here; the library returns an empty string.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
