/*
 * Shows a screen for naming a doorbell accessory, either while adding a new one or when renaming
 * an existing one. newInstance packs index, id, name, an add flag and a JSON string into the
 * arguments. initData reads them, hides the rows of the shared layout that a doorbell does not use
 * and fills in the ID and name. The save icon calls toSave, which picks addDoorBell or
 * toChangeName by the add flag. Each path puts the trimmed name into the JSON, sends it through
 * ApiClient and closes on any response. Only a successful rename reports back through callBack,
 * and onDestroyView unbinds the views and drops the callback.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyDoorBellFragment extends BaseFragment {

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.modify_plugs_id)
    TextView modifyPlugsId;
    @BindView(R.id.modify_plugs_input)
    EditText modifyPlugsInput;
    @BindView(R.id.modify_plugs_type)
    LocalTextView modifyPlugsType;
    @BindView(R.id.modify_plugs_network)
    LocalTextView modifyPlugsNetwork;
    @BindView(R.id.siren_setting)
    LocalTextView sirenSetting;
    @BindView(R.id.modify_name_delete)
    LocalCustomButton modifyNameDelete;
    @BindView(R.id.modify_plugs_hint)
    LocalTextView modifyPlugsHint;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; its unbind
     * throws if it is called twice.
     */
    private Unbinder unbinder;
    private String id;
    /**
     * Optional listener that the caller sets through setCallBack. It is told only about a
     * completed rename, never about an add.
     */
    PluginCallback callBack;

    /**
     * "askdata" must hold a JSON object string, because both save paths parse it and add fields to
     * it. "index" is not used for display; it is passed back unchanged to callBack.onChangeName so
     * the caller can find the renamed entry.
     */
    public static ModifyDoorBellFragment newInstance(int index, String Name, String id, boolean isAdd, String askData) {
        ModifyDoorBellFragment fragment = new ModifyDoorBellFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("id", id);
        bundle.putString("name", Name);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putString("askdata", askData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view from super is replaced by modify_plugs_layout, a layout shared with other
        // accessory screens.
        view = inflater.inflate(R.layout.modify_plugs_layout, container, false);
        // Binding must come before initData, which writes to the bound views.
        this.unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.modify_plugs_title));
        modifyPlugsInput.setHint(StringResUtils.s(getResources().getString(R.string.modifyaccessoryhint)));
        modifyNameDelete.setLocalText(getResources().getString(R.string.change_permission_delete));
        String id = getArguments().getString("id");
        // The delete, network, hint and siren rows of the shared layout do not apply to a
        // doorbell, so they are hidden.
        modifyNameDelete.setVisibility(View.GONE);
        modifyPlugsNetwork.setVisibility(View.GONE);
        modifyPlugsHint.setVisibility(View.GONE);
        sirenSetting.setVisibility(View.GONE);
        this.id = id;
        // Both branches show the same ID, type label and prefilled name; the add flag only changes
        // which request toSave sends.
        if (getArguments().getBoolean("isAdd")) {
            modifyPlugsType.setLocalText(getResources().getString(R.string.device_managent_doorbell));
            modifyPlugsId.setText("ID:" + this.id);
            // An empty or missing name leaves the field blank so the hint shows.
            if (!TextUtils.isEmpty(getArguments().getString("name"))) {
                modifyPlugsInput.setText(getArguments().getString("name"));
            }
        } else {
            modifyPlugsId.setText("ID:" + this.id);
            modifyPlugsType.setLocalText(getResources().getString(R.string.device_managent_doorbell));
            if (!TextUtils.isEmpty(getArguments().getString("name"))) {
                modifyPlugsInput.setText(getArguments().getString("name"));
            }
        }
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick(R.id.common_bar_left_icon)
    public void toSave() {
        // This check does not trim, so input such as "  " gets past it. The request methods trim
        // and stop on the resulting "", before any loading is shown.
        if (TextUtils.isEmpty(modifyPlugsInput.getText())) {
            return;
        }
        if (getArguments().getBoolean("isAdd")) {
            addDoorBell();
        } else {
            toChangeName();
        }
    }


    private void addDoorBell() {
        if (TextUtils.isEmpty(modifyPlugsInput.getText().toString().trim())) {
            return;
        }
        // The loading dialog is closed in both onResponse and onFailure.
        showTimeOutLoadinFramgmentWithErrorAlert();
        try {
            // If askdata is not valid JSON, the exception is printed and no request is sent.
            JSONObject object = new JSONObject(getArguments().getString("askdata"));
            object.put("name", modifyPlugsInput.getText().toString().trim());
            // Adding sends the device token inside the JSON body, while a rename passes it as a
            // separate argument to the call.
            object.put("devtoken", UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken());
            // enqueue runs the request off the main thread. On Android, Retrofit delivers these
            // callbacks on the main thread, so they can touch the views.
            ApiClient.getApi().getAddDoorBellCall(object).enqueue(new Callback<StringResponseEntry>() {
                @Override
                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                    closeTimeOutLoadinFramgmentWithErrorAlert();
                    toClose();
                }

                @Override
                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                    closeTimeOutLoadinFramgmentWithErrorAlert();
                    // On a network failure the screen stays open with the input kept, so the user
                    // can save again.
                    showErrorToast();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void toChangeName() {
        if (TextUtils.isEmpty(modifyPlugsInput.getText().toString().trim())) {
            return;
        }
        showTimeOutLoadinFramgmentWithErrorAlert();
        try {
            JSONObject object = new JSONObject(getArguments().getString("askdata"));
            object.put("name", modifyPlugsInput.getText().toString().trim());
            ApiClient.getApi().getModifyDoorBellCall(object, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new Callback<StringResponseEntry>() {
                @Override
                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                    closeTimeOutLoadinFramgmentWithErrorAlert();
                    if (callBack != null) {
                        // The name is read again from the input when the response arrives, trimmed
                        // the same way as the value that was sent.
                        callBack.onChangeName(getArguments().getInt("index"), modifyPlugsInput.getText().toString().trim());
                    }
                    toClose();
                }

                @Override
                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                    closeTimeOutLoadinFramgmentWithErrorAlert();
                    showErrorToast();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public PluginCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(PluginCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the listener stops this fragment from holding the caller after its view is
        // gone.
        if (callBack != null) {
            callBack = null;
        }
    }
}
