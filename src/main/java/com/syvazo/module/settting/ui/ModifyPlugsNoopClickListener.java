/*
 * Cancel handler for a common dialog that does nothing when clicked; the stored fragment is never
 * read.
 */
package com.syvazo.module.settting.ui;

class ModifyPlugsNoopClickListener implements CommonDialogCancelListener {

        @Override
        public void onClick() {

        }
    final ModifyASKPlugsFragment fragment;

    ModifyPlugsNoopClickListener(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
