/*
 * Receives MeasurementParser results: onInvalid for '#' frames, and onValue and onChecksum for ':'
 * frames.
 */
package pl.com.valtator.logcaliper.measurement;

public interface MeasurementListener {

    void onInvalid();

    void onValue(float value);

    void onChecksum(String checksum);
}
