/*
 * Animator property that reads and writes an IOSSwitch's thumb move rate through its getter and
 * setter; set and get act on the object passed in, not on the stored field.
 */
package com.syvazo.ui;

import android.util.Property;

class ThumbMoveRateProperty extends Property<IOSSwitch, Float> {
    final IOSSwitch iosSwitch;

    ThumbMoveRateProperty(IOSSwitch iosSwitch, Class<Float> floatClass, String thumbMoveRate) {
        super(floatClass, thumbMoveRate);
        this.iosSwitch = iosSwitch;
    }

    @Override
    public void set(IOSSwitch object, Float value) {
        object.setThumbMoveRate(value);

    }

    @Override
    public Float get(IOSSwitch object) {
        return object.getThumbMoveRate();

    }
}
