/*
 * Lets the member narrow a goods search by category, attribute values and price, working on the
 * SearchCondition passed in by startForResult. The category picker and the attribute value list
 * are opened for a result. onActivityResult either applies a picked category, which reloads the
 * attributes from the service or restores the default list, or only redraws the chips. Reset
 * returns to defaultCateId and the default attributes with nothing picked; confirm writes price
 * and attr into the condition's map and returns it.
 */
package com.obtaren.search.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseActivity
import com.obtaren.search.R
import com.obtaren.search.api.SearchService
import com.obtaren.search.api.bean.ApiSearchAttributeListBean
import com.obtaren.search.bean.SearchCategory
import com.obtaren.search.bean.SearchCondition
import com.obtaren.search.databinding.ActivitySearchGoodsFilterBinding
import com.obtaren.search.filter.category.SearchGoodsCategoryActivity

/**
 * The goods filter of the search results: category, attribute values and price range. It edits
 * its own copy of the SearchCondition and hands it back under "data" on confirm.
 */
class SearchGoodsFilterActivity : BaseActivity() {

    companion object {
        /**
         * These request codes tell the two child screens apart in onActivityResult.
         */
        private const val REQUEST_CATEGORY = 1
        private const val REQUEST_ATTRIBUTE = 2

        fun startForResult(fragment: Fragment, condition: SearchCondition, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), SearchGoodsFilterActivity::class.java)
            intent.putExtra("data", condition)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private val binding by lazy { ActivitySearchGoodsFilterBinding.inflate(layoutInflater) }

    /**
     * The activity must be started with a SearchCondition under "data", as startForResult does;
     * without it the first access throws.
     */
    private val condition by lazy { intent.getParcelableExtra<SearchCondition>("data")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.search_filter_title)
        // The price goes out as "min-max"; either end may be empty.
        condition.searchConditionMap["price"]?.split("-")?.let {
            // Examples: "100-" fills min only, "-500" fills max only, and a value with no dash
            // leaves max null, which clears the box.
            binding.minPriceInput.setText(it[0])
            binding.maxPriceInput.setText(it.getOrNull(1))
        }
        binding.brandContainer.setOnClickListener {
            SearchGoodsCategoryActivity.start(this, condition, REQUEST_CATEGORY)
        }
        binding.resetButton.setOnClickListener { reset() }
        binding.confirmButton.setOnClickListener { confirm() }
        showCategory()
        showAttributes()
    }

    private fun showCategory() {
        // Falls back to the all-category label when no child category is marked selected.
        binding.titleText.text =
            condition.findSelectedSearchCategory()?.categoryName ?: getString(R.string.search_filter_all_category)
    }

    /** One chip per attribute, showing the values picked so far; a tap opens its value list. */
    private fun showAttributes() {
        binding.attrFlexbox.removeAllViews()
        for (attr in condition.attributeList) {
            val chip = layoutInflater.inflate(R.layout.search_item_filter_attr, binding.attrFlexbox, false) as TextView
            chip.text = if (attr.selectedAttrNames.isNullOrEmpty()) attr.attributeName
            else attr.attributeName + ": " + attr.selectedAttrNames
            // For this request onActivityResult reads no data and only redraws, so new picks show
            // only if they are already in condition.attributeList.
            chip.setOnClickListener { SearchGoodsAttrListActivity.start(this, REQUEST_ATTRIBUTE, attr) }
            binding.attrFlexbox.addView(chip)
        }
    }

    private fun selectCategory(categoryId: String?) {
        // The catId setter removes the cat key for a null id, so "all categories" sends no cat
        // parameter.
        condition.catId = categoryId
        for (group in condition.categoryNavVoList) {
            // Marks the matching child in every group and clears all others; a null id clears
            // every child whose id is not null.
            group.categoryList.forEach { it.isSelected = it.categoryId == categoryId }
        }
        showCategory()
    }

    /** A picked category brings its own attributes; none picked goes back to the search's own. */
    private fun loadAttributes(categoryId: String?) {
        if (categoryId == null) {
            // A new list keeps the defaults' membership apart, but the Attribute objects are
            // shared, so changing their selections also changes the defaults.
            condition.attributeList = ArrayList(condition.defaultAttributeList)
            showAttributes()
            return
        }
        val call = API.getInstance(SearchService::class.java).getSearchAttribute(categoryId)
        ApiUtils.request(this, call, object : ApiCallback<ApiSearchAttributeListBean> {
            override fun onSuccess(result: ApiResult<ApiSearchAttributeListBean>?) {
                // A missing response or list leaves no attributes, so every chip disappears.
                condition.attributeList = result?.response?.attributeList ?: ArrayList()
                showAttributes()
            }

            override fun onFail(httpCode: Int, result: ApiResult<ApiSearchAttributeListBean>?, e: Throwable?) {
                // On failure the attributes shown before stay in place.
                ApiUtils.showRequestMsgToast(this@SearchGoodsFilterActivity, result)
            }
        })
    }

    private fun reset() {
        binding.minPriceInput.setText("")
        binding.maxPriceInput.setText("")
        // Restores the default category and its default attributes without asking the server.
        selectCategory(condition.defaultCateId)
        condition.attributeList = ArrayList(condition.defaultAttributeList)
        for (attr in condition.attributeList) {
            // Both are cleared because the chip text reads selectedAttrNames while confirm reads
            // each value's isSelected.
            attr.selectedAttrNames = ""
            attr.attributeValueList.forEach { it.isSelected = false }
        }
        showAttributes()
    }

    private fun confirm() {
        val min = binding.minPriceInput.text.toString().trim()
        val max = binding.maxPriceInput.text.toString().trim()
        // Example: min "10" with max empty sends "10-"; both empty sends "", which removes the
        // price key.
        condition.setExtSearchCondition("price", if (min.isEmpty() && max.isEmpty()) "" else "$min-$max")
        // The picked values of every attribute, as their ids joined by commas.
        val attr = condition.attributeList.flatMap { it.attributeValueList }
            .filter { it.isSelected }.joinToString(",") { it.attributeValueId.toString() }
        // Example: selected value ids 3 and 7 give "3,7"; no selection gives "", which removes the
        // attr key.
        condition.setExtSearchCondition("attr", attr)
        setResult(Activity.RESULT_OK, Intent().putExtra("data", condition))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen changes nothing here.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CATEGORY) {
            // No "data" extra means "all categories".
            val category = data?.getParcelableExtra<SearchCategory>("data")
            selectCategory(category?.categoryId)
            // The category is marked first so the title updates even when the attribute request
            // fails.
            loadAttributes(category?.categoryId)
        } else if (requestCode == REQUEST_ATTRIBUTE) {
            showAttributes()
        }
    }
}
