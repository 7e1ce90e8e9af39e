// Small stand-in for contrarywind WheelView (not served by the registry), written from the app's callers.
package com.contrarywind.adapter;

/** The items of a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
