/*
 * Shows the IPCData list it was created with in a grid, under a title bar with a back button.
 * newInstance stores the list in the arguments. onCreateView inflates and binds the layout, then
 * initData reads the list back, builds the adapter and sets the fade animations and the item click
 * handler. Pressing back removes the fragment, and onDestroyView releases the bindings.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.IPCData;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.IPCThumbnailAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

import java.util.ArrayList;

public class IPCThumbnailFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_thumbnail_gridview)
    GridView ipcThumbnailGridview;

    private ArrayList<IPCData> data;

    IPCThumbnailAdapter thumbnailAdapter;


    /**
     * The only place that sets the "data" argument, which initData reads without a check, so the
     * fragment must be created through this method.
     */
    public static IPCThumbnailFragment newInstance(ArrayList<IPCData> data) {
        IPCThumbnailFragment fragment = new IPCThumbnailFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ipc_thumbnail_layout, container, false);
        // Binding has to finish before initData runs, because initData uses the bound title and
        // grid fields.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_ip_camera));
        // The cast is unchecked, so the value stored under "data" must be an ArrayList of IPCData.
        data = (ArrayList<IPCData>) getArguments().getSerializable("data");
        thumbnailAdapter = new IPCThumbnailAdapter(getDelegateActivity(), data);
        ipcThumbnailGridview.setAdapter(thumbnailAdapter);
        this.setBaseEnterAnim(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
        this.setBaseOuterAnim(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out));
        // The listener receives the fragment itself, so item clicks can act on it.
        ipcThumbnailGridview.setOnItemClickListener(new ThumbnailItemClickListener(this));
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        this.removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and sets the bound view fields back to null.
        unbinder.unbind();
    }
}
