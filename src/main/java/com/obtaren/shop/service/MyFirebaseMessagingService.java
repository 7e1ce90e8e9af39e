/*
 * Handles Firebase Cloud Messaging callbacks for the app. For each incoming message it logs the
 * sender. It schedules a one-off background job when the message carries data, and shows a
 * notification through MessagingHelper when it carries a notification part; a message with both
 * gets both. New registration tokens are logged and passed to MessagingHelper for upload.
 */
package com.obtaren.shop.service;

import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import push.notify.MessagingHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private String FCM_TOKEN = "FCM_TOKEN";
    private FirebaseJobDispatcher dispatcher;

    /**
     * Runs once per delivered message; the two payload checks are independent, so neither kind
     * suppresses the other.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            scheduleJob();//接收推送后，执行调度
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            String body = notification.getBody();
            String title = notification.getTitle();
            // The data map is passed along with the title and body; either text may be null if the
            // notification part leaves it out.
            MessagingHelper.showNotification(getApplication(), title, body, remoteMessage.getData());
        }

    }

    private void scheduleJob() {
        // A new dispatcher backed by Google Play services is built on each call, and this local
        // hides the dispatcher field.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        // The job targets MyJobService under the fixed tag my-job-tag, and no constraints or
        // trigger are set here.
        dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build());
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * 监听到需要更新FCMToken时执行，提交给MessagingHelper处理
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        MessagingHelper.uploadFcmToken(token);
    }
}
