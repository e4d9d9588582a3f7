/*
 * Binds SortymentActivity's recyclerView, toolbar and addBtn fields from the activity layout and
 * routes addBtn taps to the activity's onClick. bind returns an InnerUnbinder that holds the
 * button. unbind clears the three fields, removes the click listener and nulls its target, so a
 * second unbind throws IllegalStateException.
 */
package pl.com.valtator.logcaliper.settings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class SortymentActivity$$ViewBinder<T extends SortymentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view,R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view,R.id.toolbar, "field 'toolbar'");
    // The description string names both the field and the method. It appears in the error if the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.castView(view,R.id.addBtn, "field 'addBtn'");
    unbinder.addButtonView  =  view;
    // The listener captures target, which is why bind's target parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
    }});
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SortymentActivity> implements Unbinder {
    View addButtonView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerView = null;
      target.toolbar = null;
      target.addBtn = null;
      // The anonymous listener holds target. Without clearing it, the button would keep the
      // activity reachable.
      addButtonView.setOnClickListener(null);
      addButtonView = null;
      target = null;
    }
  }

}
