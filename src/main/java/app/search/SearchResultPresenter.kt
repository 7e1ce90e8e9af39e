/*
 * Turns search requests from the fragment into paged parameter maps for SearchRepository and
 * passes the results back to the fragment, acting as the repository's listener. The page counter
 * is the only state: a reset sets it to 1, any other load raises it by one, and a null list from
 * the repository lowers it again. Every callback returns early when the view is gone.
 */
package app.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.bean.PageEntity
import com.obtaren.search.bean.SearchCondition
import com.obtaren.search.result.SearchResultFragment
import app.util.LanguageUtils
import mvp.BasePresenter

class SearchResultPresenter(fragment: SearchResultFragment) :
  BasePresenter<SearchResultFragment, SearchRepository>(fragment), SearchListener {

  private var page = 1
  private val pageSize = 20

  fun loadGoods(
    condition: SearchCondition?, reset: Boolean, needFilter: Boolean
  ) {
    val map = buildPageParams(reset)
    // Condition entries go in after the paging entries, so a condition key such as page would
    // replace them.
    if (condition != null) map.putAll(toParamMap(condition))
    getModel().searchGoods2(map, needFilter, this)
  }

  fun loadStores(
    searchCondition: SearchCondition, reset: Boolean
  ) {
    val map = buildPageParams(reset)
    map.putAll(toParamMap(searchCondition))
    getModel().searchStores(map, this)
  }

  private fun toParamMap(condition: SearchCondition): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    val keySet = condition.searchConditionMap.keys
    for (key in keySet) {
      // Each value is passed through LanguageUtils.convert before it is sent; values are
      // cast to String?, so a non-string value would throw.
      val value = LanguageUtils.convert(condition.searchConditionMap[key] as String?)
      map[key] = value
    }
    return map
  }

  private fun buildPageParams(reset: Boolean): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    if (reset) {
      page = 1
      if (getView() != null) {
        getView().onLoadFinished()
      }
    } else {
      page++
    }
    map["page"] = page
    map["pageSize"] = pageSize
    map["client"] = "app"
    return map
  }

  override fun onFilterLoaded(searchCondition: SearchCondition) {
    if (getView() == null) {
      return
    }
    getView().onSearchConditionLoaded(searchCondition)
  }

  override fun onLoadFailed() {
    if (getView() == null) {
      return
    }
    getView().showLoadFailed()
  }

  override fun onGoodsLoaded(
    list: List<MultiItemEntity>?, reset: Boolean, entity: PageEntity?
  ) {
    if (getView() == null) {
      return
    }
    if (null == list) {
      // Example: pages 1 and 2 are loaded, the next load sets page to 3 and fails, and page drops
      // back to 2, so the following load asks for page 3 again.
      page--
    }
    getView().onDataLoaded(list, reset, entity)
  }
}
