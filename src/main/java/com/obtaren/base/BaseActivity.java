/*
 * Base activity shared by screens. Before the platform's onCreate, it registers with
 * AppEnvironment, initializes the screen size, applies the stored locale and runs router
 * injection. On destroy, it unregisters, cancels API requests tagged with itself and destroys any
 * presenter. Each setContentView binds a new TitleBar and then configures the status bar through
 * ImmersionBar, using a BarConfigurer if one was set.
 */
package com.obtaren.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.obtaren.api.base.ApiManager;

import mvp.BasePresenter;
import mvp.BaseView;

import environment.AppEnvironment;
import app.screen.ScreenSize;

import widget.ColorRes;
import app.ui.TitleBar;

import app.util.LocaleUtils;
import app.util.ToastUtils;

import share.ui.LoadingDialog;

import router.RouterHelper;

public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * 全局状态字体颜色
     */
    private static boolean darkFont;
    /**
     * 沉浸式配置器，如果要自定义沉浸式，则实现它
     */
    private BarConfigurer barConfigurer;
    /**
     * 页面 loading
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog progressDialog;
    private BasePresenter presenter;
    private TitleBar titleBar = null;

    public String className = "";

    public static boolean isDarkFont() {
        return darkFont;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    private void initImmersionBar() {

        // Needs titleBar to be bound, which is why this runs only from setContentView, after the
        // TitleBar is created. With a title bar, its view is handed to ImmersionBar; without one,
        // the window fits system windows and uses a fixed status bar color.
        if (barConfigurer == null) {
            //默认配置
            ImmersionBar bar = null;

            if (titleBar.hasTitleBar()) {
                bar = ImmersionBar.with(this)
                        .titleBar(titleBar.getTitleBarView());
            } else {
                bar = ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(ColorRes.statusBarColor);
            }
            bar.statusBarDarkFont(darkFont, 0.3f).init();
        } else {
            //自定义配置
            barConfigurer.configure(ImmersionBar.with(this).statusBarDarkFont(darkFont, 0.3f));
        }
    }

    /**
     * 关闭所有弹框
     */
    public void dismissDialogs() {
        // Returns early once the activity is destroyed, so a late call does nothing.
        if (isDestroyed()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Dismisses both the loading dialog and the progress dialog.
     */
    public void dismissLoadingDialog() {
        dismissDialogs();
    }

    protected Activity getActivity() {
        return this;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * 打开 Activity
     */
    protected void openActivity(Class targetActivity) {
        openActivityWithBundle(targetActivity, null);
    }

    /**
     * 打开 Activity，同时带有 {@link Bundle} 参数
     */
    protected void openActivityWithBundle(Class targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 打开 Activity 回传结果
     */
    protected void openActivityForResult(Class targetActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void hideTitleBar() {
        // Requires setContentView to have run first; before that, titleBar is null.
        if (titleBar.getTitleBarView() != null) {
            titleBar.getTitleBarView().setVisibility(View.GONE);
        }
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }


    public void setBarConfigurer(BarConfigurer barConfigurer) {
        this.barConfigurer = barConfigurer;
    }

    public void showLoadingDialog() {
        // Creates the dialog lazily and reuses it; a call while it is already showing is ignored.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    public void showToastRes(int res) {
        ToastUtils.showToastRes(this.getActivity(), res);
    }

    public void showToastText(String text) {
        ToastUtils.showToastText(this.getActivity(), text);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // All of this setup runs before super.onCreate, so the locale and injected fields are in
        // place before the platform recreates restored fragments.
        className = this.getClass().getName();
        AppEnvironment.getInstance().addActivity(this);
        ScreenSize.init(this);
        LocaleUtils.applyLocale(this.getActivity(), ScreenSize.getLocale(this.getActivity()));
        RouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AppEnvironment.getInstance().removeActivity(this);
        // Cancels every request that ApiUtils registered with this activity as its tag.
        ApiManager.getInstance().cancel(this);
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call replaces any earlier TitleBar. This layout-id variant binds against the whole
        // decor view; the View variant binds against the given view.
        super.setContentView(layoutResID);
        (titleBar = new TitleBar()).bindActivity(getWindow().getDecorView(), this);
        initImmersionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        (titleBar = new TitleBar()).bindActivity(view, this);
        initImmersionBar();
    }

    public interface BarConfigurer {
        void configure(ImmersionBar immersionBar);
    }
}
