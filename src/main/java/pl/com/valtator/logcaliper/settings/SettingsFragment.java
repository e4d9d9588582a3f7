/*
 * Shows the settings screen with two buttons: one opens SortymentActivity and the other opens
 * ManageSpeciesActivity. onCreateView inflates the layout and binds the click handlers. Each
 * handler builds an explicit Intent from the fragment's context.
 */
package pl.com.valtator.logcaliper.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.valtator.logcaliper.R;

public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The Unbinder returned here is discarded, so the click listeners stay on the views for as
        // long as those views exist.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.manageSortBtn)
    public void onClick() {
        // Both handlers run only from taps on the bound views, that is, while the fragment's view
        // is shown.
        Context context = getContext();
        Intent intent = new Intent(context, SortymentActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.manageSpeciesBtn)
    public void onClickManageSpecies() {
        Context context = getContext();
        Intent intent = new Intent(context, ManageSpeciesActivity.class);
        context.startActivity(intent);
    }


}
