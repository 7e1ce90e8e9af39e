/*
 * Base fragment that mirrors BaseActivity. It applies the stored locale on attach and binds a
 * TitleBar to its view once the view is created. On destroy, it cancels API requests tagged with
 * itself and destroys any presenter. Loading-dialog calls go to the host when the host is a
 * BaseActivity, so fragment and host share one dialog; any other host gets a dialog owned by the
 * fragment.
 */
package com.obtaren.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtaren.api.base.ApiManager;

import app.screen.ScreenSize;

import app.ui.TitleBar;

import mvp.BasePresenter;
import mvp.BaseView;

import app.util.LocaleUtils;
import app.util.ToastUtils;

import share.ui.LoadingDialog;

public abstract class BaseFragment extends Fragment implements BaseView {

    private LoadingDialog loadingDialog;
    private TitleBar viewHelper;
    private BasePresenter presenter;

    protected String simpleName = "";
    protected boolean viewCreated = false;

    /**
     * 隐藏 loading 浮动窗
     */
    public void dismissLoadingDialog() {
        // Assumes the fragment is attached, since getActivity returns null otherwise. Delegating
        // to a BaseActivity host dismisses all of the host's dialogs, not only the loading one.
        if (getActivity().isDestroyed()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialogs();
        } else {
            if (loadingDialog == null) {
                return;
            }
            loadingDialog.dismiss();
        }
    }

    public TitleBar getViewHelper() {
        return viewHelper;
    }

    /**
     * 打开 Activity
     */
    protected void openActivity(Class<? extends Activity> targetActivity) {
        startActivity(new Intent(getActivity(), targetActivity));
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        if (getActivity().isDestroyed()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        } else {
            // Unlike BaseActivity, this path calls show without first checking whether the dialog
            // is already showing.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.show();
        }
    }

    public void showToastRes(int res) {
        ToastUtils.showToastRes(this.getActivity(), res);
    }

    public void showToastText(String text) {
        ToastUtils.showToastText(this.getActivity(), text);
    }

    @Override
    public void onAttach(@NonNull Context context) {

        simpleName = this.getClass().getSimpleName();

        // The locale is applied to the attaching context before super.onAttach.
        LocaleUtils.applyLocale(context, ScreenSize.getLocale(context));
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancellation runs after super.onDestroy, the reverse of BaseActivity's order.
        ApiManager.getInstance().cancel(this);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (viewHelper = new TitleBar()).bindFragment(view, this);

        // Set once the TitleBar is bound, and never reset in this class.
        viewCreated = true;
    }

}
