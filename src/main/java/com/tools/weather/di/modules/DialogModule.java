/*
 * Dagger module binding the one BaseDialogFragment given to its constructor under DialogQualifier,
 * returning that same object from every provideDialog call.
 */
package com.tools.weather.di.modules;

import com.tools.weather.annotation.DialogQualifier;
import com.tools.weather.view.dialog.base.BaseDialogFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class DialogModule {

    private BaseDialogFragment dialog;

    public DialogModule(BaseDialogFragment dialog){
        this.dialog = dialog;
    }

    @Provides
    @DialogQualifier
    BaseDialogFragment provideDialog(){return dialog;}
}
