/* Small replacement for a ViewPager indicator library that is not served here: one slider per page, the current one in the checked colour (only the members the app calls). */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorOptions options = new IndicatorOptions();
    private int currentPosition;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        this.options = options;
    }

    /** Takes the options' page count and size into the view. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // the current slider changes when a page is selected; nothing moves in between
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /** Sliders of sliderWidth x sliderHeight, a slider's height apart. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = options.pageSize;
        float width = count * options.sliderWidth + Math.max(0, count - 1) * options.sliderHeight;
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(options.sliderHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < options.pageSize; i++) {
            paint.setColor(i == currentPosition ? options.checkedColor : options.normalColor);
            float left = i * (options.sliderWidth + options.sliderHeight);
            canvas.drawRect(left, 0, left + options.sliderWidth, options.sliderHeight, paint);
        }
    }
}
