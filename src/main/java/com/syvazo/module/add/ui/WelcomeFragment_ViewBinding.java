/*
 * Butter Knife binding for WelcomeFragment: the constructor looks up seven views by id in the
 * source view and assigns them to the fragment's fields, and unbind clears them all. Each lookup
 * checks the view's type and throws with the field name if the id is missing, and unbind may run
 * only once.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class WelcomeFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private WelcomeFragment target;

    public WelcomeFragment_ViewBinding(WelcomeFragment target, View source) {
        this.target = target;

        // Lookups run against source, so the layout must already be inflated when the binding is
        // created.
        target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", LocalTextView.class);
        target.welcomeDescription = Utils.findRequiredViewAsType(source, R.id.welcome_description, "field 'welcomeDescription'", LocalTextView.class);
        target.welcomeDescription2 = Utils.findRequiredViewAsType(source, R.id.welcome_description_2, "field 'welcomeDescription2'", LocalTextView.class);
        target.welcomeDescription3 = Utils.findRequiredViewAsType(source, R.id.welcome_description_3, "field 'welcomeDescription3'", LocalTextView.class);
        target.welcomeBtn1 = Utils.findRequiredViewAsType(source, R.id.welcome_btn_1, "field 'welcomeBtn1'", LocalCustomButton.class);
        target.welcomeBtn2 = Utils.findRequiredViewAsType(source, R.id.welcome_btn_2, "field 'welcomeBtn2'", LocalCustomButton.class);
        target.welcomeBtn3 = Utils.findRequiredViewAsType(source, R.id.welcome_btn_3, "field 'welcomeBtn3'", LocalCustomButton.class);
    }

    @Override
    public void unbind() {
        WelcomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        // Nulling each field drops the fragment's references to the views; the fields must not be
        // used after unbind.
        target.welcomeTitle = null;
        target.welcomeDescription = null;
        target.welcomeDescription2 = null;
        target.welcomeDescription3 = null;
        target.welcomeBtn1 = null;
        target.welcomeBtn2 = null;
        target.welcomeBtn3 = null;
    }
}
