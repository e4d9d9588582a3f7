/*
 * Asks the user for a sortiment name and stores it through dbHelper as a new Sortyment. On success
 * it posts a RefreshEvent, which SortymentActivity handles by reloading its list, and then closes
 * itself. Empty input or a database error shows a toast and leaves the dialog open. Injection
 * happens in onCreateView, so dbHelper and bus are set before the save button can be tapped.
 */
package pl.com.valtator.logcaliper.settings;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Sortyment;
import pl.com.valtator.logcaliper.events.RefreshEvent;

public class SortimentAddDialogFragment extends DialogFragment {

    @Inject
    DbHelper dbHelper;


    @Inject
    com.squareup.otto.Bus bus;

    @BindView(R.id.nameEt)
    EditText nameEt;

    @BindView(R.id.saveBtn)
    TextView saveBtn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every view creation, including when the dialog is recreated, so the
        // injected fields are set again each time.
        LogApp.component.inject(this);
        View view = inflater.inflate(R.layout.fragment_add_sortyment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.saveBtn)
    public void onClickSaveBtn(View v) {
        String name = nameEt.getText().toString();
        // Only a zero-length name is refused. A name made only of spaces passes, because the text
        // is not trimmed.
        if (name.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.check_data), Toast.LENGTH_SHORT).show();
            return;
        }

        // A fresh Sortyment is built on each tap, so a retry after a failed insert does not reuse
        // the object from the failed attempt.
        Sortyment sortyment = new Sortyment();
        sortyment.setName(name);

        try {
            dbHelper.addSortiment(sortyment);
            // The event and dismiss() are reached only after addSortiment succeeds; on SQLException the
            // typed name stays in nameEt.
            bus.post(new RefreshEvent());
            dismiss();
        } catch (SQLException e) {
            Toast.makeText(getContext(), getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
