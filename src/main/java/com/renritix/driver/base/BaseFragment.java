/*
 * Gives each fragment a fixed setup: onCreateView inflates and binds the layout, then
 * onViewCreated creates an HttpTool, registers with EventBus if asked, passes the arguments and
 * calls initViewsAndEvents. onDestroyView reverses those steps. setUserVisibleHint records
 * visibility and calls lazyLoad each time the fragment is shown.
 */
package com.renritix.driver.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renritix.driver.utils.http.HttpTool;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the tab and list fragments: inflates and binds the layout, hands over the arguments,
 * then lets the fragment set itself up. lazyLoad runs whenever the fragment becomes visible.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    /**
     * Holds the last visibility hint; false until the first setUserVisibleHint(true).
     */
    protected boolean isVisible;
    protected HttpTool httpTool;
    private ProgressDialog loading;

    protected abstract int getContentViewLayout();

    protected abstract void initViewsAndEvents();

    protected void lazyLoad() {
    }

    protected void getExtraArguments(Bundle arguments) {
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the view to its
        // container itself.
        rootView = inflater.inflate(getContentViewLayout(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpTool = new HttpTool();
        // Pairs with the unregister in onDestroyView; both ask isBindEventBusHere, so it must
        // return the same value each time.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        // getArguments is null when none were set, so overrides of getExtraArguments must check
        // for null.
        getExtraArguments(getArguments());
        initViewsAndEvents();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Runs every time the fragment turns visible, not just the first time; the hint can
            // arrive before onViewCreated, so httpTool and bound views may still be null here.
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity's window; dismissing it here keeps it from outliving
        // this view.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        httpTool.cancel();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    protected void go(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setMessage("加载中…");
            loading.setCancelable(false);
        }
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected void showToast(String message) {
        // A detached fragment has no activity, so the toast is dropped instead of failing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
