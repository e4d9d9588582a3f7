/*
 * Declares the dependency graph's entry points: one inject method per screen or dialog class,
 * which fills that object's fields, and two getters for shared objects.
 */
package pl.com.valtator.logcaliper.di;

import javax.inject.Singleton;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.settings.ManageSpeciesActivity;
import pl.com.valtator.logcaliper.settings.SortimentAddDialogFragment;
import pl.com.valtator.logcaliper.settings.SortymentActivity;
import pl.com.valtator.logcaliper.settings.SpeciesAddDialogFragment;
import pl.com.valtator.logcaliper.ui.ExportAllFragment;
import pl.com.valtator.logcaliper.ui.MainActivity;
import pl.com.valtator.logcaliper.ui.MeasureParamsFragment;
import pl.com.valtator.logcaliper.ui.NewMeasureFragment;
import pl.com.valtator.logcaliper.ui.NewMeasureFragmentSingle;
import pl.com.valtator.logcaliper.ui.PreviewFragment;
import pl.com.valtator.logcaliper.ui.PreviewStackActivity;
import pl.com.valtator.logcaliper.ui.RegisterFragment;

/**
 * The implementation caches every object the module provides, so each one is made once per
 * component instance.
 */
@Singleton
public interface AppComponent {
    /**
     * Each inject call sets the target's injectable members from the graph. The target must
     * already exist, because the component does not create it.
     */
    void inject(MeasureParamsFragment target);
    void inject(NewMeasureFragment target);
    void inject(PreviewFragment target);
    void inject(ExportAllFragment target);
    void inject(PreviewStackActivity target);
    void inject(NewMeasureFragmentSingle target);
    void inject(RegisterFragment target);
    void inject(MainActivity target);
    void inject(ManageSpeciesActivity target);
    void inject(SortymentActivity target);
    void inject(SpeciesAddDialogFragment target);
    void inject(SortimentAddDialogFragment target);

    /**
     * Returns the same event bus on every call to one component.
     */
    com.squareup.otto.Bus getApi();
    LogApp getApp();
}
