package com.obtaren.search.result

import android.os.Bundle
import app.util.LanguageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.base.BaseActivity
import com.obtaren.search.databinding.ActivitySearchResultBinding
import com.obtaren.widget.ClearBtnEditText

/**
 * Host of SearchResultFragment for route /search/result: the search header over the results.
 * The fragment's arguments are the "bundle" extra built by SearchArguments; a keyword searched
 * from the header runs in the same fragment.
 */
@Route(path = "/search/result")
class SearchResultActivity : BaseActivity() {

    private val binding by lazy { ActivitySearchResultBinding.inflate(layoutInflater) }

    /**
     * Built once. A missing "bundle" extra gives the fragment empty arguments.
     */
    private val fragment by lazy { SearchResultFragment.newInstance(intent.getBundleExtra("bundle") ?: Bundle()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.headerBinding.backIcon.setOnClickListener { finish() }
        binding.headerBinding.searchInput.setOnSearchEditTextListener(object :
            ClearBtnEditText.OnSearchEditTextListener {
            override fun onTextChanged(text: String) {}

            override fun onSearch(keyword: String) = search(keyword)
        })
        // The right-side button searches the box's current keyword, just as the keyboard's search
        // action does.
        binding.headerBinding.rightContainer.setOnClickListener { search(binding.headerBinding.searchInput.keyword) }
        supportFragmentManager.beginTransaction().replace(binding.frame.id, fragment).commit()
    }

    private fun search(keyword: String) {
        // Header searches run in the existing fragment rather than opening a new result screen.
        fragment.search(LanguageUtils.formatRequestText(keyword), true)
    }

    /** Shows the searched keyword in the header's box. */
    fun setKeyword(keyword: String?) {
        // The keyword goes through LanguageUtils.convert before it is shown. The true flag is
        // passed on as is.
        binding.headerBinding.searchInput.setKeyword(LanguageUtils.convert(keyword), true)
    }
}
