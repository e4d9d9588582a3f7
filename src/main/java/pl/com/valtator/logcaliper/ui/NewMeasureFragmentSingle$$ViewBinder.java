package pl.com.valtator.logcaliper.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.com.valtator.logcaliper.R;

/**
 * Looks up the fragment's views by id, assigns them to its fields and attaches the click handlers.
 * The description strings name the field or method each id belongs to.
 */
public class NewMeasureFragmentSingle$$ViewBinder<T extends NewMeasureFragmentSingle> implements butterknife.a.c<T> {
    @Override
    public Unbinder a(butterknife.a.b finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // lengthInfoTv is both a field and the click target for onClickInfo, so its view is also
        // kept in the unbinder.
        view = finder.a(source, R.id.lengthInfoTv, "field 'lengthInfoTv' and method 'onClickInfo'");
        target.lengthInfoTv = (CustomFontTextView) finder.a(view, R.id.lengthInfoTv, "field 'lengthInfoTv'");
        unbinder.lengthInfoView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onClickInfo();
            }
        });
        // The remaining info, input and layout views are bound as fields only, with no click
        // handlers.
        view = finder.a(source, R.id.stackInfoTv, "field 'stackInfoTv'");
        target.stackInfoTv = (CustomFontTextView) finder.a(view, R.id.stackInfoTv, "field 'stackInfoTv'");
        view = finder.a(source, R.id.areaInfoTv, "field 'areaInfoTv'");
        target.areaInfoTv = (CustomFontTextView) finder.a(view, R.id.areaInfoTv, "field 'areaInfoTv'");
        view = finder.a(source, R.id.speciesInfoTv, "field 'speciesInfoTv'");
        target.speciesInfoTv = (CustomFontTextView) finder.a(view, R.id.speciesInfoTv, "field 'speciesInfoTv'");
        view = finder.a(source, R.id.sortimentInfoTv, "field 'sortimentInfoTv'");
        target.sortimentInfoTv = (CustomFontTextView) finder.a(view, R.id.sortimentInfoTv, "field 'sortimentInfoTv'");
        view = finder.a(source, R.id.infoLayout, "field 'infoLayout'");
        target.infoLayout = (LinearLayout) finder.a(view, R.id.infoLayout, "field 'infoLayout'");
        view = finder.a(source, R.id.diameterEt, "field 'diameterEt'");
        target.diameterEt = (CustomFontEditText) finder.a(view, R.id.diameterEt, "field 'diameterEt'");
        view = finder.a(source, R.id.countInfoTv, "field 'countInfoTv'");
        target.countInfoTv = (CustomFontTextView) finder.a(view, R.id.countInfoTv, "field 'countInfoTv'");
        view = finder.a(source, R.id.waitLayout, "field 'waitLayout'");
        target.waitLayout = (FrameLayout) finder.a(view, R.id.waitLayout, "field 'waitLayout'");
        view = finder.a(source, R.id.itemList, "field 'itemList'");
        target.itemList = (LinearLayout) finder.a(view, R.id.itemList, "field 'itemList'");
        view = finder.a(source, R.id.devicesLay, "field 'devicesLay'");
        target.devicesLay = (ScrollView) finder.a(view, R.id.devicesLay, "field 'devicesLay'");
        view = finder.a(source, R.id.registerInfo, "field 'registerInfoLay'");
        target.registerInfoLay = (RelativeLayout) finder.a(view, R.id.registerInfo, "field 'registerInfoLay'");
        view = finder.a(source, R.id.stackTv, "field 'stackTv'");
        target.stackTv = (CustomFontTextView) finder.a(view, R.id.stackTv, "field 'stackTv'");
        view = finder.a(source, R.id.stackEt, "field 'stackEt'");
        target.stackEt = (CustomFontEditText) finder.a(view, R.id.stackEt, "field 'stackEt'");
        // addBtn and saveBtn both call onClickAction, which tells them apart by view id.
        view = finder.a(source, R.id.addBtn, "method 'onClickAction'");
        unbinder.addButton = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onClickAction(v);
            }
        });
        view = finder.a(source, R.id.saveBtn, "method 'onClickAction'");
        unbinder.saveButton = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onClickAction(v);
            }
        });
        // goToMeasureBtn, autoChbx and hideRegViewBtn have no fields. They are found only to
        // attach click handlers, and their views are kept in the unbinder.
        view = finder.a(source, R.id.goToMeasureBtn, "method 'onClickMeasureBtn'");
        unbinder.measureButton = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onClickMeasureBtn();
            }
        });
        view = finder.a(source, R.id.autoChbx, "method 'onClickChbx'");
        unbinder.autoCheckBox = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onClickChbx();
            }
        });
        view = finder.a(source, R.id.hideRegViewBtn, "method 'onClick'");
        unbinder.hideRegisterButton = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onClick();
            }
        });


        return unbinder;
    }

    /**
     * Simple helper class to allow unbinding View fields.
     *
     */
    protected static class InnerUnbinder<T extends NewMeasureFragmentSingle> implements Unbinder {
        View lengthInfoView;
        View addButton;
        View saveButton;
        View measureButton;
        View autoCheckBox;
        View hideRegisterButton;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
