/*
 * Handles the reply to saving a plug. It closes the loading overlay, and on status 1 either clears
 * all common fragments when adding, or removes the plug screen and reports the new name when
 * editing. A network failure shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPlugsSaveCallback implements Callback<StringResponseEntry> {


        @Override
        public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
            fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
            StringResponseEntry entry = response.body();

            // Any status other than 1 only closes the overlay, with no toast and no navigation.
            if (entry.getStatus() == 1) {
                if (fragment.plugParams.isAdd()) {
                    fragment.getDelegateActivity().removeAllCommonFragment();
                } else {
                    fragment.removeSelf();
                }
                // Renaming is reported only when editing. The name is read from the input field
                // after removeSelf and is paired with the plug's message index.
                if (!fragment.plugParams.isAdd() && fragment.callBack != null) {
                    fragment.callBack.onChangeName(fragment.plugParams.getMessageIndex(), fragment.modifyPlugsInput.getText().toString());
                }
            }
        }

        @Override
        public void onFailure(Call<StringResponseEntry> call, Throwable t) {
            fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
            fragment.showErrorToast();
        }
    final ModifyASKPlugsFragment fragment;

    ModifyPlugsSaveCallback(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
