/*
 * Binds the customBtItem view of a BtItemView and sends its clicks to the view's onClick,
 * returning an unbinder that undoes both. bind finds the view in source through the Finder, stores
 * it in the target and in the unbinder, then attaches a debounced click listener. unbind clears
 * the field, detaches the listener and drops its references.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class BtItemView$$ViewBinder<T extends BtItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the binding in the error that is raised when the id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.customBtItem, "field 'customBtItem' and method 'onClick'");
    target.customBtItem = finder.castView(view, R.id.customBtItem, "field 'customBtItem'");
    // The unbinder keeps the view so unbind can later remove the listener from it.
    unbinder.sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BtItemView> implements Unbinder {
    private T target;

    View sourceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.customBtItem = null;
      sourceView.setOnClickListener(null);
      sourceView = null;
      target = null;
    }
  }
}
