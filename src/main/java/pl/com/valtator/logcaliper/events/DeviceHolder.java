/*
 * Wraps one Device in an immutable holder that exposes it through getDevice.
 */
package pl.com.valtator.logcaliper.events;

import io.palaima.smoothbluetooth.Device;

public class DeviceHolder {

     private final Device device;

    public Device getDevice() {
        return device;
    }

    public DeviceHolder(Device device) {
        this.device = device;
    }

}
