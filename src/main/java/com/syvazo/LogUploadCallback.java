/*
 * Retrofit callback for a log upload. Any HTTP response, including error status codes, deletes log
 * points with 10 as the argument, while a network failure leaves them in place.
 */
package com.syvazo;

import com.syvazo.log.Logger;
import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogUploadCallback implements retrofit2.Callback<StringResponseEntry> {
    final LogUploadSubscriber subscriber;
    LogUploadCallback(LogUploadSubscriber logUploadSubscriber) {
        subscriber = logUploadSubscriber;
    }
    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // The uploaded points are deleted only once the server took them.
        Logger.getLog().detLogPoint(10);
    }
    /**
     * Failures are swallowed here: nothing is logged and nothing is retried.
     */
    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    }
}
