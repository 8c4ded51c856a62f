/*
 * Completes a share-QR request. A non-empty result string goes to the owner as success, and a
 * failure becomes a Result2 whose message may come from a localized string resource.
 */
package com.syvazo.request;

import android.text.TextUtils;

import com.syvazo.SyvaZoApplication;
import com.syvazo.http.NetWorkException;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.net.result.Result2;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShareQRCallback implements Callback<StringResponseEntry> {

    final ShareQRRequest owner;

    ShareQRCallback(ShareQRRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry entry = response.body();

        // A missing body or an empty result ends here without calling the owner.
        if (entry == null || TextUtils.isEmpty(entry.getResult())) {
            return;
        } else {
            owner.onRequsetSuccess(entry.getResult());
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        Result2 result = Result2.Builder().setStatus(0);
        if (t instanceof NetWorkException) {
            NetWorkException exception = (NetWorkException) t;
            result.setStatus(exception.getStatus());
            // Known statuses pick a localized message: -26 gives qr_expired, -28 gives
            // qr_been_bind and -27 gives qr_been_used. The status itself is kept in the result.
            if (exception.getStatus() == -26) {
                result.setMessage(SyvaZoApplication.getAppContext().getResources().getString(R.string.qr_expired));
            } else if (exception.getStatus() == -28) {
                result.setMessage(SyvaZoApplication.getAppContext().getResources().getString(R.string.qr_been_bind));
            } else if (exception.getStatus() == -27) {
                result.setMessage(SyvaZoApplication.getAppContext().getResources().getString(R.string.qr_been_used));
            } else {
                // Other network statuses keep the exception's own message.
                result.setMessage(t.getMessage());
            }
        } else {
            // Non-network throwables report status 0 with their own message.
            result.setMessage(t.getMessage());
        }
        owner.onRequestFailed(result);
    }
}
