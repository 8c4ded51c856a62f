/*
 * Action sheet listener that writes the text of the chosen option into the view it was created
 * for.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

class FAQOptionCallback implements ActionSheetListener {

    final FAQFragment fragment;
    private final View view;
    private final String[] options;

    FAQOptionCallback(FAQFragment faqFragment, View view, String[] options) {
        fragment = faqFragment;
        this.view = view;
        this.options = options;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet,
                                   int i) {

        // Only EditText targets are filled, and i indexes the options array given at construction;
        // dismissing the sheet changes nothing.
        if (view instanceof EditText) {
            ((EditText) view).setText(options[i]);
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean flag) {

    }
}
