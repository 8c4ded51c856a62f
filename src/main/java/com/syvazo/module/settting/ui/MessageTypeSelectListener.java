/*
 * Applies a choice from the language list: the index which picks both the shown name and the
 * stored code, so languageNames and languageCodes must stay index-aligned.
 */
package com.syvazo.module.settting.ui;

import android.content.DialogInterface;

class MessageTypeSelectListener implements DialogInterface.OnClickListener {
    final ChangeMessageFragment fragment;

    MessageTypeSelectListener(ChangeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.changeMessageType.setText(fragment.languageNames.get(which));
        fragment.selectedLanguage = fragment.languageCodes.get(which);
    }
}
