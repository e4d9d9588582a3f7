/*
 * Connects the two buttons in SettingsFragment's layout, manageSortBtn and manageSpeciesBtn, to
 * the fragment's onClick and onClickManageSpecies. No fields of the fragment are set. The
 * InnerUnbinder keeps both views only so unbind can remove their click listeners, and it throws on
 * a second call.
 */
package pl.com.valtator.logcaliper.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Method: bind manageSortBtn
    view = finder.findRequiredView(source, R.id.manageSortBtn, "method 'onClick'");
    // Saved before the listener is attached, so unbind can reach this exact view.
    unbinder.manageSortButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
    }});
    // Method: bind manageSpeciesBtn
    view = finder.findRequiredView(source, R.id.manageSpeciesBtn, "method 'onClickManageSpecies'");
    unbinder.manageSpeciesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickManageSpecies();
    }});
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    View manageSortButton;
    View manageSpeciesButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Removing each listener drops the target it captured, so the views no longer keep the
      // fragment reachable.
      manageSortButton.setOnClickListener(null);
      manageSortButton = null;
      manageSpeciesButton.setOnClickListener(null);
      manageSpeciesButton = null;
      target = null;
    }
  }

}
