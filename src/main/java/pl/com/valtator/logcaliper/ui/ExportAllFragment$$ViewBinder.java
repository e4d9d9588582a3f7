/*
 * Connects an ExportAllFragment to its layout. Eight views are looked up in source and stored in
 * the fragment's fields, and three buttons get debounced click listeners that call
 * onClickGenerateAll, onClickGenerateStack and onClickGenerateSingle. The fragment does not keep
 * the buttons; only the returned InnerUnbinder does, so that unbind can detach their listeners.
 * unbind nulls every field set here, removes the listeners and then clears its own target, so each
 * unbinder can be used once.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class ExportAllFragment$$ViewBinder<T extends ExportAllFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button can be recorded in it as soon as its listener
    // is attached.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a required view and casts it to the field's declared type, so a missing
    // id or a wrong view type fails here during bind rather than later when the fragment uses the
    // field.
    view = finder.findRequiredView(source, R.id.fileNameEt, "field 'fileNameEt'");
    target.fileNameEt = finder.castView(view, R.id.fileNameEt, "field 'fileNameEt'");
    view = finder.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'");
    target.waitLayout = finder.castView(view, R.id.waitLayout, "field 'waitLayout'");
    view = finder.findRequiredView(source, R.id.allLay, "field 'allLay'");
    target.allLay = finder.castView(view, R.id.allLay, "field 'allLay'");
    view = finder.findRequiredView(source, R.id.spinnerType, "field 'spinnerType'");
    target.spinnerType = finder.castView(view, R.id.spinnerType, "field 'spinnerType'");
    view = finder.findRequiredView(source, R.id.stackLay, "field 'stackLay'");
    target.stackLay = finder.castView(view, R.id.stackLay, "field 'stackLay'");
    view = finder.findRequiredView(source, R.id.tabLay, "field 'tabLay'");
    target.tabLay = finder.castView(view, R.id.tabLay, "field 'tabLay'");
    view = finder.findRequiredView(source, R.id.spinnerSingle, "field 'spinnerSingle'");
    target.spinnerSingle = finder.castView(view, R.id.spinnerSingle, "field 'spinnerSingle'");
    view = finder.findRequiredView(source, R.id.singleLay, "field 'singleLay'");
    target.singleLay = finder.castView(view, R.id.singleLay, "field 'singleLay'");
    // From here on the description names a method instead of a field, because these buttons are
    // only bound for their click handlers.
    view = finder.findRequiredView(source, R.id.generateFileBtn, "method 'onClickGenerateAll'");
    unbinder.generateFileView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap leads to one
    // call on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGenerateAll();
      }
    });
    view = finder.findRequiredView(source, R.id.generateStackBtn, "method 'onClickGenerateStack'");
    unbinder.generateStackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGenerateStack();
      }
    });
    view = finder.findRequiredView(source, R.id.generateSingleBtn, "method 'onClickGenerateSingle'");
    unbinder.generateSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGenerateSingle();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the three button views; the view fields are package-visible so bind can
   * fill them directly.
   */
  protected static class InnerUnbinder<T extends ExportAllFragment> implements Unbinder {
    private T target;

    View generateFileView;

    View generateStackView;

    View generateSingleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Guards against a second unbind, because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.fileNameEt = null;
      target.waitLayout = null;
      target.allLay = null;
      target.spinnerType = null;
      target.stackLay = null;
      target.tabLay = null;
      target.spinnerSingle = null;
      target.singleLay = null;
      // Each listener is removed before the reference is dropped; otherwise the button would keep
      // a listener that points at the fragment.
      generateFileView.setOnClickListener(null);
      generateFileView = null;
      generateStackView.setOnClickListener(null);
      generateStackView = null;
      generateSingleView.setOnClickListener(null);
      generateSingleView = null;
      target = null;
    }
  }
}
