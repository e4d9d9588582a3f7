package pl.com.valtator.logcaliper.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import pl.com.valtator.logcaliper.R;

/**
 * Binds only recyclerView and tabLay. With no click handlers, the unbinder holds nothing but the
 * target.
 */
public class PreviewFragment$$ViewBinder<T extends PreviewFragment> implements butterknife.a.c<T> {
    @Override
    public Unbinder a(butterknife.a.b finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.a(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.a(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.a(source, R.id.tabLay, "field 'tabLay'");
        target.tabLay = (TabLayout) finder.a(view, R.id.tabLay, "field 'tabLay'");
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

    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
