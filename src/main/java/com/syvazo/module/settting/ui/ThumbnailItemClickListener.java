/*
 * Posts the clicked item's position as an IPCThumbnailClick event on the default EventBus, then
 * removes the thumbnail fragment. The event is posted before the fragment removes itself.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.syvazo.model.IPCThumbnailClick;

import org.greenrobot.eventbus.EventBus;

class ThumbnailItemClickListener implements AdapterView.OnItemClickListener {
  final IPCThumbnailFragment fragment;

  ThumbnailItemClickListener(IPCThumbnailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    EventBus.getDefault().post(new IPCThumbnailClick(position));

    fragment.removeSelf();

  }
}
