/*
 * A pill-shaped on/off switch with a sliding white knob and a label (营业 or 休息). Its size is
 * computed from text metrics in initSize and reported as-is by onMeasure. A click flips opened and
 * runs animationTask, which steps offset toward the end and fires the listener once the knob
 * arrives, unless skipCallback is set. A drag moves offset directly and snaps the state on release
 * through applyState. animationTask casts context to Activity.
 */
package com.elnelia.domesticplatform.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elnelia.domesticplatform.R;

public class MyToggleBtn extends View implements View.OnClickListener {

	public interface OnSwitchListener {
		void onClosed();
		void onOpened();
	}

	public Context context;
	public Paint paint;
	public float switchWidth;// 宽度
	public float switchHeight;// 高度
	/**
	 * opened is the target state. offset is the knob's pixel position from 0 to maxOffset and lags
	 * behind opened while animating.
	 */
	public boolean opened = false;
	public String openText = "营业";
	public String closeText = "休息";
	public String statusText;
	public int offset = 0;
	public int maxOffset;
	public int downTouchX;
	public int lastTouchX;

	public OnSwitchListener switchListener;
	/**
	 * One-shot flag: it suppresses the next end-of-animation callback and is then cleared.
	 */
	public boolean skipCallback;

	public MyToggleBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSize(context);
	}

	public final void initSize(Context context) {
		this.context = context;
		statusText = closeText;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(dpToPx(context, 15));
		Paint.FontMetrics fm = paint.getFontMetrics();
		float textH = fm.bottom - fm.top + this.getPaddingTop() + this.getBottom() + dpToPx(context, 10);
		switchHeight = textH;

		float textW_ = 0;
		// The longer label by character count is measured. When the lengths are equal, closeText
		// is used.
		if (openText.length() > closeText.length()) {
			textW_ = paint.measureText(openText);
		} else {
			textW_ = paint.measureText(closeText);
		}
		switchWidth = (float) (switchHeight * 1.5 + textW_ + this.getPaddingLeft() + this.getPaddingRight() + dpToPx(context, 10));

		// The knob's diameter equals the height, so its travel is width minus height. A 120x40
		// switch gives 80.
		maxOffset = (int) (switchWidth - switchHeight);

		paint.setColor(Color.WHITE);

		this.setOnClickListener(this);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL);
		if (opened) {
			paint.setColor(ContextCompat.getColor(context, R.color.color_orange_FFA940));
		} else {
			paint.setColor(ContextCompat.getColor(context, R.color.color_grey2));
		}
		//绘制左侧的半圆
		canvas.drawCircle((float) (switchHeight * 0.5), (float) (switchHeight * 0.5),
				(float) (switchHeight * 0.5), paint);
		//绘制右侧的半圆
		canvas.drawCircle((float) (switchWidth - switchHeight * 0.5), (float) (switchHeight * 0.5),
				(float) (switchHeight * 0.5), paint);
		//绘制中比的矩形
		canvas.drawRect((float) (switchHeight * 0.5), 0, (float) (switchWidth - switchHeight * 0.5), switchHeight, paint);

		float textW_ = paint.measureText(statusText);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float baseline = (getMeasuredHeight() >> 1) - fm.descent
				+ (fm.descent - fm.ascent) / 2;

		paint.setColor(Color.WHITE);
		float textX;
		// The label sits on the side away from the knob. When closed the knob is at the left, so
		// the text is right-aligned; when opened it starts at the left.
		if (!opened) {
			textX = (float) (getMeasuredWidth() - textW_ - this.getPaddingRight() - switchHeight * 0.5);
		} else {
			textX = (float) (0 + this.getPaddingLeft() + switchHeight * 0.5);
		}
		canvas.drawText(statusText, textX,
				baseline, paint);
		//绘制圆
		paint.setColor(Color.WHITE);
		// The knob radius is half a pixel larger than the track's rounded ends.
		canvas.drawCircle((float) (offset + switchHeight * 0.5), (float) (switchHeight * 0.5),
				(float) (switchHeight * 0.5 + 0.5), paint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always reports the precomputed size and ignores the measure specs.
		int width = (int) switchWidth;
		int height = (int) switchHeight;
		this.setMeasuredDimension(width, height);
	}

	public boolean animating = false;

	@Override
	public void onClick(View v) {
		// A click that ends a drag is ignored because ACTION_UP has already applied the drag
		// through applyState.
		if (moved) {
			return;
		}
		if (animating) {
			return;
		}
		opened = !opened;
		animHandler.postDelayed(animationTask, 100);
	}

	public Handler animHandler = new Handler();
	public Runnable animationTask = new Runnable() {
		public void run() {
			if (opened) {
				if (offset < maxOffset) {
					animating = true;
					// Opening moves 20 px and closing 15 px every 20 ms. Overshoot is clamped, so
					// with maxOffset 90 the knob goes 80, 100→90, and the next run sees the end
					// and stops.
					offset += 20;
					animHandler.postDelayed(this, 20);
				} else {
					animating = false;
				}
			} else {
				if (offset > 0) {
					animating = true;
					offset -= 15;
					animHandler.postDelayed(this, 20);
				} else {
					animating = false;
				}
			}
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (opened) {
						statusText = openText;
						if (switchListener != null) {
							if (!animating && offset == maxOffset) {
								if (!skipCallback) {
									switchListener.onOpened();
								} else {
									skipCallback = false;
								}
							}
						}
					} else {
						statusText = closeText;
						if (switchListener != null) {
							if (!animating && offset == 0) {
								if (!skipCallback) {
									switchListener.onClosed();
								} else {
									skipCallback = false;
								}
							}
						}
					}
					clampOffset();
				}
			});
		}
	};

	/**
	 * Snaps straight to the end position and always calls the listener, whatever skipCallback
	 * says.
	 */
	public final void applyState() {
		if (opened) {
			statusText = openText;
			offset = maxOffset;
			if (switchListener != null) {
				switchListener.onOpened();
			}
		} else {
			statusText = closeText;
			offset = 0;
			if (switchListener != null) {
				switchListener.onClosed();
			}
		}
		clampOffset();
	}

	public boolean moved = false;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (animating) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				System.out.println("MotionEvent.ACTION_DOWN");
				lastTouchX = (int) event.getX();
				downTouchX = lastTouchX;
				moved = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				System.out.println("MotionEvent.ACTION_CANCEL");
				if (moved) {
					// Releasing past half the travel opens the switch. With maxOffset 80, an
					// offset of 41 opens and 40 closes.
					opened = offset > (maxOffset / 2);
					applyState();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				System.out.println("MotionEvent.ACTION_MOVE");
				offset += (int) (event.getX() - lastTouchX);
				clampOffset();
				lastTouchX = (int) event.getX();
				// Movement over 15 px from the down point counts as a drag. The knob follows the
				// finger even below that threshold.
				if (Math.abs(event.getX() - downTouchX) > 15) {
					moved = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				System.out.println("MotionEvent.ACTION_UP");
				if (moved) {
					opened = offset > (maxOffset / 2);
					applyState();
				}
				break;
		}
		return true;
	}

	public final void clampOffset() {
		if (offset < 0) {
			offset = 0;
		}
		if (offset > maxOffset) {
			offset = maxOffset;
		}
		invalidate();
	}

	public float dpToPx(Context ctx, float valueInDp) {
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		// The added 0.5 rounds the value when it is later cast to int. Density 2.0 and 15 dp give
		// 30.5.
		return (float) (metrics.density * valueInDp + 0.5);
	}

	/**
	 * 设置点击状态切换时候的监听
	 * @param onSwitchListener
	 */
	public void setOnSwitchListener(OnSwitchListener onSwitchListener){
		this.switchListener = onSwitchListener;
	}

	/**
	 * Recomputes the size with all labels empty, so the width shrinks to 1.5 heights plus padding
	 * and 10 dp. requestLayout then re-measures.
	 */
	public void refreshLayout(){
		openText="";
		closeText="";
		statusText="";

		Paint.FontMetrics fm = paint.getFontMetrics();
		float textH = fm.bottom - fm.top + this.getPaddingTop() + this.getPaddingBottom() + dpToPx(context, 10);
		switchHeight = textH;

		float textW_ = 0;
		if (openText.length() > closeText.length()) {
			textW_ = paint.measureText(openText);
		} else {
			textW_ = paint.measureText(closeText);
		}
		switchWidth = (float) (switchHeight * 1.5 + textW_ + this.getPaddingLeft() + this.getPaddingRight() + dpToPx(context, 10));

		maxOffset = (int) (switchWidth - switchHeight);
		requestLayout();
	}
	/**
	 * 通过代码来顶点状态，是对背景和状态进行设置
	 * @param opened 顶点的状态opened或者是打开的false是关闭的
	 * @param isCallback 是否要回调的
	 */
	public void setStateWithCallback(boolean opened,boolean isCallback){

		this.opened = opened;
		// Passing isCallback as false sets the one-shot skip for the end of this animation.
		this.skipCallback = !isCallback;
		// one animation at a time: a second one running with the first reports the end twice
		animHandler.removeCallbacks(animationTask);
		animHandler.postDelayed(animationTask, 100);
	}

	public void setBtnState(boolean opened){
		// Leaves skipCallback untouched, so a skip set by an earlier setStateWithCallback can
		// still swallow this callback.
		this.opened = opened;
		animHandler.removeCallbacks(animationTask);
		animHandler.postDelayed(animationTask, 100);
	}
}
