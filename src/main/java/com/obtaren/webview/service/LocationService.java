/*
 * Runs as a started service that finds one location and then ends itself. onStartCommand first
 * tries a cached fix from the enabled providers. If there is none, it subscribes to the first
 * enabled provider. onLocationChanged posts the result on the default EventBus and calls stopSelf.
 * onDestroy removes the listener so a stopped service gets no further updates.
 */
package com.obtaren.webview.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import event.EventMessage;

/**
 * Finds the device's location once for a web page (the caller holds the location permission),
 * posts it as EVENT_LOCATION with the Location as data, then stops.
 */
public class LocationService extends Service implements LocationListener {

    private LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From API 26 the service runs in the foreground with a low-importance notification on the
        // "location" channel. The channel is created on every start, and creating a channel that
        // already exists leaves it as it was.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(
                    new NotificationChannel("location", "Location", NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, "location")
                    .setSmallIcon(getApplicationInfo().icon).build());
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        // Providers are tried in the order getProviders returns. The first non-null cached fix is
        // posted however old it is, and no updates are requested.
        for (String provider : providers) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
                return START_NOT_STICKY;
            }
        }
        // With no enabled provider, the service stops without posting anything, so no location
        // event is sent.
        if (providers.isEmpty()) {
            stopSelf();
        } else {
            // Zero minimum time and distance deliver the first fix as soon as it comes, on the
            // main thread. onLocationChanged then stops the service.
            locationManager.requestLocationUpdates(providers.get(0), 0, 0, this, Looper.getMainLooper());
        }
        // NOT_STICKY means the system does not restart the service if its process is killed before
        // a fix arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        EventBus.getDefault().post(new EventMessage(EventMessage.EVENT_LOCATION, location));
        stopSelf();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
