/*
 * Copies four R.layout ids under the names of their layout files; the private constructor keeps
 * the class a plain holder.
 */
package resources;

import com.obtaren.shop.R;

/** Layouts inflated by the distribution bindings (com.obtaren.distribution.databinding). */
public final class Layouts {
    public static final int activity_distribution = R.layout.activity_distribution;
    public static final int dialog_choose_select_date = R.layout.dialog_choose_select_date;
    public static final int fragment_distribution = R.layout.fragment_distribution;
    public static final int fragment_distribution_list = R.layout.fragment_distribution_list;

    private Layouts() {
    }
}
