/*
 * Renders a text asset with Android views rather than canvas paths. The constructor builds a
 * centred horizontal root layout holding one bottom-aligned content layout with a TextView per
 * text segment, then sizes it to the asset's dimensions scaled by the dp factor. resolveTexts
 * supplies each segment's string by taking the custom text, or else the text delegate's text for
 * the asset's key, and slicing it by the segment's start and length. Every draw re-binds text,
 * style and alpha, lays the views out again and draws the root into the canvas under the layer
 * matrix. A layer with no segments has no root layout and draws through the base class.
 */
package com.bytedance.adsdk.lottie.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LayerAsset;
import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.ScreenUtils;
import com.bytedance.adsdk.lottie.TextDelegate;

import java.util.ArrayList;
import java.util.List;

public class TextGroupLayer extends BaseLayer {
    private final LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Reused on every resolveTexts call: the method clears and refills this same list and returns
     * it.
     */
    private final List<String> segmentTexts;
    /**
     * Stays null when there is no asset or no segments, which is what draw checks.
     */
    private LinearLayout rootLayout;
    private String customText;
    /**
     * Filled by rebuildWithAlpha in child order, so it keeps the TextViews while the content
     * layout is emptied and refilled.
     */
    private final List<TextView> textViews;

    public TextGroupLayer(LottieDrawable lottieDrawable, LayerModel layerModel, Context context) {
        super(lottieDrawable, layerModel);
        // A template for the TextViews given a bottom margin: each gets its own copy, so each keeps
        // its segment's margin.
        this.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.segmentTexts = new ArrayList<>();
        this.textViews = new ArrayList<>();
        if (asset != null) {
            List<LayerAsset.TextSegment> segments = asset.getTextSegments();
            if (segments != null && segments.size() > 0) {
                rootLayout = new LinearLayout(context);
                rootLayout.setOrientation(LinearLayout.HORIZONTAL);
                rootLayout.setGravity(Gravity.CENTER);
                LinearLayout contentLayout = new LinearLayout(context);
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                contentLayout.setGravity(Gravity.BOTTOM);
                rootLayout.addView(contentLayout);
                List<String> textList = resolveTexts();
                for (int i = 0; i < segments.size(); i++) {
                    LayerAsset.TextSegment segment = segments.get(i);
                    TextView textView = new TextView(context);
                    String text = "";
                    // A segment beyond the end of the resolved list, or a null list, gets an empty
                    // string.
                    if (textList != null && i < textList.size()) {
                        text = textList.get(i);
                    }
                    bindTextStyle(textView, segment, text);
                    if (segment.bottomMargin != 0) {
                        // For example, a bottomMargin of 4 with a dp scale of 2.0 gives 8 pixels.
                        itemLayoutParams.bottomMargin = (int) (segment.bottomMargin * ScreenUtils.dpScale());
                        contentLayout.addView(textView, new LinearLayout.LayoutParams(itemLayoutParams));
                    } else {
                        contentLayout.addView(textView);
                    }
                }
                float scale = ScreenUtils.dpScale();
                // For example, an asset width of 100 at a scale of 3.0 gives a 300-pixel layout
                // width.
                int w = (int) (asset.getWidth() * scale);
                int h = (int) (asset.getHeight() * scale);
                measureAndLayout(rootLayout, w, h);
            }
        }
    }

    private void rebuildWithAlpha(float alpha) {
        if (asset != null) {
            List<LayerAsset.TextSegment> segments = asset.getTextSegments();
            if (segments != null && segments.size() > 0) {
                rootLayout.setOrientation(LinearLayout.HORIZONTAL);
                rootLayout.setGravity(Gravity.CENTER);
                if (rootLayout.getChildCount() < 1) {
                    return;
                }
                // Relies on the constructor's structure: the root's only child is the content
                // layout.
                LinearLayout contentLayout = (LinearLayout) rootLayout.getChildAt(0);
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                contentLayout.setGravity(Gravity.BOTTOM);
                // The content layout is detached here so it can be re-added once its children are
                // rebuilt.
                rootLayout.removeAllViews();
                // A child count that no longer matches the segments stops the rebuild, and the
                // content layout stays detached.
                if (contentLayout.getChildCount() != segments.size()) {
                    return;
                }
                List<String> textList = resolveTexts();
                textViews.clear();
                for (int i = 0; i < segments.size(); i++) {
                    LayerAsset.TextSegment segment = segments.get(i);
                    TextView textView = (TextView) contentLayout.getChildAt(i);
                    textViews.add(textView);
                    String text = "";
                    if (textList != null && i < textList.size()) {
                        text = textList.get(i);
                    }
                    bindTextStyle(textView, segment, text);
                }
                // Children are removed and re-added so each gets fresh layout params copied from
                // the template with the current margin.
                contentLayout.removeAllViews();
                for (int i = 0; i < segments.size(); i++) {
                    LayerAsset.TextSegment segment = segments.get(i);
                    TextView textView = textViews.get(i);
                    textView.setAlpha(alpha);
                    contentLayout.setAlpha(alpha);
                    if (segment.bottomMargin != 0) {
                        itemLayoutParams.bottomMargin = (int) (segment.bottomMargin * ScreenUtils.dpScale());
                        contentLayout.addView(textView, new LinearLayout.LayoutParams(itemLayoutParams));
                    } else {
                        contentLayout.addView(textView);
                    }
                }
                rootLayout.setAlpha(alpha);
                rootLayout.addView(contentLayout);
                float scale = ScreenUtils.dpScale();
                int w = (int) (asset.getWidth() * scale);
                int h = (int) (asset.getHeight() * scale);
                measureAndLayout(rootLayout, w, h);
            }
        }
    }

    /**
     * With both specs EXACTLY, the measured size equals width and height, so the final layout
     * gives the view exactly that size at the origin and arranges its children.
     */
    private static void measureAndLayout(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void bindTextStyle(TextView textView, LayerAsset.TextSegment segment, String text) {
        // Null or empty text clears the view, so a previous segment's text is never left behind.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
        if (!TextUtils.isEmpty(segment.textColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; an
            // empty colour leaves the view's current colour in place.
            textView.setTextColor(Color.parseColor(segment.textColor));
        }
        if (!TextUtils.isEmpty(segment.backgroundColor)) {
            textView.setBackgroundColor(Color.parseColor(segment.backgroundColor));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // The single-argument setTextSize reads the size in scaled pixels.
        textView.setTextSize(segment.textSize);
    }

    private List<String> resolveTexts() {
        if (asset == null) {
            return null;
        }
        LottieDrawable drawable = lottieDrawable;
        if (drawable == null) {
            return null;
        }
        TextDelegate provider = drawable.getTextDelegate();
        if (provider == null) {
            return null;
        }
        String fullText = asset.getTextKey();
        // Either the asset's key or a custom text is needed; the key alone cannot be used without
        // a delegate, since the delegate was checked above.
        if (TextUtils.isEmpty(fullText) && TextUtils.isEmpty(customText)) {
            return null;
        }
        List<LayerAsset.TextSegment> segments = asset.getTextSegments();
        if (segments == null) {
            return null;
        }
        // A custom text takes precedence over the one supplied by the text delegate.
        String text = customText;
        if (TextUtils.isEmpty(text)) {
            text = provider.getText(fullText);
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        segmentTexts.clear();
        for (int i = 0; i < segments.size(); i++) {
            LayerAsset.TextSegment segment = segments.get(i);
            int start = segment.start;
            int len = segment.length;
            // A zero length takes the whole text.
            if (len == 0) {
                // For example, with the text "HelloWorld", a length of 0 gives "HelloWorld"
                // whatever the start is.
                segmentTexts.add(text);
                continue;
            }
            // Negative values are counted from the end of the text.
            if (start < 0) {
                start += text.length();
            }
            int end;
            // A negative length ends that many characters before the end: start 2 and length -3 on
            // "HelloWorld" give end 7 and so "lloWo".
            if (len < 0) {
                end = text.length() + len;
            } else {
                end = start + len;
            }
            // The end is clamped: start 8 with length 5 gives end 13, cut to 10, so "ld".
            if (end > text.length()) {
                end = text.length();
            }
            // A start still negative, a start past the end or an empty range adds "" so list
            // positions keep matching segment positions.
            if (start >= 0 && start < text.length() && end > start) {
                String part = text.substring(start, end);
                segmentTexts.add(part);
            } else {
                segmentTexts.add("");
            }
        }
        return segmentTexts;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (rootLayout != null) {
            // The save and restore keep the concatenated layer matrix from reaching later drawing
            // on the same canvas.
            canvas.save();
            canvas.concat(matrix);
            applyAlpha(parentAlpha);
            float alpha = getAnimatedAlpha();
            // The views are rebuilt on every frame, so text, custom text and alpha changes appear
            // on the next draw.
            rebuildWithAlpha(alpha);
            rootLayout.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, matrix, parentAlpha);
        }
    }

    public void setCustomText(String text) {
        // Read by resolveTexts during the next rebuild; nothing is redrawn by this call itself.
        customText = text;
    }
}
