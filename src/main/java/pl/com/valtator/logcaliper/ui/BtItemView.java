/*
 * A row view that shows one Bluetooth device's name and, when tapped, posts a DeviceHolder
 * wrapping that device to the object from LogApp.component.getApi(). Both constructors inflate
 * bt_item_lay into this view and bind customBtItem. setDevice has to run before a tap, or the
 * posted holder carries a null device.
 */
package pl.com.valtator.logcaliper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.palaima.smoothbluetooth.Device;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.events.DeviceHolder;

public class BtItemView extends LinearLayout {
    @BindView(R.id.customBtItem) TextView customBtItem;

    Device device;

    /**
     * Only this constructor sets full-width layout params with weight 1; the one-argument
     * constructor keeps the default params.
     */
    public BtItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    public BtItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // With this as root, inflate attaches the layout to this view and returns this view, which
        // then serves as the binding source.
        ButterKnife.bind(this, inflate(context, R.layout.bt_item_lay, this));

    }

    public void setDevice(Device device) {
        this.device = device;
        customBtItem.setText(device.getName());
    }

    @OnClick
    public void onClick() {
        LogApp.component.getApi().post(new DeviceHolder(device));
    }
}
