/*
 * Callbacks for selecting or removing a label, passed to label rows.
 */
package pl.com.valtator.logcaliper.ui;

import pl.com.valtator.logcaliper.data.db.Label;

interface LabelListener {
    void onLabelSelected(Label l);

    void onLabelRemoved(Label label);
}
