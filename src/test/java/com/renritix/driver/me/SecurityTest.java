/*
 * Covers the security centre and the phone change against the stub server, always as user d1001.
 * Each form is tapped with its fields filled one at a time, so each check fires in the screen's
 * order: a missing code or password first, then a mismatch, then the server's verdict. Real codes
 * are read back with lastCode, keyed by the number and a flow value: "3" for the pay password, "1"
 * for both numbers in the phone change and "0" for login. The phone change ends with a forced
 * logout and a fresh login with the new number.
 */
package com.renritix.driver.me;

import android.view.View;

import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.ui.activity.my.ChangePhone2Activity;
import com.renritix.driver.ui.activity.my.ChangePhoneActivity;
import com.renritix.driver.ui.activity.my.EditPayActivity;
import com.renritix.driver.ui.activity.my.MyInfoActivity;
import com.renritix.driver.ui.activity.my.SetPassActivity;
import com.renritix.driver.ui.activity.my.SettingPayPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The security centre (pay password by SMS code or by the old one) and the phone change. */
public class SecurityTest extends MeHarness {

    /**
     * Shared entry for the pay-password tests: it logs in and opens the security centre from a
     * freshly built personal-info screen.
     */
    private SetPassActivity securityCentre() throws Exception {
        logIn("d1001");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        return open(info, R.id.tv_security);
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() throws Exception {
        SettingPayPasswordActivity set = open(securityCentre(), R.id.tab2);
        assertEquals(set.getString(R.string.CurrentBindingCellPhoneNumber) + "138****0001", text(set, R.id.phone_tv));
        View sure = set.findViewById(R.id.sure_tv);
        tap(sure, set.getString(R.string.inputVerify));
        type(set, R.id.verify_et, "000000");
        tap(sure, set.getString(R.string.PleaseSetThePayPassword));
        type(set, R.id.new_password_et, "654321");
        tap(sure, set.getString(R.string.ConfirmThePayPassword));
        type(set, R.id.confirm_password_et, "654322");
        tap(sure, set.getString(R.string.password_error));
        type(set, R.id.confirm_password_et, "654321");
        // All local checks now pass, so the wrong code reaches the server and is refused there.
        tap(sure, "验证码错误");

        // A code has to be requested first, or the server would have none to hand back on the next
        // line.
        tap(set.findViewById(R.id.get_verify_tv), set.getString(R.string.verifyHasSend));
        type(set, R.id.verify_et, server.lastCode("13800000001", "3"));
        click(sure);
        waitForFinish(set);
        assertEquals("654321", server.users.get("d1001").getString("payPwd"));
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() throws Exception {
        EditPayActivity edit = open(securityCentre(), R.id.tab3);
        View submit = edit.findViewById(R.id.submit);
        tap(submit, edit.getString(R.string.Input_old_password));
        type(edit, R.id.old_pass, "111111");
        tap(submit, edit.getString(R.string.enter_the_payment_password));
        type(edit, R.id.et_set_password_ap, "654321");
        tap(submit, edit.getString(R.string.Confirm_the_payment_password));
        type(edit, R.id.et_set_password_two_op, "654322");
        tap(submit, edit.getString(R.string.password_error));
        type(edit, R.id.et_set_password_two_op, "654321");
        // The confirmation now matches, so only the old password is wrong. The stored value stays
        // unchanged until the right one is typed.
        tap(submit, "原支付密码错误");
        assertEquals("123456", server.users.get("d1001").getString("payPwd"));
        type(edit, R.id.old_pass, "123456");
        tap(submit, edit.getString(R.string.Modify_payment_password_success));
        assertTrue(edit.isFinishing());
        assertEquals("654321", server.users.get("d1001").getString("payPwd"));
    }

    @Test
    public void phoneIsChangedByBothNumbersCodes_thenTheUserLogsInWithTheNewOne() throws Exception {
        logIn("d1001");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ChangePhoneActivity old = open(info, R.id.ll_phone_mi);
        assertEquals("138****0001", text(old, R.id.tv_phone));
        View verify = old.findViewById(R.id.sure_bt);
        tap(verify, "请输入旧手机号获取的验证码");
        type(old, R.id.code_et, "000000");
        tap(verify, "验证码错误");
        tap(old.findViewById(R.id.get_code_tv), old.getString(R.string.verifyHasSend));
        type(old, R.id.code_et, server.lastCode("13800000001", "1"));
        click(verify);
        // A correct code for the old number opens the second step, and launchNext builds that
        // started screen.
        waitForStart(old, ChangePhone2Activity.class);
        ChangePhone2Activity second = launchNext(old);

        View change = second.findViewById(R.id.sure_bt);
        View getCode = second.findViewById(R.id.get_code_tv);
        tap(getCode, second.getString(R.string.inputPhone));
        type(second, R.id.phone_et, "1391234");
        // Seven digits are refused before any code is requested. Eleven are accepted.
        tap(getCode, second.getString(R.string.inputCorrectPhone));
        type(second, R.id.phone_et, "13912340000");
        tap(change, "请输入新手机号获取的验证码");
        type(second, R.id.new_code_et, "000000");
        tap(change, "验证码错误");
        tap(getCode, second.getString(R.string.verifyHasSend));
        type(second, R.id.new_code_et, server.lastCode("13912340000", "1"));
        click(change);
        // Success ends the session: the cached user, the saved token and the server-side token for
        // d1001 are all cleared, and the new number is stored.
        waitForStart(second, LoginActivity.class);
        assertNull(App.getUser());
        assertEquals("", App.getAppUserSharedPreferences().getString("token", null));
        assertFalse(server.tokens.containsValue("d1001"));
        assertEquals("13912340000", server.users.get("d1001").getString("phoneNum"));

        LoginActivity login = launchNext(second);
        type(login, R.id.accent_phone_et, "13912340000");
        tap(login.findViewById(R.id.bt_code), login.getString(R.string.verifyHasSend));
        type(login, R.id.pwd_et, server.lastCode("13912340000", "0"));
        click(login.findViewById(R.id.accent_login_tv));
        // Logging in with the SMS code for the new number loads user d1001 with that number, then
        // opens the main screen.
        waitForFinish(login);
        assertEquals("d1001", App.getUser().getUserId());
        assertEquals("13912340000", App.getUser().getPhoneNum());
        assertTrue(launchNext(login) instanceof MainActivity);
    }
}
