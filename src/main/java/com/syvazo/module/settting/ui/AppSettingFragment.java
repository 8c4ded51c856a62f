package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.AdEntry;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.ad.AdFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.LanguageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app tab of SettingFragment: language, version, about, help, feedback, app password, ads and
 * privacy. The system label opens the network self-test. Every row and its arrow image call the
 * same handler (see AppSettingFragment_ViewBinding).
 */
public class AppSettingFragment extends BaseFragment {

    @BindView(R.id.app_setting_system_label)
    LocalTextView appSettingSystemLabel;
    @BindView(R.id.app_setting_language)
    LocalTextView appSettingLanguage;
    @BindView(R.id.app_setting_language_nor)
    ImageView appSettingLanguageNor;
    @BindView(R.id.app_setting_version)
    LocalTextView appSettingVersion;
    @BindView(R.id.app_setting_version_nor)
    TextView appSettingVersionNor;
    @BindView(R.id.app_setting_information_label)
    LocalTextView appSettingInformationLabel;
    @BindView(R.id.app_setting_about_us)
    LocalTextView appSettingAboutUs;
    @BindView(R.id.app_setting_about_nor)
    ImageView appSettingAboutNor;
    @BindView(R.id.app_setting_help)
    LocalTextView appSettingHelp;
    @BindView(R.id.app_setting_help_nor)
    ImageView appSettingHelpNor;
    @BindView(R.id.app_setting_feedback)
    LocalTextView appSettingFeedback;
    @BindView(R.id.app_setting_feedback_nor)
    ImageView appSettingFeedbackNor;
    @BindView(R.id.app_setting_password)
    LocalTextView appSettingPassword;
    @BindView(R.id.app_setting_password_nor)
    ImageView appSettingPasswordNor;
    @BindView(R.id.app_setting_ad)
    LocalTextView appSettingAd;
    @BindView(R.id.app_setting_ad_nor)
    ImageView appSettingAdNor;
    @BindView(R.id.app_setting_ad_line)
    View appSettingAdLine;
    @BindView(R.id.app_setting_private)
    LocalTextView appSettingPrivate;
    @BindView(R.id.app_setting_private_nor)
    ImageView appSettingPrivateNor;
    private Unbinder unbinder;

    public static AppSettingFragment newInstance() {
        return new AppSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.app_setting_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        updataUI();
        appSettingVersionNor.setText(AppUtils.getVersion(getDelegateActivity()));
        // The ad row is shown only when a cached ad list holds at least one ad.
        AdEntry adEntry = AppUtils.getAdList(false);
        if (adEntry != null && adEntry.getResult() != null && adEntry.getResult().size() > 0) {
            appSettingAd.setVisibility(View.VISIBLE);
            appSettingAdNor.setVisibility(View.VISIBLE);
            appSettingAdLine.setVisibility(View.VISIBLE);
        } else {
            appSettingAd.setVisibility(View.GONE);
            appSettingAdNor.setVisibility(View.GONE);
            appSettingAdLine.setVisibility(View.GONE);
        }
    }

    private void updataUI() {
        appSettingSystemLabel.setLocalText("System");
        appSettingLanguage.setLocalText("Language");
        appSettingVersion.setLocalText(getResources().getString(R.string.advanced_setting_version));
        appSettingInformationLabel.setLocalText("Information");
        appSettingAboutUs.setLocalText("About us");
        appSettingHelp.setLocalText(getResources().getString(R.string.help_title));
        appSettingFeedback.setLocalText(getResources().getString(R.string.app_setting_feedback));
        appSettingPassword.setLocalText(getResources().getString(R.string.app_setting_password));
        appSettingAd.setLocalText("Ad");
        appSettingPrivate.setLocalText(getResources().getString(R.string.app_private));
    }

    @OnClick(R.id.app_setting_system_label)
    public void toChangeIP() {
        getDelegateActivity().addCommonFragment(SelfTestFragment.newInstance());
    }

    /**
     * Downloads the language list with the loading view; when it arrives, LanguageManager opens
     * LanguageFragment (see DownloadListSubscriber).
     */
    @OnClick({R.id.app_setting_language, R.id.app_setting_language_nor})
    public void toChangeAppLanguage() {
        LanguageManager.Share(getMainActivity(), "LANGUAGE_APP_KEY_PLACEHOLDER").downloadList(true, true);
    }

    @OnClick({R.id.app_setting_about_us, R.id.app_setting_about_nor})
    public void toAboutUS() {
        getDelegateActivity().addCommonFragment(AboutUsFragment.newInstance());
    }

    @OnClick({R.id.app_setting_help, R.id.app_setting_help_nor})
    public void toHelp() {
        getDelegateActivity().addCommonFragment(HelpFragment.newInstance());
    }

    @OnClick({R.id.app_setting_feedback, R.id.app_setting_feedback_nor})
    public void toFeedback() {
        getDelegateActivity().addCommonFragment(FeedBackFragment.newInstance());
    }

    @OnClick({R.id.app_setting_password, R.id.app_setting_password_nor})
    public void toPassword() {
        getDelegateActivity().addCommonFragment(PasswordSettingFragment.newInstance());
    }

    @OnClick({R.id.app_setting_ad, R.id.app_setting_ad_nor})
    public void toShowAd() {
        getDelegateActivity().addCommonFragment(AdFragment.newInstance());
    }

    @OnClick({R.id.app_setting_private, R.id.app_setting_private_nor})
    public void toPrivate() {
        getDelegateActivity().addCommonFragment(PrivateFragment.newInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata languageUpdata) {
        updataUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
