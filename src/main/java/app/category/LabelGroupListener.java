/*
 * Callback interface that hands one selected label group to whoever implements it.
 */
package app.category;

import com.obtaren.category.common.bean.ApiLabelDataBean;

public interface LabelGroupListener {
	void onGroupSelected(ApiLabelDataBean.Group group);
}
