/*
 * Forwards a debounced click to SalesPromotionDialog.onBuySaleClick(). The
 * DebouncingOnClickListener base ignores further clicks until the main thread has run the
 * re-enable it posts after each accepted click.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuySaleClickListener extends DebouncingOnClickListener {
    final SalesPromotionDialog$$ViewBinder viewBinder;
    final SalesPromotionDialog dialog;

    BuySaleClickListener(SalesPromotionDialog$$ViewBinder salesPromotionDialog$$ViewBinder, SalesPromotionDialog salesPromotionDialog) {
        this.viewBinder = salesPromotionDialog$$ViewBinder;
        this.dialog = salesPromotionDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onBuySaleClick();
    }
}
