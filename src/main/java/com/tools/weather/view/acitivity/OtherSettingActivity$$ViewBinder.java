/*
 * Wires OtherSettingActivity's views and row clicks to the inflated layout, and returns an
 * Unbinder that undoes the wiring. bind first creates the unbinder, then fills each view field on
 * the activity by resource id, cast to the field's declared type. Next it attaches click listeners
 * to four rows the layout must contain, and to two optional rows only when they exist. The
 * unbinder keeps references to those rows so it can detach their listeners later. unbind works
 * once per binding; a second call throws.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class OtherSettingActivity$$ViewBinder<T extends OtherSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable row found below can be
    // recorded in it; createUnbinder is protected so a subclass can supply its own unbinder.
    OtherSettingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // only labels that failure; castView then converts the View to the field's declared type.
    target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.other_btn_back, "field 'btnBack'"), R.id.other_btn_back, "field 'btnBack'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.temUnit = finder.castView((View) finder.findRequiredView(source, R.id.tem_unit, "field 'temUnit'"), R.id.tem_unit, "field 'temUnit'");
    target.settingTem = finder.castView((View) finder.findRequiredView(source, R.id.setting_tem, "field 'settingTem'"), R.id.setting_tem, "field 'settingTem'");
    target.windSpeedUnit = finder.castView((View) finder.findRequiredView(source, R.id.wind_speed_unit, "field 'windSpeedUnit'"), R.id.wind_speed_unit, "field 'windSpeedUnit'");
    target.settingWindSpeed = finder.castView((View) finder.findRequiredView(source, R.id.setting_wind_speed, "field 'settingWindSpeed'"), R.id.setting_wind_speed, "field 'settingWindSpeed'");
    target.displayLocation = finder.castView((View) finder.findRequiredView(source, R.id.display_location, "field 'displayLocation'"), R.id.display_location, "field 'displayLocation'");
    target.settingDisplayLocation = finder.castView((View) finder.findRequiredView(source, R.id.setting_display_location, "field 'settingDisplayLocation'"), R.id.setting_display_location, "field 'settingDisplayLocation'");
    target.displayLanguage = finder.castView((View) finder.findRequiredView(source, R.id.display_language, "field 'displayLanguage'"), R.id.display_language, "field 'displayLanguage'");
    target.otherLine = finder.castView((View) finder.findRequiredView(source, R.id.other_Line, "field 'otherLine'"), R.id.other_Line, "field 'otherLine'");
    target.switchSysLocker = finder.castView((View) finder.findRequiredView(source, R.id.switch_sys_locker, "field 'switchSysLocker'"), R.id.switch_sys_locker, "field 'switchSysLocker'");
    target.tvUnlockPattern = finder.castView((View) finder.findRequiredView(source, R.id.tv_unlock_pattern, "field 'tvUnlockPattern'"), R.id.tv_unlock_pattern, "field 'tvUnlockPattern'");
    target.tvCurrentPattern = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_pattern, "field 'tvCurrentPattern'"), R.id.tv_current_pattern, "field 'tvCurrentPattern'");
    // Rows are stored on the unbinder rather than the activity because unbindViews later needs
    // them to clear their listeners; each listener is built with this binder and the target.
    unbinder.tempUnitRow = (View) finder.findRequiredView(source, R.id.ly_select_temp_unit, "method 'onClick'");
    unbinder.tempUnitRow.setOnClickListener(new SelectTempUnitClickListener(this, target));
    unbinder.windUnitRow = (View) finder.findRequiredView(source, R.id.ly_select_wind_unit, "method 'onClick'");
    unbinder.windUnitRow.setOnClickListener(new SelectWindUnitClickListener(this, target));
    unbinder.languageRow = (View) finder.findRequiredView(source, R.id.ly_select_language, "method 'onClick'");
    unbinder.languageRow.setOnClickListener(new SelectLanguageClickListener(this, target));
    unbinder.locationRow = (View) finder.findRequiredView(source, R.id.ly_select_location, "method 'onClick'");
    unbinder.locationRow.setOnClickListener(new SelectLocationClickListener(this, target));
    // These rows use findOptionalView, which yields null when the layout lacks the id, so the
    // listener is attached only when the row exists and the unbinder field otherwise stays null.
    View view = (View) finder.findOptionalView(source, R.id.ly_switch_unlock_pattern);
    if (view != null) {
      unbinder.switchPatternRow = view;
      view.setOnClickListener(new SwitchUnlockPatternClickListener(this, target));
    }
    view = (View) finder.findOptionalView(source, R.id.ly_sys_locker_setting);
    if (view != null) {
      unbinder.sysLockerRow = view;
      view.setOnClickListener(new SysLockerSettingClickListener(this, target));
    }
    return unbinder;
  }

  protected OtherSettingUnbinder<T> createUnbinder(T target) {
    return new OtherSettingUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; target doubles as the "still bound" marker.
   */
  protected static class OtherSettingUnbinder<T extends OtherSettingActivity> implements Unbinder {
    private T target;

    View tempUnitRow;

    View windUnitRow;

    View languageRow;

    View locationRow;

    View switchPatternRow;

    View sysLockerRow;

    protected OtherSettingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every view field bind assigned and detaches the row listeners; the four required rows
     * are dereferenced directly because bind either set them or failed, while the two optional
     * rows are null-checked.
     */
    protected void unbindViews(T target) {
      target.btnBack = null;
      target.toolbar = null;
      target.temUnit = null;
      target.settingTem = null;
      target.windSpeedUnit = null;
      target.settingWindSpeed = null;
      target.displayLocation = null;
      target.settingDisplayLocation = null;
      target.displayLanguage = null;
      target.otherLine = null;
      target.switchSysLocker = null;
      target.tvUnlockPattern = null;
      target.tvCurrentPattern = null;
      tempUnitRow.setOnClickListener(null);
      windUnitRow.setOnClickListener(null);
      languageRow.setOnClickListener(null);
      locationRow.setOnClickListener(null);
      if (switchPatternRow != null) {
        switchPatternRow.setOnClickListener(null);
      }
      if (sysLockerRow != null) {
        sysLockerRow.setOnClickListener(null);
      }
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws here instead of clearing
      // an already-cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
