/*
 * A TextView drawn as a filled inner circle, an outline ring, centred text and a progress arc
 * whose sweep follows progress from 0 to 100. start() posts countdownTask, which moves progress by
 * one each timeMillis/100 ms, up or down according to progressType. Each step notifies the
 * listener and redraws, until the next step would leave 0..100. The inner colour is a
 * ColorStateList read from the in_circle_color attribute, and it is resolved again whenever the
 * drawable state changes. onMeasure forces a square size that leaves room for the ring and the
 * arc.
 */
package com.elnelia.domesticplatform.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.elnelia.domesticplatform.R;

/**
 * 圆圈文字进度条(圆圈内是文字)
 *
 */
public class CircleTextProgressbar extends AppCompatTextView {

    /**
     * 外环颜色
     */
    public int outLineColor = Color.parseColor("#ffffff");
    /**
     * 外环宽度
     */
    public int outLineWidth = 2;
    /**
     * 内圆的颜色
     */
    public int circleColor;
    /**
     * Transparent until initAttributes or setInCircleColor replaces it. onDraw resolves the fill
     * colour from this list, not from circleColor.
     */
    public ColorStateList inCircleColor = ColorStateList.valueOf(Color.TRANSPARENT);
    /**
     * 圆弧的颜色
     */
    public int progressColor = Color.parseColor("#ffffff");
    /**
     * 圆弧的宽度
     */
    public int progressLineWidth = 8;
    /**
     * 画笔
     */
    public Paint paint = new Paint();
    /**
     * 圆弧的矩形区域
     */
    public RectF arcRect = new RectF();
    /**
     * 当前进度
     */
    public int progress = 100;
    /**
     * 倒计数进度条的模式：递增/递减
     */
    public ProgressType progressType = ProgressType.COUNT_BACK;
    /**
     * Time for a full 0-to-100 sweep. Each step waits timeMillis/100, so 3000 ms gives 30 ms per
     * step.
     */
    public long timeMillis = 3000L;//默认3秒
    public CountdownProgressListener progressListener;
    /**
     * Reused by every onDraw call instead of allocating a new Rect per frame.
     */
    public final Rect drawingRect = new Rect();
    /**
     * Passed back unchanged as the first argument of onProgress.
     */
    public int progressWhat = 0;

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化属性
     *
     * @param attrs
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        paint.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextProgressbar);
        if (a.hasValue(R.styleable.CircleTextProgressbar_in_circle_color)) {
            inCircleColor = a.getColorStateList(R.styleable.CircleTextProgressbar_in_circle_color);
        } else {
            inCircleColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // Resolving against the current drawable state sets circleColor before the first
        // drawableStateChanged call.
        if (inCircleColor != null) {
            circleColor = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);
        }
        // A TypedArray must be recycled once its values have been read.
        a.recycle();
    }

    /**
     * 设置外环的颜色
     *
     * @param outLineColor
     */
    public void setOutLineColor(@ColorInt int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    /**
     * 设置外环的宽度
     *
     * @param outLineWidth
     */
    public void setOutLineWidth(int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    /**
     * 设置内圆的颜色
     *
     * @param inCircleColor
     */
    public void setInCircleColor(@ColorInt int inCircleColor) {
        // Wraps the single colour as a one-state list, so later state changes no longer alter the
        // fill.
        this.inCircleColor = ColorStateList.valueOf(inCircleColor);
        invalidate();
    }

    /**
     * 设置圆圈的颜色
     */
    public final void updateCircleColor() {
        int circleColorTemp = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);
        // Comparing with the cached colour means a state change that leaves the colour the same
        // does not cause a redraw.
        if (this.circleColor != circleColorTemp) {
            this.circleColor = circleColorTemp;
            invalidate();
        }
    }

    /**
     * 设置圆弧的颜色
     *
     * @param progressLineColor
     */
    public void setProgressColor(@ColorInt int progressLineColor) {
        this.progressColor = progressLineColor;
        invalidate();
    }

    /**
     * 设置圆弧的宽度
     *
     * @param progressLineWidth
     */
    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    /**
     * 设置当前进度值 (取值0~100)
     *
     * @param progress
     */
    public void setProgress(int progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    /**
     * Out-of-range values snap to the nearest bound, for example 120 becomes 100 and -5 becomes 0.
     */
    public final int clampProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 设置倒计时的毫秒数，默认是3秒
     *
     * @param timeMillis
     */
    public void setTimeMillis(long timeMillis) {
        // Each step reads this value when it reposts itself, so a change also affects a countdown
        // that is already running.
        this.timeMillis = timeMillis;
        invalidate();
    }

    /**
     * 获取当前的倒计时时间毫秒数
     *
     * @return
     */
    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * 设置倒计最的模式：递增、递减
     *
     * @param progressType
     */
    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        // Changing the mode resets progress to its starting point, 0 for COUNT and 100 for
        // COUNT_BACK. Set the mode before calling start().
        applyProgressType();
        invalidate();
    }

    public final void applyProgressType() {
        switch (progressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = 100;
                break;
        }
    }

    /**
     * 获取当前的倒计时的模式
     *
     * @return
     */
    public ProgressType getProgressType() {
        return progressType;
    }

    /**
     * 设置进度监听器
     *
     * @param mCountdownProgressListener
     */
    public void setProgressListener(int what, CountdownProgressListener mCountdownProgressListener) {
        this.progressWhat = what;
        this.progressListener = mCountdownProgressListener;
    }

    /**
     * 启动倒计时
     */
    public void start() {
        // Removing any pending step first keeps a single countdown chain. progress is not reset,
        // so start() continues from the current value.
        stop();
        post(countdownTask);
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        // Only the pending step is removed; progress keeps its current value.
        removeCallbacks(countdownTask);
    }

    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copy of this task so that only one step chain stays alive.
            removeCallbacks(this);
            switch (progressType) {
                case COUNT:
                    progress++;
                    break;
                case COUNT_BACK:
                    progress--;
                    break;
                default:
                    break;
            }
            // A step that leaves the range, such as COUNT_BACK going from 0 to -1, is clamped back
            // and ends the chain with no listener call and no repost. A COUNT bar that starts at
            // 100 therefore stops on its first step.
            if (progress < 0 || progress > 100) {
                progress = clampProgress(progress);
            } else {
                if (progressListener != null) {
                    progressListener.onProgress(progressWhat, progress);
                }
                invalidate();
                // Starting from 100 in COUNT_BACK, the listener receives 99 down to 0 over 100
                // steps, each timeMillis/100 ms apart.
                postDelayed(countdownTask, timeMillis / 100);
            }
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        getDrawingRect(drawingRect);
        // The shorter side is used so the circle fits. The radius comes from integer division, so
        // a size of 101 gives 50.
        int size = drawingRect.height() > drawingRect.width() ? drawingRect.width() : drawingRect.height();
        float circleRadius = size / 2;
        int circleColor = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);
        // 绘制园内圆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        // Fill radius r minus outLineWidth. The ring's stroke is centred at r minus half the
        // width, so it covers the band from r minus the width up to r. With r 50 and width 2, the
        // fill ends at 48 and the ring spans 48 to 50.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), circleRadius - outLineWidth, paint);
        // 绘制圆环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), circleRadius - outLineWidth / 2, paint);
        // 绘制文字
        Paint textPaint = this.getPaint();
        textPaint.setColor(this.getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyph box is centred on centerY.
        float y = drawingRect.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2);
        String text = getText().toString();
        canvas.drawText(text, drawingRect.centerX(), y, textPaint);
        // 绘制圆弧
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);//把每段圆弧改成圆形 线段首位为圆形。
        // Each side is inset by half the two widths combined. With 8 and 2 the inset is 5 px, so
        // the rounded arc stroke stays inside the view.
        int delta = (progressLineWidth + outLineWidth);//绘制偏差
        arcRect.set(drawingRect.left + delta / 2, drawingRect.top + delta / 2,
                drawingRect.right - delta / 2, drawingRect.bottom - delta / 2);

        // The arc starts at 3 o'clock and sweeps clockwise. The angle uses integer math, so a
        // progress of 75 gives 270 degrees.
        canvas.drawArc(arcRect, 0, 360 * progress / 100, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger measured side is padded by four times the combined widths. Text measuring
        // 100x40 with widths 2 and 8 becomes a 140x140 view.
        int added = (outLineWidth + progressLineWidth) * 4;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = width > height ? width : height;
        size += added;
        setMeasuredDimension(size, size);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps the inner fill following pressed, enabled and other drawable states.
        updateCircleColor();
    }

    /**
     * 倒计数进度监听接口
     */
    public interface CountdownProgressListener {
        /**
         * Called from countdownTask, which runs through View.post on the UI thread.
         */
        void onProgress(int what, int progress);
    }

    /**
     * 倒计数进度条的模式：递增/递减
     */
    public enum ProgressType {
        COUNT,//递增
        COUNT_BACK;//递减
    }
}
