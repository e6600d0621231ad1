/*
 * Builds a white card with rounded corners entirely in code. It stacks an optional title, the
 * message and a hairline rule above two equal-width buttons split by a 1px divider. Cancel always
 * dismisses. Confirm passes the dialog and BUTTON_POSITIVE to the listener set by setConfirmClick,
 * or just dismisses when none is set. onCreate makes the window background transparent so that
 * only the rounded card shows. The setters work before or after show(), because every view exists
 * once the constructor returns.
 */
package com.renritix.driver.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: a title, a message, a cancel button that dismisses and a confirm button that
 * calls the listener given to setConfirmClick (which dismisses the dialog itself). The confirm
 * label is "确定" unless setConfirmText changes it. The views are built in code.
 */
public class Dialog extends android.app.Dialog {
    private final TextView titleTv;
    private final TextView messageTv;
    private final TextView cancelTv;
    private final TextView confirmTv;
    private DialogInterface.OnClickListener confirmClick;

    public Dialog(Context context) {
        super(context);
        // Window features must be requested before any content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // At least 280dp wide, e.g. 840px at density 3.
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(dp(16), dp(18), dp(16), 0);
        // Hidden until setTitle gives non-empty text, so a dialog with only a message has no blank
        // gap above it.
        titleTv.setVisibility(View.GONE);
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageTv = new TextView(context);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageTv.setTextColor(Color.parseColor("#666666"));
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setPadding(dp(20), dp(16), dp(20), dp(20));
        root.addView(messageTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // One pixel high rather than one dp, so the rule stays a hairline at every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelTv = button(context, "取消", Color.parseColor("#666666"));
        confirmTv = button(context, "确定", Color.parseColor("#1E88E5"));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Zero width with weight 1 on both buttons splits the row equally, whatever the label
        // lengths.
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClick != null) {
                    // The dialog stays open unless the listener dismisses it.
                    confirmClick.onClick(Dialog.this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The default window background would show as a rectangle behind the rounded corners;
            // making it transparent leaves only the card.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTitle(String title) {
        titleTv.setText(title);
        // null and "" hide the title, but whitespace-only text shows an empty line.
        titleTv.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setConfirmText(String text) {
        confirmTv.setText(text);
    }

    public void setConfirmClick(DialogInterface.OnClickListener listener) {
        confirmClick = listener;
    }

    private TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setClickable(true);
        return tv;
    }

    private int dp(float value) {
        // Converts dp to pixels and rounds down through the cast, e.g. 8dp at density 2.75 gives
        // 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
