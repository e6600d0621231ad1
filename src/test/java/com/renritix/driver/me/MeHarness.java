package com.renritix.driver.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.renritix.driver.Harness;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.fragment.MeFragment;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Steps the me-tab tests share: the tab, opening screens, toasts, dialogs, photos. */
abstract class MeHarness extends Harness {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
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

    /** Taps the view and launches the screen it opens. */
    static <T extends Activity> T open(Activity from, int viewId) throws Exception {
        click(from.findViewById(viewId));
        return launchNext(from);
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

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** A small PNG file, as a photo on the device. */
    File image() throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        File file = tmp.newFile("p" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The showing dialog that has this text. */
    static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** The shown TextView under the view whose text this is, or null. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
