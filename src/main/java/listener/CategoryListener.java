package listener;

import com.obtaren.category.common.bean.ApiLabelDataBean;

/**
 * Single callback, invoked with the chosen label group: a category page tells its host
 * CategoryFragment which group it shows.
 */
public interface CategoryListener {
	/**
	 * Called with the group the page shows, so the host can keep track of it.
	 */
	void onGroupSelected(ApiLabelDataBean.Group group);
}
