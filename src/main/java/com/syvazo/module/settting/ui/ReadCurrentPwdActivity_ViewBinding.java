/*
 * Binds and releases the view fields of ReadCurrentPwdActivity by hand, in the form ButterKnife
 * generates. Building a binding looks up each of the seven views under a root view and assigns it
 * to the matching activity field. unbind clears them again and can succeed only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class ReadCurrentPwdActivity_ViewBinding implements Unbinder {
    private ReadCurrentPwdActivity target;

    public ReadCurrentPwdActivity_ViewBinding(ReadCurrentPwdActivity target) {
        // With only an activity given, the window's decor view is the root, so each id is searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ReadCurrentPwdActivity_ViewBinding(ReadCurrentPwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.navBarLeftBtn = Utils.findRequiredViewAsType(source, R.id.nav_bar_left_btn, "field 'navBarLeftBtn'", Button.class);
        target.navBarNameText = Utils.findRequiredViewAsType(source, R.id.nav_bar_name_text, "field 'navBarNameText'", TextView.class);
        target.navBarRightBtn = Utils.findRequiredViewAsType(source, R.id.nav_bar_right_btn, "field 'navBarRightBtn'", ImageView.class);
        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", RelativeLayout.class);
        target.shareQrImageview = Utils.findRequiredViewAsType(source, R.id.share_qr_imageview, "field 'shareQrImageview'", ImageView.class);
        target.shareQrName = Utils.findRequiredViewAsType(source, R.id.share_qr_name, "field 'shareQrName'", TextView.class);
        target.shareQrNote = Utils.findRequiredViewAsType(source, R.id.share_qr_note, "field 'shareQrNote'", TextView.class);
    }

    @Override
    public void unbind() {
        ReadCurrentPwdActivity target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, any later call through one of these fields in the activity
        // throws NullPointerException.
        target.navBarLeftBtn = null;
        target.navBarNameText = null;
        target.navBarRightBtn = null;
        target.navBar = null;
        target.shareQrImageview = null;
        target.shareQrName = null;
        target.shareQrNote = null;
    }
}
