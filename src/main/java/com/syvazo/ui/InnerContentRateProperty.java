/*
 * Animator property that reads and writes an IOSSwitch's inner content rate through its getter and
 * setter. set and get act on the object passed in, not on the stored iosSwitch field.
 */
package com.syvazo.ui;

import android.util.Property;

class InnerContentRateProperty extends Property<IOSSwitch, Float> {
    final IOSSwitch iosSwitch;

    InnerContentRateProperty(IOSSwitch iosSwitch, Class<Float> floatClass, String innerContentRate) {
        super(floatClass, innerContentRate);
        this.iosSwitch = iosSwitch;

    }

    @Override
    public void set(IOSSwitch object, Float value) {
        object.setInnerContentRate(value);
    }

    @Override
    public Float get(IOSSwitch object) {
        return object.getInnerContentRate();
    }
}
