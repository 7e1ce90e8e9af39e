package mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.user.api.bean.ApiIndexMineDataBean;
import com.obtaren.user.bean.MessageCountJson;
import com.obtaren.user.bean.Wallet;

import java.util.List;

/**
 * Results of the requests MineModel makes for the "Mine" tab, handed to MinePresenter.
 */
public interface MineListener {

    void onError(String message);

    void onMineData(ApiIndexMineDataBean apiIndexMineDataBean);

    void onWallet(Wallet wallet);

    void onWalletFail();

    void onMessageCount(MessageCountJson messageCountJson);

    void onGuessGoodsLoaded(List<MultiItemEntity> guessGoodsList, boolean hasMore);

    void onGuessGoodsFail();
}
