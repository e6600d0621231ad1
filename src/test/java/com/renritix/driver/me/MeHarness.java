package com.renritix.driver.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.renritix.driver.Harness;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.fragment.MeFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Steps the me-tab tests share: the tab, opening screens, toasts, photos. */
abstract class MeHarness extends Harness {
    ActivityController<MainActivity> main;

    /** The me tab's view, shown on the main screen (main) once the dictionary has loaded. */
    View meTab() {
        App.getDataIndex().clear();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getDataIndex().containsKey("RESOURCE_PATH");
            }
        });
        click(main.get().findViewById(R.id.am_me));
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** Taps the row of the me tab and launches the screen it opens. */
    <T extends Activity> T openFromTab(View tab, int id) throws Exception {
        click(tab.findViewById(id));
        return launchNext(main.get());
    }

    /** Waits until the screen's last start opens this screen (some wait for the server). */
    static void waitForStart(final Activity from, final Class<?> screen) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(from).peekNextStartedActivity();
                return next != null && next.getComponent() != null
                        && screen.getName().equals(next.getComponent().getClassName());
            }
        });
    }

    /** Taps the view and waits for this toast. */
    static void tap(View view, String toast) {
        ShadowToast.reset();
        click(view);
        waitForToast(toast);
    }

    /** Waits until the view shows an image Glide loaded (not a placeholder). */
    static void waitForPhoto(final ImageView view) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getDrawable() instanceof GlideDrawable;
            }
        });
    }
}
