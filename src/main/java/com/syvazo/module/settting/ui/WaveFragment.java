/*
 * Plays a "sonic wave" screen that sends a Wi-Fi name and password as sound and then moves on in
 * the plug flow. Arguments set by newInstance drive the whole screen. ipctype picks the encoder: 0
 * uses VoicePlayer, and any other value uses HiSmartWifiSet with HiSinVoiceData. isadd picks
 * between opening a plug edit screen and popping back. Views are bound in onCreateView before
 * initData uses them. onFinishAnim then reads the credentials and starts the first send, which the
 * play icon can repeat.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.hichip.tools.HiSinVoiceData;
import com.hichip.tools.HiSmartWifiSet;

import org.json.JSONObject;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

public class WaveFragment extends BaseFragment {
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left_icon)
    ImageView commonBarLeftIcon;

    @BindView(R.id.wave_icon)
    ImageView waveIcon;
    @BindView(R.id.wave_hint)
    LocalTextView waveHint;
    @BindView(R.id.modify_plugs_send_wave_back)
    LocalCustomButton modifyPlugsSendWaveBack;
    @BindView(R.id.modify_plugs_send_wave_next)
    LocalCustomButton modifyPlugsSendWaveNext;

    @BindView(R.id.wave_play)
    ImageView wavePlay;

    private Unbinder unbinder;

    private VoicePlayer voicePlayer;
    /**
     * Filled from the arguments in onFinishAnim and read only by toNext when it builds the screen
     * for a non-zero ipctype.
     */
    private String id;

    /**
     * Filled in onFinishAnim; toSendWave passes these to whichever encoder is chosen, so
     * onFinishAnim has to run before the first send.
     */
    private String wifiName;
    private String wifiPass;

    /**
     * Created in initData only when ipctype is not 0, which is why onDestroyView checks it for
     * null.
     */
    private HiSinVoiceData sinVoiceData;

    /**
     * The data string is stored under "data". It is passed on unchanged when ipctype is 0;
     * otherwise it is parsed as a JSON object in toNext.
     */
    public static WaveFragment newInstance(String id, String wifiName, String wifiPass, boolean isAdd, String
            data, int ipctype) {
        // The other methods call getArguments() without a null check, so the fragment relies on
        // being built here with all six keys.
        WaveFragment fragment = new WaveFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("wifiname", wifiName);
        args.putString("wifipass", wifiPass);
        args.putBoolean("isadd", isAdd);
        args.putString("data", data);
        args.putInt("ipctype", ipctype);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.wave_layout, container, false);
        // Binding comes before initData, which sets text on the bound views; onDestroyView
        // releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.sonic_wave));
        waveHint.setLocalText(getResources().getString(R.string.wave_hint));
        modifyPlugsSendWaveBack.setLocalText(getResources().getString(R.string.Back));
        modifyPlugsSendWaveNext.setLocalText(getResources().getString(R.string.Next));

        // This loads the animation into waveIcon. Only startWaveAnimation and stopWaveAnimation
        // start or stop it, and both do nothing while no drawable is on the view yet.
        ApngImageLoader.getInstance().displayApng("assets://apng/animation_ipc_sonic_wave.png", waveIcon, new
                ApngImageLoader.ApngConfig(2147483646, false));

        voicePlayer = new VoicePlayer();
        // Nineteen values, from 4000 to 7600 in steps of 200, handed to the player for the encoded
        // data.
        int[] freqs = new int[]{4000, 4200, 4400, 4600, 4800, 5000, 5200, 5400, 5600, 5800, 6000, 6200, 6400,
                6600, 6800, 7000, 7200, 7400, 7600};
        voicePlayer.setFreqs(freqs);
        voicePlayer.setListener(new VoicePlayerListener() {
            @Override
            public void onPlayStart(VoicePlayer arg0) {
            }

            @Override
            public void onPlayEnd(VoicePlayer arg0) {
                // When the encoded sound ends, the idle look comes back so the play icon can be
                // tapped for another send.
                stopWaveAnimation();
            }
        });
        // sinVoiceData is created for any ipctype other than 0 and stays null for 0.
        if (getArguments().getInt("ipctype") != 0) {
            sinVoiceData = new HiSinVoiceData(getDelegateActivity());
        }
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // Credentials are read here rather than in initData, and sending starts as soon as
        // onFinishAnim is called.
        id = getArguments().getString("id");
        wifiName = getArguments().getString("wifiname");
        wifiPass = getArguments().getString("wifipass");
        toSendWave();
    }


    public void autoSetAudioVolumn() {

    }


    private void startWaveAnimation() {
        // Unbinding nulls the bound views, so this guard skips the work after onDestroyView.
        if (waveIcon == null) {
            return;
        }
        // While sound plays, the play icon is hidden and the wave shown at full opacity;
        // stopWaveAnimation reverses both.
        wavePlay.setVisibility(View.GONE);
        waveIcon.setAlpha(1f);
        ApngDrawable animatable = ApngDrawable.getFromView(waveIcon);
        if (animatable == null) {
            return;
        }
        if (!animatable.isRunning()) {
            animatable.start();
        }
    }

    @OnClick(R.id.modify_plugs_send_wave_next)
    public void toNext() {
        // Any sound still playing is stopped before leaving, so it does not go on behind the next
        // screen.
        if (!voicePlayer.isStopped()) {
            voicePlayer.stop();
        }

        if (getArguments().getInt("ipctype") == 0) {
            // When adding, the plug edit screen gets the raw data string unchanged; otherwise two
            // fragments are popped.
            if (getArguments().getBoolean("isadd")) {
                getMainActivity().addCommonFragment(ModifyPlugsFragment.newInstance("", getArguments().getString
                        ("data"), true, false, true, false));
            } else {
                // removeSelf at the end of the method still runs after these two pops.
                getMainActivity().popCommonFragment(true);
                getMainActivity().popCommonFragment(true);
            }
        } else {
            if (getArguments().getBoolean("isadd")) {

                try {
                    // If data is not valid JSON, the exception is printed, no screen is added, and
                    // removeSelf still removes this fragment.
                    JSONObject obj = new JSONObject(getArguments().getString("data"));
                    Builder builder = new Builder();
                    // Uses the id read in onFinishAnim and marks the plug as added and official,
                    // with the delete and wave options hidden.
                    builder.setId(id)
                            .setAdd(true)
                            .setOffical(true)
                            .setShowDelete(false)
                            .setShowwave(false).setData(obj);
                    getDelegateActivity().addCommonFragment(ModifyASKPlugsFragment.newInstance(builder));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                getMainActivity().popCommonFragment(true);
                getMainActivity().popCommonFragment(true);
            }
        }
        removeSelf();
    }

    @OnClick(R.id.modify_plugs_send_wave_back)
    public void toBack() {
        if (!voicePlayer.isStopped()) {
            voicePlayer.stop();
        }
        removeSelf();
    }

    void stopWaveAnimation() {
        // Posted through runOnUiThread so the view changes run on the UI thread, whichever thread
        // calls this.
        getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the Runnable because the views can be unbound between posting and
                // running.
                if (waveIcon == null) {
                    return;
                }
                wavePlay.setVisibility(View.VISIBLE);
                // Half opacity plus a visible play icon mark the idle state.
                waveIcon.setAlpha(0.5f);
                ApngDrawable animatable = ApngDrawable.getFromView(waveIcon);
                if (animatable == null) {
                    return;
                }
                if (animatable.isRunning()) {
                    animatable.stop();
                }
            }
        });
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick(R.id.wave_play)
    public void toSendWave() {
        autoSetAudioVolumn();
        // For ipctype 0, name and password are encoded into bytes and played once with an interval
        // of 200. Other types hand them to HiSmartWifiSet and HiSinVoiceData, which needs
        // sinVoiceData from initData.
        if (getArguments().getInt("ipctype") == 0) {
            byte[] data = DataEncoder.encodeSSIDWiFi(wifiName, wifiPass);
            int loop = 1;
            int interval = 200;
            voicePlayer.play(data, loop, interval);
        } else {
            //ipc 声波
            HiSmartWifiSet.HiStartSmartConnection(wifiName, wifiPass, (byte) 0x04);
            sinVoiceData.setValue(wifiName, wifiPass);
            sinVoiceData.startSinVoice();
        }
        // Starts for either path, but only VoicePlayer has a listener that stops it when the sound
        // ends.
        startWaveAnimation();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // toClose does not stop playback itself, so this teardown also covers that way out.
        if (!voicePlayer.isStopped()) {
            voicePlayer.stop();
        }
        if (sinVoiceData != null) {
            sinVoiceData.stopSinVoice();
        }
    }
}
