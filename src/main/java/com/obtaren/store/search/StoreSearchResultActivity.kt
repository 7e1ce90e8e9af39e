/*
 * Shows a search result screen: the activity inflates its view binding, sets up the header's back
 * and search-box taps, then puts a SearchResultFragment built from the launching intent's extras
 * into the fragment container. The binding and the fragment are both created lazily, on first use
 * in onCreate.
 */
package com.obtaren.store.search

import android.os.Bundle
import app.util.LanguageUtils
import com.obtaren.base.BaseActivity
import com.obtaren.search.result.SearchResultFragment
import com.obtaren.store.databinding.ActivityStoreSearchResultBinding
import store.ViewIds

class StoreSearchResultActivity : BaseActivity() {

    companion object

    private val bindingLazy = lazy { ActivityStoreSearchResultBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    private val fragmentLazy = lazy {
        // Requires the launching intent to carry extras, because the !! throws when they are null.
        SearchResultFragment.newInstance(intent?.extras!!)
    }
    private val fragment by fragmentLazy

    private fun bindListeners() {
        binding.searchHeader.backImage.setOnClickListener {
            finish()
        }
        binding.searchHeader.searchEdit.setOnClickListener {
            LanguageUtils.hideKeyboard(
                binding.searchHeader.searchEdit,
                activity
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindListeners()

        supportFragmentManager.beginTransaction().replace(
            ViewIds.fragmentContainer,
            fragment
        ).commitAllowingStateLoss()
    }
}
