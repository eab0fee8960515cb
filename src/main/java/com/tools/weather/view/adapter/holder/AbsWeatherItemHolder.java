package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every card on a city page. Binds the subclass's @BindView fields in the constructor, so
 * they can be used right after super(); hides, shows or blanks the card; and tracks whether the
 * card is attached to the window (WeatherPagerAdapter.onViewAttachedToWindow / Detached).
 */
public class AbsWeatherItemHolder extends RecyclerView.ViewHolder {

    private final Unbinder unbinder;
    private boolean attached = false;
    /** Size from the layout, restored by showViews after hindViews has collapsed the card. */
    private int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean collapsed = false;

    public AbsWeatherItemHolder(View itemView) {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);
        // When the view has no params yet, the defaults above are the size a collapsed card is
        // given back.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            layoutWidth = params.width;
            layoutHeight = params.height;
        }
    }

    /** Hides the card and collapses it to zero size, so the list leaves no gap for it. */
    public void hindViews() {
        itemView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Only the first call resizes. Later calls keep the card gone without asking for another
        // layout.
        if (params != null && !collapsed) {
            collapsed = true;
            params.width = 0;
            params.height = 0;
            // Set again so that the changed params cause a new layout pass.
            itemView.setLayoutParams(params);
        }
    }

    /** Shows the card at its layout size. */
    public void showViews() {
        // The size comes back before the card turns visible, so it never shows at zero size.
        restoreLayoutSize();
        itemView.setVisibility(View.VISIBLE);
    }

    /** Blanks the card but keeps its space in the list. */
    public void invisibleViews() {
        restoreLayoutSize();
        itemView.setVisibility(View.INVISIBLE);
    }

    /** Gives a card that hindViews collapsed its layout size again. */
    private void restoreLayoutSize() {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null && collapsed) {
            collapsed = false;
            params.width = layoutWidth;
            params.height = layoutHeight;
            itemView.setLayoutParams(params);
        }
    }

    public boolean isAttached() {
        return attached;
    }

    /** Records the new state and tells the subclass through onAttached / onDeatched. */
    public void setAttached(boolean attached) {
        // The same state twice is ignored, so onAttached and onDeatched run once per change.
        if (this.attached == attached) {
            return;
        }
        this.attached = attached;
        if (attached) {
            onAttached();
        } else {
            onDeatched();
        }
    }

    protected void onAttached() {
    }

    protected void onDeatched() {
    }

    /** The page became the one in front; ad cards load their ad here. */
    public void active() {
    }

    /** The page left the front. */
    public void unActive() {
    }

    /** Releases the bound views; the fields are null afterwards. */
    public void onDestory() {
        // Detached first, so a subclass gets onDeatched while its bound views still exist.
        setAttached(false);
        try {
            unbinder.unbind();
        } catch (IllegalStateException ignored) {
            // already unbound
        }
    }
}
