package history

import android.text.TextUtils
import app.util.PrefsHelper
import com.obtaren.search.bean.SearchKeyWordBean
import search.JsonUtils

/**
 * The search page's keyword history, newest first, kept in the preferences as a JSON array, and
 * whether the search page's first-run guide was already seen.
 */
object SearchHistory {
    private const val KEY_HISTORY = "search_history"
    private const val KEY_GUIDE_DISMISSED = "search_guide_dismissed"
    private const val MAX_SIZE = 20

    private fun keywords(): MutableList<String> =
        JsonUtils.parseJson(KEY_HISTORY, Array<String>::class.java)?.toMutableList() ?: mutableListOf()

    /** Moves the keyword to the front (blank keywords are not kept), dropping the oldest past MAX_SIZE. */
    fun add(bean: SearchKeyWordBean) {
        val keyword = bean.keyword?.trim()
        if (TextUtils.isEmpty(keyword)) return
        val list = keywords()
        // Removing first keeps one entry per keyword, so searching a keyword again moves it to the
        // front instead of adding it twice.
        list.remove(keyword)
        list.add(0, keyword!!)
        // Keeps the newest 20, so a 21st keyword drops the oldest.
        JsonUtils.storeJson(KEY_HISTORY, list.take(MAX_SIZE))
    }

    fun clear() {
        PrefsHelper.removeKey(KEY_HISTORY)
    }

    fun getSearchKeyWordList(): List<SearchKeyWordBean> = keywords().map { SearchKeyWordBean(it) }

    /**
     * Shown until dismissGuide is called; an unset key reads false.
     */
    fun shouldShowGuide(): Boolean = !PrefsHelper.getBoolean2(KEY_GUIDE_DISMISSED, false)

    fun dismissGuide() {
        PrefsHelper.putBoolean2(KEY_GUIDE_DISMISSED, true)
    }
}
