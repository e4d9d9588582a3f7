/*
 * Callback a sortment row uses to ask its host to delete that Sortyment.
 */
package pl.com.valtator.logcaliper.settings;

import pl.com.valtator.logcaliper.data.db.Sortyment;

interface SortymentListener {

    void onSortymentDelete(Sortyment sortyment);

}
