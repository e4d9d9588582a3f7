/*
 * ORMLite entity for one measurement row, holding a diameter and a thickness and tied to its label
 * by labelId.
 */
package pl.com.valtator.logcaliper.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Simple data class representing a single log entry/measurement
 */

@DatabaseTable(tableName = "log")
public class Log {

    @DatabaseField(columnName = "id", generatedId = true, canBeNull = false)
    private int id;

    /**
     * This is a plain int column, not an ORMLite foreign field, so nothing cascades; DbHelper
     * deletes these rows by label_id itself.
     */
    @DatabaseField(columnName = "label_id", canBeNull = false)
    private int labelId;

    @DatabaseField(canBeNull = false)
    private float diameter;

    @DatabaseField(canBeNull = false)
    private float thickness;


    public float getThickness() {
        return thickness;
    }

    public void setThickness(float value) {
        this.thickness = value;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int value) {
        this.labelId = value;
    }

    public float getDiameter() {
        return diameter;
    }

    public void setDiameter(float diameter) {
        this.diameter = diameter;
    }

}
