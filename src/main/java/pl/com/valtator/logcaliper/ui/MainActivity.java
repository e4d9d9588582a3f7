/*
 * Hosts a navigation drawer and swaps screens into a single container view. onCreate runs in a
 * fixed order: inject dependencies, inflate the layout, bind views, load registration data, get
 * the analytics instance, build the toolbar and drawer, then request runtime permissions. Each
 * drawer item replaces whatever fragment the container holds. Back closes an open drawer first and
 * otherwise asks before finishing. A splash overlay animates away only on a fresh start and is
 * hidden at once after recreation.
 */
package pl.com.valtator.logcaliper.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;
import pl.com.valtator.logcaliper.settings.SettingsFragment;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These fields are filled by the binder during ButterKnife.bind, stay null before that, and
     * are set back to null on unbind.
     */
    @BindView(R.id.logoImg) ImageView logoImg;
    @BindView(R.id.splashLay) FrameLayout splashLay;
    @BindView(R.id.nav_view) NavigationView navView;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appNameTv) TextView appNameTv;
    private FirebaseAnalytics analytics;
    /**
     * Set by LogApp.component.inject in onCreate, so it is null before that call.
     */
    @Inject RegistrationPrefs dataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before dataLoader.load() below, which would otherwise be called on
        // a null field.
        LogApp.component.inject(this);
        setContentView(R.layout.activity_main);
        // Binding needs the content view set first, since views are looked up by id inside it;
        // setupUi and showSplash read these fields.
        ButterKnife.bind(this);
        dataLoader.load();
        analytics = FirebaseAnalytics.getInstance(this);
        setupUi(savedInstanceState);
        // Runs on every onCreate, including after recreation, and sends a request only when at
        // least one permission is missing.
        requestPermissions();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a closed drawer leads to the exit confirmation.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.exit))
                    .setMessage(getString(R.string.want_exit))
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button finishes the activity; the negative one
                            // dismisses the dialog and leaves the activity running.
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(R.drawable.ic_launcher)
                    .show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Both measure entries open the same fragment: true selects single-measure mode and false
        // the stack mode. An unknown id replaces nothing but still closes the drawer and returns
        // true.
        if (item.getItemId() == R.id.nav_measure) {
            showFragment(MeasureParamsFragment.newInstance(false));
        } else if (item.getItemId() == R.id.nav_measure_one) {
            showFragment(MeasureParamsFragment.newInstance(true));
        } else if (item.getItemId() == R.id.nav_data) {
            showFragment(new PreviewFragment());
        } else if (item.getItemId() == R.id.nav_export) {
            showFragment(new ExportAllFragment());
        } else if (item.getItemId() == R.id.nav_register) {
            showFragment(RegisterFragment.newInstance());
        } else if (item.getItemId() == R.id.nav_manage) {
            showFragment(new SettingsFragment());
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the NavigationView shows it as selected.
        return true;
    }

    private void setupUi(Bundle savedInstanceState) {
        // A null bundle means a fresh start, and only then does the splash animate; after
        // recreation the overlay is hidden at once.
        showSplash(savedInstanceState == null);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open or
        // closed.
        drawerToggle.syncState();
        navView.setNavigationItemSelectedListener(this);
        // On recreation the fragment manager restores the previous screen itself, so the default
        // measure screen is added only on a fresh start; adding it again would replace the
        // restored one.
        if (savedInstanceState == null) {
            showFragment(MeasureParamsFragment.newInstance(false));
        }
    }

    private void showFragment(android.support.v4.app.Fragment fragment) {
        // replace removes whatever fragment is in R.id.container, so one of these screens is shown
        // at a time. The commit is applied asynchronously, not before this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void requestPermissions() {
        // If any one of the seven permissions is not granted, the whole set is requested together
        // rather than only the missing ones.
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)
                        != PackageManager.PERMISSION_GRANTED) {
            // The request is made only on API level 16 or newer; 121 is the request code that
            // comes back with the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.INTERNET,}, 121);
            }
        }
    }

    private void showSplash(boolean firstrun) {
        if (firstrun) {
            // The logo and app name each rotate in over 2000 ms. The overlay starts fading down
            // after a 3000 ms delay, about one second after they finish, and is gone at about 5000
            // ms.
            YoYo.with(Techniques.RotateIn)
                    .duration(2000L)
                    .playOn(logoImg);
            YoYo.with(Techniques.RotateIn)
                    .duration(2000L)
                    .playOn(appNameTv);
            YoYo.with(Techniques.FadeOutDown)
                    .duration(2000L)
                    .delay(3000L)
                    .playOn(splashLay);
        } else {
            // The overlay is hidden without animation, so a recreated activity does not replay the
            // splash.
            splashLay.setVisibility(View.GONE);
        }
    }
}
