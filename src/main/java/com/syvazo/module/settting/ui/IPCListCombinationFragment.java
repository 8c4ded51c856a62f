/*
 * Shows the current device's IP cameras as a horizontal card gallery with a row of page dots
 * beneath it, and opens a chosen camera with a bundle of its settings. Once the entry animation
 * ends, loadCombinationData fetches the camera list. It fills each entry's name, cached snapshot,
 * last-open time and capability flags, sorts the entries by last-open time and hands them to
 * GalleryAdapter. ipcDataList is the one list shared by the adapter, the dots and the EventBus
 * handlers, which update it in place when a camera is connected or re-keyed and re-sync the
 * selection when one is deleted. CardGalleryHelper owns the selected position, and
 * refreshDotsSelection mirrors it in the dots.
 */
package com.syvazo.module.settting.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.codec.CodecHelper;
import com.syvazo.api.ApiClient;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.DeleteIPCEvent;
import com.syvazo.model.IPCConnectEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCEvent;
import com.syvazo.model.IPCThumbnailClick;
import com.syvazo.model.PlugsNameChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.GalleryAdapter;
import com.syvazo.nova.R;
import com.syvazo.http.ByteUtils;
import com.syvazo.ui.CardGalleryHelper;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SlideOnePageGallery;
import com.syvazo.util.CacheStore;
import com.syvazo.util.TimeUtils;
import com.syvazo.util.AppUtils;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IPCListCombinationFragment extends BaseFragment {


    public static IPCListCombinationFragment newInstance() {
        return new IPCListCombinationFragment();
    }

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_list_gallery)
    SlideOnePageGallery ipcListGallery;
    @BindView(R.id.ipc_list_gallery_dots)
    LinearLayout ipcListGalleryDots;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;

    /**
     * Replaced on each loadCombinationData call and read by the selection callback and the event
     * handlers.
     */
    GalleryAdapter galleryAdapter;
    private LinearLayoutManager layoutManager;
    private CardGalleryHelper cardGalleryHelper;

    /**
     * Created empty in initData so handlers never see null, then replaced in loadCombinationData
     * by the same list instance the adapter holds, so in-place edits show after a notify.
     */
    ArrayList<IPCData> ipcDataList;
    /**
     * Kept so onDestroyView can cancel the request if it is still in flight.
     */
    private Call<CategoryPlugsEntry> categoryCall;

    private Unbinder unbinder;
    /**
     * Position of the camera last sent to the rename screen.
     */
    private int messageIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ipc_list_layout, container, false);
        // Views must be bound before initData, which writes the title and the empty-list text into
        // them.
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Paired with unregister in onDestroyView; every handler below runs on the main thread.
        EventBus.getDefault().register(this);
        // The loading overlay stays up until the category request answers or fails, since both
        // paths call closeLoadingFragment.
        showBlueTimeOutLoadinFramgment();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_ip_camera));
        ipcDataList = new ArrayList<>();
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The list is fetched only after the entry animation has finished, not in onCreateView.
        loadCombinationData();
    }

    /**
     * Opens the camera at position, first making sure audio and storage permissions are held.
     * Because && binds tighter than ||, the request fires if any one of the three permissions is
     * missing. The first two are checked only on Marshmallow and later, and the read check always
     * runs. Once all three are held, an unusable key returns null from buildAccessoryBundle, and
     * the user stays here with its toast.
     */
    public void toIPC(int position) {
        if (AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(getDelegateActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            Bundle bundle = buildAccessoryBundle(ipcDataList.get(position).getKey(), ipcDataList.get(position).getName());
            if (bundle == null) {
                return;
            }
            Intent intent = new Intent(getDelegateActivity(), IPCFragment.class);
            intent.putExtras(bundle);
            getDelegateActivity().startActivity(intent);
        }
    }

    @Override
    public void requestCameraPermission() {
        getMainActivity().setNotNeedToLogin(true);
        // All three permissions are requested together under request code 1, after the main
        // activity's flag is set.
        this.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Rebuilds the gallery from scratch: a new list, adapter, horizontal layout manager and
     * CardGalleryHelper, then one asynchronous request keyed by the current device id. Nothing
     * appears until onResponse fills the list.
     */
    private void loadCombinationData() {

        ipcDataList = new ArrayList<>();
        galleryAdapter = new GalleryAdapter(getDelegateActivity(), ipcDataList);
        layoutManager = new LinearLayoutManager(getDelegateActivity(), LinearLayoutManager.HORIZONTAL, false);

        ipcListGallery.setLayoutManager(layoutManager);
        ipcListGallery.setAdapter(galleryAdapter);

        cardGalleryHelper = new CardGalleryHelper();
        cardGalleryHelper.setShowLeftCardWidth(4);
        cardGalleryHelper.setPagePadding(5);
        cardGalleryHelper.attachToRecyclerView(ipcListGallery);

        // On each page change the card that was playing is reset. notifyItemChanged is posted with
        // the index captured before the reset, so that card redraws after this callback returns
        // rather than during it.
        cardGalleryHelper.setCallBack(new CardGalleryHelper.OnSelectionChangeListener() {
            @Override
            public void onSelectionChange(int position) {
                if (galleryAdapter != null) {
                    final int current = galleryAdapter.getCurrentPlayPosition();
                    galleryAdapter.toResetCurrentStatus();
                    ipcListGallery.post(new Runnable() {
                        @Override
                        public void run() {
                            galleryAdapter.notifyItemChanged(current);
                        }
                    });
                }
                refreshDotsSelection();
            }
        });

        categoryCall = ApiClient.getApi().getCategoryPlugsCallV2(UserManager.getInstance().getCurrentDeviceId(), 2);
        categoryCall.enqueue(new Callback<CategoryPlugsEntry>() {
            @Override
            public void onResponse(Call<CategoryPlugsEntry> call, Response<CategoryPlugsEntry> response) {
                CategoryPlugsEntry categoryPlugsEntry = response.body();
                // isAdded guards against a response that arrives after the fragment has left its
                // activity. A null body or null data list leaves the gallery empty, but the
                // overlay is still closed below.
                if (isAdded() && categoryPlugsEntry != null && categoryPlugsEntry.getResult().getDatas() != null) {

                        for (int i = 0; i < categoryPlugsEntry.getResult().getDatas().size(); i++) {
                            IPCData ipcData = new IPCData();
                            ipcData.setName(categoryPlugsEntry.getResult().getDatas().get(i).getName()).
                                    setDescription("").
                                    setKey(categoryPlugsEntry.getResult().getDatas().get(i).getIpcdata()).
                                    setId(categoryPlugsEntry.getResult().getDatas().get(i).getId());
                            // A blank name falls back to the type label for the id, then "_", then
                            // the id; for example, label Camera and id 7 give Camera_7.
                            if (TextUtils.isEmpty(ipcData.getName()))
                                ipcData.setName(StringResUtils.s(UserManager.getInstance().getSTypeByID(ipcData.getId())) + "_" + ipcData.getId());
                            // CacheStore holds a JSON string per camera id with snapshot and
                            // last_open_time. The time is stored as raw digits in description for
                            // the comparator to parse. A malformed entry is logged, and the
                            // description stays empty.
                            String s = CacheStore.Str(ipcData.getId());
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    ipcData.setSnapshot(jsonObject.getString("snapshot"));
                                    ipcData.setDescription(jsonObject.getLong("last_open_time") + "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Capability flags come from the decoded key. Gson reads untyped
                            // numbers as Double, hence the cast through double to int, and 1 means
                            // enabled. A missing key throws on unboxing and the empty catch stops
                            // there. For {"move":1,"talk":0}, move becomes true, talk false, and
                            // the listen flag is left untouched.
                            try {
                                Gson gson = new Gson();
                                Map<String, Double> map = gson.fromJson(ByteUtils.getReverSCWithOutSnappy(ipcData.getKey()), Map.class);
                                if ((int) ((double) map.get("move")) == 1) {
                                    ipcData.setCanMove(true);
                                } else {
                                    ipcData.setCanMove(false);
                                }
                                if ((int) ((double) map.get("talk")) == 1) {
                                    ipcData.setCanTalk(true);
                                } else {
                                    ipcData.setCanTalk(false);
                                }
                                if ((int) ((double) map.get("monitor")) == 1) {
                                    ipcData.setCanListen(true);
                                } else {
                                    ipcData.setCanListen(false);
                                }
                            } catch (Exception e) {

                            }

                            ipcDataList.add(ipcData);
                        }
                        // Most recently opened cameras first, never opened ones last
                        Collections.sort(ipcDataList, new Comparator<IPCData>() {
                            @Override
                            public int compare(IPCData lhs, IPCData rhs) {
                                // Example: descriptions 5000 and 3000 return -1, so 5000 sorts
                                // first; an empty description against 3000 returns 1 and goes
                                // after it.
                                if (TextUtils.isEmpty(lhs.getDescription()) && TextUtils.isEmpty(rhs.getDescription())) {
                                    return 0;
                                }
                                if (TextUtils.isEmpty(lhs.getDescription())) {
                                    return 1;
                                }
                                if (TextUtils.isEmpty(rhs.getDescription())) {
                                    return -1;
                                }
                                // At this point every non-empty description is the digits written
                                // from getLong above, so parseLong receives a number.
                                long f = Long.parseLong(lhs.getDescription());
                                long f1 = Long.parseLong(rhs.getDescription());

                                if (f > f1) {
                                    return -1;
                                } else if (f < f1) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                        // The adapter gets the list it was built with. The full refresh, the dot
                        // rebuild and the selection repaint follow the sort, so dot i matches card
                        // i.
                        galleryAdapter.setData(ipcDataList);
                        galleryAdapter.notifyDataSetChanged();
                        updateDots();
                        refreshDotsSelection();
                }
                // Runs whether or not data arrived, ending the overlay shown in onCreateView.
                closeLoadingFragment();
            }

            @Override
            public void onFailure(Call<CategoryPlugsEntry> call, Throwable t) {
                closeLoadingFragment();
            }
        });
    }

    /**
     * Rebuilds one blank dot per camera; images are set only by refreshDotsSelection, which every
     * caller runs right after. With no cameras the empty-state text is shown, otherwise hidden.
     */
    void updateDots() {
        if (ipcDataList != null) {
            ipcListGalleryDots.removeAllViews();
            for (int i = 0; i < ipcDataList.size(); i++) {
                ImageView imageView = new ImageView(getDelegateActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(5, 5, 5, 5);


                ipcListGalleryDots.addView(imageView);
            }
            if (ipcDataList.size() <= 0) {
                listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
                listviewEmpty.setVisibility(View.VISIBLE);
            } else {
                listviewEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Paints the dot at the helper's current position active and every other dot inactive. It
     * needs cardGalleryHelper, which exists only after loadCombinationData. A position past the
     * last dot leaves all dots inactive.
     */
    void refreshDotsSelection() {
        for (int i = 0; i < ipcListGalleryDots.getChildCount(); i++) {
            ImageView imageView = (ImageView) ipcListGalleryDots.getChildAt(i);
            i("current:" + cardGalleryHelper.getCurrentItemPos());
            if (i == cardGalleryHelper.getCurrentItemPos()) {
                imageView.setImageResource(R.drawable.icon_ipc_pagecontrol_active);
            } else {
                imageView.setImageResource(R.drawable.icon_ipc_pagecontrol_inactive);
            }
        }
    }

    /**
     * Turns a stored camera key into the launch bundle, or shows a toast and returns null when the
     * id fails the type checks. If the decoded key does not parse as JSON, the whole decoded
     * string is the id.
     */
    private Bundle buildAccessoryBundle(String key, String name) {
        String decodekey = ByteUtils.getReverSCWithOutSnappy(key);
        Map<String, Object> map = null;
        // The decoded key is either a JSON object or the plain accessory id
        boolean isJson = false;
        try {
            Gson gson = new Gson();
            map = gson.fromJson(decodekey, Map.class);
            isJson = true;
        } catch (JsonSyntaxException e) {
        }
        String id = "";

        if (isJson) {
            id = (String) map.get("id");
        } else {
            id = decodekey;
        }
        // The id is converted to hex, where the first digit is the device type and the next two
        // the sub-type. For example, a dinID starting 312 gives type 3 and sub-type 12. These
        // substrings need at least three characters.
        String dinID = CodecHelper.str64ToHexStr(id);

        String type = dinID.substring(0, 1);
        if (!checkDType(type)) {
            showToast("wrong id!");
            return null;
        }

        String sType = dinID.substring(1, 3);
        String sTypeName = UserManager.getInstance().getSType(sType);
        if (sTypeName == null) {
            showToast("wrong id!");
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("new_accessory", true);

        bundle.putString("accessory_id", id);
        bundle.putString("accessory_din_id", dinID);
        // type has already passed checkDType as a single digit from 0 to 8, so Integer.valueOf
        // cannot fail here.
        bundle.putInt("accessory_type", Integer.valueOf(type));
        bundle.putString("accessory_s_type", sTypeName);
        bundle.putBoolean("accessory_on", false);
        // Only a JSON key carries the extra fields; for a plain id, the bundle holds just the
        // entries above.
        if (isJson) {
            String devKey = (String) map.get("key");
            String DevData = CodecHelper.Decrypt(devKey);
            if (DevData != null) {
                // The decrypted key is read as devID:pwd. For example, abc:123 gives devID abc and
                // pwd 123, while abc alone gives an empty pwd. If decryption yields null, neither
                // entry is added.
                String[] dd = DevData.split(":");
                bundle.putString("devID", dd[0]);

                if (dd.length > 1)
                    bundle.putString("pwd", dd[1]);
                else
                    bundle.putString("pwd", "");
            }
            bundle.putString("accessory_key", devKey);

            // Absent fields get defaults: id_8 none, supplier tst, wifi on, move, monitor and talk
            // 1, and wave 0. Numeric fields arrive as Double from Gson and are narrowed through
            // double to int.
            if (map.get("id_8") == null)
                bundle.putString("accessory_id_8", "none");
            else
                bundle.putString("accessory_id_8", (String) map.get("id_8"));

            if (map.get("ipc") == null)
                bundle.putString("accessory_ipc_supplier", "tst");
            else
                bundle.putString("accessory_ipc_supplier", (String) map.get("ipc"));

            if (map.get("wifi") == null)
                bundle.putBoolean("accessory_wifi", true);
            else
                bundle.putBoolean("accessory_wifi", ((int) (double) (Double) map.get("wifi")) == 1);

            if (map.get("move") == null)
                bundle.putInt("accessory_ipc_move", 1);
            else
                bundle.putInt("accessory_ipc_move", (int) (double) (Double) map.get("move"));

            if (map.get("monitor") == null)
                bundle.putInt("accessory_ipc_monitor", 1);
            else
                bundle.putInt("accessory_ipc_monitor", (int) (double) (Double) map.get("monitor"));

            if (map.get("talk") == null)
                bundle.putInt("accessory_ipc_talk", 1);
            else
                bundle.putInt("accessory_ipc_talk", (int) (double) (Double) map.get("talk"));
            if (map.containsKey("wave")) {
                bundle.putInt("accessory_ipc_wave", (int) (double) (Double) map.get("wave"));
            } else {
                bundle.putInt("accessory_ipc_wave", 0);
            }

            // key holds the decoded text, not the stored key passed in.
            bundle.putString("key", decodekey);
            bundle.putString("name", name);
        }
        Log.i("123", "scan.bundle = " + bundle.keySet());
        return bundle;
    }

    /**
     * Returns true if any character of type is a digit from 0 to 8. The caller passes one
     * character, so 9 or a hex letter fails.
     */
    public boolean checkDType(String type) {
        Pattern pattern = Pattern.compile("[012345678]");
        Matcher matcher = pattern.matcher(type);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    public void toChangePlugName(int position) {
        messageIndex = position;
        // Opens the rename screen with the current name and the decoded key.
        PlugsFragmentNavigator.getInstance().toModifyPlugsNameFragment(ipcDataList.get(position).getName(), ByteUtils.getReverSCWithOutSnappy(ipcDataList.get(position).getKey()), false, true);
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @Override
    public void onDestroyView() {
        // Teardown order: stop events, cancel the pending request, release the adapter, then
        // unbind the views last. A second unbind throws.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (categoryCall != null) {
            categoryCall.cancel();
        }
        if (galleryAdapter != null) {
            galleryAdapter.toDesory();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IPCThumbnailClick event) {
        // A thumbnail tap jumps the gallery to that card and repaints the dots.
        cardGalleryHelper.setCurrentItemPos(event.getPosition());
        refreshDotsSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlugsNameChangeEvent event) {

    }

    /**
     * Re-syncs the selected card and scroll offset after a delete; the comparisons treat
     * ipcDataList.size() as the count left after removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteIPCEvent event) {
        galleryAdapter.toResetCurrentStatus();
        // No cameras are left, so the position and offset both return to 0.
        if (ipcDataList.size() == 0) {
            cardGalleryHelper.setOnlyCurrentItemPos(0);
            galleryAdapter.notifyItemRangeChanged(0, ipcDataList.size());
            cardGalleryHelper.setmCurrentItemOffset(0);
        } else if (event.getDeleteIndex() == ipcDataList.size()) {
            cardGalleryHelper.setOnlyCurrentItemPos(event.getDeleteIndex() - 1);
            cardGalleryHelper.setmCurrentItemOffset(cardGalleryHelper.getmCurrentItemOffset() - cardGalleryHelper.getDestItemOffset(1));
            galleryAdapter.notifyItemRangeChanged(ipcDataList.size() - 1, ipcDataList.size());
        } else {
            // A card before the end was removed, so the next card now sits at deleteIndex and the
            // position stays there with the offset set to that card's place. Deleting index 0
            // resets to the start instead.
            if (event.getDeleteIndex() - 1 >= 0) {
                cardGalleryHelper.setOnlyCurrentItemPos(event.getDeleteIndex());
                cardGalleryHelper.setmCurrentItemOffset(cardGalleryHelper.getDestItemOffset(event.getDeleteIndex()));
                galleryAdapter.notifyItemRangeChanged(event.getDeleteIndex(), ipcDataList.size());
            } else {
                cardGalleryHelper.setOnlyCurrentItemPos(0);
                cardGalleryHelper.setmCurrentItemOffset(0);
                galleryAdapter.notifyItemRangeChanged(0, ipcDataList.size());
            }
        }

        // The dots are rebuilt for the new count before the selection is repainted.
        updateDots();
        refreshDotsSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IPCConnectEvent event) {
        // Reloads the cached snapshot and last-open time for the camera whose id matches, then
        // redraws, stopping at the first match that parses. Unlike loading, the description here
        // becomes formatted local time text rather than raw digits.
        for (int i = 0; i < ipcDataList.size(); i++) {
            if (ipcDataList.get(i).getId().equals(event.getPlugId())) {
                String s = CacheStore.Str(event.getPlugId());
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String snapshot = jsonObject.getString("snapshot");
                        ipcDataList.get(i).setSnapshot(snapshot);
                        long last_open_time = jsonObject.getLong("last_open_time");
                        String localTimeText = TimeUtils.getLocalTimeText(last_open_time);
                        ipcDataList.get(i).setDescription(localTimeText);
                        galleryAdapter.notifyDataSetChanged();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IPCEvent event) {

        // The event key is JSON with an id, and the matching camera's key is replaced in place for
        // later opens and renames. Bad JSON or no match changes nothing.
        try {
            JSONObject jsonObject = new JSONObject(event.getKey());
            String id = jsonObject.getString("id");
            for (int i = 0; i < ipcDataList.size(); i++) {
                if (ipcDataList.get(i).getId().equals(id)) {
                    ipcDataList.get(i).setKey(event.getKey());
                    return;
                }
            }
        } catch (Exception e) {

        }
    }
}
