/*
 * Confirmation OK handler that removes the feedback fragment through its removeSelf.
 */
package com.syvazo.module.settting.ui;

class FeedBackRemoveCallback implements CommonDialogOkListener {

    final FeedBackFragment fragment;

    FeedBackRemoveCallback(FeedBackFragment feedBackFragment) {
        fragment = feedBackFragment;
    }

    @Override
    public void onOkClick() {
        fragment.removeSelf();
    }
}
