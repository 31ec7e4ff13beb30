/* Small replacement for a ViewPager indicator library that is not served here: the options its view draws with (only the members the app calls). */
package com.zhpan.indicator.option;

public class IndicatorOptions {
    public int normalColor;
    public int checkedColor;
    public float sliderWidth;
    public float sliderHeight;
    public int indicatorStyle;
    public int slideMode;
    public int pageSize;

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
