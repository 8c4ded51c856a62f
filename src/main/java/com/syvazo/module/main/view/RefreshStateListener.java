/*
 * Moves the list footer through the load states. It is hidden on init and shown with a localized
 * release-to-load prompt on start. It switches to a loading prompt while the load runs, and it is
 * blanked and hidden on stop. onFinish leaves it unchanged.
 */
package com.syvazo.module.main.view;

import android.view.View;
import com.syvazo.nova.R;
import com.syvazo.ui.LoadStateListener;
import com.syvazo.util.StringResUtils;

class RefreshStateListener implements LoadStateListener {
    final MainMiddleFragment fragment;

    RefreshStateListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit() {
        this.fragment.listFooterView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        // The resource text, not its id, is passed to getLocalizedString.
        this.fragment.listFooterView.setText(StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.release_to_load)));
        this.fragment.listFooterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDoing() {
        this.fragment.listFooterView.setText(StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.loading)));
    }

    @Override
    public void onFinish(int result) {
    }

    @Override
    public void onStop() {
        // The old prompt is cleared before hiding, so the footer shows no stale text until onStart
        // sets it again.
        this.fragment.listFooterView.setText("   ");
        this.fragment.listFooterView.setVisibility(View.GONE);
    }
}
