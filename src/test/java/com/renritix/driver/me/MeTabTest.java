/*
 * Checks the me tab on the main screen, logged in and logged out. The logged-in test puts a photo
 * in the fake bucket, points d1001's userPhoto at it, and checks the phone, VIP days and loaded
 * photo before tapping each row in turn and reading which screen it started. The logged-out test
 * skips logIn and checks the empty phone, hidden VIP row, placeholder photo and the login prompt
 * behind the invite row.
 */
package com.renritix.driver.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.renritix.driver.R;
import com.renritix.driver.ui.activity.home.NocationActivity;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.ui.activity.my.BankCardActivity;
import com.renritix.driver.ui.activity.my.MyBalanceActivity;
import com.renritix.driver.ui.activity.my.MyInfoActivity;
import com.renritix.driver.ui.activity.my.OppeningVipActivity;
import com.renritix.driver.ui.activity.my.SetupActivity;
import com.renritix.driver.ui.activity.my.ShareActivity;
import com.renritix.driver.ui.activity.my.UseGuideActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab: the logged-in user's photo, phone and VIP days, the placeholders, and its rows. */
public class MeTabTest extends MeHarness {

    @Test
    public void showsTheUsersPhotoPhoneAndVipDays_eachRowOpensItsScreen() throws Exception {
        // The photo URL is RESOURCE_PATH plus this object's path, so Glide fetches these bytes
        // from the fake server.
        byte[] png = java.nio.file.Files.readAllBytes(image().toPath());
        server.objects.put("/driver-bucket/driver/me.png", png);
        server.users.get("d1001").put("userPhoto", server.dictionaryValue("RESOURCE_PATH") + "driver/me.png");
        logIn("d1001");
        View tab = meTab();
        assertEquals("13800000001", text(tab, R.id.tv_phone));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_vip).getVisibility());
        assertEquals("30", text(tab, R.id.tv_vip));
        waitForPhoto((ImageView) tab.findViewById(R.id.item_head_img));

        // rows[i] must open screens[i]; the photo and the phone both open the info screen.
        int[] rows = {R.id.item_head_img, R.id.tv_phone, R.id.tv_oppening_vip, R.id.tv_balance, R.id.bank_card_tv,
                R.id.inviting_friends_tv, R.id.guide_for_use_tv, R.id.set_up_tv, R.id.fo_cart_img};
        Class<?>[] screens = {MyInfoActivity.class, MyInfoActivity.class, OppeningVipActivity.class,
                MyBalanceActivity.class, BankCardActivity.class, ShareActivity.class, UseGuideActivity.class,
                SetupActivity.class, NocationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(tab.findViewById(rows[i]));
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start its own tap made.
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutShowsPlaceholders_andInvitingFriendsAsksToLogIn() {
        // No logIn here, so the tab shows the logged-out state.
        View tab = meTab();
        assertEquals("", text(tab, R.id.tv_phone));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_vip).getVisibility());
        ImageView photo = tab.findViewById(R.id.item_head_img);
        // R.mipmap.img is the placeholder shown when there is no user photo.
        assertEquals(R.mipmap.img, shadowOf(photo.getDrawable()).getCreatedFromResId());
        click(tab.findViewById(R.id.inviting_friends_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
