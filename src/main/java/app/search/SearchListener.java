package app.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.bean.PageEntity;
import com.obtaren.search.bean.SearchCondition;

import java.util.List;

/**
 * What SearchRepository reports back for a goods or store search.
 */
public interface SearchListener {
    /** The filter data (category navigation and attributes) of a first page. */
    void onFilterLoaded(SearchCondition searchCondition);

    /** A page of rows; a null list means a later page failed. */
    void onGoodsLoaded(List<MultiItemEntity> list, boolean reset, PageEntity entity);

    /** The first page failed. */
    void onLoadFailed();
}
