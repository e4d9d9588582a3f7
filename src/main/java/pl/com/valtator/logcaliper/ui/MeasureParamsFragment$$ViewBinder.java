/*
 * Wires the measure form: each input view is found by id in the source, cast, and stored in the
 * fragment's field. The next button gets a click listener that calls the fragment's onClick. The
 * returned unbinder keeps its own reference to that button so it can detach the listener later,
 * and it also clears the fields. It may be used once.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class MeasureParamsFragment$$ViewBinder<T extends MeasureParamsFragment> implements ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.areaEt, "field 'areaEt'");
    target.areaEt = finder.castView(view, R.id.areaEt, "field 'areaEt'");
    view = finder.findRequiredView(source, R.id.stackEt, "field 'stackEt'");
    target.stackEt = finder.castView(view, R.id.stackEt, "field 'stackEt'");
    view = finder.findRequiredView(source, R.id.lengthEt, "field 'lengthEt'");
    target.lengthEt = finder.castView(view, R.id.lengthEt, "field 'lengthEt'");
    view = finder.findRequiredView(source, R.id.spinnerType, "field 'spinnerType'");
    target.spinnerType = finder.castView(view, R.id.spinnerType, "field 'spinnerType'");
    view = finder.findRequiredView(source, R.id.spinnerSortiment, "field 'spinnerSortiment'");
    target.spinnerSortiment = finder.castView(view, R.id.spinnerSortiment, "field 'spinnerSortiment'");
    view = finder.findRequiredView(source, R.id.mathTable, "field 'mathTable'");
    target.mathTable = finder.castView(view, R.id.mathTable, "field 'mathTable'");
    view = finder.findRequiredView(source, R.id.stackTv, "field 'stackTv'");
    target.stackTv = finder.castView(view, R.id.stackTv, "field 'stackTv'");
    // The button has no field in the fragment, so the unbinder holds the view itself; without this
    // reference unbind could not remove the listener.
    view = finder.findRequiredView(source, R.id.nextBtn, "method 'onClick'");
    unbinder.nextButton = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is declared final in bind so this anonymous listener can capture it and call into
        // the fragment.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends pl.com.valtator.logcaliper.ui.MeasureParamsFragment> implements Unbinder {
    private T fragment;

    View nextButton;

    protected InnerUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override public void unbind() {
      // A second call throws because the fragment reference was set to null at the end of the
      // first.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      fragment.areaEt = null;
      fragment.stackEt = null;
      fragment.lengthEt = null;
      fragment.spinnerType = null;
      fragment.spinnerSortiment = null;
      fragment.mathTable = null;
      fragment.stackTv = null;
      // Removing the listener drops its captured fragment reference, so a button that outlives
      // this call no longer calls into the fragment.
      nextButton.setOnClickListener(null);
      nextButton = null;
      fragment = null;
    }
  }
}
