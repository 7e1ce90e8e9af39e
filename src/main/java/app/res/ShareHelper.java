/*
 * Shares ShareParams content from an activity, either through Android send intents or through
 * Facebook SDK dialogs. share stores the activity, the callback manager and a handler in static
 * fields and then opens ShareDialog2; the per-target methods (shareText, shareLink,
 * shareToInstagram, shareToMessenger, shareToViber) read those fields, so setup has to run before
 * any of them. Image shares download on a worker thread, save each image to MediaStore, and report
 * back to the handler with message 1 (done) or 2 (failed), after which the static state is
 * cleared. The state is static, so a second share call replaces the first call's activity and
 * handler.
 */
package app.res;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerMediaTemplateContent;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.obtaren.share.bean.ShareParams;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import share.ui.ShareDialog2;
import share.ui.LoadingDialog;

/**
 * 分享助手
 */

public class ShareHelper {
    /**
     * Used for toasts, package queries and startActivity by every share method; null before setup
     * and after clearShareState.
     */
    private static Activity activity;
    /**
     * Receives worker-thread results from shareImages; created in setup and bound to the looper of
     * the thread that calls share.
     */
    private static Handler handler;
    /**
     * Passed to the link dialog's registerCallback, so that dialog's result callbacks are
     * delivered through it.
     */
    private static CallbackManager callbackManager;
    /**
     * Created lazily in showProgress and set back to null in dismissProgress.
     */
    private static LoadingDialog progressDialog;

    /**
     * Called by the handler after each message, and by the ShareDialog2 listener when it receives
     * true.
     */
    static void finishShare() {
        clearShareState();
    }

    /**
     * Returns true only when the package exists and its version code is at least 10; an empty or
     * null name, or a package that is not found (NameNotFoundException), gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {

            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(packageName, 0);

            long code;
            // getLongVersionCode is used from API 28 onward, and the int versionCode field on
            // older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                code = info.getLongVersionCode();
            } else {
                code = info.versionCode;
            }
            return code >= 10;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Only drops the references; it does not dismiss an open progress dialog, so dismissProgress
     * must run first when one may be showing.
     */
    private static void clearShareState() {
        activity = null;
        handler = null;
        callbackManager = null;
        progressDialog = null;
    }

    /**
     * Exceptions from dismiss, for example when the window is already gone, are printed and
     * swallowed; the field is always nulled, so the next showProgress builds a new dialog.
     */
    private static void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        progressDialog = null;
    }

    /**
     * Blocking HTTP fetch, so it has to run off the main thread, as shareImages does. It returns
     * null on any exception or when BitmapFactory cannot decode the bytes; only the connect
     * timeout is set, at 6 seconds.
     */
    private static Bitmap downloadBitmap(String imageUrl) {
        Bitmap image = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return image;
    }

    public static CallbackManager createCallbackManager() {
        return CallbackManager.Factory.create();
    }

    /**
     * Lists the activities that accept ACTION_SEND for the MIME type and returns the first whose
     * package name equals, after lower-casing, or contains subPkgName; returns null when none
     * match. Requires activity to be set.
     */
    private static ResolveInfo findShareTarget(String subPkgName, String mimeType) {
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
        targetShareIntent.setType(mimeType);
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(targetShareIntent, 0);
        if (!resInfoList.isEmpty()) {
            for (ResolveInfo resInfo : resInfoList) {
                if (resInfo.activityInfo.packageName.toLowerCase().equals(subPkgName) ||
                        resInfo.activityInfo.packageName.contains(subPkgName)) {
                    return resInfo;
                }
            }
        }
        return null;
    }

    /**
     * Precondition: imageUrlList is non-empty, which both callers check, because the single-image
     * branch reads uriList.get(0). The progress dialog is shown on the calling thread; the
     * downloads then run in order on a new thread, and the first failed download or save posts
     * message 2 and stops.
     */
    private static void shareImages(final Intent targetShareIntent, final List<String> imageUrlList, final Boolean useChooser) {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Uri> uriList = new ArrayList<>();
                for (int i = 0; i < imageUrlList.size(); i++) {
                    Bitmap image = downloadBitmap(imageUrlList.get(i));
                    if (image != null) {
                        try {
                            // Saves the bitmap into the shared image store and gets back a content
                            // URI string; any exception while doing so counts as a failure.
                            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image, null, null);
                            uriList.add(Uri.parse(path));
                        } catch (Exception ex) {
                            handler.sendEmptyMessage(2);
                            ex.printStackTrace();
                            return;
                        }

                    } else {
                        handler.sendEmptyMessage(2);
                        return;
                    }
                }
                targetShareIntent.setType("image/*");
                // Example: three URLs give ACTION_SEND_MULTIPLE with a list extra; one URL gives
                // ACTION_SEND with a single Uri extra.
                if (uriList.size() > 1) {
                    targetShareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    targetShareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                } else {
                    targetShareIntent.setAction(Intent.ACTION_SEND);
                    targetShareIntent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
                }
                // The success message is posted after startActivity, because the handler then
                // nulls activity.
                Intent shareIntent;
                // shareText passes true to get the system chooser; shareToInstagram passes false
                // because its intent already names a component.
                if (useChooser) {
                    shareIntent = Intent.createChooser(targetShareIntent, "Share");
                } else {
                    shareIntent = targetShareIntent;
                }
                activity.startActivity(shareIntent);
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * When images follow, shareImages later replaces the type and action, but EXTRA_TEXT stays, so
     * the text is sent along with the images.
     */
    private static void setTextContent(Intent shareIntent, String content) {
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
    }

    public static void initFacebookSdk(Context applicationContext) {
        FacebookSdk.sdkInitialize(applicationContext);
    }

    @SuppressLint("HandlerLeak")
    private static void setup(Activity activity, CallbackManager callbackManager) {
        ShareHelper.activity = activity;
        ShareHelper.callbackManager = callbackManager;
        // Message 1 only dismisses the progress dialog; message 2 also shows a toast, which has to
        // happen before finishShare nulls activity. Any message value ends with the state cleared.
        ShareHelper.handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        dismissProgress();
                        break;
                    case 2:
                        // download images failed!
                        dismissProgress();
                        Toast.makeText(ShareHelper.activity, "handle image failed...", Toast.LENGTH_LONG).show();
                        break;
                }
                finishShare();
            }
        };
    }

    /**
     * Clears the state after the toast, so later share calls need share to run setup again.
     */
    private static void showNoContent() {
        Toast.makeText(activity, "no content to share", Toast.LENGTH_SHORT).show();
        clearShareState();
    }

    /**
     * Same toast as showUnsupportedWithReason, with nothing appended.
     */
    private static void showUnsupported() {
        showUnsupportedWithReason("");
    }

    private static void showUnsupportedWithReason(String reason) {
        Toast.makeText(activity, "Sharing of prototype types is not supported" + reason, Toast.LENGTH_SHORT).show();
        clearShareState();
    }

    /**
     * Unlike the other toast helpers, this one leaves the static state in place.
     */
    private static void showNotInstalled() {
        Toast.makeText(activity, "You have not installed this app", Toast.LENGTH_SHORT).show();
    }

    /**
     * Because && binds tighter than ||, the first test means null params, or no text and no
     * images. Text without images opens a chooser and clears the state at once. Images, with or
     * without text, go through shareImages, and the handler clears the state later. Example:
     * content "hi" with an empty list gives a text/plain chooser.
     */
    public static void shareText(ShareParams params) {
        Intent shareIntent = new Intent();
        if (params == null || TextUtils.isEmpty(params.getContent())
                && (params.getImageUrlList() == null || params.getImageUrlList().isEmpty())) {
            showNoContent();
            return;
        }
        if (!TextUtils.isEmpty(params.getContent())) {
            setTextContent(shareIntent, params.getContent());
            if (params.getImageUrlList() == null || params.getImageUrlList().isEmpty()) {
                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
                clearShareState();
                return;
            }
        }
        // Reached with images, with or without text.
        shareImages(shareIntent, params.getImageUrlList(), true);
    }

    /**
     * Needs a URL that starts with "http", which https also passes; the quote is optional. If the
     * URL check fails or ShareDialog.canShow is false, the call ends in showUnsupported. On the
     * dialog path the state is not cleared here.
     */
    public static void shareLink(ShareParams params) {
        if (params == null) {
            showNoContent();
            return;
        }
        if (!TextUtils.isEmpty(params.getUrl()) && params.getUrl().startsWith("http")) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.setContentUrl(Uri.parse(params.getUrl()));
            if (!TextUtils.isEmpty(params.getQuote())) {
                builder.setQuote(params.getQuote());
            }

            ShareLinkContent linkContent = builder.build();
            FacebookDialogBase<ShareContent, Sharer.Result> dlg = new ShareDialog(activity);
            dlg.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // canShow reports whether the SDK can present link content on this device; if not,
            // control falls through to showUnsupported.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                dlg.show(linkContent);
                return;
            }
        }
        showUnsupported();
    }

    /**
     * Needs at least one image URL; the target activity comes from the installed package matching
     * the Instagram package string, and optional text goes in EXTRA_TEXT.
     */
    public static void shareToInstagram(ShareParams params) {
        if (params == null) {
            showNoContent();
            return;
        }
        if (params.getImageUrlList() == null || params.getImageUrlList().isEmpty()) {
            showNoContent();
            return;
        }
        ResolveInfo info = findShareTarget("com.instagram.android", "image/*");
        if (info == null) {
            showNotInstalled();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        shareIntent.setType("image/*");
        shareIntent.setAction(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(params.getContent())) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, params.getContent());
        }
        List<String> images = new ArrayList<>();
        // Only the first image is shared, even when the list holds more.
        images.add(params.getImageUrlList().get(0));
        shareImages(shareIntent, images, false);
    }

    /**
     * Requires the package checked by isAppInstalled, with a version code of at least 10. A URL
     * button is built from the title and URL. MEDIA_TYPE_COMMON builds a generic template from the
     * title, subtitle and first image. MEDIA_TYPE_IMAGE builds a media template from getMediaUrl.
     * Any other media type, or a false canShow, ends in showUnsupported.
     */
    public static void shareToMessenger(ShareParams params) {
        if (params == null) {
            showNoContent();
            return;
        }
        if (!isAppInstalled(activity, "com.facebook.orca")) {
            showNotInstalled();
            return;
        }
        ShareMessengerURLActionButton.Builder shareButton = new ShareMessengerURLActionButton.Builder();
        if (!TextUtils.isEmpty(params.getTitle())) {
            shareButton.setTitle(params.getTitle());
        }
        if (!TextUtils.isEmpty(params.getUrl())) {
            shareButton.setUrl(Uri.parse(params.getUrl()));
        }
        if (params.getMediaType() == ShareParams.MEDIA_TYPE_COMMON) {
            ShareMessengerGenericTemplateElement.Builder element = new ShareMessengerGenericTemplateElement.Builder();
            if (!TextUtils.isEmpty(params.getTitle())) {
                element.setTitle(params.getTitle());
            }
            if (!TextUtils.isEmpty(params.getSubTitle())) {
                element.setSubtitle(params.getSubTitle());
            }
            if (params.getImageUrlList() != null && params.getImageUrlList().size() > 0) {
                element.setImageUrl(Uri.parse(params.getImageUrlList().get(0)));
            }
            element.setButton(shareButton.build());
            ShareMessengerGenericTemplateElement myGenericTemplateElement = element.build();
            ShareMessengerGenericTemplateContent.Builder commonShare = new ShareMessengerGenericTemplateContent.Builder();
            ShareMessengerGenericTemplateContent linkContent = commonShare.setGenericTemplateElement(myGenericTemplateElement).build();
            if (MessageDialog.canShow(ShareMessengerGenericTemplateContent.class)) {
                MessageDialog.show(activity, linkContent);
                return;
            }
        } else if (params.getMediaType() == ShareParams.MEDIA_TYPE_IMAGE) {
            ShareMessengerMediaTemplateContent.Builder myMediaTemplate = new ShareMessengerMediaTemplateContent.Builder();
            ShareMessengerMediaTemplateContent mediaTemplate = myMediaTemplate.setMediaType(ShareMessengerMediaTemplateContent.MediaType.IMAGE).setMediaUrl(Uri.parse(params.getMediaUrl())).setButton(shareButton.build()).build();
            if (MessageDialog.canShow(ShareMessengerMediaTemplateContent.class)) {
                MessageDialog.show(activity, mediaTemplate);
                return;
            }
        }
        showUnsupported();
    }

    /**
     * The URL wins over the content: with content "hi" and a non-empty URL, only the URL is sent.
     * With neither, no-content handling runs. After startActivity the static state is not cleared
     * here.
     */
    public static void shareToViber(ShareParams params) {
        if (params == null) {
            showNoContent();
            return;
        }


        ResolveInfo info = findShareTarget("com.viber.voip", "text/plain");
        if (info == null) {
            showNotInstalled();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        shareIntent.setType("text/plain");
        shareIntent.setAction(Intent.ACTION_SEND);
        String text = "";
        if (!TextUtils.isEmpty(params.getContent())) {
            text = params.getContent();
        }
        if (!TextUtils.isEmpty(params.getUrl())) {
            text = params.getUrl();
        }
        if (TextUtils.isEmpty(text)) {
            showNoContent();
            return;
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(shareIntent);

    }

    /**
     * Reuses an existing dialog or builds one for the current activity; exceptions from show are
     * printed and swallowed.
     */
    private static void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(activity);
        }
        try {
            progressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Entry point: setup must come first because ShareDialog2 and every share method read the
     * static activity and callback manager. The state is cleared on dismiss only when the listener
     * receives true.
     */
    public static void share(Activity context,
                             ShareParams params,
                             CallbackManager callbackManager) {
        setup(context, callbackManager);
        final ShareDialog2 shareDialog = new ShareDialog2(activity, new ShareDialog2.DismissListener() {
            @Override
            public void onDismiss(boolean isShare) {
                if (isShare) {
                    finishShare();
                }
            }
        });
        shareDialog.showShare(params);
    }
}
