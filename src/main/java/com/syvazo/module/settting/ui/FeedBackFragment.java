/*
 * Collects a feedback note and a contact email and submits them through the API client.
 * onCreateView inflates the layout, binds views with ButterKnife and fills localized labels
 * through initData. onDestroyView releases those bindings, so the view fields are only usable
 * between the two calls. A tap on the send area runs toSend, which checks both inputs, shows a
 * confirmation dialog and queues the upload with the current device id; the back control removes
 * the fragment through the delegate activity.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.DensityUtil;
import com.syvazo.user.UserManager;

public class FeedBackFragment extends BaseFragment {

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.feedback_edittext)
    EditText feedbackEdittext;
    @BindView(R.id.feedback_email_edittext)
    EditText feedbackEmailEdittext;
    @BindView(R.id.feedback_send_btn)
    LocalTextView feedbackSendBtn;
    @BindView(R.id.feedback_title)
    LocalTextView feedbackTitle;
    @BindView(R.id.feedback_email)
    LocalTextView feedbackEmail;
    @BindView(R.id.feedback_send_btn_layout)
    RelativeLayout feedbackSendBtnLayout;
    private Unbinder unbinder;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the container attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.feedback_layout, container, false);
        // Must run before initData, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.app_setting_feedback));
        feedbackTitle.setLocalText(getResources().getString(R.string.feedback_note));
        feedbackEmail.setLocalText(getResources().getString(R.string.feedback_email));
        feedbackSendBtn.setLocalText(getResources().getString(R.string.feedback_send));
        // The send button starts at 30% opacity; the watcher registered next receives every edit
        // to the note field.
        feedbackSendBtn.setAlpha(0.3f);
        feedbackEdittext.addTextChangedListener(new FeedBackNoteWatcher(this));   }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which stay null until the next onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @OnClick(R.id.feedback_send_btn_layout)
    public void toSend() {
        // An empty note makes the tap do nothing, with no message shown.
        if (!TextUtils.isEmpty(feedbackEdittext.getText())) {
            // The email must be non-empty and accepted by DensityUtil.validate; otherwise only the
            // invalid-address toast appears.
            if (!TextUtils.isEmpty(feedbackEmailEdittext.getText().toString()) &&
                    DensityUtil.validate(feedbackEmailEdittext.getText().toString())) {
                // The dialog is built and shown before the request is queued, so it appears
                // without waiting for the server reply; its OK button carries a
                // FeedBackRemoveCallback bound to this fragment.
                CustomAlertDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.ok))
                        .setContent(getResources().getString(R.string.feedback_send_success))
                        .setOKListener(new FeedBackRemoveCallback(this)).preBuilder().show();
                ApiClient.getApi().getFeedBackCall(UserManager.getInstance().getCurrentDeviceId(),
                        feedbackEdittext.getText().toString(), feedbackEmailEdittext.getText().toString()).
                        enqueue(new FeedBackSendCallback(this));
            } else {
                showToast(getResources().getString(R.string.invalid_email_address));
            }
        }

    }
}
