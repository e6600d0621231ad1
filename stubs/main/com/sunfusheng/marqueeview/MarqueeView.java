// Stand-in for the MarqueeView library (com.sunfusheng.marqueeview): only the members this app calls, doing their work.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * Shows lines of text one at a time, one TextView per line, flipping to the next every three
 * seconds while attached and shown, when there is more than one. getPosition() is the index of the
 * line shown; clicking the shown line reports its index and TextView. (ViewAnimator's own
 * showNext()/setDisplayedChild() move it by hand.)
 */
public class MarqueeView extends ViewAnimator {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final long ANIM_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickListener;

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (isShown()) {
                showNext();
            }
            handler.postDelayed(this, FLIP_INTERVAL_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lines come in from the bottom and leave through the top. */
    public void startWithList(List<String> lines) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(ANIM_MS);
        out.setDuration(ANIM_MS);
        setInAnimation(in);
        setOutAnimation(out);
        start(lines);
    }

    public void startWithList(List<String> lines, int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        start(lines);
    }

    public int getPosition() {
        return getDisplayedChild();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    private void restartFlipping() {
        handler.removeCallbacks(flipTask);
        if (getChildCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(flipTask, FLIP_INTERVAL_MS);
        }
    }

    private void start(List<String> lines) {
        removeAllViews();
        for (int i = 0; lines != null && i < lines.size(); i++) {
            final int position = i;
            final TextView line = new TextView(getContext());
            line.setText(lines.get(i));
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, line);
                    }
                }
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        restartFlipping();
    }
}
