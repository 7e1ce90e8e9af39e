package image;

/**
 * 取消原因
 */
public enum CancelCause {
    BE_CANCELLED,

    /**
     * 暂停下载任务
     */
    PAUSE_DOWNLOAD,

    /**
     * 暂停加载任务
     */
    PAUSE_LOAD,

    /**
     * ON_DETACHED_FROM_WINDOW
     */
    ON_DETACHED_FROM_WINDOW,

    /**
     * Cancel by the next request
     */
    BE_REPLACED,

    BE_REPLACED_ON_HELPER,

    BE_REPLACED_ON_SET_DRAWABLE,

    USERS_NOT_VISIBLE,
    BIND_DISCONNECT;
}
