/*
 * Finds each view the activity needs in the given source, casts it and stores it in the matching
 * activity field, then returns an unbinder that nulls those same fields. bind must run once the
 * layout is in place, because every lookup is by id. The string passed with each lookup names the
 * field the view is meant for. The unbinder may be used only once.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target, and a subclass can
    // override createUnbinder to supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.logoImg, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.logoImg, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.splashLay, "field 'splashLay'");
    target.splashLay = finder.castView(view, R.id.splashLay, "field 'splashLay'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appNameTv, "field 'appNameTv'");
    target.appNameTv = finder.castView(view, R.id.appNameTv, "field 'appNameTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends pl.com.valtator.logcaliper.ui.MainActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override public void unbind() {
      // A null activity means unbind already ran, so a second call throws rather than passing
      // silently.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      activity.logoImg = null;
      activity.splashLay = null;
      activity.navView = null;
      activity.drawerLayout = null;
      activity.toolbar = null;
      activity.appNameTv = null;
      // The activity reference is cleared last, which is what the check above uses to detect a
      // repeated call.
      activity = null;
    }
  }
}
