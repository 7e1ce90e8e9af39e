/*
 * Supplies the fixed title row of the guess-you-like section; it registers a view type and layout,
 * and convert binds nothing because the layout uses no item data.
 */
package app.guess

import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.GuessYouLikeImage
import guessres.R

/**
 * 猜你喜欢，的标题
 */
class GuessYouLikeImageProvider :
    BaseItemProvider<GuessYouLikeImage, BaseViewHolder>() {
    override fun viewType(): Int = HashCache.get("TYPE_GUESS_YOU_LIKE_IMAGE_TITLE")

    override fun layout(): Int = R.layout.layout_home_yourlike

    override fun convert(
        helper: BaseViewHolder,
        image: GuessYouLikeImage?,
        position: Int
    ) {
    }
}
