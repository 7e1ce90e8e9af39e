// Small stand-in for contrarywind WheelView (not served by the registry), written from the app's callers.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
