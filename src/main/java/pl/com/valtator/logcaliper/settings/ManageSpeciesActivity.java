/*
 * Lists the species stored in the database and lets the user delete one or open a dialog to add
 * one. Dagger fills dbHelper and bus, and ButterKnife binds the views. The adapter receives this
 * activity as its SpeciesListener, so delete taps in rows arrive at onSpeciesDelete. The list
 * reloads on every resume, after each delete, and on each RefreshEvent, which the add dialog posts
 * after a save; the activity is registered on the bus only between onResume and onPause.
 */
package pl.com.valtator.logcaliper.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Species;
import pl.com.valtator.logcaliper.events.RefreshEvent;

public class ManageSpeciesActivity extends AppCompatActivity implements SpeciesListener {

    @Inject
    DbHelper dbHelper;
    @BindView(R.id.addBtn)
    ImageButton addBtn;
    private ItemAdapter<Species, SpeciesListener> adapter;

    @Inject
    com.squareup.otto.Bus bus;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with SortymentActivity, so it must hold the recyclerView, toolbar
        // and addBtn ids that both screens bind.
        setContentView(R.layout.activity_sortyment);
        // Injection must happen before dbHelper or bus is used. Both are first used in onResume,
        // which comes after onCreate.
        LogApp.component.inject(this);
        // Must come before the recyclerView calls below, or those fields are still null.
        ButterKnife.bind(this);

        adapter = new ItemAdapter<Species, SpeciesListener>(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupToolbar();
    }


    private void loadSpecies() {
        adapter.setItems(dbHelper.getSpecies());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so refresh events posted while
        // this screen is paused are not delivered. The load right after it picks up any changes
        // made in the meantime.
        bus.register(this);
        loadSpecies();
    }

    @Subscribe
    public void refreshData(RefreshEvent event) {
        loadSpecies();
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
    }

    @Override
    public void onSpeciesDelete(Species species) {
        // On success the list reloads here directly, with no bus event needed. On SQLException the
        // list stays as it was and a toast reports the failure.
        try {
            dbHelper.deleteSpecies(species);
            loadSpecies();
        } catch (SQLException e) {
            Toast.makeText(getApplicationContext(), R.string.operation_failed, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.addBtn)
    public void onClick() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag must match the one given to show below, so an earlier dialog is found and handed
        // to ft.remove.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialManagetag");
        // prev is non-null only while an earlier add dialog with this tag is still attached.
        if (prev != null) {
            ft.remove(prev);
        }
        // The back stack entry lets Back pop this transaction, which closes the dialog.
        ft.addToBackStack(null);

        // Create and show the dialog.
        SpeciesAddDialogFragment newFragment = new SpeciesAddDialogFragment();
        newFragment.show(ft, "dialManagetag");
    }
}
