package com.syvazo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows one picture (a doorbell capture) over the whole screen; the close button removes it.
 */
public class PhotoViewFragment extends BaseFragment {

    @BindView(R.id.photo_view_image)
    ImageView photoViewImage;

    private Unbinder unbinder;

    public static PhotoViewFragment newInstance(String url) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_view_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        ImageLoader.getInstance().displayImage(getArguments().getString("url"), photoViewImage);
        return view;
    }

    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
