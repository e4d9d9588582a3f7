/*
 * Binds SortimentAddDialogFragment's nameEt and saveBtn fields from the dialog layout and sends
 * save taps to onClickSaveBtn together with the tapped view. unbind nulls both fields, detaches
 * the save listener and then refuses a second call.
 */
package pl.com.valtator.logcaliper.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class SortimentAddDialogFragment$$ViewBinder<T extends SortimentAddDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'");
    // castView checks the found view against the field's type, so the view with id nameEt must be
    // an EditText.
    target.nameEt = finder.castView(view,R.id.nameEt, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClickSaveBtn'");
    target.saveBtn = finder.castView(view,R.id.saveBtn, "field 'saveBtn'");
    unbinder.saveButton  =  view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The tapped view is passed along because onClickSaveBtn takes a View parameter, unlike
        // the species dialog's onClick.
        target.onClickSaveBtn(view);
    }});
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SortimentAddDialogFragment> implements Unbinder {
    View saveButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.nameEt = null;
      target.saveBtn = null;
      // Detaching the listener releases the target it captured, so the button no longer keeps the
      // fragment reachable.
      saveButton.setOnClickListener(null);
      saveButton = null;
      target = null;
    }
  }

}
