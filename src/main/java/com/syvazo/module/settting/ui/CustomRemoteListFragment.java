/*
 * Lists the smart plugs of a category and saves the one the user selects as a custom remote.
 * newInstance stores a CategoryPlugsEntry under "data". initData reads it back, gives its plug
 * list and its stored plug id to a CustomRemoteAdapter, and hides the save button when the list is
 * empty. toSave sends the adapter's selected id with a fresh messageId, and completion arrives as
 * a DeviceResultEvent on EventBus. Only a "CUSTOMIZE_BUTTON" event with that same messageId closes
 * the loading view, writes the selection back into the entry and removes the fragment.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.CustomRemoteAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomRemoteListFragment extends BaseFragment {
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_left)
    ImageView commonBarLeft;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_title_bar)
    RelativeLayout commonTitleBar;
    @BindView(R.id.custom_remote_hint)
    LocalTextView customRemoteHint;
    @BindView(R.id.custom_remote_listview)
    ListView customRemoteListview;
    private Unbinder unbinder;
    private CustomRemoteAdapter remoteAdapter;
    private CategoryPlugsEntry entry;
    private ArrayList<CategoryPlugsEntry.ResultBean.SmartplugBean> list;
    /**
     * Id of the latest save request; it is null until toSave runs, so events arriving before then
     * never match.
     */
    private String messageId;

    public static CustomRemoteListFragment newInstance(
            CategoryPlugsEntry categoryPlugsEntry) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", categoryPlugsEntry);
        CustomRemoteListFragment fragment = new CustomRemoteListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.custom_remote_layout, container,
                false);
        unbinder = ButterKnife
                .bind(this,
                        view);
        // Registered before initData and paired with the unregister in onDestroyView; greenrobot
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault()
                .register(this);
        initData();
        return view;
    }

    @OnClick(R.id.common_bar_left)
    public void toSave() {
        showTimeOutLoadinFramgment();
        // Each press gets a new id, so an event for an earlier request no longer matches once its
        // id is replaced.
        messageId = MessageUtils.getMessageId();
        ApiClient.getApi()
                .getSaveCustomRemoteCall(
                        UserManager.getInstance()
                                .getUser().getResult()
                                .getUid(), messageId,
                        UserManager.getInstance()
                                .getMultiDataEntry().getResult()
                                .getDevicetoken(),
                        remoteAdapter
                                .getSelectId()).enqueue(new CustomRemoteListCallback(
                this));
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(
                R.string.custom_remote_title));
        entry = (CategoryPlugsEntry) getArguments().getSerializable("data");
        // Unchecked cast of the plug list; the result may be null, and the check below handles
        // that case.
        list = (ArrayList<CategoryPlugsEntry.ResultBean.SmartplugBean>) entry
                .getResult()
                .getSmartplug();
        remoteAdapter = new CustomRemoteAdapter(
                getDelegateActivity(), list,
                entry.getResult()
                        .getPlugininfo()
                        .getSmartplugid());
        customRemoteListview.setAdapter(remoteAdapter);
        // With no plugs, the hint says there is nothing to choose and the save button is made
        // invisible, so it cannot be pressed.
        if (list == null || list.size() <= 0) {
            customRemoteHint.setLocalText(getResources().getString(
                    R.string.custom_remote_hint_no));
            commonBarLeft.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    /**
     * Runs on the main thread because it touches the loading view and removes the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        if("CUSTOMIZE_BUTTON".equals(event.getCmdType())){
            String id = event.getMessageId();
            if(messageId != null && messageId.equals(id)){
                closeLoadingFragment();
                // The entry's stored plug id changes only after the matching event arrives, and it
                // takes the adapter's selection at that moment.
                entry.getResult()
                        .getPlugininfo()
                        .setSmartplugid(remoteAdapter
                                .getSelectId());
                removeSelf();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault()
                .unregister(this);
    }
}
