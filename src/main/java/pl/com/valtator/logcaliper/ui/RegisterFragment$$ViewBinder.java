/*
 * Binds RegisterFragment's four layout and input fields and routes both its register and email
 * buttons to the single onClick(View). bind finds each required view by id in source, casts it to
 * the field's type and stores it on target. The two button views are kept in the InnerUnbinder so
 * their listeners can be removed. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is absent, so the fragment layout must contain
    // registerLay, fullVersionLay, keyEt, waitLayout, regBtn and emailBtn.
    target.registerLay = finder.castView((View) finder.findRequiredView(source, R.id.registerLay, "field 'registerLay'"), R.id.registerLay, "field 'registerLay'");
    target.fullVersionLay = finder.castView((View) finder.findRequiredView(source, R.id.fullVersionLay, "field 'fullVersionLay'"), R.id.fullVersionLay, "field 'fullVersionLay'");
    target.keyEt = finder.castView((View) finder.findRequiredView(source, R.id.keyEt, "field 'keyEt'"), R.id.keyEt, "field 'keyEt'");
    target.waitLayout = finder.castView((View) finder.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'"), R.id.waitLayout, "field 'waitLayout'");
    // Both buttons call the same target method with the clicked view, and RegisterFragment.onClick
    // tells them apart by id.
    view = (View) finder.findRequiredView(source, R.id.regBtn, "method 'onClick'");
    unbinder.regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not start a second registration.
    view = (View) finder.findRequiredView(source, R.id.emailBtn, "method 'onClick'");
    unbinder.emailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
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

  protected static class InnerUnbinder<T extends RegisterFragment> implements Unbinder {
    private T target;

    View regBtnView;

    View emailBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target means the bindings are already cleared, so a repeated unbind throws
     * IllegalStateException.
     */
    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.registerLay = null;
      target.fullVersionLay = null;
      target.keyEt = null;
      target.waitLayout = null;
      // Listeners are removed before the references are dropped, so the buttons no longer hold the
      // fragment.
      regBtnView.setOnClickListener(null);
      regBtnView = null;
      emailBtnView.setOnClickListener(null);
      emailBtnView = null;
      target = null;
    }

  }
}
