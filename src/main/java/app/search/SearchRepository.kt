/*
 * Sends goods and store searches through the search service and turns each response into calls on
 * a SearchListener. Both searches cancel earlier requests keyed by this repository and collect the
 * returned items into one list. Each also reports whether the request was for page 1, read from
 * the page entry of the parameter map. A failure on page 1 is reported as a load failure, and a
 * failure on a later page as a null list. For goods searches on page 1, a filter in the response
 * is also turned into a SearchCondition.
 */
package app.search

import mvp.BaseModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.search.api.SearchService
import com.obtaren.search.api.bean.ApiSearchBean
import com.obtaren.search.bean.SearchCondition
import com.obtaren.search.bean.SearchFilter

class SearchRepository : BaseModel() {

  private val searchService: SearchService by lazy {
    API.getInstance(SearchService::class.java)
  }

  fun searchGoods2(
    map: HashMap<String, Any>, needFilter: Boolean, listener: SearchListener
  ) {
    // The same repository object is used here and as the first argument to ApiUtils.request, so
    // goods and store searches share one cancellation key.
    ApiManager.getInstance().cancel(this)
    val call = searchService.searchGoods(map)
    ApiUtils.request(this, call, object : ApiCallback<ApiSearchBean> {
      override fun onSuccess(result: ApiResult<ApiSearchBean>?) {
        // A null result or response returns without any listener call, so the listener gets
        // neither data nor a failure.
        if (null == result) {
          return
        }
        if (null == result.response) {
          return
        }
        val itemList = arrayListOf<MultiItemEntity>()
        if (null != result.response.goodsList) {
          itemList.addAll(result.response.goodsList)
        }
        // The filter callback comes before the goods callback, and only when needFilter is true on
        // page 1.
        if ((null != result.response.filter) && hasFirstPage(map) && needFilter) {
          listener.onFilterLoaded(createCondition(map, result.response.filter))
        }
        listener.onGoodsLoaded(itemList, hasFirstPage(map), result.response.pageEntity)
      }

      override fun onFail(code: Int, result: ApiResult<ApiSearchBean>?, e: Throwable?) {
        if (hasFirstPage(map)) listener.onLoadFailed() else listener.onGoodsLoaded(null, false, null)
      }
    })
  }

  fun searchStores(map: HashMap<String, Any>, listener: SearchListener) {
    ApiManager.getInstance().cancel(this)
    val call = searchService.searchStore(map)
    ApiUtils.request(this, call, object : ApiCallback<ApiSearchBean> {
      override fun onFail(code: Int, result: ApiResult<ApiSearchBean>?, e: Throwable?) {
        if (hasFirstPage(map)) listener.onLoadFailed() else listener.onGoodsLoaded(null, false, null)
      }

      override fun onSuccess(result: ApiResult<ApiSearchBean>?) {
        if (null == result) {
          return
        }
        if (null == result.response) {
          return
        }
        val itemList = arrayListOf<MultiItemEntity>()
        if (null != result.response.storeList) {
          itemList.addAll(result.response.storeList)
        }
        listener.onGoodsLoaded(itemList, hasFirstPage(map), result.response.pageEntity)
      }
    })
  }

  private fun createCondition(map: HashMap<String, Any>, filter: SearchFilter): SearchCondition {
    val condition = SearchCondition()
    condition.categoryNavVoList = filter.categoryNavVoList
    condition.attributeList = filter.attributeList
    if (map["attr"] != null && map["attr"] is String) {
      condition.attributeListSelectState = map["attr"] as String
    }
    condition.defaultAttributeList.addAll(condition.attributeList)
    return condition
  }

  private fun hasFirstPage(map: HashMap<String, Any>): Boolean {
    // This compares with the boxed Int 1, so a page of 1 stored as an Int matches, while a Long 1L
    // or the string "1" does not.
    return map.get("page") == 1
  }
}
