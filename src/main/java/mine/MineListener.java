package mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.user.api.bean.ApiIndexMineDataBean;
import com.obtaren.user.bean.MessageCountJson;
import com.obtaren.user.bean.Wallet;

import java.util.List;

/**
 * Screen callbacks. Menu items come with whether the user is logged in.
 */
public interface MineListener {

    void showLoading();

    void onRefreshComplete();

    void showToast(String msg);

    void showMineData(ApiIndexMineDataBean apiIndexMineDataBean);

    void showMessageCount(MessageCountJson messageCountJson);

    void showMenuItems(List<MultiItemEntity> list, boolean isLogged);

    void showWallet(Wallet wallet);

}
