/*
 * Draws an ImageView whose content is clipped to a rectangle with separately rounded corners. The
 * radii come from XML attributes when the view is built, or from setRadius later. The size is
 * cached in onLayout, and onDraw builds a path from those fields and clips the canvas before the
 * image is drawn. No clipping happens while the cached size is too small for the radii, including
 * before the first layout, when both sizes are zero.
 */
package com.elnelia.domesticplatform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elnelia.domesticplatform.R;

public class RoundImageView extends AppCompatImageView {
    /**
     * Corner radii in pixels; zero gives a square corner.
     */
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;

    /**
     * Cached by onLayout and read by onDraw; both stay 0 until the first layout.
     */
    public float viewWidth;
    public float viewHeight;

    public RoundImageView(Context context) {
        super(context, null);
        initAttrs(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * A corner that reads as 0, whether unset or set to 0, takes roundRadius instead, so a single
     * corner cannot be forced square while roundRadius is nonzero. For example, roundRadius of
     * 24px with leftTopRadius of 12px gives topLeft 12 and the other three corners 24.
     */
    public final void initAttrs(Context context, AttributeSet attributeSet) {
        //缺省值
        int defaultRadius = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView);
        //所有的预留值，全部按照顺时针
        int allRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_roundRadius,
                defaultRadius);

        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_leftTopRadius,
                defaultRadius);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_rightTopRadius,
                defaultRadius);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_rightBottomRadius,
                defaultRadius);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_leftBottomRadius,
                defaultRadius);
        if (defaultRadius == topLeftRadius) {
            topLeftRadius = allRadius;
        }
        if (defaultRadius == topRightRadius) {
            topRightRadius = allRadius;
        }
        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = allRadius;
        }
        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = allRadius;
        }
        // Recycled only after all five values have been read from it.
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * Overrides all four radii, including values from XML; requestLayout schedules a new layout
     * pass so the new radii are picked up.
     */
    public void setRadius(int radius) {
        bottomRightRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        topLeftRadius = radius;
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each side needs room for its larger corner. For width 100 with topLeft 30, bottomLeft
        // 10, topRight 20 and bottomRight 0, the sides need 30 + 20 = 50, which fits.
        int leftRadius = Math.max(topLeftRadius, bottomLeftRadius);
        int rightRadius = Math.max(topRightRadius, bottomRightRadius);

        int horizontalRadius = leftRadius + rightRadius;

        int topRadius = Math.max(topLeftRadius, topRightRadius);
        int bottomRadius = Math.max(bottomLeftRadius, bottomRightRadius);

        int verticalRadius = topRadius + bottomRadius;

        // Width may equal the needed sum, but height must exceed it: height 40 with top and bottom
        // radii of 20 skips clipping and draws square corners.
        if (viewWidth >= horizontalRadius && viewHeight > verticalRadius) {
            Path path = new Path();
            // The path starts where the top-left curve ends and runs clockwise; each quadTo uses
            // the corner point as its control, giving a quadratic curve rather than a circular
            // arc.
            path.moveTo(topLeftRadius, 0);
            // 初始点到右侧上角的线
            path.lineTo(viewWidth - topRightRadius, 0);
            // 右上角边角的弧形
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            // 右上角到右下角的线段
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);

            // 右下角弧形
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            // 左下到右下角的线段
            path.lineTo(bottomLeftRadius, viewHeight);
            // 左下角弧形
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            // 左下角到左上角线段
            path.lineTo(0, topLeftRadius);
            // 左上角弧形
            path.quadTo(0, 0, topLeftRadius, 0);
            // The clip must come before super.onDraw so the image is drawn inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
