package search2;

import java.util.List;

import mvp.BaseView;

/**
 * The search page as SearchPresenter sees it: suggestions for the typed text, and the hot words
 * (its flag asks for the dealer's "buy often" entry in front of them).
 */
public interface SearchCallback extends BaseView {
    void onGetSearchSuggest(List<String> list);

    void onGetSearchHotWord(boolean isLoadMore, List<String> list);

    /**
     * Each set bit in mask replaces one argument with its default: bit 1 the first, bit 2 the
     * second. A non-null handler always throws.
     */
    public static final class DefaultImpls {
        public static void onGetSearchSuggest(SearchCallback callback, List list, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGetSearchSuggest");
            } else {
                if ((mask & 1) != 0) {
                    list = null;
                }

                callback.onGetSearchSuggest(list);
            }
        }

        public static void onGetSearchHotWord(SearchCallback callback, boolean isLoadMore, List list, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGetSearchHotWord");
            } else {
                // For example, mask 3 ends up calling onGetSearchHotWord(false, null).
                if ((mask & 1) != 0) {
                    isLoadMore = false;
                }

                if ((mask & 2) != 0) {
                    list = null;
                }

                callback.onGetSearchHotWord(isLoadMore, list);
            }
        }
    }
}
