/*
 * Holds the label and Bluetooth device for the current measurement in public mutable fields. Each
 * getter reads through to the label and returns an empty string while the label is null. fillLabel
 * always replaces the label with a new, unsaved Label and copies tableMode as it is at call time,
 * so tableMode must be set before calling it.
 */
package pl.com.valtator.logcaliper.data;

import io.palaima.smoothbluetooth.Device;

import pl.com.valtator.logcaliper.data.db.Label;

public class MeasurementRecord {

    public Label label;
    public Device device;

    public boolean tableMode = false;

    public String getAreaCode() {

        return (null != label ? label.getAreaCode() : "");
    }

    public String getStackNr() {
        return (null != label ? label.getStackNr() : "");
    }

    public String getLengthText() {

        // The float is turned into text with String.valueOf, so a length of 4 shows as "4.0".
        return (null != label ? String.valueOf(label.getLength()) : "");
    }

    public String getSpecies() {
        return (null != label ? label.getSpecies() : "");
    }


    public String getSortiment() {
        return (null != label ? label.getSortiment() : "");
    }

    public void fillLabel(String areaCode, String stackNr, float length,
                           String species, String sortiment) {

        this.label = new Label();

        this.label.setAreaCode(areaCode);
        this.label.setStackNr(stackNr);
        this.label.setLength(length);
        this.label.setSpecies(species);
        this.label.setSortiment(sortiment);
        this.label.setTableMeasMode(this.tableMode);

    }


}
