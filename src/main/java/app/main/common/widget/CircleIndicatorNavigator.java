/*
 * Draws one dot per page in a horizontal row. The selected page's dot is filled with the theme
 * colour and every other dot with the line colour. The magic indicator passes page changes to
 * onPageSelected, which stores the index and redraws. setCircleCount must be given the page count
 * before layout, because onMeasure and onDraw both size the row from it. The count starts at zero,
 * which draws nothing.
 */
package app.main.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elnelia.domesticplatform.R;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A row of circleCount dots centred in the indicator; the dot of the selected page is filled with
 * the theme colour, the others grey.
 */
public class CircleIndicatorNavigator extends View implements IPagerNavigator {

    private int circleCount;
    private int currentIndex;
    private final int radius;
    private final int spacing;
    private final int normalColor;
    private final int selectedColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleIndicatorNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3);
        spacing = UIUtil.dip2px(context, 8);
        normalColor = ContextCompat.getColor(context, R.color.line_color);
        selectedColor = ContextCompat.getColor(context, R.color.colorTheme);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width covers the dots plus the gaps between them. With 3 dots, a 9 px radius and 24
        // px spacing, that is 3*18 + 2*24 = 102 px plus padding. The max call stops zero dots from
        // producing a negative gap.
        int width = circleCount * radius * 2 + Math.max(circleCount - 1, 0) * spacing + getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = circleCount * radius * 2 + Math.max(circleCount - 1, 0) * spacing;
        // Centres the row within the actual width and starts at the first dot's centre, one radius
        // in from the row's left edge.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
