/*
 * Looks up each view the fragment needs by id, casts it to the declared field type and stores it
 * on the fragment. Views that also take clicks get a debounced listener that calls the matching
 * fragment handler. Those views are kept in the returned unbinder, which later nulls the
 * fragment's view fields, detaches every listener and drops its own references. Each lookup passes
 * a description naming the field or method it serves, so a missing required view is reported by
 * that name. An unbinder can be used once; a second unbind throws IllegalStateException.
 */
package pl.com.valtator.logcaliper.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.com.valtator.logcaliper.R;

public class NewMeasureFragmentSingle$$ViewBinder<T extends NewMeasureFragmentSingle> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each click-bound view can be recorded on it as it
        // is found; subclasses can override createUnbinder to supply their own.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This view is both a field and a click target, so it is cast into the field and also kept
        // in lengthInfoView for listener removal.
        view = finder.findRequiredView(source, R.id.lengthInfoTv, "field 'lengthInfoTv' and method 'onClickInfo'");
        target.lengthInfoTv = (CustomFontTextView) finder.castView(view, R.id.lengthInfoTv, "field 'lengthInfoTv'");
        unbinder.lengthInfoView = view;
        // The debouncing listener collapses rapid repeated taps before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInfo();
            }
        });
        // Plain field bindings from here on take no listener, so the unbinder does not keep these
        // views; nulling the fragment field is enough.
        view = finder.findRequiredView(source, R.id.stackInfoTv, "field 'stackInfoTv'");
        target.stackInfoTv = (CustomFontTextView) finder.castView(view, R.id.stackInfoTv, "field 'stackInfoTv'");
        view = finder.findRequiredView(source, R.id.areaInfoTv, "field 'areaInfoTv'");
        target.areaInfoTv = (CustomFontTextView) finder.castView(view, R.id.areaInfoTv, "field 'areaInfoTv'");
        view = finder.findRequiredView(source, R.id.speciesInfoTv, "field 'speciesInfoTv'");
        target.speciesInfoTv = (CustomFontTextView) finder.castView(view, R.id.speciesInfoTv, "field 'speciesInfoTv'");
        view = finder.findRequiredView(source, R.id.sortimentInfoTv, "field 'sortimentInfoTv'");
        target.sortimentInfoTv = (CustomFontTextView) finder.castView(view, R.id.sortimentInfoTv, "field 'sortimentInfoTv'");
        view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
        target.infoLayout = (LinearLayout) finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
        view = finder.findRequiredView(source, R.id.diameterEt, "field 'diameterEt'");
        target.diameterEt = (CustomFontEditText) finder.castView(view, R.id.diameterEt, "field 'diameterEt'");
        view = finder.findRequiredView(source, R.id.countInfoTv, "field 'countInfoTv'");
        target.countInfoTv = (CustomFontTextView) finder.castView(view, R.id.countInfoTv, "field 'countInfoTv'");
        view = finder.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'");
        target.waitLayout = (FrameLayout) finder.castView(view, R.id.waitLayout, "field 'waitLayout'");
        view = finder.findRequiredView(source, R.id.itemList, "field 'itemList'");
        target.itemList = (LinearLayout) finder.castView(view, R.id.itemList, "field 'itemList'");
        view = finder.findRequiredView(source, R.id.devicesLay, "field 'devicesLay'");
        target.devicesLay = (ScrollView) finder.castView(view, R.id.devicesLay, "field 'devicesLay'");
        // The layout id is registerInfo, while the field and the description use registerInfoLay.
        view = finder.findRequiredView(source, R.id.registerInfo, "field 'registerInfoLay'");
        target.registerInfoLay = (RelativeLayout) finder.castView(view, R.id.registerInfo, "field 'registerInfoLay'");
        view = finder.findRequiredView(source, R.id.stackTv, "field 'stackTv'");
        target.stackTv = (CustomFontTextView) finder.castView(view, R.id.stackTv, "field 'stackTv'");
        view = finder.findRequiredView(source, R.id.stackEt, "field 'stackEt'");
        target.stackEt = (CustomFontEditText) finder.castView(view, R.id.stackEt, "field 'stackEt'");
        // The add button has no fragment field; the unbinder's reference is the only handle for
        // removing its listener later.
        view = finder.findRequiredView(source, R.id.addBtn, "method 'onClickAction'");
        unbinder.addButton = view;
        // Add and save share onClickAction and pass the clicked view, whose id the handler
        // switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction(v);
            }
        });
        // Same handler as the add button; only the view id tells the two apart.
        view = finder.findRequiredView(source, R.id.saveBtn, "method 'onClickAction'");
        unbinder.saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction(v);
            }
        });
        // Calls onClickMeasureBtn, which hides the device list without connecting.
        view = finder.findRequiredView(source, R.id.goToMeasureBtn, "method 'onClickMeasureBtn'");
        unbinder.measureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMeasureBtn();
            }
        });
        // Each click on the checkbox makes the fragment flip its auto-add flag.
        view = finder.findRequiredView(source, R.id.autoChbx, "method 'onClickChbx'");
        unbinder.autoCheckBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChbx();
            }
        });
        // Calls the fragment's onClick, which hides the registration info panel.
        view = finder.findRequiredView(source, R.id.hideRegViewBtn, "method 'onClick'");
        unbinder.hideRegisterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });


        // The caller must keep this unbinder to release the views and listeners later.
        return unbinder;
    }

    /**
     * Simple helper class to allow unbinding View fields.
     *
     */
    protected static class InnerUnbinder<T extends NewMeasureFragmentSingle> implements Unbinder {
        /**
         * References to the views that carry click listeners, so unbind can detach each listener;
         * every one is set during bind.
         */
        View lengthInfoView;
        View addButton;
        View saveButton;
        View measureButton;
        View autoCheckBox;
        View hideRegisterButton;

        /**
         * Set to null at the end of unbind; a null target marks the unbinder as already used.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Guards against a second unbind, which would otherwise fail on the already-nulled
            // view references.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing the fields stops the fragment from keeping views of a layout that is going
            // away.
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
            target.stackTv = null;
            target.stackEt = null;
            // Each listener captures the fragment, so it is removed before the view reference is
            // dropped, and the listener can no longer reach the fragment.
            lengthInfoView.setOnClickListener(null);
            lengthInfoView = null;
            addButton.setOnClickListener(null);
            addButton = null;
            saveButton.setOnClickListener(null);
            saveButton = null;
            measureButton.setOnClickListener(null);
            measureButton = null;
            autoCheckBox.setOnClickListener(null);
            autoCheckBox = null;
            hideRegisterButton.setOnClickListener(null);
            hideRegisterButton = null;
            // Dropping the target last lets the guard above reject any later call.
            target = null;
        }

    }

    /**
     * Protected factory; returns a fresh unbinder tied to this target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
