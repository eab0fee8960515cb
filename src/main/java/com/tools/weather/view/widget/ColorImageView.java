package com.tools.weather.view.widget;

import android.content.Context;
import android.graphics.PorterDuff;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView tinted with one colour when normal and another when selected, such as a page dot.
 */
public class ColorImageView extends AppCompatImageView {
    private int normalColor;
    private int selectedColor;
    /**
     * Until setImageColor runs no tint is applied, so the zero default colours are never used.
     */
    private boolean hasColors = false;

    public ColorImageView(Context context) {
        super(context);
    }

    public void setImageColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.hasColors = true;
        applyColor();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyColor();
    }

    private void applyColor() {
        if (!hasColors) {
            return;
        }
        int color = isSelected() ? selectedColor : normalColor;
        // The dot is drawn as the background, so both the image and the background are tinted.
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
        if (getBackground() != null) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing the background resource.
            getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
