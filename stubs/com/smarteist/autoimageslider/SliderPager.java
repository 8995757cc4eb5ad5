/*
 * Stand-in for the auto image slider library's pager (a ViewPager of its own, not served here): a
 * ViewPager that spreads window insets to its pages through the app's SliderInsetsListener.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import app.slider.SliderInsetsListener;

public class SliderPager extends ViewPager {

    public SliderPager(Context context) {
        this(context, null);
    }

    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new SliderInsetsListener(this));
    }
}
