/*
 * Single callback that is handed one Log object.
 */
package pl.com.valtator.logcaliper.ui;

import pl.com.valtator.logcaliper.data.db.Log;

interface LogListener {
    void onLog(Log log);

}
