/*
 * Drives the learn dialog of TiggleDeviceFragment from its OK button, using the fragment's
 * wsMessageCount as the step counter. Below 2, an OK click shows step text for the selected type
 * and, if an ipaddr is known, starts scanObservable. At 2 or more it ends the flow: the dialog is
 * dismissed, the fragment is closed and removed, and navigation goes on to a plug screen.
 * isScanning blocks further clicks, and cancel resets the counter to 0.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.user.UserManager;

class LearnStepDialogListener implements TiggleDialogCallback {
    final TiggleDeviceFragment fragment;

    LearnStepDialogListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick(TiggleDialog dialog) {
        if (!fragment.isScanning) {
            // Hint lists are indexed by currentIndex, the type chosen in the selector. For
            // example, a count of 1 shows learn_step_2 with tiggleHelpHints.get(currentIndex).
            if (fragment.wsMessageCount == 0) {
                dialog.setTitleString(fragment.getResources().getString(R.string.learn_step_1));
                dialog.setContent(fragment.tiggleHints.get(fragment.currentIndex));
            } else if (fragment.wsMessageCount == 1) {
                dialog.setTitleString(fragment.getResources().getString(R.string.learn_step_2));
                dialog.setContent(fragment.tiggleHelpHints.get(fragment.currentIndex));
            }
            // This is checked apart from the text branch above, so a count of 2 skips the text
            // update and finishes. Before navigating it resets the counter and cancels the socket
            // call if present.
            if (fragment.wsMessageCount >= 2) {
                dialog.dismiss();
                fragment.wsMessageCount = 0;
                fragment.closeWindow();
                fragment.removeSelf();
                if (fragment.webSocketCall != null) {
                    fragment.webSocketCall.cancel();
                }
                // Official plugins go to the rename screen with true flags; other plugins go to
                // the add screen with the type code at currentIndex.
                if (fragment.isOfficalPlugin) {
                    PlugsFragmentNavigator.getInstance().toModifyPlugsNameFragment("", fragment.typeId, true, fragment.isOfficalPlugin);
                } else {
                    PlugsFragmentNavigator.getInstance().toAddNotOfficalPlugsFragment("", fragment.typeId, fragment.typeCodes.get(fragment.currentIndex));
                }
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
                // During the scan the type's icon at currentIndex is loaded with Integer.MAX_VALUE
                // - 1 as its second argument, and the OK text reads as loading at half alpha.
                dialog.setApng(fragment.iconUrls.get(fragment.currentIndex), Integer.MAX_VALUE - 1);
            } else {
                fragment.showErrorToast();
            }
            // This is set after every branch, including the finish and error-toast paths, so later
            // OK clicks do nothing while it stays true.
            fragment.isScanning = true;
        }
    }

    @Override
    public void onCancel(TiggleDialog dialog) {
        // Cancel only rewinds the step counter; isScanning keeps its value.
        fragment.wsMessageCount = 0;
    }
}
