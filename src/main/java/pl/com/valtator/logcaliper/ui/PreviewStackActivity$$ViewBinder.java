/*
 * Connects PreviewStackActivity's views to its fields and its dialog button to its onClick, then
 * returns an Unbinder that undoes this. bind looks up each view by id in source through the
 * Finder, casts it to the field's type and stores it on the target. The button view is kept in the
 * InnerUnbinder so that unbind can remove its listener later. unbind clears the two fields and the
 * listener and may run only once.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class PreviewStackActivity$$ViewBinder<T extends PreviewStackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, so the layout must hold
    // recyclerView, sumThickTv and dialogBtn; the quoted text names the member in that error.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.sumThickTv = finder.castView((View) finder.findRequiredView(source, R.id.sumThickTv, "field 'sumThickTv'"), R.id.sumThickTv, "field 'sumThickTv'");
    view = (View) finder.findRequiredView(source, R.id.dialogBtn, "method 'onClick'");
    unbinder.dialogBtnView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PreviewStackActivity> implements Unbinder {
    private T target;

    View dialogBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // target also serves as the bound flag: it is cleared last, so a second unbind throws
      // instead of touching views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerView = null;
      target.sumThickTv = null;
      dialogBtnView.setOnClickListener(null);
      dialogBtnView = null;
      target = null;
    }

  }
}
