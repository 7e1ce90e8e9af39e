/*
 * Masks password text but leaves the most recently typed single character readable for a moment.
 * getTransformation tags the source Spannable with a weak marker for the view and wraps the source
 * in MaskedCharSequence. Its charAt and getChars return the bullet mask except inside the
 * PLACEHOLDER_TAG range or an active SelfRemovingSpan. onTextChanged clears older reveal spans and
 * covers a one-character insertion with a new SelfRemovingSpan, which posts itself and removes
 * itself when the message queue reaches it. Losing focus clears all reveal spans at once.
 */
package app.text;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.GetChars;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.UpdateLayout;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 当输入过程中遮盖密码的处理<br/>
 */

public class PasswordMaskTransformation implements TransformationMethod, TextWatcher {

    /**
     * 遮掩符号
     */
    private static char MASK_CHAR = '\u2022';
    /**
     * 占位符
     */
    static final Object PLACEHOLDER_TAG = new NoCopySpan.Concrete();

    /**
     * Zero-length marker telling which view uses this transformation. It is weak so the text does
     * not keep the view alive, and it is a NoCopySpan so it is not carried into copies of the
     * text.
     */
    private static class WeakViewSpan extends WeakReference<View> implements NoCopySpan {
        public WeakViewSpan(View view) {
            super(view);
        }
    }

    /**
     * Live wrapper over the source that reports the same length and masks characters on each read,
     * so later edits to the source show through without rebuilding it.
     */
    private static class MaskedCharSequence implements CharSequence, GetChars {
        /**
         * 原始的CharSequence
         */
        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        /**
         * 返回index对应的字符.
         */
        public char charAt(int index) {
            if (source instanceof Spanned) {
                Spanned sp = (Spanned) source;
                // 查找占位符所在的范围
                int st = sp.getSpanStart(PLACEHOLDER_TAG);
                int en = sp.getSpanEnd(PLACEHOLDER_TAG);
                // When PLACEHOLDER_TAG is not attached, both bounds are -1, so every index counts
                // as outside and falls through to the reveal-span check.
                if (index < st || index >= en) {
                    SelfRemovingSpan[] engagedSpans = sp.getSpans(0, sp.length(), SelfRemovingSpan.class);
                    boolean found = false;
                    for (int j = 0; j < engagedSpans.length; j++) {
                        // A reveal span counts only while its owner is itself attached as a span
                        // to this text; getSpanStart returns -1 otherwise.
                        if (sp.getSpanStart(engagedSpans[j].owner) >= 0) {
                            int start = sp.getSpanStart(engagedSpans[j]);
                            int end = sp.getSpanEnd(engagedSpans[j]);
                            if (index >= start && index < end) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        return MASK_CHAR;
                    } else {
                        return source.charAt(index);
                    }
                } else {
                    // 使用非遮掩符号显示
                    return source.charAt(index);
                }
            } else {
                // Text without spans can hold no reveal range, so every character is masked.
                return MASK_CHAR;
            }
        }

        /**
         * 获取start到end之间的字符，放到目标string的从dest位置向后开始
         */
        public void getChars(int start, int end, char[] dest, int destoff) {
            // Copies the raw characters first, then overwrites with the mask only the positions
            // that must stay hidden; revealed positions keep their copied value.
            TextUtils.getChars(source, start, end, dest, destoff);

            int st = -1;
            int en = -1;
            int st2[] = null;
            int en2[] = null;
            int nmax = 0;
            if (source instanceof Spanned) {
                Spanned sp = (Spanned) source;
                st = sp.getSpanStart(PLACEHOLDER_TAG);
                en = sp.getSpanEnd(PLACEHOLDER_TAG);
                SelfRemovingSpan[] engagedSpans = sp.getSpans(0, sp.length(), SelfRemovingSpan.class);
                nmax = engagedSpans.length;
                st2 = new int[nmax];
                en2 = new int[nmax];
                for (int j = 0; j < nmax; j++) {
                    // Entries for spans whose owner is not attached stay at 0..0, an empty range
                    // that matches no index.
                    if (sp.getSpanStart(engagedSpans[j].owner) >= 0) {
                        st2[j] = sp.getSpanStart(engagedSpans[j]);
                        en2[j] = sp.getSpanEnd(engagedSpans[j]);
                    }
                }
            }

            for (int i = start; i < end; i++) {
                if (i < st || i >= en) {
                    // get engaged char
                    boolean found = false;
                    for (int j = 0; j < nmax; j++) {
                        if (i >= st2[j] && i < en2[j]) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // Maps the source index into dest; for example, with start 2 and destoff
                        // 5, index 3 lands in dest[6].
                        dest[i - start + destoff] = MASK_CHAR;
                    }
                }
            }
        }

        public int length() {
            return source.length();
        }

        /**
         * Returns a masked String copy rather than a live view, because getChars has already
         * applied the mask.
         */
        public CharSequence subSequence(int start, int end) {
            char[] buf = new char[end - start];
            getChars(start, end, buf, 0);
            return new String(buf);
        }

        /**
         * Yields the masked text, not the source, so the password never leaks through toString.
         */
        public String toString() {
            return subSequence(0, length()).toString();
        }
    }

    public CharSequence getTransformation(CharSequence source, View view) {
        if (source instanceof Spannable) {
            Spannable sp = (Spannable) source;

            // Drops the markers of earlier views so the text points only to the current one, and
            // drops pending reveal spans so nothing typed earlier stays visible.
            WeakViewSpan[] spans = sp.getSpans(0, sp.length(), WeakViewSpan.class);
            for (int i = 0; i < spans.length; i++) {
                sp.removeSpan(spans[i]);
            }
            removeMaskSpans(sp);
            sp.setSpan(new WeakViewSpan(view), 0, 0, Spannable.SPAN_POINT_POINT);
        }
        return new MaskedCharSequence(source);
    }

    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // On losing focus, removing the reveal spans masks the last typed character at once.
        if (!focused && sourceText instanceof Spannable) {
            Spannable sp = (Spannable) sourceText;
            removeMaskSpans(sp);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s instanceof Spannable) {
            Spannable sp = (Spannable) s;

            int length = s.length();

            WeakViewSpan[] spans = sp.getSpans(0, length, WeakViewSpan.class);
            // Text that getTransformation never prepared has no view marker and is left alone; the
            // same happens once every marked view has been garbage-collected.
            if (spans.length == 0) {
                return;
            }
            View v = null;
            for (int i = 0; v == null && i < spans.length; i++) {
                v = spans[i].get();
            }
            if (v == null) {
                return;
            }

            // count is the number of inserted characters, so a pure deletion leaves reveal spans
            // untouched. Only a single-character insertion is revealed, so typing 'a' at position
            // 3 gets span [3,4), while a pasted string stays fully masked.
            if (count > 0) {
                removeMaskSpans(sp);
                if (count == 1) {
                    SelfRemovingSpan smp = new SelfRemovingSpan(sp, this);
                    sp.setSpan(smp, start, start + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private static void removeMaskSpans(Spannable sp) {
        SelfRemovingSpan[] old = sp.getSpans(0, sp.length(), SelfRemovingSpan.class);
        for (int j = 0; j < old.length; j++) {
            sp.removeSpan(old[j]);
        }
    }

    public void afterTextChanged(Editable e) {
    }

    /**
     * 自删除的span
     */
    private static class SelfRemovingSpan extends Handler implements UpdateLayout, Runnable {
        private Spannable spannable;
        /**
         * The transformation that created this span; the masking code checks whether it is
         * attached to decide if this span counts.
         */
        private PasswordMaskTransformation owner;

        public SelfRemovingSpan(Spannable s, PasswordMaskTransformation domInstance) {
            super();

            spannable = s;
            owner = domInstance;

            // Scheduled for the current uptime, so it runs as soon as the messages already queued
            // are handled, not after a fixed delay.
            postAtTime(this, SystemClock.uptimeMillis());
        }

        public void run() {
            spannable.removeSpan(this);
        }
    }
}
