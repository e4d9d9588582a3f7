/*
 * Stores logs in log_signed. ORMLite maps every inherited Log column, plus a required logNr
 * string.
 */
package pl.com.valtator.logcaliper.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "log_signed")
public class SignedLog extends Log {

    @DatabaseField(canBeNull = false, columnName = "logNr")
    private String logNr;

    public String getLogNr() {
        return logNr;
    }

    public void setLogNr(String logNr) {
        this.logNr = logNr;
    }
}
