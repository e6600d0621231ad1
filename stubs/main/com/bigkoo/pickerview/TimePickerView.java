// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): only the members this app calls, doing their work.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker in a dialog. The type flags are {year, month, day, hours, minutes, seconds}:
 * a {@link DatePicker} (tag "date") is shown when any of the first three is set, a
 * {@link TimePicker} (tag "time") when hours or minutes are. Fields without a widget keep the value
 * from setDate (seconds always do). show() opens an {@link AlertDialog} with the title, the cancel
 * text on the negative button and the submit text on the positive one; submit calls the listener
 * with the picked date.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Where the unit labels sit on the wheels; the platform widgets used here have none. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private final Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar calendar) {
        if (calendar != null) {
            date.setTimeInMillis(calendar.getTimeInMillis());
        }
    }

    public void show() {
        Context context = builder.context;
        boolean[] type = builder.type;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        if (datePicker != null) {
            datePicker.setTag("date");
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        final TimePicker timePicker = type.length > 4 && (type[3] || type[4]) ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setTag("time");
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(builder.titleText)
                .setView(content)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datePicker != null) {
                            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            date.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            date.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        dialog.dismiss();
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(date.getTime(), v);
                        }
                    }
                });
            }
        });
        dialog.show();
    }
}
