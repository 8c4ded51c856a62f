/*
 * Lets the user rename a Tuya device, or delete it after a confirmation dialog, starting from a
 * Builder passed in the arguments under "data". initData fills the screen from that Builder: the
 * delete button is shown only when isShowDelete is true, the name is prefilled when it is
 * non-empty, and the type label is chosen from two known type strings. Saving shows a loading
 * overlay and then calls the SDK's renameDevice with ModifyTuyaControlCallback. Deleting opens a
 * dialog whose OK action goes to ModifyTuyaRemoveConfirm, and both callbacks receive this
 * fragment.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.tuya.smart.sdk.TuyaDevice;

public class ModifyTuyaFragment extends BaseFragment {
    private Unbinder unbinder;
    /**
     * Null until initData reads it from the arguments; toSave uses its id, so saving depends on
     * initData having found a non-null Builder.
     */
    Builder device;
    /**
     * Set from outside through setCallBack and dropped in onDestroyView, so it has to be set again
     * for a new view.
     */
    private ModifyDeviceCallback callBack;

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left_icon)
    ImageView commonBarLeftIcon;
    @BindView(R.id.modify_plugs_type)
    LocalTextView modifyPlugsType;
    @BindView(R.id.modify_plugs_id)
    TextView modifyPlugsId;
    @BindView(R.id.modify_plugs_input)
    EditText modifyPlugsInput;
    @BindView(R.id.modify_name_delete)
    LocalCustomButton modifyNameDelete;

    /**
     * Stores the Builder under "data", which is the key initData reads back.
     */
    public static ModifyTuyaFragment newInstance(Builder device) {
        ModifyTuyaFragment fragment = new ModifyTuyaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.modify_tuya_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.modify_plugs_title));
        modifyPlugsInput.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.modifyaccessoryhint)));
        modifyNameDelete.setLocalText(getResources().getString(R.string.change_permission_delete));


        device = getArguments().getParcelable("data");

        // A missing Builder closes the screen and skips the rest of setup, while onCreateView
        // still returns the inflated view.
        if (device == null) {
            removeSelf();
            return;
        }
        if (device.isShowDelete()) {
            modifyNameDelete.setVisibility(View.VISIBLE);
        } else {
            modifyNameDelete.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(device.getName())) {
            modifyPlugsInput.setText(device.getName());
        }

        // "smart_plugin" selects the smart-plugin label and "light" selects the colour-light
        // label. Any other type, including null, leaves the label as the layout set it, and
        // putting the literal first avoids a null dereference.
        if ("smart_plugin".equals(device.getType())) {
            modifyPlugsType.setLocalText(getResources().getString(R.string.tuya_smart_plugin));
        } else if ("light".equals(device.getType())) {
            modifyPlugsType.setLocalText(getResources().getString(R.string.tuya_color_light));
        }
    }


    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick(R.id.common_bar_left_icon)
    public void toSave() {
        // Only a zero-length name is rejected, so a name of two spaces still goes to renameDevice.
        if (TextUtils.isEmpty(modifyPlugsInput.getText())) {
            return;
        }
        // The overlay is shown before the asynchronous rename starts, and its outcome is handled
        // by ModifyTuyaControlCallback. The new name is the input text at the moment of the tap.
        showTimeOutLoadinFramgmentWithErrorAlert();
        new TuyaDevice(device.getId()).renameDevice(modifyPlugsInput.getText().toString(), new ModifyTuyaControlCallback(this));
    }

    @OnClick(R.id.modify_name_delete)
    public void toDeleteItem() {
        // Tapping delete only opens the dialog; any removal happens through
        // ModifyTuyaRemoveConfirm, and only if the user presses OK.
        CustomAlertDialog
                .createBuilder(getDelegateActivity())
                .setOk(
                        getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(
                        getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(
                        getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new ModifyTuyaRemoveConfirm(this))
                .preBuilder().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        if (callBack != null) {
            callBack = null;
        }
    }

    public ModifyDeviceCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(ModifyDeviceCallback callBack) {
        this.callBack = callBack;
    }
}
