/*
 * Binds StackViewHolder's two text fields and wires its show and delete buttons to their handler
 * methods, returning an Unbinder that reverses this. bind looks up each required view by id in
 * source, casts it, and stores it on the holder. Both button views are kept in the InnerUnbinder
 * so unbind can clear their listeners. unbind nulls the fields and may run only once.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class StackViewHolder$$ViewBinder<T extends StackViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field stackTvValue is bound to id stackInfoTv and areaTv to areaInfoTv; findRequiredView
    // fails if either id is missing from the row layout.
    target.stackTvValue = finder.castView((View) finder.findRequiredView(source, R.id.stackInfoTv, "field 'stackTvValue'"), R.id.stackInfoTv, "field 'stackTvValue'");
    target.areaTv = finder.castView((View) finder.findRequiredView(source, R.id.areaInfoTv, "field 'areaTv'"), R.id.areaInfoTv, "field 'areaTv'");
    // showBtn calls showBtnClick through a debouncing listener, so a rapid double tap selects the
    // label once.
    view = (View) finder.findRequiredView(source, R.id.showBtn, "method 'showBtnClick'");
    unbinder.showBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showBtnClick();
      }
    });
    // deleteBtn is routed separately to onDeleteBtnClick, with the same debouncing.
    view = (View) finder.findRequiredView(source, R.id.deleteBtn, "method 'onDeleteBtnClick'");
    unbinder.deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteBtnClick();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StackViewHolder> implements Unbinder {
    private T target;

    View showBtnView;

    View deleteBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared last and checked first, so a second unbind throws IllegalStateException.
     */
    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.stackTvValue = null;
      target.areaTv = null;
      showBtnView.setOnClickListener(null);
      showBtnView = null;
      deleteBtnView.setOnClickListener(null);
      deleteBtnView = null;
      target = null;
    }

  }
}
