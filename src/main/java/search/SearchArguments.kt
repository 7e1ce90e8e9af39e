/*
 * Builds the Bundle handed to a search screen, with every argument defaulting to empty, false or
 * 0.
 */
package search

import android.os.Bundle
import android.text.TextUtils

class SearchArguments {

    companion object SearchBundleFactory {

        fun buildSearchBundle(
            keyword: String = "",
            cateId: String = "",
            searchCondition: String = "",
            isSearchStore: Boolean = false,
            isHideSort: Boolean = false,
            isHideFilter: Boolean = false,
            searchUserAction: Int = 0
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            // searchUserAction is always appended. For example, condition "a=1" with action 2
            // gives "a=1&searchUserAction=2", while an empty condition gives just
            // "searchUserAction=0".
            bundle.putString(
                "extSearchCondition",
                (if (TextUtils.isEmpty(searchCondition)) "" else "$searchCondition&") + "searchUserAction=$searchUserAction"
            )
            bundle.putString("category", cateId)
            bundle.putBoolean("isSearchStore", isSearchStore)
            bundle.putBoolean("isHideSort", isHideSort)
            // Store search always hides the filter
            bundle.putBoolean("isHideFilter", if (isSearchStore) true else isHideFilter)
            return bundle
        }
    }
}
