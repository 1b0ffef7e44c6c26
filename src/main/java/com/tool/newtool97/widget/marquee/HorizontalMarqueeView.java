/*
 * Scrolls one line of text across a horizontal scroll view by animating the text view's
 * translation in an endless linear loop. The constructor reads styled attributes into fields, and
 * initView builds the text view from those fields. The animator is rebuilt by startScroll whenever
 * the view has a size, both on size changes and on reattachment, and it is cancelled on detach.
 * The direction comes from four flags checked in a fixed order, and touches are consumed so the
 * user cannot scroll the view by hand.
 */
package com.tool.newtool97.widget.marquee;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.lsrklhc.cshd.R;

public class HorizontalMarqueeView extends HorizontalScrollView {
    private TextView textView;
    private String text;
    private int animDuration;
    /**
     * Direction flags; createAnimator checks right, then left, then down, then up, and uses the
     * first one that is set.
     */
    private boolean scrollLeft;
    private boolean scrollRight;
    private boolean scrollUp;
    private boolean scrollDown;
    private int textColor;
    private int textBackgroundColor;
    private int backgroundColor;
    /**
     * Read with getInteger and applied in sp, so a value of 16 gives 16 sp text.
     */
    private int textSize;
    private ObjectAnimator animator;

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }


    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute is resolved from the layout first, then from defStyleAttr, then from the
        // def_horizonta_marquee_view_layout style.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, com.tool.newtool97.R.styleable.HorizontaMarqueeView, defStyleAttr, R.style.def_horizonta_marquee_view_layout);
        int len = ta.getIndexCount();
        for (int i = 0; i < len; i++) {
            int index = ta.getIndex(i);
            // Only attributes that have a value are visited, and any other field keeps 0, false or
            // null.
            if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_textColor) {
                textColor = ta.getColor(index, 0);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_textSize) {
                textSize = ta.getInteger(index, 0);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_textBackgroundColor) {
                textBackgroundColor = ta.getColor(index, 0xFFFFFFFF);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_animDuration) {
                // The attribute is given in seconds and stored in milliseconds, so 5 becomes 5000.
                animDuration = ta.getInteger(index, 0) * 1000;
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_scrollDown) {
                scrollDown = ta.getBoolean(index, false);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_scrollUp) {
                scrollUp = ta.getBoolean(index, false);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_scrollLeft) {
                scrollLeft = ta.getBoolean(index, false);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_scrollRight) {
                scrollRight = ta.getBoolean(index, true);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_text) {
                text = ta.getString(index);
            } else if (index == com.tool.newtool97.R.styleable.HorizontaMarqueeView_hmv_backgroundColor) {
                backgroundColor = ta.getColor(index, 0xFFFFFFFF);
            }
        }
        // The array is recycled once it has been read and is not touched afterwards.
        ta.recycle();

        initView();
    }


    private void initView() {
        setHorizontalScrollBarEnabled(false);
        textView = new TextView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setBackgroundColor(textBackgroundColor);
        // Centers the text vertically inside the scroll view's height.
        params.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(params);
        addView(textView);
        setBackgroundColor(backgroundColor);
        // Consuming every touch keeps the user from dragging the view, so the animator is the only
        // thing that moves the text.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change replaces the animator, once width and height are both non-zero.
        startScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again resumes its scroll; at its first attach it has no size yet.
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless animator stops with the view, so it does not outlive it.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Takes seconds. A running animator keeps its old duration; only an animator built by a later
     * startScroll uses the new value.
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration * 1000;
    }

    /**
     * Changes the text in place, but a running animator keeps the distances it measured for the
     * old text until startScroll runs again.
     */
    public void setMarqueeTv(String text) {
        if (null != textView) {
            textView.setText(text);
        }
    }

    /**
     * Before layout, while the size is still zero, this does nothing, so it can be called early
     * without effect.
     */
    public void startScroll() {
        if (getWidth() != 0 && getHeight() != 0) {
            // The animator of an earlier size is cancelled, so only one moves the text.
            if (animator != null) {
                animator.cancel();
            }
            animator = createAnimator();
            animator.setDuration(animDuration);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }


    /**
     * Builds one pass that moves the text from fully off one edge to fully off the other. For
     * example, with a 400 px wide view and 600 px wide text scrolling right, translationX runs
     * from -600 to 400, and scrolling left it runs from 400 to -600. Vertical passes use the
     * view's height and the text's height the same way.
     */
    private ObjectAnimator createAnimator() {
        ObjectAnimator objectAnimator = null;
        if (scrollRight) {
            objectAnimator = ObjectAnimator.ofFloat(textView, "translationX", -textView.getMeasuredWidth(), getWidth());
        } else if (scrollLeft) {
            objectAnimator = ObjectAnimator.ofFloat(textView, "translationX", getWidth(), -textView.getMeasuredWidth());
        } else if (scrollDown) {
            objectAnimator = ObjectAnimator.ofFloat(textView, "translationY", -getHeight(), getHeight() + textView.getMeasuredHeight());
        } else if (scrollUp) {
            objectAnimator = ObjectAnimator.ofFloat(textView, "translationY", getHeight() + textView.getMeasuredHeight(), -getHeight());
        }
        return objectAnimator;
    }

}
