package app.home.topic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.TopicItem;
import com.obtaren.common.widget.guide.bean.UserGuideBean;
import com.obtaren.topic.bean.ApiFlashGoodsBean;
import com.obtaren.user.bean.Wallet;

import java.util.List;

/**
 * Receives the results of {@link HomeTopicRepository}.
 */
public interface TopicView {

    /** The rows of a topic (or the home page) and its title. */
    void onTopicLoaded(String title, List<MultiItemEntity> items);

    /** The load failed; the message says why. */
    void onTopicLoadFailed(String message);

    void onFlashGoodsLoaded(ApiFlashGoodsBean bean);

    /** The server's home data version differs from the cached one. */
    void onNewTopicVersion(int version);

    void onUserGuideLoaded(UserGuideBean userGuideBean);

    void onWalletLoaded(Wallet wallet);

    /**
     * hasMore false means no further page to load.
     */
    void onGuessYouLikeLoaded(List<MultiItemEntity> goods, boolean hasMore);

    /**
     * Carries no message, unlike onTopicLoadFailed.
     */
    void onGuessYouLikeFailed();

    /** A pay module, kept out of the list, with the position it would have had. */
    void onPayTopicItem(int position, TopicItem item);
}
