/*
 * Dagger factory returning the BaseDialogFragment held by DialogModule, via provideDialog on each
 * get; if the module was built with null, get throws NullPointerException instead of returning it.
 */
package com.tools.weather.di.modules;

import com.tools.weather.view.dialog.base.BaseDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<BaseDialogFragment> {
  private final DialogModule module;

  public DialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public BaseDialogFragment get() {
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDialogFragment> create(DialogModule module) {
    return new DialogFactory(module);
  }
}
