package pl.com.valtator.logcaliper.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import pl.com.valtator.logcaliper.R;

public class SpeciesAddDialogFragment$$ViewBinder<T extends SpeciesAddDialogFragment> implements butterknife.a.c<T> {
  @Override public Unbinder a(butterknife.a.b finder, final T target, Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.a(source, R.id.nameEt, "field 'nameEt'");
    target.nameEt = finder.a(view,R.id.nameEt, "field 'nameEt'");
    // saveBtn gets both a field and the click handler; onClick takes no argument, so the clicked
    // view is not passed.
    view = (View) finder.a(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.a(view,R.id.saveBtn, "field 'saveBtn'");
    // Kept in the unbinder together with the listener attached below.
    unbinder.saveButton  =  view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override public void a(View view) {
        target.onClick();
    }});
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SpeciesAddDialogFragment> implements Unbinder {
    View saveButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }
  }

}
