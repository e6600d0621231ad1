/*
 * Drives the home tab. On setup it styles the status bar, wires the banner, marquee and
 * pull-to-refresh listeners, then posts requests for ads and notices and starts a city lookup.
 * Network callbacks fill the ads and data fields, which the banner and marquee click handlers
 * later index by position, and both callbacks of each request stop the refresh spinner. The
 * location callback passes the city name through mHandler with code 16, so the text is set inside
 * handleMessage. Tapping the phone icon fetches a configured service number and offers to dial it.
 */
package com.renritix.driver.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sunfusheng.marqueeview.MarqueeView;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseFragment;
import com.renritix.driver.model.request.AdRequestObject;
import com.renritix.driver.model.request.AdRequestParam;
import com.renritix.driver.model.request.AppDicInfoParam;
import com.renritix.driver.model.request.AppDicInfoRequestObject;
import com.renritix.driver.model.request.PaginationBaseObject;
import com.renritix.driver.model.request.SysnoticeRequestObject;
import com.renritix.driver.model.request.SysnoticeRequestParam;
import com.renritix.driver.model.response.AdResponseObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.model.response.SysnoticeResponse;
import com.renritix.driver.model.response.SysnoticeResponseObject;
import com.renritix.driver.ui.activity.home.ADwebActivity;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.home.ReleaseFreeCarActivity;
import com.renritix.driver.ui.activity.home.ReleaseTailWindCarActivity;
import com.renritix.driver.utils.baidu.BaiduLocationTool;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.BannerViewImageHolder;
import com.renritix.driver.view.Dialog;
import com.renritix.driver.view.XRefreshLayout;
import com.lordalor.base.dto.AdSelectList;
import com.lordalor.base.dto.SysInforValueResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.iv_phone)
    ImageView phoneIV;//首页电话
    @Bind(R.id.refresh_lyt)
    XRefreshLayout refreshLyt;//刷新
    @Bind(R.id.tv_address)
    TextView locationTv;//首页地址
    @Bind(R.id.ad_view)
    ConvenientBanner adView;//广告
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;//文字滚动
    /**
     * Assigned only in lazyLoad when the fragment is visible and has a root view; otherwise it
     * stays null.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Holds the notices from the last successful notice request and is replaced with a new list
     * each time; the marquee click handler indexes it, so it must stay in step with the titles
     * passed to startWithList.
     */
    List<SysnoticeResponse> data;
    /**
     * Replaced by whatever the ad response returns, possibly null, so banner clicks and onResume
     * check it before use.
     */
    private List<AdSelectList> ads;


    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // lazyLoad is called directly so the status bar is set up on first creation, but it acts
        // only when isVisible is set and rootView is non-null.
        lazyLoad();//设置沉浸式状态栏
        // Listeners are attached before the requests start, so a response that arrives at any
        // point finds the banner, marquee and refresh layout already wired.
        initView();
        requestAd();
        requestNotice();
        currentLocation();
    }

    private void currentLocation() {
        // A new location tool is created on each call, and its listener forwards only a non-empty
        // city name.
        BaiduLocationTool baiduLocationTool = BaiduLocationTool.newInstance(getActivity());
        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // An empty city is dropped, so the address text keeps its previous value.
                if (!StringUtils.isEmpty(location.getCity())) {
                    // The city is posted to mHandler instead of being set here, so the TextView is
                    // updated in handleMessage; the what value 16 must match the case there.
                    Message message = Message.obtain();
                    message.obj = location.getCity();
                    message.what = 16;
                    mHandler.sendMessage(message);
                }
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 16://城市名称
                    String cityName = (String) msg.obj;
                    // unbind clears locationTv, so this check skips a city that arrives after the
                    // views have been released.
                    if (locationTv != null) {
                        locationTv.setText(cityName);
                    }
                    break;
            }
        }
    };

    @Override
    protected void lazyLoad() {
        // Both flags come from BaseFragment; when either fails nothing happens and mImmersionBar
        // keeps its old value.
        if (isVisible && rootView != null) {
            //设置沉浸式标题
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
    }

    @OnClick({R.id.iv_phone, R.id.tv_kx,R.id.tv_sfc, R.id.tv_bus_management})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone://拨打电话
                requestDataIndex();
                break;
            case R.id.tv_kx://空巴
                go(ReleaseFreeCarActivity.class);
                break;
            case R.id.tv_bus_management:
                // BusManagementActivity receives type "0" and state "1", both passed as strings.
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("state", "1");
                go(BusManagementActivity.class, bundle);
                break;
            case R.id.tv_sfc://顺风车
                go(ReleaseTailWindCarActivity.class);
              break;

        }
    }

    private void initView() {
        adView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The banner position is used directly as an index into ads; this works because
                // setPages received one image URL per ad in the same order.
                if (ads != null && ads.size() > 0) {
                    AdSelectList ad = ads.get(position);
                    Bundle linkBundle = new Bundle();
                    linkBundle.putString("title", ad.getTitle());
                    linkBundle.putString("content", ad.getContent());
                    linkBundle.putString("link", ad.getLink());
                    linkBundle.putString("showType", StringUtils.avoidDouble(ad.getType()));
                    go(ADwebActivity.class, linkBundle);
                }
            }
        });
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Bundle linkBundle = new Bundle();
                // marqueeView.getPosition() selects the notice rather than the position argument;
                // data holds the notices in the same order as the titles shown.
                linkBundle.putString("title", data.get(marqueeView.getPosition()).getTitle());
                linkBundle.putString("content", data.get(marqueeView.getPosition()).getContent());
                // An empty link and showType "0" are sent, whereas banner clicks pass the ad's own
                // link and type.
                linkBundle.putString("link", "");
                linkBundle.putString("showType", "0");
                go(ADwebActivity.class, linkBundle);
            }
        });
        // A pull refresh reruns only the ad and notice requests; the city and the phone number are
        // not fetched again.
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestAd();
                requestNotice();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning starts only when there are two or more ads, with 5000 passed as the
        // interval; a single ad stays still.
        if (ads != null && ads.size() > 1) {
            adView.startTurning(5000);
        }
    }


    private void requestAd() {
        AdRequestParam param = new AdRequestParam();
        AdRequestObject requestObject = new AdRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://bus-api.example/yybus/1048", new HttpTool.HttpCallBack<AdResponseObject>() {
            @Override
            public void onSuccess(AdResponseObject resp) {
                // Both the ad and notice callbacks stop the spinner, so with both requests in
                // flight the first one to finish ends it.
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // ads is replaced even with null or an empty list; in that case the banner keeps
                // its previous pages while banner clicks do nothing.
                ads = resp.getData();
                if (ads != null && ads.size() > 0) {
                    List<String> img = new ArrayList<>();
                    // For example, three ads yield three image URLs in the same order, so banner
                    // page 2 corresponds to ads.get(2).
                    for (AdSelectList item : ads) {
                        img.add(item.getFristImgUrl());
                    }
                    adView.setPages(
                            new CBViewHolderCreator<BannerViewImageHolder>() {
                                @Override
                                public BannerViewImageHolder createHolder() {
                                    return new BannerViewImageHolder();
                                }
                            }, img)
                            //设置两个点图片作为翻页指示器
                            .setPageIndicator(new int[]{R.drawable.bg_dot_blue, R.drawable.bg_dot_red});
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Shared by every requestDataIndex call and cleared first, so each request sends exactly one
     * type instead of a growing list.
     */
    List<String> requestType=new ArrayList<>();
    private void requestNotice() {
        PaginationBaseObject page = new PaginationBaseObject();
        // Only the first page of up to ten notices is requested; no later page is fetched here.
        page.setPage(1);
        page.setRows(10);
        SysnoticeRequestParam Param = new SysnoticeRequestParam();
        SysnoticeRequestObject RequestObject = new SysnoticeRequestObject();
        RequestObject.setPagination(page);
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1066", new HttpTool.HttpCallBack<SysnoticeResponseObject>() {
            @Override
            public void onSuccess(SysnoticeResponseObject response) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                List<String> info = new ArrayList<>();
                // data is reset before filling, so a null or empty page leaves data empty and the
                // marquee is started with an empty list.
                data = new ArrayList<>();
                if (response.getPageData() != null && response.getPageData().size() > 0) {
                    data.addAll(response.getPageData());
                    for (int i = 0; i < response.getPageData().size(); i++) {
                        info.add(response.getPageData().get(i).getTitle());
                    }
                }
                marqueeView.startWithList(info);
                marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
            }

            @Override
            public void onError(String message, String errorCode) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 首页打电话
     */
    private void requestDataIndex() {
        // Clearing first keeps the shared list at a single SERVICE_NUMBERS entry across repeated
        // taps.
        requestType.clear();
        requestType.add("SERVICE_NUMBERS");
        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setTypes(requestType);
        AppDicInfoRequestObject appDicInfoRequestObject = new AppDicInfoRequestObject();
        appDicInfoRequestObject.setParam(appDicInfoParam);
        httpTool.post(appDicInfoRequestObject, "http://bus-api.example/yybus/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject resp) {
                List<SysInforValueResponse> dataList = resp.getData();
                if (dataList != null) {
                    // Each matching entry with a non-empty value opens its own dialog, so two
                    // matches show two dialogs; onError does nothing, so a failed request shows
                    // nothing.
                    for (SysInforValueResponse entry : dataList) {
                        if (entry.getType().equals("SERVICE_NUMBERS")) {
                            if (!StringUtils.isEmpty(entry.getValue())) {
                                showCallDialog(entry.getValue());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String message, String errorCode) {

            }
        });

    }


    /**
     * The confirm button builds a tel: URI from the phone string and starts ACTION_DIAL, which
     * opens the dialer with the number filled in rather than placing the call; the dialog is
     * dismissed after the activity starts.
     */
    private void showCallDialog(String phone) {
        final Dialog callDialog = new Dialog(getActivity());
        callDialog.setTitle("温馨提示");
        callDialog.setMessage(phone);
        callDialog.setConfirmText("呼叫");
        callDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }
}
