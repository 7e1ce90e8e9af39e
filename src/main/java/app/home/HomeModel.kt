/*
 * Loads the member's message counts and the home top tab list, and passes results to a
 * TopicUserCallback. The tab path reorders the server list so a tab with id "0" comes first,
 * adding a "Home" tab when there is none. If the tab request fails, onRequestComplete is called
 * instead. If the message count request fails, nothing is called.
 */
package app.home

import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.shop.api.IndexService
import com.obtaren.shop.bean.api.ApiIndexTopSpecialTabListBean
import com.obtaren.topic.bean.TopSpecialValueJson
import com.obtaren.user.api.UserService
import com.obtaren.user.bean.MessageCountJson
import mvp.BaseModel

class HomeModel : BaseModel() {
    private val indexService: IndexService by lazy { API.getInstance(IndexService::class.java) }
    private val userService: UserService by lazy { API.getInstance(UserService::class.java) }

    fun fetchMemberMessageCount(listener: TopicUserCallback) {
        val observable =
            userService.getMemberMessageCount()
        ApiUtils.request(this@HomeModel, observable, object :
            ApiCallback<MessageCountJson> {
            // The result is typed as non-null here, and its response is handed straight to the
            // listener.
            override fun onSuccess(result: ApiResult<MessageCountJson>) {
                listener.onMessageCountLoaded(result.response)
            }

            // A failed count request is ignored, so the badge keeps its last state.
            override fun onFail(
                code: Int,
                result: ApiResult<MessageCountJson>?,
                throwable: Throwable?
            ) {
            }
        })
    }

    fun fetchIndexTopTabs(listener: TopicUserCallback) {
        val observable =
            indexService.getIndexTopTabList()
        ApiUtils.request(this@HomeModel, observable, object :
            ApiCallback<ApiIndexTopSpecialTabListBean> {
            override fun onSuccess(result: ApiResult<ApiIndexTopSpecialTabListBean>?) {
                val bean = result?.response
                var topicList = bean?.list
                // The home tab (id "0") always comes first; add one if the server sent none
                if (topicList.isNullOrEmpty()) {
                    val item = TopSpecialValueJson()
                    item.topicName = "Home"
                    item.topicId = "0"
                    topicList = ArrayList()
                    topicList.add(item)
                } else {
                    // Each removeAt is paired with an add, so the size stays the same and the
                    // indices from the start stay valid. Example: [A, B, 0] at i=2 becomes [0, A,
                    // B]. If several tabs have id "0", each is moved to the front in turn, so the
                    // last one ends first.
                    for (i in topicList.indices) {
                        val topic = topicList[i]
                        if (topic.topicId == "0") run {
                            topicList.add(0, topicList.removeAt(i))
                        }
                    }
                    // After the loop above, any "0" tab is at index 0, so this scan stops there.
                    // Example: [A, B] has none and becomes [Home, A, B].
                    var needAdd = true
                    for (topic in topicList) {
                        if (topic.topicId == "0") {
                            needAdd = false
                            break
                        }
                    }
                    if (needAdd) {
                        val item = TopSpecialValueJson()
                        item.topicName = "Home"
                        item.topicId = "0"
                        topicList.add(0, item)
                    }
                }
                // On success the listener always gets a non-empty list that starts with a tab
                // whose id is "0".
                listener.onTopSpecialValuesLoaded(topicList)
            }

            override fun onFail(
                code: Int,
                result: ApiResult<ApiIndexTopSpecialTabListBean>?,
                throwable: Throwable?
            ) {
                // The tab list is not delivered on failure; the listener only learns that the
                // request ended.
                listener.onRequestComplete()
            }
        })
    }
}
