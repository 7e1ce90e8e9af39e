package presenter

import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.search.api.SearchService
import com.obtaren.search.api.bean.ApiSearchBean
import dealer.DealerMode
import member.MemberCache
import mvp.BaseModel
import mvp.BasePresenter
import search2.SearchCallback

/**
 * The search page's requests: suggestions for the text typed, and the hot words. Requests are
 * tagged with the model, so destroy() cancels them.
 */
class SearchPresenter(view: SearchCallback) : BasePresenter<SearchCallback, BaseModel>(view) {

    /**
     * Created on first use, not when the presenter is built.
     */
    private val service: SearchService by lazy { API.getInstance(SearchService::class.java) }

    /**
     * done is called on both outcomes: with the response on success and with null on any failure,
     * so callers handle a single case.
     */
    private fun request(call: io.reactivex.Observable<ApiResult<ApiSearchBean>>, done: (ApiSearchBean?) -> Unit) {
        ApiUtils.request(getModel(), call, object : ApiCallback<ApiSearchBean> {
            // If result is null, done also gets null.
            override fun onSuccess(result: ApiResult<ApiSearchBean>?) = done(result?.response)

            override fun onFail(httpCode: Int, result: ApiResult<ApiSearchBean>?, e: Throwable?) = done(null)
        })
    }

    /** A failed request shows no suggestions. */
    fun requestSuggestions(term: String) {
        request(service.getSearchSuggest(term)) { getView()?.onGetSearchSuggest(it?.suggestList) }
    }

    /**
     * Loads the hot words. A logged-in dealer also gets the "buy often" entry in front of them.
     */
    fun loadHistory() {
        request(service.getSearchHotWord()) {
            // The first argument is true only for a dealer who is logged in; a failed request
            // passes a null keyword list.
            getView()?.onGetSearchHotWord(DealerMode.isDealer() && MemberCache.isLoggedIn(), it?.keywordList)
        }
    }
}
