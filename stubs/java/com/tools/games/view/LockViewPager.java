// Stands in for the maker's games library (com.tools.games), which is served nowhere. Holds only
// what the app calls: a ViewPager whose swiping can be locked.
package com.tools.games.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes while locked; pages can still be set in code.
 */
public class LockViewPager extends ViewPager {

    private boolean locked = false;

    public LockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void lockPage(boolean lock) {
        this.locked = lock;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
