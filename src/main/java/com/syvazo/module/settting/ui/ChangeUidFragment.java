/*
 * Screen for changing the account's uid or deleting the account. toSend checks the entered name
 * locally and either shows the warning icon and hint or sends a change request behind a loading
 * screen. Unbinding runs through three dialogs: a yes/no prompt, a confirm/cancel prompt and a
 * text-entry dialog, whose OK listeners are separate classes given this fragment. The
 * package-private show methods and deleteAccount are the entry points those listeners can reach;
 * deleteAccount sends the delete request with the uid it receives. onDestroyView cancels a pending
 * change request and unbinds the views.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.syvazo.ui.NumberEditText;
import com.syvazo.user.UserManager;

import retrofit2.Call;

public class ChangeUidFragment extends BaseFragment {

    private Unbinder unbinder;

       @BindView(R.id.common_bar_left_icon)
       ImageView commonBarLeftIcon;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.bind_account_user_name)
    NumberEditText bindAccountUserName;
    @BindView(R.id.change_uid_description)
    LocalTextView changeUidDescription;
    @BindView(R.id.change_uid_send)
    LocalCustomButton changeUidSend;
    @BindView(R.id.change_uid_unbind)
    LocalCustomButton changeUidUnbind;
    @BindView(R.id.bind_account_user_name_warn)
    ImageView bindAccountUserNameWarn;
    @BindView(R.id.bind_account_wrong_hint)
    LocalTextView bindAccountWrongHint;
    @BindView(R.id.common_background)
    LinearLayout commonBackground;
    /**
     * Kept so onDestroyView can cancel a change request still in flight.
     */
    private Call<StringResponseEntry> changeUidCall;


    public static float disabledAlpha = 0.5f;

    public static ChangeUidFragment newInstance() {
        ChangeUidFragment fragment = new ChangeUidFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.change_uid_layout, container, false);

        // Binds fields and @OnClick methods; initData relies on them being set.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.change_uid_title));
        // Prefills the current uid when the stored user has one; otherwise the field starts blank.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getUid())) {
            bindAccountUserName.setText(UserManager.getInstance().getUser().getResult().getUid());
        }
        changeUidSend.setLocalText(getResources().getString(R.string.Confirm));
        changeUidUnbind.setLocalText(getResources().getString(R.string.change_uid_unbind));
        bindAccountWrongHint.setLocalText(getResources().getString(R.string.bind_account_wrong_hint_text));
        // The watcher is added after the prefill, so setting the stored uid does not trigger it.
        bindAccountUserName.addTextChangedListener(new ChangeUidTextWatcher(this));
    }

    @OnClick({R.id.change_uid_unbind})
    public void toConfirmUnbind() {
        // First of the three unbind dialogs, with cancel drawn in the logout colour.
        CustomAlertDialog.createBuilder(getMainActivity())
                .setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.unbind_uid_dialog_hint))
                .setOKListener(new ChangeUidFirstOkListener(this))
                .setCancelColor(getResources().getColor(R.color.colorLogout))
                .preBuilder().show();
    }

    /**
     * Second dialog, reachable from ChangeUidFirstOkListener, which is given this fragment.
     */
    final void showConfirmUnbindDialog() {
        CustomAlertDialog.createBuilder(getMainActivity())
                .setOk(getResources().getString(R.string.Confirm))
                .setCancel(getResources().getString(R.string.Cancel))
                .setContent(getResources().getString(R.string.change_uid_unbind_confirm_hint))
                .setOKListener(new ChangeUidSecondOkListener(this))
                .setCancelColor(getResources().getColor(R.color.colorLogout))
                .preBuilder().show();
    }
    final void showUnbindHintDialog() {
        // Last step: a text-entry dialog whose OK listener, ChangeUidUnbindConfirmListener,
        // receives this fragment.
        EditTextDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.Confirm))
                .setCancel(getResources().getString(R.string.Cancel))
                .setDefaultName("")
                .setContent(getResources().getString(R.string.change_uid_unbind_hint2))
                .setAutoDismiss(false)
                .setOKListener(new ChangeUidUnbindConfirmListener(this))
                .setCancelColor(getResources().getColor(R.color.colorLogout))
                .preBuilder().show();
    }

    /**
     * Shows the loading screen before enqueueing; UnbindLogoutCallback gets the response. This
     * call is not stored, so onDestroyView does not cancel it.
     */
    final void deleteAccount(String uid) {
        showTimeOutLoadinFramgmentWithErrorAlert();
        ApiClient.getApi().getDeleteAccountCall(uid).enqueue(new UnbindLogoutCallback(this));
    }

    @OnClick({R.id.change_uid_send})
    public void toSend() {
        // Names shorter than three characters are rejected locally: "ab" shows the warning icon
        // and hint, while "abc" goes on to the request.
        if (TextUtils.isEmpty(bindAccountUserName.getText()) || bindAccountUserName.getText().length() < 3) {
            bindAccountWrongHint.setVisibility(View.VISIBLE);
            bindAccountUserNameWarn.setVisibility(View.VISIBLE);

        } else {
            // Loading is shown before the request; ChangeUidResponseCallback receives the result.
            showTimeOutLoadinFramgmentWithErrorAlert();
            changeUidCall = ApiClient.getApi().getChangeUidCall(bindAccountUserName.getText().toString());
            changeUidCall.enqueue(new ChangeUidResponseCallback(this));
        }
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @OnClick(R.id.common_background)
    public void closeInput() {
        toCloseInput();
    }


    @Override
    public void onDestroyView() {
        // Retrofit passes a cancelled enqueued call to its callback's onFailure, which can happen
        // after the views below are unbound.
        super.onDestroyView();
        if (changeUidCall != null) {
            changeUidCall.cancel();
        }
        unbinder.unbind();
    }
}
