/*
 * Draws a line of text onto a SurfaceView from a background thread, shifting it by scrollStep
 * pixels each frame and wrapping it around once it leaves the visible width. Attributes set the
 * paint color and size, start alignment, direction and speed. applyText measures the text and
 * places the start offset, and startScroll launches a ScrollThread that loops drawFrame while its
 * running flag holds. When a pass wraps and silentLoop is off, the thread sends message 100 to the
 * handler, which stops the thread and notifies the MarqueeListener, so by default the text makes
 * one pass.
 */
package com.tool.newtool97.widget.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.tool.newtool97.R;

public class MarqueeView extends SurfaceView implements SurfaceHolder.Callback {
    private TextPaint textPaint;
    private float textSize = 100;
    private float strokeWidth = 1;
    private int textColor = 0xffff0000;
    private String text;

    private SurfaceHolder surfaceHolder;
    private ScrollThread scrollThread;
    private int textWidth = 0;
    private int textHeight = 0;
    MarqueeListener marqueeListener;
    private int backgroundColor = 0x00000000;
    private int shadowColor = 0xff000000;
    /**
     * The x position of the text's left edge in pixels; drawFrame moves it every frame and
     * applyText resets it.
     */
    public int scrollOffset = 0;
    private boolean silentLoop;
    /**
     * 0 starts the text at the left, and any other value starts it at the right, at the display
     * width minus padding.
     */
    private int startAlign;
    /**
     * 0 scrolls leftward, and any other value scrolls rightward.
     */
    private int scrollDirection;
    /**
     * Dividend of the per-frame sleep in drawFrame, so larger values make the scroll slower.
     */
    private int speed;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Kept for applyText, which uses it to reach the window manager.
        this.context = context;
        readAttributes(attrs, defStyle);
    }
    private void readAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MarqueeView, defStyle, 0);
        // textSize comes back in pixels, defaulting to 48.
        textColor = a.getColor(R.styleable.MarqueeView_mv_textColor, android.graphics.Color.RED);
        textSize = a.getDimension(R.styleable.MarqueeView_mv_textSize, 48);
        strokeWidth = a.getFloat(R.styleable.MarqueeView_mv_strokeWidth, 0);
        silentLoop = a.getBoolean(R.styleable.MarqueeView_mv_silentLoop, false);
        startAlign = a.getInt(R.styleable.MarqueeView_mv_startAlign, 0);
        scrollDirection = a.getInt(R.styleable.MarqueeView_mv_scrollDirection, 0);
        speed = a.getInt(R.styleable.MarqueeView_mv_speed, 20);
        backgroundColor = a.getColor(R.styleable.MarqueeView_mv_backgroundColor, android.graphics.Color.RED);
        a.recycle();
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        textPaint = new TextPaint();
        textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The surface sits above the window with a transparent format, so cleared pixels show what
        // lies behind the view instead of black.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        setBackgroundColor(backgroundColor);
    }

    public void startScroll() {
        // A running thread is left alone, so repeated calls never start a second drawing thread.
        if (scrollThread != null && scrollThread.running) {
            return;
        }
        scrollThread = new ScrollThread(surfaceHolder);
        scrollThread.start();
    }

    /**
     * Clears the flag and interrupts, which wakes a thread sleeping in drawFrame; the catch block
     * absorbs the interruption, and the loop then exits on the cleared flag.
     */
    public void stopScroll() {
        if (scrollThread != null) {
            scrollThread.running = false;
            scrollThread.interrupt();
        }
        scrollThread = null;
    }

    /**
     * Only stores the color, which reaches the view at the next applyText.
     */
    public void setBackground(int color) {
        this.backgroundColor = color;
    }

    public void setOnMarqueeListener(MarqueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }

    class ScrollThread extends Thread {
        private SurfaceHolder holder;
        /**
         * Volatile because other threads clear this flag while run keeps reading it.
         */
        public volatile boolean running;

        public ScrollThread(SurfaceHolder holder) {
            this.holder = holder;
            running = true;
        }

        public void drawFrame() {
            synchronized (holder) {
                try {
                    final String text = MarqueeView.this.text;
                    if (TextUtils.isEmpty(text)) {
                        Thread.sleep(1000);
                        return;
                    }
                    Canvas canvas = holder.lockCanvas();
                    // Until the surface is ready there is no canvas, and the thread idles as it
                    // does without text.
                    if (canvas == null) {
                        Thread.sleep(1000);
                        return;
                    }
                    int left = getPaddingLeft();
                    int right = getPaddingRight();
                    // The visible width inside the padding, which is where a rightward pass wraps
                    // and where a leftward pass restarts.
                    int canvasWidth = getWidth() - left - right;
                    // Baseline that centers the glyphs vertically. Ascent is negative, so for a
                    // height of 200, ascent -40 and descent 10 the baseline is 100 - (-30 / 2) =
                    // 115.
                    int y = (int) (canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
                    // Leftward: once the text is fully past the left edge, at an offset of
                    // -textWidth or less, it restarts at the right edge and the pass counts as
                    // complete. With textWidth 600, for example, the wrap happens when the offset
                    // reaches -600.
                    if (scrollDirection == 0) {
                        if (scrollOffset <= -textWidth) {
                            scrollOffset = canvasWidth;
                            if (!silentLoop) {
                                handler.sendEmptyMessage(100);
                            }
                        } else {
                            scrollOffset -= scrollStep;
                        }
                    } else {
                        // Rightward mirrors the leftward case: past the right edge the text
                        // restarts fully hidden, at -textWidth.
                        if (scrollOffset >= canvasWidth) {
                            scrollOffset = -textWidth;
                            if (!silentLoop) {
                                handler.sendEmptyMessage(100);
                            }
                        } else {
                            scrollOffset += scrollStep;
                        }
                    }

                    // Clearing to transparent wipes the previous frame, because the text is drawn
                    // at a new offset every frame.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.drawText(text, scrollOffset, y, textPaint);
                    holder.unlockCanvasAndPost(canvas);

                    // sleep的值，是根据文字长度，文字滚动的步长等确定，值越小，动画越快。
                    int step = textWidth / text.trim().length(); // 步长应该只和字号大小有关系
                    // Example: textWidth 600 over 10 characters gives step 60. With scrollStep 5,
                    // textSleep is 12 (never below 1), and speed 20 gives a 1 ms sleep.
                    int textSleep = Math.max(1, step / scrollStep);
                    // Integer division gives 0 whenever textSleep exceeds speed, and in that case
                    // the thread still sleeps 1 ms.
                    if (speed / textSleep == 0) {
                        Thread.sleep(1);
                    } else {
                        Thread.sleep(speed / textSleep);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Draws frames until the running flag is cleared by stopScroll, by surfaceDestroyed or by
         * the completion handler.
         */
        @Override
        public void run() {
            while (running) {
                drawFrame();
            }
        }
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
    /**
     * Null or empty text is ignored, so the previous text keeps scrolling.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            applyText(text);
        }
    }


    /**
     * Color and size reach the paint only through the next applyText, which copies them over.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    // call this function for update text view
    public void drawTextDelayed() {
        postDelayed(new Runnable() {
            public void run() {
                Canvas canvas = surfaceHolder.lockCanvas();
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                int x = canvas.getWidth() / 2 - (textWidth / 2);
                int y = (int) (canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
                canvas.drawText(MarqueeView.this.text, x, y, textPaint);
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }, 500);
    }

    /**
     * Recomputes textWidth, which drawFrame uses both for wrapping and for sizing its sleep.
     */
    protected void applyText(String text) {
        this.text = text;
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setFakeBoldText(true);
        textWidth = (int) textPaint.measureText(this.text);
        textHeight = (int) textPaint.getFontMetrics().bottom;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Right alignment uses the display width, not the view's own width, minus the view's
        // padding.
        if (startAlign == 0) { // left
            this.scrollOffset = 0;
        } else  { // right
            this.scrollOffset = width - getPaddingLeft() - getPaddingRight();
        }

        setBackgroundColor(backgroundColor);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps the holder that later lockCanvas calls use.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (scrollThread != null) {
            scrollThread.running = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag ends the draw loop after its current frame once the surface is gone.
        if (scrollThread != null) {
            scrollThread.running = false;
        }
    }

    public Context context;
    /**
     * Pixels moved per frame. It also divides the per-character width when drawFrame computes its
     * sleep.
     */
    public int scrollStep = 5;
    /**
     * Created on the thread that constructs the view, so handleMessage runs there and not on the
     * scroll thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            // Message 100 marks a finished pass: scrolling stops first, then the listener is told.
            if (msg.what == 100) {
                stopScroll();
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeComplete();
                }
            }
        }

    };

    public interface MarqueeListener {
        void onMarqueeComplete();
    }
}
