package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;

import pl.com.valtator.logcaliper.R;

/**
 * Binds fields only, with no click handlers. The deleteBtn listener is set in the LogViewHolder
 * constructor after binding.
 */
public class LogViewHolder$$ViewBinder<T extends LogViewHolder> implements butterknife.a.c<T> {
  @Override
  public Unbinder a(butterknife.a.b finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.nrTv, "field 'nrTv'");
    target.nrTv = finder.a(view, R.id.nrTv, "field 'nrTv'");
    // The id deleteBtn maps to the field imgV. It is the one id whose name differs from its field.
    view = finder.a(source, R.id.deleteBtn, "field 'imgV'");
    target.imgV = finder.a(view, R.id.deleteBtn, "field 'imgV'");
    view = finder.a(source, R.id.diameterTv, "field 'diamTv'");
    target.diamTv = finder.a(view, R.id.diameterTv, "field 'diamTv'");
    view = finder.a(source, R.id.thicknessTv, "field 'thicknessTv'");
    target.thicknessTv = finder.a(view, R.id.thicknessTv, "field 'thicknessTv'");
    view = finder.a(source, R.id.lengthTv, "field 'lengthTv'");
    target.lengthTv = finder.a(view, R.id.lengthTv, "field 'lengthTv'");
    view = finder.a(source, R.id.areaCodeTv, "field 'areaCodeTv'");
    target.areaCodeTv = finder.a(view, R.id.areaCodeTv, "field 'areaCodeTv'");
    view = finder.a(source, R.id.stackTv, "field 'stackTv'");
    target.stackTv = finder.a(view, R.id.stackTv, "field 'stackTv'");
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
  }
}
