/*
 * Shows a row of two dot images, centered at the bottom of this frame, that marks which of two
 * pages is current. The constructor builds the row once. pageSelectedAtIndex moves the selected
 * state from the dot last recorded as current to the requested one. displayPageIndicator hides or
 * shows the row.
 */
package com.tools.weather.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tools.weather.R;
import com.tools.weather.base.utils.CommonUtils;

public class ViewPageIndicator extends FrameLayout {
    private LinearLayout pageIndicator = null;
    /**
     * Holds exactly two dots, filled in order by the loop in createPageIndicator.
     */
    private ImageView[] dots = new ImageView[2];
    /**
     * Index of the selected dot; it changes only when an index below dots.length is selected.
     */
    private int curPageIndex = 0;

    public ViewPageIndicator(final Context ctx) {
        super(ctx);
        createPageIndicator(ctx);
    }

    private void createPageIndicator(final Context ctx) {
        if (pageIndicator == null) {
            pageIndicator = new LinearLayout(ctx);
            pageIndicator.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
							| Gravity.CENTER_HORIZONTAL);
            addView(pageIndicator, params);

            LinearLayout.LayoutParams dotParam = null;
            ImageView dot = null;
            for (int i = 0; i < 2; i++) {
                dot = new ColorImageView(ctx);
                dot.setBackgroundResource(R.mipmap.dot2);
                ((ColorImageView) dot).setImageColor(0x7AFFFFFF, Color.WHITE);
                dot.setSelected(false);
                dotParam = new LinearLayout.LayoutParams(
						CommonUtils.dpToPx(ctx, 10.0F), CommonUtils.dpToPx(ctx, 10.0F), 16.0F);
                int margin = CommonUtils.dpToPx(ctx, 5.0F);
                dotParam.setMargins(margin, margin, margin, margin);
                pageIndicator.addView(dot, dotParam);
                dots[i] = dot;
            }
            // Highlights the first dot so that one dot shows as selected from the start.
            pageSelectedAtIndex(0);
        }
    }
	
	public void displayPageIndicator(final boolean state) {
        if (state) {
            pageIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row's space in the layout, so the frame does not shrink.
            pageIndicator.setVisibility(View.INVISIBLE);
        }
    }

    public void pageSelectedAtIndex(final int index) {
        try {
            // The old dot is cleared first. For index 5, dot 0 is cleared, no dot is selected and
            // curPageIndex stays 0. A negative index throws after the clear, and the throw is
            // swallowed.
            dots[curPageIndex].setSelected(false);
            if (index < dots.length) {
                dots[index].setSelected(true);
                curPageIndex = index;
            }
        } catch (Throwable ignored) { }
    }

}
