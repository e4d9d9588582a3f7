/*
 * Wraps a single Log in an immutable holder, read back through getLog.
 */
package pl.com.valtator.logcaliper.events;

import pl.com.valtator.logcaliper.data.db.Log;

public class LogHolder {

     private final Log log;

    public Log getLog() {
        return log;
    }

    public LogHolder(Log log) {
        this.log = log;
    }

}
