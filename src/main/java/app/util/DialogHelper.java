/*
 * Decides whether an action may go ahead based on whether its Activity is still alive according to
 * ActivityChecker, ending the process through a dialog when it is not, and can mark a window
 * secure against capture. dialogShowing is a static flag that is set while that dialog is up and
 * cleared on confirm or when showing fails.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import environment.AppEnvironment;
import res.StringRes;
import check.ActivityChecker;

public class DialogHelper {

    private static boolean dialogShowing;

    /**
     * 检查页面是否能操作
     * @param holder holder
     * @return true，可操作；false拦截
     */
    public static boolean checkHolderAlive(@Nullable AppEnvironment holder) {
        // A missing holder, or a holder without an Activity, is treated as operable, so the action
        // proceeds.
        if (holder == null) {
            return true;
        }
        if (holder.getActivity() == null) {
            return true;
        }
        return checkActivityAlive(holder.getActivity());
    }

    /**
     * 检查页面是否能操作
     * @param activity activity
     * @return true，可操作；false拦截
     */
    public static boolean checkActivityAlive(@Nullable Activity activity) {
        if (activity==null){
            return true;
        }
        // When the activity is no longer alive, a non-cancellable dialog is shown and the
        // operation is blocked.
        if (!ActivityChecker.isAlive(activity)) {
            showExitDialog(activity, StringRes.dialog_message);
            return false;
        } else {
            return true;
        }
    }

    private static void showExitDialog(@Nullable Activity activity, int messageId) {
        if (activity==null){
            return;
        }
        try {
            // The flag is raised before building, so it is already set while the dialog shows, and
            // it is lowered again if create or show throws.
            dialogShowing = true;
            AlertDialog.Builder builder=new AlertDialog.Builder(activity);
            builder.setTitle(StringRes.dialog_title);
            builder.setMessage(messageId);
            // Confirming exits the process with status 0; setCancelable and
            // setCanceledOnTouchOutside below leave that button as the only way out.
            builder.setPositiveButton(StringRes.dialog_confirm, DialogHelper::onExitConfirmed);
            builder.setCancelable(false);
            Dialog d= builder.create();
            d.setCanceledOnTouchOutside(false);
            d.show();

        } catch (Exception e) {
            e.printStackTrace();
            dialogShowing = false;
        }
    }

    private static void onExitConfirmed(DialogInterface dialog, int which) {
        dialogShowing = false;
        System.exit(0);
    }

    /** 禁止截图和录屏 */
    public static void setSecureWindow(Activity activity){
        // Passing FLAG_SECURE as both the flags and the mask changes only that bit of the window
        // flags.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
