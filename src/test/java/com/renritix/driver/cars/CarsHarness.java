package com.renritix.driver.cars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.renritix.driver.Harness;
import com.renritix.driver.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the bus and car screens: the date picker and the photo picker. */
public abstract class CarsHarness extends Harness {

    /** Opens the date picker with the view and picks the date (month from 0). */
    static void pickDate(View view, int year, int month, int day) {
        click(view);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.getWindow().getDecorView().findViewWithTag("date")).updateDate(year, month, day);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The provinces the last area picker offered. */
    static List<String> offeredProvinces() {
        NumberPicker provinces = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewWithTag("options1");
        return Arrays.asList(provinces.getDisplayedValues());
    }

    /** Taps the view with this id in a photo grid's tile (counted from the end when negative), a frame after the grid changed. */
    static void tapTile(Activity screen, int gridId, int position, int id) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        GridView grid = screen.findViewById(gridId);
        click(grid.getChildAt(position < 0 ? grid.getChildCount() + position : position).findViewById(id));
    }

    /** Taps the trailing add tile of a photo grid and answers the picker with new images. */
    void addPhotos(Activity screen, int gridId, int count) throws Exception {
        tapTile(screen, gridId, -1, R.id.id_pic);
        answerPicker(screen, count);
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
}
