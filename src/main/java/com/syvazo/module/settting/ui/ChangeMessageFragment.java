/*
 * Lets the user pick the language of the device's message texts and sends that choice to the
 * device. When the view is created, the fragment fills two parallel lists, language names and
 * language codes, from LanguageManager.languageList. If that list is not loaded yet, it shows a
 * loading view and waits for a LanguageUpdata finish event on the EventBus before filling them.
 * Saving sends either only the language code or a JSON object of translated texts, chosen by a
 * hardware-version check, and records a message id. A later DeviceResultEvent carrying that id
 * closes the loading view, and on success removes the fragment.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMessageFragment extends BaseFragment {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left)
    ImageView commonBarLeft;
    @BindView(R.id.common_title_bar)
    RelativeLayout commonTitleBar;

    @BindView(R.id.change_message_type)
    LocalTextView changeMessageType;
    @BindView(R.id.change_message_chooess_nor)
    ImageView changeMessageChooessNor;
    @BindView(R.id.change_message_chooess_hint)
    LocalTextView changeMessageChooessHint;
    @BindView(R.id.change_message_hint)
    LocalTextView changeMessageHint;
    /**
     * When false, the back arrow is hidden, a hint is shown and onBackPressed swallows the back
     * press, so the screen only closes through a successful save.
     */
    private boolean canBack;
    /**
     * Set by lazyLoadData so that a finish event arriving after the data is already loaded does
     * not fill the lists a second time.
     */
    private boolean lazyLoaded;
    private static String KEY = "key";
    private static String canBackKey = "isCanBack";

    private Unbinder unbinder;

    /**
     * canBack controls whether leaving is allowed; key is the language code to preselect. Both are
     * read back from the arguments in lazyLoadData.
     */
    public static ChangeMessageFragment newInstance(boolean canBack, String key) {

        ChangeMessageFragment changeMessageFragment = new ChangeMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        bundle.putBoolean(canBackKey, canBack);
        changeMessageFragment.setArguments(bundle);
        return changeMessageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.change_message_layout, container, false);
        // Binding must happen before initData, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);

        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_sos_message));
        changeMessageChooessHint.setLocalText(getResources().getString(R.string.change_message_chooess_hint_text));

        // The lists are instance fields, so clearing them stops entries from piling up if the view
        // is created again on the same fragment instance.
        languageCodes.clear();
        languageNames.clear();
        // Registering before the null check means a finish event that arrives while the loading
        // view is shown reaches onEventMainThread(LanguageUpdata).
        EventBus.getDefault().register(this);
        if (LanguageManager.languageList != null) {
            i("not null lazyload");
            lazyLoadData();
        } else {
            i("null watting");
            showTimeOutLoadinFramgment();
        }
    }


    public void lazyLoadData() {
        lazyLoaded = true;
        // The "Data" entry maps each readable language name to a details map whose "Language"
        // entry is the language code.
        Map messageAll = (Map) LanguageManager.languageList.get("Data");
        canBack = getArguments().getBoolean(canBackKey);
        // The hint starts hidden and is shown only in the no-back mode.
        changeMessageHint.setVisibility(View.GONE);
        if (!canBack) {
            commonBarBack.setVisibility(View.INVISIBLE);
            changeMessageHint.setLocalText(getResources().getString(R.string.change_message_hint));
            changeMessageHint.setVisibility(View.VISIBLE);
        }


        boolean systemLanguageIn = false;
        boolean newFlag = false;
        // Index in languageCodes of the entry whose code equals the system language; used only
        // when the requested code is not found.
        int defaultIndex = 0;

        // Iterate through languages and set the current language
        Iterator iterator = messageAll.entrySet().iterator();
        // Starts as the code passed to newInstance and is kept only if some entry carries that
        // exact code.
        selectedLanguage = getArguments().getString(KEY);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String language = (String)entry.getKey();
            Map details = (Map)entry.getValue();
            // The "default" entry is skipped in any letter case, so it never appears in the
            // picker.
            if (!language.toLowerCase().equals("default")) {
                languageNames.add(language); // add readable language name to message type array
                // get language Code
                String langCode = (String)details.get("Language");
                // Names and codes are appended together, so index i in languageNames always pairs
                // with index i in languageCodes; the picker dialog relies on this pairing.
                languageCodes.add(langCode); // add language code to code array

                // check if language matches the users device language
                if (langCode.equals(selectedLanguage)) {
                    changeMessageType.setText(language);
                    newFlag = true;
                } else if (langCode.equals(LanguageManager.systemLangKey)) {
                    systemLanguageIn = true;
                    // size() - 1 is the index of the code just added, for example 2 when the
                    // system language is the third non-default entry.
                    defaultIndex = languageCodes.size() - 1;
                }
            }
        }
        // if the current device language was not found in languages,
        // fall back to the system language, or else to the first one
        if (!newFlag) {
            // Example: the requested code is not in the list and the system code sits at index 2,
            // so index 2 is selected; with neither code present, index 0 is used.
            if (systemLanguageIn){
                selectedLanguage = languageCodes.get(defaultIndex);
                changeMessageType.setText(languageNames.get(defaultIndex));
            }else {
                selectedLanguage = languageCodes.get(0);
                changeMessageType.setText(languageNames.get(0));
            }
        }

        // Closes the loading view opened in initData, if one was shown.
        closeLoadingFragment();

    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    /**
     * Id of the latest save request; result events with any other id are ignored.
     */
    String messageid;

    @OnClick(R.id.common_bar_left)
    public void toSave() {
        // The loading view stays open until a matching DeviceResultEvent arrives or the language
        // map turns out to be null.
        showTimeOutLoadinFramgmentWithErrorAlert();
        String currentDeviceVersion = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getCurrenthardwareversion();
        // Only the part before the first "/" of the hardware version is checked by
        // UserManager.checkChangeMessage.
        String[] current = currentDeviceVersion.split("/");
        boolean flag = false;
        if (current.length >= 0) {
            if (UserManager.getInstance().checkChangeMessage(current[0])) {
                flag = true;
            }
        }

        if (flag) {
            // the device supports changing its messages by language code
            messageid = MessageUtils.getMessageId();
            ApiClient.getApi().getNewPushMessageCall(
                    UserManager.getInstance().getUser().getResult().getUid(),
                    UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                    messageid,
                    selectedLanguage
            ).enqueue(new MessageUpdateCallback(this));
        } else {
            // otherwise send every translated message text
            Map<String, String> languageMap = LanguageManager.getLangsMapWithArray(selectedLanguage);
            // With no text map for the language, the request is not sent; the loading view is
            // closed and an error toast is shown instead.
            if (languageMap == null) {
                closeTimeOutLoadinFramgmentWithErrorAlert();
                showErrorToast();
                return;
            }
            JSONObject keyJsonObj = new JSONObject();

            GetSaveKeyJsonList(languageMap, keyJsonObj);

            messageid = MessageUtils.getMessageId();
            ApiClient.getApi().getSaveMessage(UserManager.getInstance().getUser().getResult().getUid(),
                    UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                    messageid,
                    keyJsonObj.toString(),
                    selectedLanguage
            ).enqueue(new MessageUpdateFailureCallback(this));
        }
    }

    /**
     * Writes one entry per message resource, keyed by the resource string, with the translated
     * text or the key itself as the value. A JSONException is printed and stops filling at that
     * entry, leaving the entries already written in the object.
     */
    public void GetSaveKeyJsonList(Map<String, String> keyJson, JSONObject keyJsonObj) {
        try {
            keyJsonObj.put(getResources().getString(R.string.device_text_alarm), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_alarm)));
            keyJsonObj.put(getResources().getString(R.string.device_text_status), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_status)));
            keyJsonObj.put(getResources().getString(R.string.device_text_password), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_password)));
            keyJsonObj.put(getResources().getString(R.string.device_text_lowbettery), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_lowbettery)));
            keyJsonObj.put(getResources().getString(R.string.device_text_lowpower), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_lowpower)));
            keyJsonObj.put(getResources().getString(R.string.device_text_auth_change), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_auth_change)));
            keyJsonObj.put(getResources().getString(R.string.device_text_plug), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_plug)));
            keyJsonObj.put(getResources().getString(R.string.device_text_plug_user), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_plug_user)));

            keyJsonObj.put(getResources().getString(R.string.toolbar_arm_text), getTranslatedText(keyJson,
                    getResources().getString(R.string.toolbar_arm_text)));
            keyJsonObj.put(getResources().getString(R.string.toolbar_disarm_text), getTranslatedText(keyJson,
                    getResources().getString(R.string.toolbar_disarm_text)));
            keyJsonObj.put(getResources().getString(R.string.toolbar_homearm_text), getTranslatedText(keyJson,
                    getResources().getString(R.string.toolbar_homearm_text)));

            keyJsonObj.put(getResources().getString(R.string.change_permission_admin), getTranslatedText(keyJson,
                    getResources().getString(R.string.change_permission_admin)));
            keyJsonObj.put(getResources().getString(R.string.change_permission_user), getTranslatedText(keyJson,
                    getResources().getString(R.string.change_permission_user)));
            keyJsonObj.put(getResources().getString(R.string.change_permission_guest), getTranslatedText(keyJson,
                    getResources().getString(R.string.change_permission_guest)));

            keyJsonObj.put(getResources().getString(R.string.had_removed_device), getTranslatedText(keyJson,
                    getResources().getString(R.string.had_removed_device)));

            keyJsonObj.put(getResources().getString(R.string.device_pluged_in), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_pluged_in)));

            keyJsonObj.put(getResources().getString(R.string.device_power_disconnect), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_power_disconnect)));

            keyJsonObj.put(getResources().getString(R.string.device_plug_power_low), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_plug_power_low)));

            keyJsonObj.put(getResources().getString(R.string.device_text_reset), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_reset)));

            keyJsonObj.put(getResources().getString(R.string.device_text_alarm), getTranslatedText(keyJson,
                    getResources().getString(R.string.device_text_alarm)));

            keyJsonObj.put(getResources().getString(R.string.device_status), getTranslatedText(keyJson, getResources().getString(R.string.device_status)));

            keyJsonObj.put(getResources().getString(R.string.device_offline), getTranslatedText(keyJson, getResources().getString(R.string.device_offline)));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // falls back to the key itself when there is no translation
    private String getTranslatedText(Map<String, String> keyJson, String key) {
        // Example: with the map {"Alarm": "Alarme"}, the key "Alarm" gives "Alarme" and the key
        // "Status" gives "Status".
        return keyJson.get(key) != null ? keyJson.get(key) : key;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled, so the fragment stays on screen.
        if (!canBack) {
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata languageUpdata) {
        // This is the loading path used when languageList was still null in initData; lazyLoaded
        // keeps it to a single run.
        if (LanguageManager.finishEventName.equals(languageUpdata.getEventType()) && !lazyLoaded) {
            i("finish lazyload");
            lazyLoadData();


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent deviceResultEvent) {
        // toSave sends one of two request kinds, so both command types are accepted. The null
        // check covers results that arrive before any save on this screen.
        if (("SET_DEVICE_TEXT".equals(deviceResultEvent.getCmdType())
                || "SET_DEVICE_TEXT_NEW".equals(deviceResultEvent.getCmdType()))
                && messageid != null && messageid.equals(deviceResultEvent.getMessageId())) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            // Status 1 marks device texts as set on the cached device entry and closes the screen.
            // Any other status keeps the screen open with an error toast, so the user can try
            // again.
            if (1 == deviceResultEvent.getStatus()) {
                UserManager.getInstance().getMultiDataEntry().getResult().setHasdevicetextset(true);
                removeSelf();
            } else {
                showErrorToast();
            }

        }
    }

    @OnClick(R.id.change_message_type)
    public void toChangeLanguage() {
        // The dialog lists languageNames in list order, so the clicked index also points at the
        // matching entry in languageCodes.
        String[] langs = languageNames.toArray(new String[languageNames.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getDelegateActivity());
        builder.setItems(langs, new MessageTypeSelectListener(this));
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in initData; the listener and EventBus registrations end
        // with the view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
    }

    /**
     * Code of the chosen language, sent with either save request.
     */
    String selectedLanguage;
    ArrayList<String> languageCodes = new ArrayList<>();
    ArrayList<String> languageNames = new ArrayList<>();
}
