/*
 * Sets up Glide for the app. Image URLs are loaded as InputStreams through an OkHttp client taken
 * from GlideHttpClient. The bitmap pool, the memory cache and the disk cache each get a fixed
 * size, and every request defaults to RGB_565 decoding. Manifest module parsing is turned off.
 */
package com.obtaren.glide;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import app.screen.ScreenSize;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        Class model = GlideUrl.class;
        Class data = InputStream.class;

        // OkHttpUrlLoader.Factory wraps this client, so image fetches for GlideUrl models share
        // whatever settings GlideHttpClient gives it.
        OkHttpClient okHttpClient = GlideHttpClient.getClient();

        registry.r(model, data, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * CheckResult is suppressed because the value returned by tipRequestOptions.format is not
     * used. The same options object is passed on instead.
     */
    @SuppressLint("CheckResult")
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // 150 * 1048576L is 150 MiB (157,286,400 bytes), and the L suffix keeps the product in
        // long arithmetic. The bitmap pool and the memory cache each get this full budget,
        // separately.
        long defaultMemory = 150 * 1048576L;

        builder.setBitmapPool(new LruBitmapPool(defaultMemory));
        builder.setMemoryCache(new LruResourceCache(defaultMemory));
        // The disk cache lives under ScreenSize.imageCacheDir and is capped at 200 * 1048576 =
        // 209,715,200 bytes.
        builder.setDiskCache(new DiskLruCacheFactory(ScreenSize.imageCacheDir, 200 * 1048576L));
        builder.j(GlideExecutor.h());
        builder.f(GlideExecutor.f());
        // 4 is android.util.Log.INFO.
        builder.setLogLevel(4);

        RequestOptions tipRequestOptions = new RequestOptions();
        // RGB_565 takes 2 bytes per pixel where ARGB_8888 takes 4, which halves decoded bitmap
        // memory but drops alpha. It is only a preference, so Glide may still choose another
        // format.
        tipRequestOptions.format(DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(tipRequestOptions);
    }


    /**
     * 关闭清单文件中 Glide 模块的解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
