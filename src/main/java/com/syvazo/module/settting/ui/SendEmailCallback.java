/*
 * Handles the reply to sending an email change confirmation. The loading view always closes first;
 * messages are shown only while the fragment is attached, since each reads the fragment's
 * resources.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendEmailCallback implements Callback<StringResponseEntry> {
    final ChangeEmailFragment fragment;

    SendEmailCallback(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        //发送成功，提示记得接受邮件激活，返回上一页
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        StringResponseEntry res = response.body();
        // A null body ends here after the loading view closes, with no message.
        if (res != null) {
            // Status 1 shows the success message and closes the fragment; -30 shows the
            // email-exists text, and any other status shows the generic error toast.
            if (res.getStatus() == 1) {
                if (!fragment.isAdded()) {
                    return;
                }
                fragment.showMsgFragment(fragment.getResources().getString(R.string.change_email_layout), true,
                        fragment.getResources().getString(R.string.send_email_confirm_success), fragment.getResources().getString(R.string.send_email_confirm_text));
                fragment.close();

            } else if (fragment.isAdded()) {
                if (res.getStatus() == -30) {
                    fragment.showToast(fragment.getResources().getString(R.string.error_email_exist));
                } else {
                    fragment.showErrorToast();
                }

            }
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        if (!fragment.isAdded()) {
            return;
        }
        // A NetWorkException with status -30 gets the same email-exists toast as the response
        // path; any other failure falls through to the error toast.
        if (t instanceof NetWorkException) {
            NetWorkException e = (NetWorkException) t;
            if (e.getStatus() == -30) {
                fragment.showToast(fragment.getResources().getString(R.string.error_email_exist));
                return;
            }
        }
        fragment.showErrorToast();
    }
}
