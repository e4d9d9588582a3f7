/*
 * Binds the recycler list and the tab bar to the preview fragment's fields; neither view gets a
 * listener. The returned unbinder nulls both fields and can be used only once, since a second
 * unbind throws IllegalStateException.
 */
package pl.com.valtator.logcaliper.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class PreviewFragment$$ViewBinder<T extends PreviewFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only needs the target, since no listener has to be detached later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tabLay, "field 'tabLay'");
        target.tabLay = (TabLayout) finder.castView(view, R.id.tabLay, "field 'tabLay'");
        return unbinder;
    }

    /**
     * Simple helper class to allow unbinding View fields.
     *
     */
    protected static class InnerUnbinder<T extends PreviewFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.recyclerView = null;
            target.tabLay = null;
            target = null;
        }

    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
