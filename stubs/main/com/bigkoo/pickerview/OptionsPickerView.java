// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): only the members this app calls, doing their work.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One to three linked option columns in a dialog. Column 2 lists the entries of the option picked
 * in column 1, column 3 those of the options picked in columns 1 and 2.
 * <p>
 * show() opens an {@link AlertDialog}: title, a {@link NumberPicker} per column (tags "options1",
 * "options2", "options3"; setting a column's value, by hand or with setValue, refills the columns
 * after it), the cancel text on the negative button and the submit text on the positive one.
 * Submit calls the listener with the picked indexes (0 for a missing column); the next show()
 * starts on them.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        private Integer submitColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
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

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List<String> options1;
    private List<List<String>> options2;
    private List<List<List<String>>> options3;
    /** Last submitted indexes; the next show() starts on them. */
    private final int[] selected = new int[3];

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<String> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected[0] = selected[1] = selected[2] = 0;
    }

    public void show() {
        final Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final Column[] columns = new Column[options2 == null ? 1 : options3 == null ? 2 : 3];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new Column(context, columns, i);
            columns[i].setTag("options" + (i + 1));
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Filling a column refills the ones after it, so fill from the left.
        for (int i = 0; i < columns.length; i++) {
            fill(columns[i], itemsOf(columns, i), selected[i]);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(builder.titleText)
                .setView(row)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (builder.submitColor != null) {
                    submit.setTextColor(builder.submitColor);
                }
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < selected.length; i++) {
                            selected[i] = i < columns.length ? columns[i].getValue() : 0;
                        }
                        dialog.dismiss();
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /** The entries column {@code index} lists for the values picked in the columns before it. */
    private List<String> itemsOf(Column[] columns, int index) {
        if (index == 0) {
            return options1;
        }
        if (index == 1) {
            return at(options2, columns[0].getValue());
        }
        return at(at(options3, columns[0].getValue()), columns[1].getValue());
    }

    /** A column that refills the next one whenever its value changes, by hand or by code. */
    private class Column extends NumberPicker {
        private final Column[] columns;
        private final int index;

        Column(Context context, Column[] columns, int index) {
            super(context);
            this.columns = columns;
            this.index = index;
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refillNext();
                }
            });
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            refillNext();
        }

        private void refillNext() {
            // columns is null while NumberPicker's own constructor runs.
            if (columns != null && index + 1 < columns.length && columns[index + 1] != null) {
                fill(columns[index + 1], itemsOf(columns, index + 1), 0);
            }
        }
    }

    private static void fill(NumberPicker picker, List<String> items, int value) {
        String[] shown = new String[Math.max(1, size(items))];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = i < size(items) && items.get(i) != null ? items.get(i) : "";
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setWrapSelectorWheel(false);
        picker.setValue(clamp(value, shown.length));
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(value, size - 1));
    }
}
