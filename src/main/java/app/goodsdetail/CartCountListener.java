package app.goodsdetail;

/** Receives the member's cart count from CartCountPresenter. */
public interface CartCountListener {
    /**
     * The count as CartCountPresenter reports it. Nothing here limits its range.
     */
    void updateShoppingCartCount(int count);
}
