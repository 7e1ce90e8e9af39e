/*
 * Fetches the favourite goods categories and shows them under an extra "All" row, marking the row
 * whose id matches the stored selection. The selection lives in the companion object. The caller
 * sets it through startForResult or setSelectedCategory before launch, and this screen reads it
 * when the list arrives. A tap stores the new pick there as well before returning it.
 */
package com.obtaren.user.ui.favorite.goods.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiFavoriteGoodsCategoryListBean
import com.obtaren.user.api.bean.ApiFavoriteGoodsCategoryListBean.CategoryListBean
import com.obtaren.user.databinding.ActivityFavoriteGoodsCategoryBinding
import com.obtaren.widget.ContainerLayout

/**
 * Picks the category the favourite goods list is filtered by; the first row ("All") clears it.
 * The pick goes back as the Parcelable extra "data".
 */
class FavoriteGoodsCategoryActivity : ZegoActivity(), ContainerLayout.OnClickReLoadBtnListener {

    private val binding by lazy { ActivityFavoriteGoodsCategoryBinding.inflate(layoutInflater) }
    private val userService by lazy { API.getInstance(UserService::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.favorite_category_title)
        binding.containerLayout.setOnClickReLoadBtnListener(this)
        onClickReload()
    }

    override fun onClickReload() {
        binding.containerLayout.showLoading()
        ApiUtils.request(this, userService.favGoodsCategoryList, object : ApiCallback<ApiFavoriteGoodsCategoryListBean> {
            override fun onSuccess(result: ApiResult<ApiFavoriteGoodsCategoryListBean>) {
                binding.containerLayout.showContent()
                // The "All" row has a null categoryId; the adapter uses that to leave out the
                // count, and choosing it returns a category with no id.
                val all = CategoryListBean().apply { justSetDisplayCategoryName(getString(R.string.faq_filter_all)) }
                val list = arrayListOf(all)
                list.addAll(result.response?.favoritesCategoryVos.orEmpty())
                // With no stored selection, the null id matches the "All" row's null id, so "All"
                // is marked. If the stored category has id 7, only the row with id 7 is marked.
                list.forEach { it.isSelected = it.categoryId == selectedCategory?.categoryId }
                // A new adapter is set on each successful load rather than updating an existing
                // one.
                binding.categoryList.adapter = CategoryAdapter(list)
            }

            override fun onFail(code: Int, result: ApiResult<ApiFavoriteGoodsCategoryListBean>?, e: Throwable?) {
                binding.containerLayout.showError()
            }
        })
    }

    override fun getPageName() = "收藏商品分类"

    private inner class CategoryAdapter(data: List<CategoryListBean>) :
        BaseQuickAdapter<CategoryListBean, BaseViewHolder>(R.layout.item_favorite_category, data) {
        override fun convert(helper: BaseViewHolder, item: CategoryListBean?) {
            item ?: return
            val name = helper.getView<TextView>(R.id.tvCategory)
            // Example: a category named Shoes with count 3 reads "Shoes (3)", while the "All" row
            // shows its name alone.
            name.text = if (item.categoryId == null) item.displayCategoryName else "${item.displayCategoryName} (${item.count})"
            name.isSelected = item.isSelected
            helper.itemView.setOnClickListener {
                // The pick is stored before finishing, so the next opening marks this row unless
                // the selection is reset first.
                selectedCategory = item
                setResult(Activity.RESULT_OK, Intent().putExtra("data", item))
                finish()
            }
        }
    }

    companion object {
        /** The category chosen last; the list fragment resets it when it goes away. */
        private var selectedCategory: CategoryListBean? = null

        @JvmStatic
        fun setSelectedCategory(category: CategoryListBean?) {
            selectedCategory = category
        }

        @JvmStatic
        fun startForResult(fragment: Fragment, category: CategoryListBean?, requestCode: Int) {
            // This is set before the activity starts because onClickReload reads it as soon as the
            // list arrives.
            selectedCategory = category
            fragment.startActivityForResult(Intent(fragment.requireContext(), FavoriteGoodsCategoryActivity::class.java), requestCode)
        }
    }
}
