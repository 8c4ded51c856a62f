/*
 * Exposes IOSSwitch to JavaScript as the RNSwitch native view. It colours each new switch, maps
 * the on prop to the switch state, and forwards user toggles through SwitchStateListener. It also
 * accepts a reverse command that flips the current state.
 */
package com.syvazo.plugin;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class ReactSwitchManager extends SimpleViewManager<IOSSwitch> {
    /**
     * Command id for "reverse"; getCommandsMap and receiveCommand use the literal 1, so all three
     * must stay in step.
     */
    public static final int COMMAND_REVER_SWITCH = 1;
    public static final String IOSSWITCH_NAME = "RNSwitch";
    public static final String PRO_ON = "on";
    public static final String REVERSE_IOSWITCH = "reverse";

    @Override
    public String getName() {
        return IOSSWITCH_NAME;
    }

    @Override
    protected IOSSwitch createViewInstance(ThemedReactContext reactContext) {
        IOSSwitch swithView = new IOSSwitch(reactContext);
        swithView.setOffColor(reactContext.getResources().getColor(R.color.colorIOSSwitchOff));
        // The thumb uses the off colour as well, with only the tint marking the on state.
        swithView.setThumbTintColor(reactContext.getResources().getColor(R.color.colorIOSSwitchOff));
        swithView.setTintColor(reactContext.getResources().getColor(R.color.colorIIOSSwitchOn));
        // Each view gets its own listener, so events are sent with that view's id.
        swithView.setOnSwitchStateChangeListener(new SwitchStateListener(this, reactContext, swithView));
        return swithView;
    }

    @ReactProp(name = "on")
    public void setOn(IOSSwitch view, boolean value) {
        view.setOn(value);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // JS looks up "reverse" in this map to get id 1 before it dispatches the command.
        return MapBuilder.of(REVERSE_IOSWITCH, Integer.valueOf(1));
    }

    @Override
    public void receiveCommand(IOSSwitch swithView, int commandId, ReadableArray args) {
        Assertions.assertNotNull(swithView);
        Assertions.assertNotNull(args);
        switch (commandId) {
            case 1:
                // Flips the state instead of setting a value, so sending it twice returns the
                // switch to where it started.
                swithView.setOn(!swithView.isOn());
                return;
            default:
                // Rejects any other id with an exception naming the id and this class.
                throw new IllegalArgumentException(String.format("Unsupported command %d received by %s.", commandId, getClass().getSimpleName()));
        }
    }
}
