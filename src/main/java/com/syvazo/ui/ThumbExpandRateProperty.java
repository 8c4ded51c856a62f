/*
 * Animator property that reads and writes an IOSSwitch's thumb expand rate through its getter and
 * setter; set and get act on the object passed in, not on the stored field.
 */
package com.syvazo.ui;

import android.util.Property;

class ThumbExpandRateProperty extends Property<IOSSwitch, Float> {
    final IOSSwitch iosSwitch;

    ThumbExpandRateProperty(IOSSwitch iosSwitch, Class<Float> floatClass, String thumbExpandRate) {
        super(floatClass, thumbExpandRate);
        this.iosSwitch = iosSwitch;

    }

    @Override
    public void set(IOSSwitch object, Float value) {
        object.setThumbExpandRate(value);

    }

    @Override
    public Float get(IOSSwitch object) {
        return object.getThumbExpandRate();

    }
}
