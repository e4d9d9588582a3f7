/*
 * Connects an ItemViewHolder's deleteButton and nameTv fields to the row views with ids deleteBtn
 * and itemTv. bind returns an InnerUnbinder that clears both fields again. Calling unbind a second
 * time throws instead of doing nothing.
 */
package pl.com.valtator.logcaliper.settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class ItemViewHolder$$ViewBinder<T extends ItemViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the row layout lacks the id, so both row layouts must define
    // deleteBtn and itemTv.
    view = finder.findRequiredView(source, R.id.deleteBtn, "field 'deleteButton'");
    target.deleteButton = finder.castView(view,R.id.deleteBtn, "field 'deleteButton'");
    view = finder.findRequiredView(source, R.id.itemTv, "field 'nameTv'");
    target.nameTv = finder.castView(view,R.id.itemTv, "field 'nameTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.deleteButton = null;
      target.nameTv = null;
      target = null;
    }
  }

}
