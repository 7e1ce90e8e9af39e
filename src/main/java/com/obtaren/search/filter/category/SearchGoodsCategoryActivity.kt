/*
 * Lets the user pick one child category, or the "all categories" panel, from the list carried in a
 * SearchCondition, then returns the choice to the caller as an activity result. The condition
 * comes from the intent's "data" extra, and the category list is read from it lazily. Selection is
 * kept as isSelected flags on the shared category beans and mirrored to the adapter. The result
 * intent holds the chosen SearchCategory under "data", or no extras for "all".
 */
package com.obtaren.search.filter.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import com.obtaren.base.BaseActivity
import com.obtaren.search.bean.SearchCategory
import com.obtaren.search.bean.SearchCondition
import com.obtaren.search.databinding.ActivitySearchGoodsCategoryBinding
import com.obtaren.search.filter.SearchGoodsFilterActivity
import lc.StringRes
import app.search.adapter.CategoryAdapter
import garverix.gone
import garverix.visible

class SearchGoodsCategoryActivity : BaseActivity(), ExpandableListView.OnChildClickListener {

    private val bindingLazy = lazy { ActivitySearchGoodsCategoryBinding.inflate(layoutInflater) }

    private val binding by bindingLazy

    /**
     * Throws if the "data" extra is missing, so this screen must be opened through start; it is
     * first read in initViews.
     */
    private val conditionLazy = lazy { intent!!.extras!!.getParcelable<SearchCondition>("data")!! }

    private val condition by conditionLazy

    private val categoriesLazy = lazy { condition.categoryNavVoList }

    private val categories by categoriesLazy

    private var adapter: CategoryAdapter? = null

    private fun initViews() {
        getTitleBar().setTitle(getString(StringRes.categoryTitle))
        // When the list is null, no adapter or child listener is set, but the "all" panel stays
        // clickable.
        if (categories != null) {
            adapter = CategoryAdapter(this, categories!!)
            binding.categoryList.setAdapter(adapter)
            binding.categoryList.setGroupIndicator(null)
            binding.categoryList.setOnChildClickListener(this)
        }
        // The "all categories" mark is shown only while no category is selected
        val category: SearchCategory? = condition.findSelectedSearchCategory()
        binding.icon.setVisibility(if (category == null) View.VISIBLE else View.GONE)
        binding.panel.setOnClickListener { onAllCategoryClick(it) }
    }

    private fun onAllCategoryClick(view: View) {
        clearSelection()
        adapter?.notifyDataSetChanged()
        binding.icon.visible()
        finishWithResult(null)
    }

    private fun finishWithResult(category: SearchCategory?) {
        val intent = Intent(this, SearchGoodsFilterActivity::class.java)
        // A null category leaves the intent without extras, which stands for "all categories".
        category?.let {
            val bundle = Bundle()
            bundle.putParcelable("data", category)
            intent.putExtras(bundle)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun clearSelection() {
        // Reached only from clicks: the panel can be clicked when categories is null, and then
        // there is nothing to clear.
        for (group in categories.orEmpty()) {
            for (child in group.categoryList) {
                child.isSelected = false
            }
            group.isSelected = false
        }
    }

    /**
     * The !! calls hold because this listener is only registered when categories is non-null.
     * Example: tapping group 1, child 2 clears every flag, selects that child, and returns it.
     */
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        clearSelection()
        for (child in categories!![groupPosition].categoryList) {
            child.isSelected = false
        }
        val category: SearchCategory = categories!![groupPosition].categoryList[childPosition]
        category.isSelected = true

        binding.icon.gone()

        // Not null here, since it is set in the same branch that registers this listener.
        adapter!!.apply {
            setSelectedIndexes(groupPosition, childPosition)
            notifyDataSetChanged()
        }
        finishWithResult(category)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the layout for the first time.
        setContentView(binding.root)
        initViews()
    }

    companion object {
        /**
         * The caller gets the choice in onActivityResult with this requestCode.
         */
        fun start(activity: Activity, searchCondition: SearchCondition, requestCode: Int) {
            val intent = Intent(activity, SearchGoodsCategoryActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("data", searchCondition)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
