/*
 * Holds one loaded page of list items, its page number and whether more pages follow.
 */
package category.cache

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PageData(
    var pageNo: Int = 1,
    val goodsList: MutableList<MultiItemEntity> = mutableListOf(),
    var hasNext: Boolean = false
)
