/*
 * Holds the pages cached for one key in the order they were added and looks them up by 1-based
 * page number.
 */
package category.cache

class PageGroup {
    var key: String = ""

    val pages = mutableListOf<PageData>()

    private fun isValidPageNo(pageNo: Int): Boolean {
        // 页码有效性判断
        if (pageNo <= 0) return false

        return pages.size >= pageNo
    }

    /**
     * Returns null for a pageNo below 1 or above the number of stored pages.
     */
    fun getPage(pageNo: Int): PageData? {
        return if (isValidPageNo(pageNo)) pages[pageNo - 1]
        else null
    }

    /**
     * Out-of-range numbers fall back to the nearest end: 0 or below reads the first page, and with
     * 3 pages pageNo 5 reads the third. With no pages it returns false.
     */
    fun hasNextPage(pageNo: Int): Boolean {
        if (pageNo - 1 < 0) {
            return pages.firstOrNull()?.hasNext ?: false
        }
        if (pageNo >= pages.size) {
            return pages.lastOrNull()?.hasNext ?: false
        }
        return pages[pageNo - 1].hasNext
    }
}
