/*
 * Lists messages page by page, with the int "type" extra choosing the kind. A type of 0 gives
 * system messages showing title and content; any other value gives consultation entries showing
 * only the title. requestMessage posts type as the notice type together with the shared page
 * object, appends each non-empty page and advances the page number. Pull-to-refresh empties the
 * list and resets to page 1 before asking again. A tap opens the entry's title, content and type
 * in ADwebActivity.
 */
package com.renritix.driver.ui.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.PaginationBaseObject;
import com.renritix.driver.model.request.SystemMessageRequestObject;
import com.renritix.driver.model.request.SystemMessageRequestParam;
import com.renritix.driver.model.response.SysMsgDetailsResponseObject;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.XRefreshLayout;
import com.lordalor.base.dto.SysNoticListResponse;

import java.util.ArrayList;
import java.util.List;

public class NocationActivity extends BaseActivity {

    @Bind(R.id.msg_list)
    RecyclerView msgList;
    @Bind(R.id.refresh_lyt)
    XRefreshLayout refreshLyt;

    private BaseQuickAdapter<SysNoticListResponse, BaseViewHolder> mAdapter;
    /**
     * Read once from the extras, type also sets each row's layout and the notice type sent to the
     * server.
     */
    int type;
    private List<SysNoticListResponse> messages;
    /**
     * page is created along with the activity, so refresh and load-more can always read it. It is
     * set to page 1 with 10 rows before the first request.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nocation;
    }

    @Override
    protected void initViewsAndEvents() {

        if (type == 0) {

            setTitle("系统消息");
        } else {
            setTitle(getString(R.string.platform_consultation));
        }

        messages = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<SysNoticListResponse, BaseViewHolder>(R.layout.item_message, messages) {
            @Override
            protected void convert(BaseViewHolder helper, SysNoticListResponse item) {

                LinearLayout ll_news=helper.getView(R.id.ll_news);
                TextView tv_consultation=helper.getView(R.id.tv_consultation);

                // Both visibilities are set on every bind, so a row shows the block for the
                // current type.
                if(type==0){
                    ll_news.setVisibility(View.VISIBLE);
                    tv_consultation.setVisibility(View.GONE);
                    helper.setText(R.id.title_tv,item.getTitle());
                    helper.setText(R.id.content_tv, StringUtils.avoidNull(item.getContent()));
                }else {
                    ll_news.setVisibility(View.GONE);
                    tv_consultation.setVisibility(View.VISIBLE);
                    tv_consultation.setText(item.getTitle());
                }

            }
        };

        msgList.setLayoutManager(new LinearLayoutManager(NocationActivity.this));
        msgList.setAdapter(mAdapter);

        // Load-more uses page as the last success left it, which is already the next page number.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMessage();
            }
        }, msgList);

        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied here rather than in onSuccess, because onSuccess only
                // appends; without this, a refresh would repeat the rows already shown.
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle linkBundle = new Bundle();
                linkBundle.putString("title", messages.get(position).getTitle());
                linkBundle.putString("content", messages.get(position).getContent());
                // The link is sent as an empty string; the viewer gets only the text fields, plus
                // the entry's own type as showType.
                linkBundle.putString("link", "");
                linkBundle.putString("showType", messages.get(position).getType());
                go(ADwebActivity.class, linkBundle);


            }
        });
        page.setPage(1);
        page.setRows(10);

        requestMessage();

    }

    /**
     * 消息列表
     */
    private void requestMessage() {
        showLoading();
        SystemMessageRequestObject requestObject = new SystemMessageRequestObject();
        SystemMessageRequestParam param = new SystemMessageRequestParam();
        // The int type is sent as text, e.g. 1 becomes "1".
        param.setNoticeType("" + type);
        requestObject.setParam(param);
        requestObject.setPagination(page);

        httpTool.post(requestObject, "http://api.example/bus/1047", new HttpTool.HttpCallBack<SysMsgDetailsResponseObject>() {
            @Override
            public void onSuccess(SysMsgDetailsResponseObject resp) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }

                // A null or empty page leaves both the list and the page number unchanged.
                if (resp.getPageData() != null && resp.getPageData().size() > 0) {
                    messages.addAll(resp.getPageData());
                    page.setPage(page.getPage() + 1);
                    mAdapter.notifyDataSetChanged();
                }

                // With count "12": page 1 brings 10, and since 10 < 12 more can load. Page 2
                // brings 2, making 12 >= 12, so loadMoreEnd stops load-more.
                if (messages.size() >= StringUtils.StringConversionInt(resp.getCount())) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // Unlike the bus list, a failure shows no message. The page is not advanced, so
                // retrying asks for the same page.
                mAdapter.loadMoreFail();
            }
        });
    }
}
