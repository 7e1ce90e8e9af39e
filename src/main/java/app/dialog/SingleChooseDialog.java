/*
 * Shows a full-width dialog at the bottom of the screen with one centred text row per Item, built
 * in onCreate from the list passed to the constructor. Tapping a row dismisses the dialog and then
 * hands that Item to the listener, if one is set; the button cancels without calling the listener.
 * The listener is read only when a row is clicked, so it can be set after construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtaren.common.databinding.DialogSingleChooseBinding;

import java.util.List;

/**
 * Bottom sheet listing choices; tapping one reports it and closes the sheet, the button cancels.
 */
public class SingleChooseDialog extends Dialog {

    /**
     * A choice: label is the text shown, and value travels back to the listener unchanged.
     */
    public static class Item {
        private final String label;
        private final String value;

        public Item(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(Item item);
    }

    /**
     * The caller's list is kept as given; the rows reflect its contents at the time onCreate runs.
     */
    private final List<Item> items;
    private OnItemSelectListener listener;

    public SingleChooseDialog(@NonNull Context context, List<Item> items) {
        super(context);
        this.items = items;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSingleChooseBinding binding = DialogSingleChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width and content height at the bottom gap give the sheet look.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        for (Item item : items) {
            TextView view = new TextView(getContext());
            view.setText(item.getLabel());
            view.setGravity(Gravity.CENTER);
            // The padding is in pixels, not dp, so row height changes with screen density.
            view.setPadding(0, 40, 0, 40);
            view.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemSelect(item);
                }
            });
            binding.contentLayout.addView(view);
        }
        binding.button.setOnClickListener(v -> cancel());
    }
}
