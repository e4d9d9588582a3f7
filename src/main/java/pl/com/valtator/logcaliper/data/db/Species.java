/*
 * ORMLite mapping for the species table: a generated integer id plus a required name, which the
 * constructor and accessors set and read.
 */
package pl.com.valtator.logcaliper.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "species")
public class Species {
    @DatabaseField(columnName = "id", generatedId = true, canBeNull = false)
    private int id;

    @DatabaseField(canBeNull = false)
    private String name;

    /**
     * ORMLite uses this no-argument constructor when it turns stored rows into objects.
     */
    public Species() {
    }

    public Species(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
