/*
 * Applies a time-picker choice to DefineHomeArmFragment's entry-delay fields.
 */
package com.syvazo.module.settting.ui;

class DelaySelectCallback implements TimePicker.ITimePickerCallBack {
    final DefineHomeArmFragment fragment;

    DelaySelectCallback(DefineHomeArmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getSelect(String selectedItem, int selectedPosition) {
        this.fragment.entryDelayText.setText(selectedItem);
        this.fragment.selectedDelayIndex = selectedPosition;
        // LoadEntryDelayCallback builds delayValues and the labels from the options in the same
        // order, so the position of a label such as "30s" yields 30 from delayValues.
        this.fragment.selectedDelay = this.fragment.delayValues.get(selectedPosition).intValue();
    }
}
