/*
 * Shows a full-screen SOS alarm built from the static currentSosEntry and loops an alarm sound
 * until the alarm is stopped or ignored. onCreateView binds the views, fills them through initData
 * and registers with EventBus. A new SOSevent refills the screen and restarts the sound, and a
 * RemoveSosFinish closes it. Stop posts a TASK_DISARM DeviceCmdEvent tagged with a fresh message
 * id and shows a loading overlay; a success dialog follows only when the closing event carries
 * that id. currentSosEntry must be set before the view is created, since initData reads it without
 * a null check.
 */
package com.syvazo.module.main.view;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.model.DeviceCmdEvent;
import com.syvazo.model.RemoveSosFinish;
import com.syvazo.model.SOSevent;
import com.syvazo.model.SosStatusEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.TextDrawable;
import com.syvazo.ui.TimeTextView;
import com.syvazo.util.ImageUtil;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.TimeUtils;
import com.syvazo.user.UserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SOSFragment extends BaseFragment {


    public static SOSFragment newInstance() {
        SOSFragment sosFragment = new SOSFragment();
        return sosFragment;
    }


    @BindView(R.id.sos_title)
    LocalTextView sosTitle;
    @BindView(R.id.sos_avator)
    CircularView sosAvator;
    @BindView(R.id.sos_name)
    TextView sosName;
    @BindView(R.id.sos_description)
    LocalTextView sosDescription;
    @BindView(R.id.sos_stop)
    LocalCustomButton sosStop;
    @BindView(R.id.sos_ignore)
    LocalCustomButton sosIgnore;
    @BindView(R.id.sos_time)
    TimeTextView sosTime;
    /**
     * Recreated on every initData call and released in onDestroyView.
     */
    SoundPool soundPool;
    public long startTime;
    /**
     * Stream id returned by play, used by stop. It is set asynchronously once the sample finishes
     * loading.
     */
    int id;
    @BindView(R.id.sos_intimidation_description)
    LocalTextView sosIntimidationDescription;
    /**
     * Static, so every instance shares it. It must be set before the fragment is shown, and
     * initData reads it on each refresh.
     */
    public static SosStatusEntry currentSosEntry;

    /**
     * Holds the message id of this screen's disarm request. toStop sets it, and incoming
     * RemoveSosFinish ids are compared with it.
     */
    private String messageId = "";

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.sos_layout, container, false);
        // Binding comes before initData because initData writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        getMainActivity().showSOSLayout(false);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters first so no event handler runs against the released sound pool or the
        // unbound views. initData creates soundPool during onCreateView.
        EventBus.getDefault().unregister(this);
        soundPool.stop(id);
        soundPool.release();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SOSevent event) {
        // Each new SOS event rebuilds the screen from currentSosEntry, which also restarts the
        // alarm sound.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveSosFinish event) {
        // Any RemoveSosFinish closes the overlay and this screen. The dialog appears only when the
        // event's id matches the one sent from toStop, so a disarm started elsewhere closes the
        // screen without it.
        closeLoadingFragment();
        removeSelf();
        if (event.getMessageid().equals(messageId)){
            CustomAlertDialog.createBuilder(getDelegateActivity()).setOk("Yes")
                .setCancel("No")
                .setOKListener(new CommonDialogOkListener() {
                    @Override
                    public void onOkClick() {

                    }
                }).setContent(getResources().getString(R.string.sos_disarm_success)).preBuilder().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // Converts the entry's time to a UTC timestamp, which sosTime receives as its start.
        startTime = TimeUtils.getUTCTime(currentSosEntry.getResult().getTime());
        sosTime.setStartTime(startTime);
        sosTitle.setText(UserManager.getInstance().getCurrentDevice().getName());
        sosStop.setLocalText(getResources().getString(R.string.sos_stop));
        sosIgnore.setLocalText(getResources().getString(R.string.sos_ignore));
        sosDescription.setLocalText(getResources().getString(R.string.tigger_alarm));

        // A non-empty intimidation message takes over the screen: only it is shown, and the
        // description, avatar and name are hidden.
        if (!TextUtils.isEmpty(currentSosEntry.getResult().getIntimidationmessage())) {
            sosIntimidationDescription.setLocalText(currentSosEntry.getResult().getIntimidationmessage());
            sosIntimidationDescription.setVisibility(View.VISIBLE);
            sosDescription.setVisibility(View.GONE);
            sosAvator.setVisibility(View.INVISIBLE);
            sosName.setVisibility(View.GONE);

        } else {
            sosIntimidationDescription.setVisibility(View.GONE);
            sosDescription.setVisibility(View.VISIBLE);
            sosAvator.setVisibility(View.VISIBLE);
            sosName.setVisibility(View.VISIBLE);

            String nameString = "";
            logInfo("uid:" + currentSosEntry.getResult().getUid());
            // For a uid, the avatar starts as a text drawable built from the uid; the last
            // argument says whether that uid is the signed-in user's own. If a photo path is
            // present, the image at ServerConfig.cdnHost plus that path is then loaded into the
            // avatar.
            if (!TextUtils.isEmpty(currentSosEntry.getResult().getUid())) {
                String uidString = currentSosEntry.getResult().getUid();
                TextDrawable baseTextDrawable = ImageUtil.getBaseTextDrawable(getDelegateActivity(), currentSosEntry.getResult().getUid(), UserManager.getInstance().getUser().getResult().getUid().equals(currentSosEntry.getResult().getUid()));
                int size = sosAvator.getLayoutParams().height;
                sosAvator.setBaseTextDrawable(baseTextDrawable, size, size);
                if (!TextUtils.isEmpty(currentSosEntry.getResult().getPhoto())) {
                    ImageLoader.getInstance().displayImage(ServerConfig.cdnHost + currentSosEntry.getResult().getPhoto(), sosAvator);
                }
                sosName.setText(uidString);


            } else if ("TASK_ANTIINTERFER_SOS".equals(currentSosEntry.getCmd())) {

                sosAvator.setVisibility(View.INVISIBLE);
                sosDescription.setVisibility(View.GONE);
                sosName.setText(currentSosEntry.getResult().getIntimidationmessage());
                sosName.setVisibility(View.VISIBLE);
            } else if (currentSosEntry.getResult().getIsdevice()) {
                String pluginName = currentSosEntry.getResult().getPluginname();
                sosAvator.setImageResource(R.drawable.icon_sos_device_knockover);
                sosName.setText(pluginName);
            } else {
                // Otherwise the name is the plugin name, or the localized type name plus "_" plus
                // the plugin id, for example "X_7" for type name X and plugin id 7. If
                // Integer.parseInt rejects the category, the catch skips the icon and the name
                // keeps its starting value.
                try {

                    if (!TextUtils.isEmpty(currentSosEntry.getResult().getPluginname())) {
                        nameString = currentSosEntry.getResult().getPluginname();
                    } else {
                        String typeName = UserManager.getInstance().getNameByBigIDAndSType(Integer.parseInt(currentSosEntry.getResult().getCategory()), currentSosEntry.getResult().getSubcategory());
                        String description = StringResUtils.getLocalizedString(typeName);
                        nameString = description + "_" + currentSosEntry.getResult().getPluginid();
                    }
                    // Category "20" looks up its icon by subcategory alone; every other category
                    // uses category and subcategory.
                    if ("20".equals(currentSosEntry.getResult().getCategory())) {
                        sosAvator.setImageResource(UserManager.getInstance().getIconBySTypeId(currentSosEntry.getResult().getSubcategory()));
                    } else {
                        sosAvator.setImageResource(UserManager.getInstance().getIconByBigIDAndSType(currentSosEntry.getResult().getCategory(), currentSosEntry.getResult().getSubcategory()));
                    }
                } catch (Exception ignored) {

                }
                sosName.setText(nameString);
            }
            // In every branch without an intimidation message, TASK_FC_SOS replaces the
            // description text.
            if ("TASK_FC_SOS".equals(currentSosEntry.getCmd())) {
                sosDescription.setLocalText(getResources().getString(R.string.door_tamper_alarm));
            }
        }


        //加载音频
        if (soundPool != null) {
            // initData runs again on each SOSevent, so the old pool is stopped and released first
            // to keep only one alarm loop playing.
            soundPool.stop(id);
            soundPool.release();
        }
        // Allows up to 10 streams on STREAM_SYSTEM; the last argument is the sample-rate converter
        // quality.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(getDelegateActivity(), R.raw.sos, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                // A loop count of -1 repeats without end, at full volume on both channels and
                // normal rate, until stop(id) runs in initData or onDestroyView.
                id = soundPool.play(sampleId, 1, 1, 0, -1, 1);

            }
        });
    }

    @OnClick(R.id.sos_stop)
    public void toStop() {
        // A new id is made for each press, and the matching RemoveSosFinish is recognized by it.
        messageId = MessageUtils.getMessageId();
        getMainActivity().showSOSLayout(false);
        // The disarm request goes out through EventBus, and this fragment then waits under the
        // loading overlay for a RemoveSosFinish.
        DeviceCmdEvent disarmEvent = new DeviceCmdEvent("TASK_DISARM");
        disarmEvent.setMessageid(messageId);
        EventBus.getDefault().post(disarmEvent);
        showTimeOutLoadinFramgment();
    }

    @OnClick(R.id.sos_ignore)
    public void toIgnore() {
        // Removes the screen without disarming and passes true to showSOSLayout, unlike
        // onCreateView and toStop, which pass false.
        removeSelf();
        getMainActivity().showSOSLayout(true);
    }
}
