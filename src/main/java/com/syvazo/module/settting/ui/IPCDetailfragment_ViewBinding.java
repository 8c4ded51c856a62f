/*
 * Binds the views of an IPCDetailfragment layout to the fragment's fields through ButterKnife, and
 * sends taps on the back icon and on both QR views to the fragment. The constructor looks up each
 * view in the given source view and assigns it to the target. It also keeps the three clickable
 * views in private fields, which unbind later uses to detach their listeners before clearing every
 * assigned field. The constructor must run before unbind, and unbind may run only once per
 * instance.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class IPCDetailfragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private IPCDetailfragment target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners after the target's
     * own fields are cleared.
     */
    private View viewCommonBarBack;

    private View viewIpcQr;

    private View viewIpcQrNor;

    public IPCDetailfragment_ViewBinding(final IPCDetailfragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error. castView then fails if the found view is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        // The debouncing listener drops further taps until the main thread has run its queue
        // again, so a rapid double tap normally triggers toClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.ipcStatusText = Utils.findRequiredViewAsType(source, R.id.ipc_status_text, "field 'ipcStatusText'", LocalTextView.class);
        target.ipcStatus = Utils.findRequiredViewAsType(source, R.id.ipc_status, "field 'ipcStatus'", LocalTextView.class);
        // Bound as a plain View with no cast, so any view type carrying this id is accepted.
        target.advancedSettingSosSettingLine = Utils.findRequiredView(source, R.id.advanced_setting_sos_setting_line, "field 'advancedSettingSosSettingLine'");
        target.ipcPassword = Utils.findRequiredViewAsType(source, R.id.ipc_password, "field 'ipcPassword'", LocalTextView.class);
        target.ipcPasswordText = Utils.findRequiredViewAsType(source, R.id.ipc_password_text, "field 'ipcPasswordText'", TextView.class);
        target.ipcSettingNor = Utils.findRequiredViewAsType(source, R.id.ipc_setting_nor, "field 'ipcSettingNor'", ImageView.class);
        target.ipcIpLine = Utils.findRequiredView(source, R.id.ipc_ip_line, "field 'ipcIpLine'");
        target.ipcIp = Utils.findRequiredViewAsType(source, R.id.ipc_ip, "field 'ipcIp'", LocalTextView.class);
        target.ipcIpText = Utils.findRequiredViewAsType(source, R.id.ipc_ip_text, "field 'ipcIpText'", TextView.class);
        target.ipcWifiLine = Utils.findRequiredView(source, R.id.ipc_wifi_line, "field 'ipcWifiLine'");
        target.ipcWifiPassword = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_password, "field 'ipcWifiPassword'", LocalTextView.class);
        target.ipcWifiPasswordText = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_password_text, "field 'ipcWifiPasswordText'", TextView.class);
        target.deviceManagementSafeLayout = Utils.findRequiredViewAsType(source, R.id.device_management_safe_layout, "field 'deviceManagementSafeLayout'", RelativeLayout.class);
        // The QR text and the QR icon both call toQRCode, so a tap on either one starts the same
        // action.
        view = Utils.findRequiredView(source, R.id.ipc_qr, "field 'ipcQr' and method 'toQRCode'");
        target.ipcQr = Utils.castView(view, R.id.ipc_qr, "field 'ipcQr'", LocalTextView.class);
        viewIpcQr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toQRCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_qr_nor, "field 'ipcQrNor' and method 'toQRCode'");
        target.ipcQrNor = Utils.castView(view, R.id.ipc_qr_nor, "field 'ipcQrNor'", ImageView.class);
        viewIpcQrNor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toQRCode();
            }
        });
    }

    @Override
    public void unbind() {
        IPCDetailfragment target = this.target;
        // A null target means unbind already ran. A second call fails here instead of calling
        // methods on the listener fields that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields below, so the guard above catches any later call
        // even if a step below throws.
        this.target = null;

        // Nulling these lets the fragment drop its references to the view hierarchy. Any fragment
        // code that reads them after unbind sees null.
        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.ipcStatusText = null;
        target.ipcStatus = null;
        target.advancedSettingSosSettingLine = null;
        target.ipcPassword = null;
        target.ipcPasswordText = null;
        target.ipcSettingNor = null;
        target.ipcIpLine = null;
        target.ipcIp = null;
        target.ipcIpText = null;
        target.ipcWifiLine = null;
        target.ipcWifiPassword = null;
        target.ipcWifiPasswordText = null;
        target.deviceManagementSafeLayout = null;
        target.ipcQr = null;
        target.ipcQrNor = null;

        // Removing the listeners stops later taps from calling into a target that is no longer
        // bound.
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewIpcQr.setOnClickListener(null);
        viewIpcQr = null;
        viewIpcQrNor.setOnClickListener(null);
        viewIpcQrNor = null;
    }
}
