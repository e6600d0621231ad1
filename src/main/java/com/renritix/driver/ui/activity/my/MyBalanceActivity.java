/*
 * Shows the driver's balance and deposit, and a paged list of money records. On start it refreshes
 * the cached user from the server to update both amounts, then builds the list adapter, which
 * loads the first page. Further pages load as the list scrolls, and both pull-to-refresh and a
 * successful payment return reset the list to page one. The shared page object and messages list
 * carry paging state across all these paths, and onResume redraws the amounts from App's cached
 * user each time the screen comes back.
 */
package com.renritix.driver.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.MyMessageRequestObject;
import com.renritix.driver.model.request.MyMessageRequestParam;
import com.renritix.driver.model.request.PaginationBaseObject;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.MyMessageResponseObject;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.XRefreshLayout;
import com.lordalor.base.dto.UserUuserMoneyResponse;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceActivity extends BaseActivity {
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_bond)
    TextView tv_bond;
    @Bind(R.id.refresh_lyt)
    XRefreshLayout refreshLyt;
    @Bind(R.id.rv_order)
    RecyclerView msgList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_balance;
    }

    /**
     * Holds the next page to ask for. requestMessage sends it and advances it only after a
     * non-empty page arrives, so a failed or empty load asks for the same page again.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    /**
     * Backing list handed to the adapter; it is cleared and appended in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<UserUuserMoneyResponse> messages; // 消息列表

    @Override
    protected void initViewsAndEvents() {
        updateUser();
        initAdpter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The amounts come from App's cached user, so until updateUser's reply replaces that user
        // they show the last saved values.
        tv_balance.setText(App.getUser().getMoney()+"");
        tv_bond.setText(App.getUser().getPledgeCash()+"");
    }

    @OnClick({R.id.tv_bond_pay, R.id.tv_recharge, R.id.tv_withdrawals})
    void OnClick(View v) {
        switch (v.getId()) {
            // Both payment buttons open RechargeActivity with request code 16 and differ only in
            // the "type" extra ("2" here, "3" for recharge), so onActivityResult handles them in
            // one case.
            case R.id.tv_bond_pay://保证金支付
                Bundle bundles = new Bundle();
                bundles.putString("type", "2");
                goForResult(RechargeActivity.class, bundles, 16);
                break;
            case R.id.tv_recharge://充值
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                goForResult(RechargeActivity.class, bundle, 16);
                break;
            // Withdrawals opens without a result, so the list is not reloaded when it returns;
            // only onResume redraws the two amounts.
            case R.id.tv_withdrawals://提现
                go(WithdrawalsActivity.class);
                break;
        }
    }

    private void initAdpter() {
        messages = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<UserUuserMoneyResponse, BaseViewHolder>(R.layout.adapter_my_balance, messages) {

            @Override
            protected void convert(BaseViewHolder helper, UserUuserMoneyResponse item) {
                helper.setText(R.id.content, StringUtils.avoidNull(item.getChargeName()));
                helper.setText(R.id.time, StringUtils.formatDateDD(item.getCreateDate()));

                TextView tv_money = helper.getView(R.id.money);


                // A record type of "0" is shown with a plus sign and any other type with a minus,
                // e.g. type "1" with num 50 shows "-50".
                if (item.getRecordType().equals("0")) {//充值
                    tv_money.setText("+" + item.getNum());
                } else
                    tv_money.setText("-" + item.getNum());

            }
        };
        msgList.setLayoutManager(new LinearLayoutManager(this));
        msgList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMessage();
            }
        }, msgList);

        //下拉刷新
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and resetting page to 1 with 10 rows before the request keeps
                // the fresh first page from being appended after stale records.
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage();
            }
        });

        page.setPage(1);
        page.setRows(10);
        requestMessage();
    }

    //请求消息
    private void requestMessage() {
        showLoading();
        MyMessageRequestParam Param = new MyMessageRequestParam();
        MyMessageRequestObject RequestObject = new MyMessageRequestObject();
        RequestObject.setParam(Param);
        RequestObject.setPagination(page);
        httpTool.post(RequestObject, "http://api.example/yybus/1054", new HttpTool.HttpCallBack<MyMessageResponseObject>() {
            @Override
            public void onSuccess(MyMessageResponseObject resp) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }

                if (resp.getPageData() != null && resp.getPageData().size() > 0) {
                    messages.addAll(resp.getPageData());
                    page.setPage(page.getPage() + 1);
                    mAdapter.notifyDataSetChanged();
                }

                // Loading ends once the list holds at least the server's total count: with count
                // "25" and 10 rows a page, pages 1 and 2 leave 20 records and call
                // loadMoreComplete, and page 3 brings 25 and calls loadMoreEnd.
                if (messages.size() >= StringUtils.StringConversionInt(resp.getCount())) {
                    mAdapter.loadMoreEnd();
                } else
                    mAdapter.loadMoreComplete();

            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // page was not advanced, so the next load-more request asks for the same page
                // again.
                mAdapter.loadMoreFail();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16://支付
                    // Only a result whose "success" extra equals "success" reloads the list from
                    // page 1; avoidNull guards the comparison against a missing extra.
                    if (StringUtils.avoidNull(data.getStringExtra("success")).equals("success")) {
                        messages.clear();
                        mAdapter.notifyDataSetChanged();
                        page.setPage(1);
                        page.setRows(10);
                        requestMessage();
                    }
                    break;
            }
        }
    }

    private BaseQuickAdapter<UserUuserMoneyResponse, BaseViewHolder> mAdapter;

    /**
     * Fetches the current user by id, saves it and replaces App's user, then redraws both amounts
     * from it; on error the cached amounts stay on screen.
     */
    private void updateUser() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();
        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/yybus/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject o) {
                SaveUserTool.saveObject(o.getData());//保存
                App.setUser(o.getData());
                tv_balance.setText(App.getUser().getMoney()+"");
                tv_bond.setText(App.getUser().getPledgeCash()+"");
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
            }
        });
    }
}
