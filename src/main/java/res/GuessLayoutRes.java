/*
 * Names the layout ids that the common module's bindings inflate, each after its layout file.
 */
package res;

import com.obtaren.shop.R;

/** Layouts inflated through res.GuessLayoutRes by the common module's bindings. */
public final class GuessLayoutRes {
    public static final int activity_language_choose = R.layout.activity_language_choose;
    public static final int activity_pay_result = R.layout.activity_pay_result;
    public static final int widget_verify_code_layout = R.layout.widget_verify_code_layout;
    public static final int widget_verify_code = R.layout.widget_verify_code;

    private GuessLayoutRes() {
    }
    /**
     * Placed after the constructor, this field is still a static member like the others; its
     * position in the class changes nothing.
     */
    public static final int dialog_single_choose = R.layout.dialog_single_choose;
}
