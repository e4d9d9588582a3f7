// Stand-in for io.palaima.smoothbluetooth.SmoothBluetooth (not served here), over plain
// android.bluetooth: the paired devices are offered, the chosen one is connected through an RFCOMM
// socket to the serial-port profile (secure or insecure as asked), and every byte read is handed
// to the listener on the main thread. Device discovery is not done, only paired devices are
// listed, and only the serial-port profile of OTHER_DEVICE is served.
package io.palaima.smoothbluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SmoothBluetooth {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public enum ConnectionTo {
        OTHER_DEVICE, ANDROID_DEVICE
    }

    public enum Connection {
        SECURE, INSECURE
    }

    public interface Listener {
        void onBluetoothNotSupported();

        void onBluetoothNotEnabled();

        void onConnecting(Device device);

        void onConnected(Device device);

        void onDisconnected();

        void onConnectionFailed(Device device);

        void onDiscoveryStarted();

        void onDiscoveryFinished();

        void onNoDevicesFound();

        void onDevicesFound(List<Device> deviceList, ConnectionCallback connectionCallback);

        void onDataReceived(int data);
    }

    public interface ConnectionCallback {
        void connectTo(Device device);
    }

    private final Connection connection;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Listener listener;
    private volatile BluetoothSocket socket;

    /**
     * This stub ignores the context and connectionTo arguments, so ANDROID_DEVICE also connects to
     * the serial-port UUID; the real library chooses its UUID by connectionTo.
     */
    public SmoothBluetooth(Context context, ConnectionTo connectionTo, Connection connection, Listener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void tryConnection() {
        Listener current = listener;
        if (current == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            current.onBluetoothNotSupported();
            return;
        }
        if (!adapter.isEnabled()) {
            current.onBluetoothNotEnabled();
            return;
        }
        List<Device> devices = new ArrayList<>();
        for (BluetoothDevice bluetoothDevice : adapter.getBondedDevices()) {
            devices.add(new Device(bluetoothDevice));
        }
        if (devices.isEmpty()) {
            current.onNoDevicesFound();
            return;
        }
        current.onDevicesFound(devices, new ConnectionCallback() {
            @Override
            public void connectTo(Device device) {
                connect(device);
            }
        });
    }

    public void stop() {
        BluetoothSocket current = socket;
        socket = null;
        close(current);
    }

    private void connect(final Device device) {
        stop();
        Listener current = listener;
        if (current != null) {
            current.onConnecting(device);
        }
        final BluetoothSocket opened;
        try {
            opened = connection == Connection.SECURE
                    ? device.bluetoothDevice.createRfcommSocketToServiceRecord(SERIAL_PORT)
                    : device.bluetoothDevice.createInsecureRfcommSocketToServiceRecord(SERIAL_PORT);
        } catch (IOException e) {
            post(failed(device));
            return;
        }
        socket = opened;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    opened.connect();
                } catch (IOException e) {
                    close(opened);
                    post(failed(device));
                    return;
                }
                post(new Callback() {
                    @Override
                    void call(Listener l) {
                        l.onConnected(device);
                    }
                });
                read(opened);
            }
        }, "SmoothBluetooth");
        worker.setDaemon(true);
        worker.start();
    }

    private Callback failed(final Device device) {
        return new Callback() {
            @Override
            void call(Listener l) {
                l.onConnectionFailed(device);
            }
        };
    }

    private static void close(BluetoothSocket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // the socket is given up either way
            }
        }
    }

    private void read(BluetoothSocket opened) {
        try {
            InputStream in = opened.getInputStream();
            int b;
            while ((b = in.read()) != -1) {
                final int data = b;
                post(new Callback() {
                    @Override
                    void call(Listener l) {
                        l.onDataReceived(data);
                    }
                });
            }
        } catch (IOException e) {
            // a broken or closed stream ends the connection like its end does
        }
        post(new Callback() {
            @Override
            void call(Listener l) {
                l.onDisconnected();
            }
        });
    }

    /** Runs a listener call on the main thread, if a listener is still set by then. */
    private abstract class Callback implements Runnable {
        abstract void call(Listener l);

        @Override
        public void run() {
            Listener current = listener;
            if (current != null) {
                call(current);
            }
        }
    }

    private void post(Callback callback) {
        mainHandler.post(callback);
    }
}
