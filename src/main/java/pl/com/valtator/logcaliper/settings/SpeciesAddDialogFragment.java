/*
 * Asks for a species name and stores it through dbHelper. On success it posts a RefreshEvent,
 * which ManageSpeciesActivity handles by reloading its list, and then closes. Injection happens in
 * onCreate, before onCreateView binds the views, so both injected fields are set by the time the
 * save button can be tapped. One Species object lives as long as the fragment and receives the
 * typed name on each save attempt.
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
import pl.com.valtator.logcaliper.data.db.Species;
import pl.com.valtator.logcaliper.events.RefreshEvent;

public class SpeciesAddDialogFragment extends DialogFragment {

    @Inject
    DbHelper dbHelper;

    @Inject
    com.squareup.otto.Bus bus;
    /**
     * Created once per fragment, so a retry after a failed insert reuses this object, with the new
     * name written over the old one.
     */
    private Species species = new Species();

    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.saveBtn)
    TextView saveBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before any view exists, so injected fields are ready before any binding or tap.
        LogApp.component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_species, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.saveBtn)
    public void onClick() {
        String name = nameEt.getText().toString();
        // Only a zero-length string is rejected. Whitespace passes, because the text is not
        // trimmed.
        if (name.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.check_data), Toast.LENGTH_SHORT).show();
            return;
        }

        // The name is set before the insert is tried, so the object keeps it even if addSpecies
        // throws.
        species.setName(name);
        try {
            dbHelper.addSpecies(species);
            // Reached only when addSpecies returns without throwing, so the list refreshes only
            // after a species has been stored.
            bus.post(new RefreshEvent());
            dismiss();
        } catch (SQLException e) {
            // Shows error_occurred, where the sortiment dialog shows operation_failed; dismiss() is
            // skipped, so the typed name stays.
            Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }
    }


}
