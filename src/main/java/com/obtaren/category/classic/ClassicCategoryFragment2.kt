/*
 * Subclass of ClassicCategoryFragment that swaps in a second layout; its factory stores the
 * boolean under the "flag" argument key.
 */
package com.obtaren.category.classic

import android.os.Bundle
import res.LayoutIds

class ClassicCategoryFragment2 : ClassicCategoryFragment() {
    override fun getLayoutId(): Int {
        return  LayoutIds.fragmentClassicCategory2
    }

    companion object Factory{
        fun newInstance(flag:Boolean) : ClassicCategoryFragment{
            val bundle = Bundle()
            bundle.putBoolean("flag",flag)
            return ClassicCategoryFragment2().apply {
                arguments = bundle
            }
        }
    }
}
