/*
 * Connects TiggleDialog's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by ID and casts it to the field's type. It gives the SSID
 * field, SSID icon, password icon and remember box debouncing click listeners that call toSsid,
 * toClickEye or toRemember. It keeps those four views so unbind can remove their listeners and
 * null the dialog's six fields, and unbind can run only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class TiggleDialog_ViewBinding implements Unbinder {
    private TiggleDialog target;

    private View ssidView;
    private View ssidNorView;
    private View passwordIconView;
    private View rememberView;

    /**
     * Searches the window's decor view, so it only finds the views after the dialog's content has
     * been set.
     */
    public TiggleDialog_ViewBinding(TiggleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TiggleDialog_ViewBinding(final TiggleDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the
        // field when the ID is missing or the view has the wrong type.
        target.tuyaEditWifiHint = Utils.findRequiredViewAsType(source, R.id.tuya_edit_wifi_hint, "field 'tuyaEditWifiHint'", LocalTextView.class);
        // The view is kept in ssidView so unbind can remove the listener attached here.
        view = Utils.findRequiredView(source, R.id.tuya_edit_wifi_ssid, "field 'tuyaEditWifiSsid' and method 'toSsid'");
        target.tuyaEditWifiSsid = Utils.castView(view, R.id.tuya_edit_wifi_ssid, "field 'tuyaEditWifiSsid'", EditText.class);
        ssidView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls toSsid
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSsid();
            }
        });
        view = Utils.findRequiredView(source, R.id.tuya_edit_wifi_ssid_nor, "field 'tuyaEditWifiSsidNor' and method 'toSsid'");
        target.tuyaEditWifiSsidNor = Utils.castView(view, R.id.tuya_edit_wifi_ssid_nor, "field 'tuyaEditWifiSsidNor'", ImageView.class);
        ssidNorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSsid();
            }
        });
        target.tuyaEditWifiPassword = Utils.findRequiredViewAsType(source, R.id.tuya_edit_wifi_password, "field 'tuyaEditWifiPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tuya_edit_wifi_password_icon, "field 'tuyaEditWifiPasswordIcon' and method 'toClickEye'");
        target.tuyaEditWifiPasswordIcon = Utils.castView(view, R.id.tuya_edit_wifi_password_icon, "field 'tuyaEditWifiPasswordIcon'", ImageView.class);
        passwordIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClickEye();
            }
        });
        // The remember box gets a click listener calling toRemember, while its checked state is
        // still toggled by the checkbox itself.
        view = Utils.findRequiredView(source, R.id.tuya_edit_remember, "field 'tuyaEditRemember' and method 'toRemember'");
        target.tuyaEditRemember = Utils.castView(view, R.id.tuya_edit_remember, "field 'tuyaEditRemember'", CheckBox.class);
        rememberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRemember();
            }
        });
    }

    @Override
    public void unbind() {
        TiggleDialog target = this.target;
        // A second unbind throws here, and TiggleDialog.dismiss nulls its Unbinder so it calls
        // this at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tuyaEditWifiHint = null;
        target.tuyaEditWifiSsid = null;
        target.tuyaEditWifiSsidNor = null;
        target.tuyaEditWifiPassword = null;
        target.tuyaEditWifiPasswordIcon = null;
        target.tuyaEditRemember = null;

        // Removing the listeners drops their references to the dialog held by the views.
        ssidView.setOnClickListener(null);
        ssidView = null;
        ssidNorView.setOnClickListener(null);
        ssidNorView = null;
        passwordIconView.setOnClickListener(null);
        passwordIconView = null;
        rememberView.setOnClickListener(null);
        rememberView = null;
    }
}
