package com.renritix.driver.cars;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.renritix.driver.Harness;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the bus and car screens: pickers, the photo picker, list rows and results. */
public abstract class CarsHarness extends Harness {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Taps the view and checks the toast it shows. */
    static void tapExpectingToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Sets the open options picker's columns to these indexes and submits. */
    static void pickOptions(int... values) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View root = dialog.getWindow().getDecorView();
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) root.findViewWithTag("options" + (i + 1))).setValue(values[i]);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Taps the view, waits for the options picker it opens (after any loading) and picks. */
    static void openAndPick(View view, int... values) {
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog now = ShadowAlertDialog.getLatestAlertDialog();
                return now != before && now.isShowing() && !(now instanceof ProgressDialog);
            }
        });
        pickOptions(values);
    }

    /** Opens the date picker with the view and picks the date (month from 0). */
    static void pickDate(View view, int year, int month, int day) {
        click(view);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.getWindow().getDecorView().findViewWithTag("date")).updateDate(year, month, day);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Answers the image picker the activity opened last with this many new image files. */
    void answerPicker(Activity activity, int count) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals(188, started.requestCode);
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            Uri uri = Uri.fromFile(image());
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File image() throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        File file = tmp.newFile("p" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Waits until the list holds this many rows and lays them out. */
    static void waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** The row's view at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the finished activity's result to the caller that started it for a result. */
    static void returnResult(Activity finished, Activity caller) {
        assertEquals(true, finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
