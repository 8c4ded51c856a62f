/*
 * Editor action handler for the SOS message input that returns true, marking the event as handled,
 * only for an Enter key event, and false in every other case.
 */
package com.syvazo.module.settting.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class SosMessageEditorListener implements TextView.OnEditorActionListener {
	final SosMessageDialog dialog;

	SosMessageEditorListener(SosMessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions deliver no key event
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
