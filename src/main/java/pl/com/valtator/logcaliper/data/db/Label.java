/*
 * ORMLite entity for a label row, the parent that Log and SignedLog rows reference by id. The id
 * is generated on insert and stays 0 on an unsaved object. Every column except created_at and
 * stack_nr is non-null, so areaCode, species and sortiment must be set before saving.
 */
package pl.com.valtator.logcaliper.data.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "label")
public class Label {
    @DatabaseField(columnName = "id", generatedId = true, canBeNull = false)
    private int id;
    /**
     * Defaults to construction time and is stored as text in this pattern, which drops
     * milliseconds. DbHelper formats and parses the same pattern.
     */
    @DatabaseField(columnName = "created_at", dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    private Date createdAt=new Date();

    @DatabaseField(columnName = "Area_code", canBeNull = false)
    private String areaCode;
    /**
     * This is the only nullable text column. When listing identifiers, DbHelper treats a null
     * stack number as the non-table kind of label.
     */
    @DatabaseField(columnName = "stack_nr")
    private String stackNr;
    /**
     * With no columnName given, ORMLite names these columns after the fields, here Species and
     * Sortiment.
     */
    @DatabaseField(canBeNull = false)
    private String Species;
    @DatabaseField(canBeNull = false)
    private String Sortiment;
    @DatabaseField(canBeNull = false)
    private float length;

    @DatabaseField(columnName = "table_measure", canBeNull = false)
    private boolean tableMeasMode;


    public Date getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getStackNr() {
        return stackNr;
    }

    public void setStackNr(String stackNr) {
        this.stackNr = stackNr;
    }

    public String getSpecies() {
        return Species;
    }

    public void setSpecies(String species) {
        Species = species;
    }

    public String getSortiment() {
        return Sortiment;
    }

    public void setSortiment(String sortiment) {
        Sortiment = sortiment;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public boolean isTableMeasMode() {
        return tableMeasMode;
    }

    public void setTableMeasMode(boolean tableMeasMode) {
        this.tableMeasMode = tableMeasMode;
    }

}
