/*
 * Callback a species row uses to ask its host to delete that Species.
 */
package pl.com.valtator.logcaliper.settings;

import pl.com.valtator.logcaliper.data.db.Species;

interface SpeciesListener {

    void onSpeciesDelete(Species species);
}
