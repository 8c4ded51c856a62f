/*
 * ButterKnife-style binder that looks up the app_version TextView, assigns it to
 * SpashActivity.appVersion and clears it again on unbind.
 */
package com.syvazo.module.spash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class SpashActivity_ViewBinding implements Unbinder {
    private SpashActivity target;

    public SpashActivity_ViewBinding(SpashActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public SpashActivity_ViewBinding(SpashActivity target, View source) {
        this.target = target;

        target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        SpashActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appVersion = null;
    }
}
