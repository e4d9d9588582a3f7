/*
 * Connects NewMeasureFragment's view fields and click handlers to an inflated layout, and later
 * disconnects them. bind looks up each required view by id in the source, casts it into the
 * matching fragment field, and gives clickable views a DebouncingOnClickListener that forwards to
 * a fragment method. Views that get a listener are also recorded in the InnerUnbinder that bind
 * returns. Calling unbind on it nulls the fragment fields and removes those listeners, and it may
 * be called only once per bind.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.com.valtator.logcaliper.R;

/**
 * Typed by T, so the same binder serves NewMeasureFragment or any subclass of it.
 */
public class NewMeasureFragment$$ViewBinder<T extends NewMeasureFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each view that gets a listener can be recorded in
        // it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this description when the id is absent, so every view listed
        // in this method must exist in the inflated layout. lengthInfoTv is the one view that is
        // both assigned to a field and given a click handler.
        view = finder.findRequiredView(source, R.id.lengthInfoTv, "field 'lengthInfoTv' and method 'onClickInfo'");
        target.lengthInfoTv = finder.castView(view, R.id.lengthInfoTv, "field 'lengthInfoTv'");
        unbinder.lengthInfoView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a click it already
        // handled, so a rapid double tap reaches onClickInfo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInfo();
            }
        });
        // The views from here through registerInfo are bound as fields only. They get no listener,
        // so they are not recorded in the unbinder.
        view = finder.findRequiredView(source, R.id.stackInfoTv, "field 'stackInfoTv'");
        target.stackInfoTv = finder.castView(view, R.id.stackInfoTv, "field 'stackInfoTv'");
        view = finder.findRequiredView(source, R.id.areaInfoTv, "field 'areaInfoTv'");
        target.areaInfoTv = finder.castView(view, R.id.areaInfoTv, "field 'areaInfoTv'");
        view = finder.findRequiredView(source, R.id.speciesInfoTv, "field 'speciesInfoTv'");
        target.speciesInfoTv = finder.castView(view, R.id.speciesInfoTv, "field 'speciesInfoTv'");
        view = finder.findRequiredView(source, R.id.sortimentInfoTv, "field 'sortimentInfoTv'");
        target.sortimentInfoTv = finder.castView(view, R.id.sortimentInfoTv, "field 'sortimentInfoTv'");
        view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
        target.infoLayout = finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
        view = finder.findRequiredView(source, R.id.diameterEt, "field 'diameterEt'");
        target.diameterEt = finder.castView(view, R.id.diameterEt, "field 'diameterEt'");
        view = finder.findRequiredView(source, R.id.countInfoTv, "field 'countInfoTv'");
        target.countInfoTv = finder.castView(view, R.id.countInfoTv, "field 'countInfoTv'");
        view = finder.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'");
        target.waitLayout = finder.castView(view, R.id.waitLayout, "field 'waitLayout'");
        view = finder.findRequiredView(source, R.id.itemList, "field 'itemList'");
        target.itemList = finder.castView(view, R.id.itemList, "field 'itemList'");
        view = finder.findRequiredView(source, R.id.devicesLay, "field 'devicesLay'");
        target.devicesLay = finder.castView(view, R.id.devicesLay, "field 'devicesLay'");
        // The layout id registerInfo is bound to the field registerInfoLay, and the description
        // string uses the field name.
        view = finder.findRequiredView(source, R.id.registerInfo, "field 'registerInfoLay'");
        target.registerInfoLay = finder.castView(view, R.id.registerInfo, "field 'registerInfoLay'");
        // addBtn and saveBtn both forward to onClickAction with the clicked view, which tells them
        // apart by id. These buttons have no fragment field and are kept only in the unbinder.
        view = finder.findRequiredView(source, R.id.addBtn, "method 'onClickAction'");
        unbinder.addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction(v);
            }
        });
        view = finder.findRequiredView(source, R.id.saveBtn, "method 'onClickAction'");
        unbinder.saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction(v);
            }
        });
        view = finder.findRequiredView(source, R.id.goToMeasureBtn, "method 'onClickMeasureBtn'");
        unbinder.goToMeasureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMeasureBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.autoChbx, "method 'onClickChbx'");
        unbinder.autoChbxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChbx();
            }
        });
        view = finder.findRequiredView(source, R.id.hideRegViewBtn, "method 'onClick'");
        unbinder.hideRegViewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });


        return unbinder;
    }

    /**
     * Subclasses of this binder can override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that received a listener in bind, so unbind can clear both.
     */
    protected static class InnerUnbinder<T extends NewMeasureFragment> implements Unbinder {
        /**
         * Set to null by unbind, and a null value marks the bindings as already cleared.
         */
        private T target;
        View lengthInfoView;
        View addButton;
        View saveButton;
        View goToMeasureButton;
        View autoChbxView;
        View hideRegViewButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind call throws here instead of touching views that were already
            // released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.lengthInfoTv = null;
            target.stackInfoTv = null;
            target.areaInfoTv = null;
            target.speciesInfoTv = null;
            target.sortimentInfoTv = null;
            target.infoLayout = null;
            target.diameterEt = null;
            target.countInfoTv = null;
            target.waitLayout = null;
            target.itemList = null;
            target.devicesLay = null;
            target.registerInfoLay = null;
            // Each listener is removed before its reference is dropped, so the view no longer
            // calls into the fragment.
            lengthInfoView.setOnClickListener(null);
            lengthInfoView = null;
            addButton.setOnClickListener(null);
            addButton = null;
            saveButton.setOnClickListener(null);
            saveButton = null;
            goToMeasureButton.setOnClickListener(null);
            goToMeasureButton = null;
            autoChbxView.setOnClickListener(null);
            autoChbxView = null;
            hideRegViewButton.setOnClickListener(null);
            hideRegViewButton = null;
            // Cleared last, so the guard above rejects any later unbind.
            target = null;
        }

    }
}
