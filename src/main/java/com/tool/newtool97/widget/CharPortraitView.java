/*
 * Draws a filled circle as large as the view allows, with one character centred on it in white.
 */
package com.tool.newtool97.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A round portrait that shows the first character of a name. */
public class CharPortraitView extends View {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";

    public CharPortraitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circle.setColor(0xff3478f6);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the first character of name; nothing for an empty or null name. */
    public void setContent(String name) {
        // offsetByCodePoints keeps a character made of two chars, such as an emoji, whole; a plain
        // substring of length 1 would split it.
        content = name == null || name.isEmpty() ? "" : name.substring(0, name.offsetByCodePoints(0, 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the smaller side, so the circle fits a view that is not square.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circle);
        text.setTextSize(radius);
        // ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs; ascent -40 and descent 10 put the baseline at cy + 15.
        canvas.drawText(content, cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
