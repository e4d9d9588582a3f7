package pl.com.valtator.logcaliper.settings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import pl.com.valtator.logcaliper.R;

/**
 * Views are bound in the order recyclerView, toolbar, addBtn; addBtn gets both a field and its
 * click handler.
 */
public class ManageSpeciesActivity$$ViewBinder<T extends ManageSpeciesActivity> implements butterknife.a.c<T> {
  @Override public Unbinder a(butterknife.a.b finder, final T target, Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.a(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.a(view,R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.a(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.a(view,R.id.toolbar, "field 'toolbar'");
    view = (View) finder.a(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.a(view,R.id.addBtn, "field 'addBtn'");
    // The unbinder keeps the button view that carries the listener.
    unbinder.addButtonView  =  view;
    // target is final so this listener can capture it; each click calls
    // ManageSpeciesActivity.onClick.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override public void a(View view) {
        target.onClick();
    }});
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ManageSpeciesActivity> implements Unbinder {
    View addButtonView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }
  }

}
