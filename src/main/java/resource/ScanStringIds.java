package resource;

import androidx.annotation.StringRes;

/**
 * 资源ID的统一管理类
 */
public final class ScanStringIds {
    /**
     * scan_text_connecting
     */
    @StringRes
    public static final int scanConnecting = R.string.scan_text_connecting;

    /**
     * covid_scan_network_error_alert_title
     */
    @StringRes
    public static final int networkErrorTitle = R.string.covid_scan_network_error_alert_title;

    /**
     * covid_scan_server_error_alert_title
     */
    @StringRes
    public static final int serverErrorTitle = R.string.covid_scan_server_error_alert_title;
}
