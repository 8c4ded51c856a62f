/*
 * OK handler for the learn dialog that begins at step two. A wsMessageCount of 1 shows the
 * step-two title and help hint for the selected type. A count of 2 or more dismisses the dialog,
 * tears down the fragment and opens the add screen for non-official plugins with the type code at
 * currentIndex. Below 2 it starts scanObservable when an ipaddr is known; isScanning blocks
 * re-entry, and cancel resets the counter.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.user.UserManager;

class LearnStepTwoDialogListener implements TiggleDialogCallback {
    final TiggleDeviceFragment fragment;

    LearnStepTwoDialogListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick(TiggleDialog dialog) {
        if (!fragment.isScanning) {
            // A count of 0 leaves the dialog text unchanged, yet it still reaches the scan branch
            // below.
            if (fragment.wsMessageCount == 1) {
                dialog.setTitleString(fragment.getResources().getString(R.string.learn_step_2));
                dialog.setContent(fragment.tiggleHelpHints.get(fragment.currentIndex));
            }
            if (fragment.wsMessageCount >= 2) {
                dialog.dismiss();
                fragment.wsMessageCount = 0;
                fragment.closeWindow();
                fragment.removeSelf();
                if (fragment.webSocketCall != null) {
                    fragment.webSocketCall.cancel();
                }
                // There is no isOfficalPlugin check here, so this path always goes to the
                // non-official add screen.
                PlugsFragmentNavigator.getInstance().toAddNotOfficalPlugsFragment("", fragment.typeId, fragment.typeCodes.get(fragment.currentIndex));
            } else if (!TextUtils.isEmpty(UserManager.getInstance().getMultiDataEntry().getResult().getIpaddr())) {
                fragment.scanObservable.subscribe();
                dialog.setOkText(fragment.getResources().getString(R.string.tiggle_loading));
                dialog.setOkTextAlpha(0.5f);
                dialog.setApngSize(
                        DensityUtil.dip2px(fragment.getDelegateActivity(), 200),
                        DensityUtil.dip2px(fragment.getDelegateActivity(), 200),
                        DensityUtil.dip2px(fragment.getDelegateActivity(), 10),
                        DensityUtil.dip2px(fragment.getDelegateActivity(), 0)
                );
                dialog.setApng(fragment.iconUrls.get(fragment.currentIndex), Integer.MAX_VALUE - 1);
            } else {
                fragment.showErrorToast();
            }
            // This is set even when only the error toast was shown, so the next OK click is
            // ignored while it stays true.
            fragment.isScanning = true;
        }
    }

    @Override
    public void onCancel(TiggleDialog dialog) {
        fragment.wsMessageCount = 0;
    }
}
