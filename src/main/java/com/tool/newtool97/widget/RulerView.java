package com.tool.newtool97.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A ruler along the left edge in real millimetres: the display's vertical dpi gives the pixels of
 * one millimetre. Every millimetre has a mark, every fifth a longer one, every tenth the longest
 * with its number of centimetres.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pxPerMm;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        pxPerMm = metrics.ydpi / 25.4f;
        paint.setColor(0xFF181A1C);
        paint.setStrokeWidth(metrics.density);
        paint.setTextSize(14 * metrics.scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int mm = 0; mm * pxPerMm <= getHeight(); mm++) {
            float y = mm * pxPerMm;
            float length = pxPerMm * (mm % 10 == 0 ? 6 : mm % 5 == 0 ? 4 : 2.5f);
            canvas.drawLine(0, y, length, y, paint);
            if (mm % 10 == 0) {
                canvas.drawText(String.valueOf(mm / 10), length + pxPerMm, y + paint.getTextSize() / 2, paint);
            }
        }
    }
}
