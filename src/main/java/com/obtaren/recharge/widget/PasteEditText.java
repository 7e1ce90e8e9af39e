/*
 * Overrides the paste menu action: the first clipboard item, coerced to text, has every non-digit
 * removed before it replaces the current selection. Every other menu action is passed to the
 * superclass unchanged.
 */
package com.obtaren.recharge.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The mobile number field of the e-load screen. A pasted number keeps only its digits, so a copied
 * "09 123-4567" goes in as "091234567".
 */
public class PasteEditText extends AppCompatEditText {

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id != android.R.id.paste) {
            return super.onTextContextMenuItem(id);
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && getText() != null) {
            String digits = clip.getItemAt(0).coerceToText(getContext()).toString().replaceAll("\\D", "");
            // Selection ends are ordered and clamped to zero, so a reversed or absent (-1)
            // selection still gives a valid range; with nothing selected start equals end and the
            // digits go in at the cursor.
            int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
            int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
            getText().replace(start, end, digits);
        }
        // Paste is reported as handled even when the clipboard was empty, so the default paste
        // never runs.
        return true;
    }
}
