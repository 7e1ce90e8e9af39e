// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package viewer.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.lanrorel.mojito.databinding.ActivityImageBinding;
import net.lanrorel.mojito.databinding.FragmentImageBinding;
import viewer.ViewContextProvider;
import viewer.loader.ImageLoader;

/**
 * The full-screen viewer: one page per url, fetched through the app's loader; the cover sits over
 * the pages and hears each page change; a tap on a page closes the viewer.
 */
public class ImageViewerActivity extends AppCompatActivity implements ViewContextProvider {
    private MojitoBuilder shown;
    private ActivityImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = MojitoManager.pending;
        if (shown == null) {
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(MojitoManager.config.getLayoutId(), null);
        setContentView(root);
        binding = ActivityImageBinding.bind(root);
        if (shown.cover != null) {
            shown.cover.onAttach(this);
            binding.layoutTop.addView(shown.cover.getView());
        }
        if (shown.indicator != null) {
            shown.indicator.attach(binding.layoutBottom);
        }
        binding.pager.setOffscreenPageLimit(MojitoManager.settings.getPreloadCount());
        binding.pager.setAdapter(new Pages());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        binding.pager.setCurrentItem(shown.position, false);
        showPosition(binding.pager.getCurrentItem());
        if (shown.listener != null) {
            shown.listener.onShow(shown.position);
        }
    }

    private void showPosition(int position) {
        if (shown.indicator != null) {
            shown.indicator.onShow(position, shown.urls.size());
        }
        if (shown.cover != null) {
            shown.cover.onPageSize(shown.urls.size(), position);
        }
        if (shown.listener != null) {
            shown.listener.onPositionChanged(position);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shown != null) {
            MojitoManager.loader.clearAll();
            if (shown.listener != null) {
                shown.listener.onHide(binding.pager.getCurrentItem());
            }
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return shown.urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FragmentImageBinding page = FragmentImageBinding.inflate(getLayoutInflater(), container, true);
            ImageView image = new ImageView(ImageViewerActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.mojitoView.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            page.getRoot().setOnClickListener(v -> finish());
            MojitoManager.loader.loadImage(position, Uri.parse(shown.urls.get(position)), false, new ImageLoader.Callback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(File file) {
                    try (InputStream in = new FileInputStream(file)) {
                        image.setImageBitmap(BitmapFactory.decodeStream(in));
                    } catch (IOException e) {
                        onFail(e);
                    }
                }

                @Override
                public void onFail(Exception error) {
                }
            });
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            MojitoManager.loader.cancel(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
