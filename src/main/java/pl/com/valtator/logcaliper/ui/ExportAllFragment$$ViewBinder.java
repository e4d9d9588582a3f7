package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;

import pl.com.valtator.logcaliper.R;

/**
 * Binds eight view fields and three click handlers. The id strings must match fragment_export_all,
 * and the field names must match ExportAllFragment.
 */
public class ExportAllFragment$$ViewBinder<T extends ExportAllFragment> implements butterknife.a.c<T> {
  @Override
  public Unbinder a(final butterknife.a.b finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.fileNameEt, "field 'fileNameEt'");
    target.fileNameEt = finder.a(view, R.id.fileNameEt, "field 'fileNameEt'");
    view = finder.a(source, R.id.waitLayout, "field 'waitLayout'");
    target.waitLayout = finder.a(view, R.id.waitLayout, "field 'waitLayout'");
    view = finder.a(source, R.id.allLay, "field 'allLay'");
    target.allLay = finder.a(view, R.id.allLay, "field 'allLay'");
    view = finder.a(source, R.id.spinnerType, "field 'spinnerType'");
    target.spinnerType = finder.a(view, R.id.spinnerType, "field 'spinnerType'");
    view = finder.a(source, R.id.stackLay, "field 'stackLay'");
    target.stackLay = finder.a(view, R.id.stackLay, "field 'stackLay'");
    view = finder.a(source, R.id.tabLay, "field 'tabLay'");
    target.tabLay = finder.a(view, R.id.tabLay, "field 'tabLay'");
    view = finder.a(source, R.id.spinnerSingle, "field 'spinnerSingle'");
    target.spinnerSingle = finder.a(view, R.id.spinnerSingle, "field 'spinnerSingle'");
    view = finder.a(source, R.id.singleLay, "field 'singleLay'");
    target.singleLay = finder.a(view, R.id.singleLay, "field 'singleLay'");
    // The generate buttons have no field on the fragment, so the unbinder keeps them. Pairing must
    // match the @OnClick ids: file to all, stack to stack, single to single.
    view = finder.a(source, R.id.generateFileBtn, "method 'onClickGenerateAll'");
    unbinder.generateFileView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClickGenerateAll();
      }
    });
    view = finder.a(source, R.id.generateStackBtn, "method 'onClickGenerateStack'");
    unbinder.generateStackView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClickGenerateStack();
      }
    });
    view = finder.a(source, R.id.generateSingleBtn, "method 'onClickGenerateSingle'");
    unbinder.generateSingleView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClickGenerateSingle();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExportAllFragment> implements Unbinder {
    private T target;

    View generateFileView;

    View generateStackView;

    View generateSingleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }
  }
}
