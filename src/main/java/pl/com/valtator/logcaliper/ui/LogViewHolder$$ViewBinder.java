/*
 * Looks up the seven views of a LogViewHolder row in source and assigns them to its fields, and
 * returns an unbinder that sets the same fields back to null. No listener is attached here, so the
 * unbinder holds only the target; the holder sets deleteBtn's click listener itself after binding.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class LogViewHolder$$ViewBinder<T extends LogViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nrTv, "field 'nrTv'");
    target.nrTv = finder.castView(view, R.id.nrTv, "field 'nrTv'");
    view = finder.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.deleteBtn, "field 'deleteBtn'");
    // The id is diameterTv while the field is diamTv; the description uses the field name, which
    // appears in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.diameterTv, "field 'diamTv'");
    target.diamTv = finder.castView(view, R.id.diameterTv, "field 'diamTv'");
    view = finder.findRequiredView(source, R.id.thicknessTv, "field 'thicknessTv'");
    target.thicknessTv = finder.castView(view, R.id.thicknessTv, "field 'thicknessTv'");
    view = finder.findRequiredView(source, R.id.lengthTv, "field 'lengthTv'");
    target.lengthTv = finder.castView(view, R.id.lengthTv, "field 'lengthTv'");
    view = finder.findRequiredView(source, R.id.areaCodeTv, "field 'areaCodeTv'");
    target.areaCodeTv = finder.castView(view, R.id.areaCodeTv, "field 'areaCodeTv'");
    view = finder.findRequiredView(source, R.id.stackTv, "field 'stackTv'");
    target.stackTv = finder.castView(view, R.id.stackTv, "field 'stackTv'");
    // The unbinder records nothing beyond the target, since no listeners need to be detached
    // later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LogViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.nrTv = null;
      target.deleteBtn = null;
      target.diamTv = null;
      target.thicknessTv = null;
      target.lengthTv = null;
      target.areaCodeTv = null;
      target.stackTv = null;
      // Clearing target is what marks this unbinder as used for the check above.
      target = null;
    }
  }
}
