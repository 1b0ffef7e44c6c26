// Stand-in for the animation renderer's content group (outside code, not served): it fills the
// group's shapes under the given matrix and alpha and reports their bounds.
package com.bytedance.adsdk.lottie.content;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.Composition;
import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.layer.BaseLayer;
import com.bytedance.adsdk.lottie.model.ShapeFill;
import com.bytedance.adsdk.lottie.model.ShapeGroup;

import java.util.List;

public class ContentGroup {
    private final ShapeGroup shapeGroup;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ContentGroup(LottieDrawable drawable, BaseLayer layer, ShapeGroup shapeGroup, Composition composition) {
        this.shapeGroup = shapeGroup;
    }

    /** Contents before and after this group; this stand-in's shapes take nothing from them. */
    public void setContents(List<?> contentsBefore, List<?> contentsAfter) {
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        for (ShapeFill fill : shapeGroup.getItems()) {
            fill.path.computeBounds(rect, false);
            parentMatrix.mapRect(rect);
            if (outBounds.isEmpty()) {
                outBounds.set(rect);
            } else {
                outBounds.union(rect);
            }
        }
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (shapeGroup.isHidden()) {
            return;
        }
        canvas.save();
        canvas.concat(parentMatrix);
        for (ShapeFill fill : shapeGroup.getItems()) {
            paint.setColor(fill.color);
            paint.setAlpha(parentAlpha * Color.alpha(fill.color) / 255);
            canvas.drawPath(fill.path, paint);
        }
        canvas.restore();
    }
}
