/*
 * Lists the sortiments stored in the database and lets the user delete one or open
 * SortimentAddDialogFragment to add one. onCreate injects dbHelper and bus, binds the views and
 * gives the adapter this activity as its SortymentListener, so delete taps in rows arrive at
 * onSortymentDelete. The list reloads from dbHelper on every onResume, after each successful
 * delete, and on each RefreshEvent received while the activity is registered on the bus between
 * onResume and onPause.
 */
package pl.com.valtator.logcaliper.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Sortyment;
import pl.com.valtator.logcaliper.events.RefreshEvent;

public class SortymentActivity extends AppCompatActivity implements SortymentListener {

    @Inject
    DbHelper dbHelper;

    @BindView(R.id.addBtn)
    ImageButton addBtn;

    @Inject
    com.squareup.otto.Bus bus;
    private ItemAdapter<Sortyment, SortymentListener> adapter;

    @BindView(R.id.toolbar)
    Toolbar  toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain recyclerView, toolbar and addBtn, since the binder requires each
        // one.
        setContentView(R.layout.activity_sortyment);
        // Dagger must fill dbHelper and bus before onResume uses them.
        LogApp.component.inject(this);
        ButterKnife.bind(this);

        // Because this activity is a SortymentListener, passing it as T makes ItemAdapter pick the
        // sortment row layout.
        adapter = new ItemAdapter<Sortyment, SortymentListener>(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run after ButterKnife.bind, because it uses toolbar.
        setupActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events posted while another screen is in front are missed because of the pause-time
        // unregister; this load catches up on resume.
        bus.register(this);
        loadSortyments();
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }


    private void setupActionBar() {
        setSupportActionBar(toolbar);
        // The elevation change is applied only from Lollipop (API 21) on; older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActionBar ab = getSupportActionBar();
            // getSupportActionBar can return null, so it is checked before use.
            if (ab != null) {
                // The elevation set here is 0 dp, converted to pixels by ViewUtils.
                ab.setElevation(ViewUtils.convertDpToPixel(0f, this));
            }

        }
    }

    @Subscribe
    public void refreshData(RefreshEvent event) {
        loadSortyments();
    }

    @Override
    public void onSortymentDelete(Sortyment sortyment) {
        // If deleteSortyment throws SQLException, the list is not reloaded, a toast is shown and
        // the stack trace is printed.
        try {
            dbHelper.deleteSortyment(sortyment);
            loadSortyments();
        } catch (SQLException e) {
            Toast.makeText(getApplicationContext(), R.string.operation_failed, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void loadSortyments() {
        adapter.setItems(dbHelper.getSortyments());
    }

    @OnClick(R.id.addBtn)
    public void onClick() {  //mark as a callback for addBtn onclick
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Must match the tag given to show below, so an earlier dialog is found and handed to
        // ft.remove.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("sortymentDetailsDialog");
        // prev is non-null only while an earlier dialog with this tag is still attached.
        if (prev != null) {
            ft.remove(prev);
        }
        // The back stack entry lets Back pop this transaction, which closes the dialog.
        ft.addToBackStack(null);

        // Create and show the dialog.
        SortimentAddDialogFragment newFragment = new SortimentAddDialogFragment();
        newFragment.show(ft, "sortymentDetailsDialog");
    }
}
