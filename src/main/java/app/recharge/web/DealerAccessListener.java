package app.recharge.web;

/** Result of member/dealer/getAccessKey: the web recharge url, or the failure message. */
public interface DealerAccessListener {
    void onSuccess(String url);

    /**
     * Called instead of onSuccess, with the text of the failure.
     */
    void onFail(String msg);
}
