/*
 * Turns incoming push data into system notifications and registers this device's Firebase token
 * with the backend. showNotification first folds the payload's counts into the static counters
 * through updateCounts, which posts a badge event. It then picks a target screen with
 * createIntent, records the notification id under its type code and posts the notification.
 * initFcm requests a token only once a member token2 is cached; onTokenReceived stores that token
 * and uploadFcmToken sends it. The counters and the id map are static, so every call shares them
 * for the life of the process.
 */
package push.notify;

import member.MemberCache;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obtaren.api.base.API;
import com.obtaren.api.base.ApiCallback;
import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.api.util.ApiUtils;
import com.obtaren.base.BaseApplication;
import com.obtaren.shop.R;
import com.obtaren.shop.api.FCMService;
import com.obtaren.shop.ui.main.MainActivity;
import com.obtaren.shop.ui.message.MessageCenterActivity;
import com.obtaren.shop.ui.message.MessageListActivity;
import com.obtaren.user.ui.faq.FAQGoodsListActivity;

import event.EventMessage;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.FirebaseApp;

import app.util.LanguageUtils;
import app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

public class MessagingHelper {

    /**
     * Serves as both the log tag and the tag passed to ApiUtils.request for the token upload.
     */
    private static String TAG = "FCMUtil";

    /**
     * These counters keep growing across push messages; updateCounts is the only method that
     * changes them.
     */
    private static int imCount;
    private static int refundCount;
    private static int consultCount;
    private static int payCount;
    private static int expressCount;
    private static int totalCount;
    private static int pendingTotal;

    private static FCMService fcmService;

    /**
     * Maps a type code to the ids of the notifications posted for it, in posting order.
     */
    private static Map<String, List<Integer>> notificationIdsByType = new HashMap<>();

    /**
     * Creates the list on first use of a type and then appends to it. Duplicate ids are kept.
     */
    public static void addNotificationId(String type, int notificationId) {
        List<Integer> notifyIds = notificationIdsByType.get(type);
        if (notifyIds == null) {
            notifyIds = new ArrayList<>();
            notifyIds.add(notificationId);
            notificationIdsByType.put(type, notifyIds);
        } else {
            notifyIds.add(notificationId);
        }
    }

    /**
     * Only the five type codes checked below are recorded; a null or empty type, or any other code
     * such as "1005", is dropped.
     */
    public static void recordNotificationId(String notificationType, int notificationId) {
        if (TextUtils.isEmpty(notificationType))
            return;
        if ("1001".equals(notificationType)) {
            addNotificationId("1001", notificationId);
            return;
        }
        if ("1003".equals(notificationType)) {
            addNotificationId("1003", notificationId);
            return;
        }
        if ("1002".equals(notificationType)) {
            addNotificationId("1002", notificationId);
            return;
        }
        if ("1006".equals(notificationType)) {
            addNotificationId("1006", notificationId);
            return;
        }
        if ("1007".equals(notificationType)) {
            addNotificationId("1007", notificationId);
            return;
        }
    }

    /**
     * Keys that are absent or empty are skipped. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException, which propagates to showNotification before any notification is
     * built.
     */
    public static void updateCounts(Map<String, String> data) {
        String payCountS = data.get("payCountQuantity");
        String refundCountS = data.get("refundCountQuantity");
        String expressCountS = data.get("expressCountQuantity");
        String goodsConsultCount = data.get("goodsConsultCountQuantity");
        String imCountS = data.get("iMInformationQuantity");
        String totalS = data.get("total");
        // pendingTotal takes the first positive total it sees and keeps it. For example, totals of
        // "7" and then "9" leave it at 7.
        if (!TextUtils.isEmpty(totalS)) {
            int total = Integer.parseInt(totalS);
            if (totalCount <= 0)
                totalCount = total;
            if (pendingTotal <= 0)
                pendingTotal = total;
        }
        if (!TextUtils.isEmpty(payCountS)) {
            int count = Integer.parseInt(payCountS);
            // Counts are added, not replaced: two messages carrying payCountQuantity "2" and "3"
            // leave payCount at 5.
            payCount += count;
        }
        if (!TextUtils.isEmpty(refundCountS)) {
            int count = Integer.parseInt(refundCountS);
            refundCount += count;
        }
        if (!TextUtils.isEmpty(expressCountS)) {
            int count = Integer.parseInt(expressCountS);
            expressCount += count;
        }
        if (!TextUtils.isEmpty(goodsConsultCount)) {
            int count = Integer.parseInt(goodsConsultCount);
            consultCount += count;
        }
        if (!TextUtils.isEmpty(imCountS)) {
            int count = Integer.parseInt(imCountS);
            imCount += count;
        }
        // The sum of the five counters overwrites whatever total was assigned above, and this sum
        // is what goes to updateBadge.
        totalCount = payCount + refundCount + expressCount + consultCount + imCount;
        updateBadge(totalCount);
    }





    private static Context getAppContext() {
        return BaseApplication.getContext();
    }

    /**
     * Creates the service lazily on first use and reuses it afterwards.
     */
    private static FCMService getFcmService() {
        if (fcmService == null) {
            fcmService = API.getInstance(FCMService.class);
        }
        return fcmService;
    }

    @NonNull
    public static Intent createIntent(Context context, String type) {
        Intent intent = null;
        if (!TextUtils.isEmpty(type)) {
            Bundle bundle = new Bundle();
            if ("1001".equals(type)) {
                intent = new Intent(context, MessageListActivity.class);
                bundle.putString("type", "1001");
                intent.putExtras(bundle);
            } else if ("1003".equals(type)) {
                intent = new Intent(context, MessageListActivity.class);
                bundle.putString("type", "1003");
                intent.putExtras(bundle);
            } else if ("1002".equals(type)) {
                intent = new Intent(context, MessageListActivity.class);
                bundle.putString("type", "1002");
                intent.putExtras(bundle);
            } else if ("1006".equals(type)) {
                intent = new Intent(context, FAQGoodsListActivity.class);
            } else if ("1007".equals(type)) {
                intent = new Intent(context, MessageCenterActivity.class);
            }
        }
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that
            // is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }



    /**
     * Does nothing until a member token2 is cached; the token request runs after FirebaseApp is initialized.
     */
    public static void initFcm() {
        String token2 = MemberCache.getToken2();
        if (TextUtils.isEmpty(token2))
            return;
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        FirebaseApp.initializeApp(getAppContext());
        // The token arrives asynchronously, and onTokenReceived handles it on completion.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> onTokenReceived(task));
    }

    /**
     * Stops on a failed task or an empty token. Any exception is swallowed, so a failure here
     * leaves no trace.
     */
    private static void onTokenReceived(Task<String> task) {
        try {
            if (!task.isSuccessful()) {
                return;
            }
            String token = (String) task.getResult();
            if (TextUtils.isEmpty(token)) {
                return;
            }
            // The token is saved locally before the upload, so it is kept even if the request
            // fails.
            PrefsHelper.putString2("KEY_FCM_TOKEN", token);
            uploadFcmToken(token);
        } catch (Exception e) {

        }
    }

    public static void uploadFcmToken(String token) {
        // This check is repeated here because the method is public and can be called without going
        // through initFcm.
        if (TextUtils.isEmpty(MemberCache.getToken2()))
            return;
        // Sends the device IP, the token, the MAC and the Android release string. A failure is
        // ignored and a success is only logged.
        ApiUtils.request(TAG,
                getFcmService().registerFCMToken(LanguageUtils.getIpAddress(getAppContext()), token, LanguageUtils.getMac(), Build.VERSION.RELEASE),

                new ApiCallback<BaseApiDataBean>() {
                    @Override
                    public void onFail(int code, @Nullable ApiResult<BaseApiDataBean> errorResult, @Nullable Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(ApiResult<BaseApiDataBean> result) {
                        Log.w(TAG, "sendRegistrationToServer-->> ");
                    }
                });
    }

    /**
     * Expects data to be non-null, because its "type" key is read first. A missing type still
     * posts a notification, one that opens MainActivity and is not recorded under any type.
     */
    public static void showNotification(Context context, String title, String contentText, Map<String, String> data) {
        String type = data.get("type");
        // The counters and the badge event are updated before anything else, even if building the
        // notification fails afterwards.
        updateCounts(data);
        Intent intent = createIntent(context, type);
        //如果没有对应的intent，进入主页
        if (intent == null)
            intent = new Intent(context, MainActivity.class);

        // The id is the wall-clock time in milliseconds narrowed to int, and is recorded under
        // the message type.
        int notificationId = (int) System.currentTimeMillis();
        //记录消息ID
        recordNotificationId(type, notificationId);
        // The notification id is the request code, so each notification keeps its own intent and
        // extras; FLAG_ONE_SHOT, so this pending intent can be fired only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // API 26 and later need a channel; a new high-importance channel is registered for each
        // notification, its id taken from the time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long currentSystemTime = System.currentTimeMillis();
            String channelId = String.valueOf(currentSystemTime);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "acmeshop", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription(contentText);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context).setChannelId(channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // The second setContentTitle replaces the app name, so the title argument is what is
        // shown. With setAutoCancel the notification is dismissed when it is tapped.
        Notification notification = builder
                .setContentTitle(context.getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(contentText)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                .setContentIntent(pendingIntent)
                .build();
        // The notification is posted under the same id that was used as the PendingIntent request
        // code and recorded in the map.
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Posts EventMessage.UPDATE_BADGE on the default EventBus so that subscribers refresh the
     * badge.
     */
    public static void updateBadge(int size) {
        EventBus.getDefault().post(EventMessage.UPDATE_BADGE);
    }
}
