// Stand-in for io.palaima.smoothbluetooth.Device (SmoothBluetooth is not served here): a paired
// android.bluetooth.BluetoothDevice as SmoothBluetooth lists it.
package io.palaima.smoothbluetooth;

import android.bluetooth.BluetoothDevice;

public class Device {
    final BluetoothDevice bluetoothDevice;

    Device(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getName() {
        return bluetoothDevice.getName();
    }
}
