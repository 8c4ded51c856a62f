/*
 * Collects a Wi-Fi network name and a password typed twice, then opens a WaveFragment with those
 * values and the device arguments given to newInstance. The name field is filled in from the
 * current network, and both password fields start masked until an eye icon is tapped. A reactive
 * stream watches the two password fields and passes each pair of texts to
 * NetworkPasswordMatchFunction, whose result goes to NetworkSendButtonEnabler. Views are bound in
 * onCreateView before initData runs and are released in onDestroyView, so every method that
 * touches a view must run between those two points.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import rx.Observable;

public class ModifyPlugsNetWorkFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and unbound in onDestroyView, which nulls every
     * bound view field.
     */
    private Unbinder unbinder;

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left_icon)
    ImageView commonBarLeftIcon;
    @BindView(R.id.modify_plugs_title)
    LocalTextView modifyPlugsTitle;
    @BindView(R.id.modify_plugs_ssid)
    EditText modifyPlugsSsid;
    @BindView(R.id.modify_plugs_password)
    EditText modifyPlugsPassword;
    @BindView(R.id.modify_plugs_re_password)
    EditText modifyPlugsRePassword;
    @BindView(R.id.modify_plugs_send_wave)
    LocalCustomButton modifyPlugsSendWave;
    @BindView(R.id.ipc_wifi_password_icon)
    ImageView ipcWifiPasswordIcon;
    @BindView(R.id.ipc_wifi_repassword_icon)
    ImageView ipcWifiRepasswordIcon;
    @BindView(R.id.wifi_remember)
    CheckBox wifiRemember;

    /**
     * These argument keys ("id", "data", "isAdd", "ipctype") are read back unchanged in toNext, so
     * renaming one here must be matched there. The ipcData parameter is stored under "data".
     */
    public static ModifyPlugsNetWorkFragment newInstance(String id, boolean isadd, String ipcData, int ipctype) {
        ModifyPlugsNetWorkFragment fragment = new ModifyPlugsNetWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("data", ipcData);
        bundle.putBoolean("isAdd", isadd);
        bundle.putInt("ipctype",ipctype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.modify_plugs_network_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind because initData dereferences the bound views, which are still null
        // before that call.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.modify_plugs_network_sonic));
        commonBarLeftIcon.setVisibility(View.INVISIBLE);
        modifyPlugsTitle.setLocalText(getResources().getString(R.string.modify_plugs_network_hint));
        // Every double-quote character is removed from the returned name, so a value of "HomeNet"
        // wrapped in quotes becomes HomeNet, and quotes inside the name are dropped as well.
        modifyPlugsSsid.setText(AppUtils.getWIFISSID(getDelegateActivity()).replace("\"",""));
        modifyPlugsPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_wifi_pass_hint)));
        modifyPlugsRePassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_wifi_pass_hint_confirm)));
        modifyPlugsSendWave.setLocalText(getResources().getString(R.string.sonic_wave));
        // This exact class-plus-password-variation value is what toShowNextPassword and
        // toShowConfirmPassword compare against to pick the current mode, so changing it here
        // means changing those checks too.
        modifyPlugsPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        modifyPlugsRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Starts checked, so toNext stores the entered network name and password unless the user
        // unticks the box.
        wifiRemember.setChecked(true);
        wifiRemember.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.remember_password)));
        // combineLatest emits only once both sources have emitted. textChanges emits the current
        // text on subscribe, so the pair is evaluated at once with two empty texts and again after
        // each edit in either field.
        Observable.combineLatest(
                RxTextView.textChanges(modifyPlugsPassword),
                RxTextView.textChanges(modifyPlugsRePassword),
                new NetworkPasswordMatchFunction(this)
        ).subscribe(new NetworkSendButtonEnabler(this));

    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    /**
     * Uses the same four guards as toNext, in the same order, and each failing guard ends the call
     * without any message.
     */
    @OnClick(R.id.common_bar_left_icon)
    public void toSave() {
        if (TextUtils.isEmpty(modifyPlugsSsid.getText())) {
            return;
        }
        if (TextUtils.isEmpty(modifyPlugsPassword.getText())) {
            return;
        }
        if (TextUtils.isEmpty(modifyPlugsRePassword.getText())) {
            return;
        }
        // The comparison is exact and case-sensitive with no trimming, so "abc" against "ABC" or
        // "abc " fails.
        if (!modifyPlugsRePassword.getText().toString().equals(modifyPlugsPassword.getText().toString())) {
            return;
        }

        String ssid = modifyPlugsSsid.getText().toString();
        String password = modifyPlugsPassword.getText().toString();
    }

    /**
     * Sending goes ahead only when the name is non-empty, both password fields are non-empty, and
     * the two passwords are equal; if any check fails, nothing happens.
     */
    @OnClick(R.id.modify_plugs_send_wave)
    public void toNext() {
        if (TextUtils.isEmpty(modifyPlugsSsid.getText())) {
            return;
        }
        if (TextUtils.isEmpty(modifyPlugsPassword.getText())) {
            return;
        }
        if (TextUtils.isEmpty(modifyPlugsRePassword.getText())) {
            return;
        }
        if (!modifyPlugsRePassword.getText().toString().equals(modifyPlugsPassword.getText().toString())) {
            return;
        }

        String ssid = modifyPlugsSsid.getText().toString();
        String password = modifyPlugsPassword.getText().toString();

        // Reads back the keys that newInstance wrote, and the arguments must exist, which holds
        // when the fragment comes from newInstance. The password passed on is the first field's
        // text, which has already been checked to equal the confirmation.
        getMainActivity().addCommonFragment(WaveFragment.newInstance(getArguments().getString("id"), ssid, password, getArguments().getBoolean("isAdd"), getArguments().getString("data"),getArguments().getInt("ipctype")));

        // Runs after the next screen has been added. When the box is unchecked, both keys are
        // deleted so that a network and password stored earlier are not kept.
        if (wifiRemember.isChecked()) {
            PreferenceUtils.SPut("remember_wifi", ssid);
            PreferenceUtils.SPut("remember_wifi_password", password);
        } else {
            PreferenceUtils.Delete("remember_wifi");
            PreferenceUtils.Delete("remember_wifi_password");
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it has already run, so the view must be bound once for each
        // onDestroyView.
        this.unbinder.unbind();
    }


    /**
     * Decides by the first field's type and sets both fields to the same mode, even if the
     * confirmation icon had set the confirmation field differently. Only this icon's image
     * changes. The cursor is put back at the end of each field afterwards.
     */
    @OnClick(R.id.ipc_wifi_password_icon)
    public void toShowNextPassword() {
        if (modifyPlugsPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ipcWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            modifyPlugsPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            modifyPlugsRePassword.setInputType(InputType.TYPE_CLASS_TEXT);
            modifyPlugsPassword.setSelection(modifyPlugsPassword.getText().length());
            modifyPlugsRePassword.setSelection(modifyPlugsRePassword.getText().length());

        } else {
            ipcWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            modifyPlugsPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            modifyPlugsRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            modifyPlugsPassword.setSelection(modifyPlugsPassword.getText().length());
            modifyPlugsRePassword.setSelection(modifyPlugsRePassword.getText().length());

        }
    }


    /**
     * Toggles only the confirmation field and its own icon, deciding by that field's type, and
     * does not move the cursor.
     */
    @OnClick(R.id.ipc_wifi_repassword_icon)
    public void toShowConfirmPassword() {
        if (modifyPlugsRePassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ipcWifiRepasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            modifyPlugsRePassword.setInputType(InputType.TYPE_CLASS_TEXT);

        } else {
            ipcWifiRepasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            modifyPlugsRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }
    }


}
