/*
 * Keeps paged category goods lists in memory, grouped by a combined label key, and stores category
 * data as files under the app cache directory. addGoodsPage turns each fetched page into adapter
 * items and appends it to the PageGroup for its key, which later serves pages back by number. The
 * companion builds those keys, finds, reads and replaces the cache file for a key prefix, and
 * keeps drop-window display counters in preferences.
 */
package category.cache

import android.content.Context
import android.text.TextUtils
import app.util.FileUtils2
import app.util.PrefsHelper
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.category.common.bean.ApiLabelDataBean
import com.obtaren.category.common.bean.LabelDivider
import com.obtaren.category.common.bean.LabelEmpty
import com.obtaren.category.common.bean.LabelGoods
import java.io.File
import java.io.IOException

class CategoryCache {

    /**
     * Searched linearly by key; each key has at most one group, because addGoodsPage reuses an
     * existing one.
     */
    private val groups = mutableListOf<PageGroup>()

    fun findGroup(fullKey: String): PageGroup? {
        return groups.firstOrNull { it.key == fullKey }
    }

    fun hasGroup(fullKey: String) = findGroup(fullKey) != null

    /**
     * Items come back in display order: on page 1 a LabelDivider comes first, and a null or empty
     * list becomes a single LabelEmpty, so an empty page 1 yields [divider, empty]. Each goods
     * item gets the child's labelId written into it. The page is appended rather than placed by
     * pageNo, so callers must add pages 1, 2, 3… in order for PageGroup lookups to match, and a
     * repeated call stores a second copy.
     */
    fun addGoodsPage(
        fullKey: String,
        child: ApiLabelDataBean.Child?,
        pageNo: Int,
        list: List<LabelGoods>?,
        hasNext: Boolean
    ): List<MultiItemEntity> {
        val multiItemList = mutableListOf<MultiItemEntity>()
        list?.forEach {
            it.labelId = child?.labelId
            multiItemList.add(it)
        }

        // 没有数据的话，加上空状态布局
        if (multiItemList.isEmpty()) {
            multiItemList.add(LabelEmpty(child?.labelId))
        }
        // 该二级下的第一页第一个位置需要添加一个二级分类
        if (pageNo == 1) {
            multiItemList.add(0, LabelDivider(child))
        }

        val existGroup = groups.firstOrNull { it.key == fullKey }
        val pageData = PageData()
        pageData.pageNo = pageNo
        // The cached page holds a separate list with the same item objects as the returned list.
        pageData.goodsList.addAll(multiItemList)
        pageData.hasNext = hasNext
        if (existGroup == null) {
            val pageGroup = PageGroup()
            pageGroup.key = fullKey
            pageGroup.pages.add(pageData)
            groups.add(pageGroup)
        } else {
            existGroup.pages.add(pageData)
        }
        return multiItemList
    }

    companion object CacheHelper {

        /**
         * Joins the three ids with colons, so "1", "2", "3" gives "1:2:3", the form used as a
         * PageGroup key.
         */
        fun buildLabelKey(firstLabelId: String, secondLabelId: String, labelId: String): String {
            return "$firstLabelId:$secondLabelId:$labelId"
        }

        /**
         * Returns the absolute path of the first file in the cache folder whose name starts with
         * key plus an underscore. Returns an empty string when no file matches or the folder
         * cannot be listed.
         */
        fun findCacheFile(context: Context, key: String): String {
            val fileDirectory = File(
                context.cacheDir.absolutePath + File.separator + "category_file_cache"
            )
            val listFiles = fileDirectory.listFiles()
            if (listFiles != null) {
                for (file in listFiles) {
                    val fileName = file.name
                    // The file is named "<key>_<version>", so "store_category_4" does not take
                    // the file of store 42.
                    if (fileName.startsWith(key + "_")) {
                        return file.absolutePath
                    }
                }
            }
            return ""
        }

        /**
         * Returns an empty string when no file matches key.
         */
        fun readCache(context: Context, key: String): String {
            val cacheFile = findCacheFile(context, key)
            return if (!TextUtils.isEmpty(cacheFile)) {
                FileUtils2.readFileText(cacheFile)
            } else ""
        }

        /**
         * Throws IOException when the new file cannot be created. readCache finds the file later
         * only if newFileName starts with the key and an underscore.
         */
        @Throws(IOException::class)
        fun writeCache(context: Context, content: String, oldCachePrefix: String, newFileName: String) {
            FileUtils2.makeDirs(context.cacheDir.absolutePath + File.separator + "category_file_cache" + File.separator)

            val filePath =
                context.cacheDir.absolutePath + File.separator + "category_file_cache" + File.separator + newFileName

            // 用新文件替换旧的缓存，需要清除之前的缓存
            FileUtils2.deleteRecursively(findCacheFile(context, oldCachePrefix))

            // The old file is deleted before the new one is created. So if newFileName also starts
            // with oldCachePrefix and an underscore, the lookup cannot pick up and delete the file
            // being written.
            File(filePath).createNewFile()

            FileUtils2.writeFile(content, filePath)
        }

        /**
         * Each of these four counters reads from or writes to preferences on every access, and
         * reads 0 when unset.
         */
        var thirdAutoDisplayCount: Int
            get() = PrefsHelper.getInt2("thirdCategoryDropWindowAutoDisplayCount", 0)
            set(value) = PrefsHelper.putInt2("thirdCategoryDropWindowAutoDisplayCount", value)

        var firstAutoDisplayCount: Int
            get() = PrefsHelper.getInt2("firstCategoryDropWindowAutoDisplayCount", 0)
            set(value) = PrefsHelper.putInt2("firstCategoryDropWindowAutoDisplayCount", value)

        var thirdDisplayCount: Int
            get() = PrefsHelper.getInt2("thirdCategoryDropWindowDisplayCount", 0)
            set(value) = PrefsHelper.putInt2("thirdCategoryDropWindowDisplayCount", value)

        var firstDisplayCount: Int
            get() = PrefsHelper.getInt2("firstCategoryDropWindowDisplayCount", 0)
            set(value) = PrefsHelper.putInt2("firstCategoryDropWindowDisplayCount", value)

    }
}
