/*
 * Shows the "me" tab. On each resume it fills the avatar, phone and VIP views from the user held
 * by App, and its click handler opens one screen per bound view. Status-bar setup runs once from
 * initViewsAndEvents through lazyLoad. updateUser posts the current user id and, on success, saves
 * the returned user through SaveUserTool and sets it on App, so the next onResume shows the new
 * data.
 */
package com.renritix.driver.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseFragment;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.ui.activity.home.NocationActivity;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.ui.activity.my.BankCardActivity;
import com.renritix.driver.ui.activity.my.MyBalanceActivity;
import com.renritix.driver.ui.activity.my.MyInfoActivity;
import com.renritix.driver.ui.activity.my.OppeningVipActivity;
import com.renritix.driver.ui.activity.my.SetupActivity;
import com.renritix.driver.ui.activity.my.ShareActivity;
import com.renritix.driver.ui.activity.my.UseGuideActivity;
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseFragment {
    @Bind(R.id.item_head_img)
    CircleImageView itemHeadImg;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.ll_vip)
    LinearLayout ll_vip;
    @Bind(R.id.tv_vip)
    TextView tv_vip;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.inviting_friends_tv)
    TextView inviting_friends_tv;
    @Bind(R.id.guide_for_use_tv)
    TextView guide_for_use_tv;
    @Bind(R.id.set_up_tv)
    TextView set_up_tv;
    @Bind(R.id.bank_card_tv)
    TextView bank_card_tv;
    /**
     * Assigned only in lazyLoad when the fragment is visible and has a root view; otherwise it
     * stays null.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        // lazyLoad acts only if isVisible and rootView already hold at this point; otherwise the
        // status bar is not set up here.
        lazyLoad();

    }

    private void initView() {

    }

    @Override
    protected void lazyLoad() {
        if (isVisible && rootView != null) {
            //设置沉浸式标题
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user's details are shown only when App.isLoggedOut() returns false; the other branch
        // resets the avatar, phone and VIP views to placeholders. This runs on every resume, so
        // changes made on other screens appear on return.
        if (!App.isLoggedOut()) {
            // An empty photo URL loads just the default head image; otherwise the URL is passed
            // along with that same image.
            if (StringUtils.isEmpty(App.getUser().getUserPhoto())) {
                GlideUtils.circleImg(itemHeadImg, R.mipmap.head);
            } else {
                GlideUtils.circleImg(itemHeadImg, R.mipmap.head, App.getUser().getUserPhoto());
            }
            // The phone number passes through StringUtils.avoidNull before it is displayed.
            tv_phone.setText(StringUtils.avoidNull(App.getUser().getPhoneNum()));
            // The VIP row is shown only when getIsVip() equals the string "1", and any other value
            // hides it; vipDays is concatenated with "" so that a count such as 30 is shown as the
            // text "30".
            if (App.getUser().getIsVip().equals("1")) {
                ll_vip.setVisibility(View.VISIBLE);
                tv_vip.setText("" + App.getUser().getVipDays());//剩余天数
            } else {
                ll_vip.setVisibility(View.GONE);
            }
        } else {
            // The logged-out branch uses R.mipmap.img instead of the R.mipmap.head default used
            // above.
            GlideUtils.circleImg(itemHeadImg, R.mipmap.img);
            tv_phone.setText("");
            ll_vip.setVisibility(View.GONE);
            tv_vip.setText("");
        }
    }


    @OnClick({R.id.item_head_img, R.id.tv_phone, R.id.tv_oppening_vip,R.id.tv_balance, R.id.inviting_friends_tv, R.id.guide_for_use_tv, R.id.set_up_tv,R.id.bank_card_tv,R.id.fo_cart_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_head_img://个人信息
                go(MyInfoActivity.class);
                break;
            case R.id.tv_oppening_vip://开通会员
                go(OppeningVipActivity.class);
             break;
            case R.id.tv_balance://我的余额
                go(MyBalanceActivity.class);
                break;
            case R.id.tv_phone:
                go(MyInfoActivity.class);
                break;
            case R.id.inviting_friends_tv://邀请好友
                // As in onResume, App.isLoggedOut() returning true leads to the login screen here.
                if (App.isLoggedOut()) {
                    go(LoginActivity.class);
                } else {
                    go(ShareActivity.class);
                }
                break;
            case R.id.guide_for_use_tv://使用引导
                go(UseGuideActivity.class);
                break;
            case R.id.set_up_tv: //设置
                go(SetupActivity.class);
                break;
            case R.id.bank_card_tv: //银行卡
                go(BankCardActivity.class);
                break;
            case R.id.fo_cart_img:
                // type is passed as the int 0, unlike the string values HomeFragment puts in its
                // bus management bundle.
                Bundle    bundle = new Bundle();
                bundle.putInt("type", 0);
                go(NocationActivity.class, bundle);
                break;

        }
    }


    /**
     * Sends the current user's id. On success the returned user is first persisted through
     * SaveUserTool and then set on App; onError does nothing, so the previous user stays in place.
     */
    private void updateUser() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();
        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject resp) {
                SaveUserTool.saveObject(resp.getData());
                App.setUser(resp.getData());
            }

            @Override
            public void onError(String message, String errorCode) {

            }
        });
    }
}
