/*
 * Builds a modal dialog from a TiggleDialogBuilder. The constructor inflates tiggle_dialog and
 * sets the window height to the display height minus 140dp. It binds the Wi-Fi input views with
 * ButterKnife and finds the other views with findViewById. It then fills the title, looping APNG
 * icon, hint, type and ID lines and the two buttons from the builder. Callers later change the
 * same views through the setters, for example to swap the animation, show the Wi-Fi SSID/password
 * section or relabel the buttons, and dismiss stops the animation and releases the binding.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.SyvaZoApplication;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;

/**
 * One dialog moves through several steps by having its views changed in place through the setters
 * rather than being rebuilt.
 */
public class TiggleDialog extends Dialog {
    LocalCustomButton nextButton, cancelButton;
    LocalTextView hintText, typeText, idText;
    Activity activity;
    LocalTextView mTitle;

    ImageView mIcon;
    ImageView titleRightIcon;
    LinearLayout wifiLayout;
    int layoutRes;
    private Unbinder unbinder;
    /**
     * Called by toSsid when the SSID field or its icon is clicked; it is set through
     * setHasNoPwdSSIDClickListener and has to be set before those views can be clicked.
     */
    private SimpleClickCallback ssidListener;
    /**
     * Optional, because onWindowFocusChanged checks it for null before use.
     */
    private WindowFocusCallback windowFocusListener;
    ImageView staticIcon;


    /**
     * These six fields are filled by ButterKnife.bind in the constructor and nulled by unbind in
     * dismiss, so they can only be used between the two; each ID must exist in tiggle_dialog or
     * binding throws.
     */
    @BindView(R.id.tuya_edit_wifi_hint)
    LocalTextView tuyaEditWifiHint;
    @BindView(R.id.tuya_edit_wifi_ssid)
    EditText tuyaEditWifiSsid;
    @BindView(R.id.tuya_edit_wifi_ssid_nor)
    ImageView tuyaEditWifiSsidNor;
    @BindView(R.id.tuya_edit_wifi_password)
    EditText tuyaEditWifiPassword;
    @BindView(R.id.tuya_edit_wifi_password_icon)
    ImageView tuyaEditWifiPasswordIcon;
    @BindView(R.id.tuya_edit_remember)
    CheckBox tuyaEditRemember;

    public TiggleDialog(Activity activity, TiggleDialogBuilder builder) {
        super(activity, R.style.SosDialogStyle);
        this.activity = activity;
        this.layoutRes = R.layout.tiggle_dialog;
        View view = LayoutInflater.from(activity).inflate(layoutRes, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: if 140dp converts to 420px on a 1920px-tall display, lp.height becomes 1920 -
        // 420 = 1500px.
        int heiPx = dialogWindow.getWindowManager().getDefaultDisplay().getHeight();
        int dip140px = DensityUtil.dip2px(getContext(), 140);
        int Height = heiPx - dip140px;
        lp.height = Height;
        dialogWindow.setAttributes(lp);
        // Binding comes after inflation so the annotated IDs can be found in view, and the
        // returned Unbinder is kept for dismiss.
        unbinder = ButterKnife.bind(this, view);
        nextButton = (LocalCustomButton) view.findViewById(R.id.tiggle_dialog_next);
        cancelButton = (LocalCustomButton) view.findViewById(R.id.tiggle_dialog_cancel);
        hintText = (LocalTextView) view.findViewById(R.id.tiggle_hint);
        typeText = (LocalTextView) view.findViewById(R.id.tiggle_dialog_type);
        idText = (LocalTextView) view.findViewById(R.id.tiggle_dialog_id);
        mTitle = view.findViewById(R.id.tiggle_dialog_title);
        mIcon = view.findViewById(R.id.tiggle_dialog_icon);
        titleRightIcon = view.findViewById(R.id.title_right_icon);
        // The title icon, Wi-Fi section and second static icon start hidden; the title icon is
        // decided again from titleIconType below, while the other two change only through their
        // setters.
        titleRightIcon.setVisibility(View.GONE);
        wifiLayout = view.findViewById(R.id.layout_wifi);
        wifiLayout.setVisibility(View.GONE);
        staticIcon = view.findViewById(R.id.tiggle_dialog_icon_2);
        staticIcon.setVisibility(View.GONE);

        mTitle.setLocalText(builder.title);
        // play the animation (almost) endlessly
        ApngImageLoader.getInstance().displayApng(builder.iconUrl, mIcon, new ApngImageLoader.ApngConfig(2147483646, true));
        hintText.setLocalText(builder.tiggleHint);

        // An empty or null string hides the line with INVISIBLE, which keeps its space in the
        // layout, whereas setTypeID hides with GONE.
        if (!TextUtils.isEmpty(builder.typeString)) {
            typeText.setLocalText(builder.typeString);
            typeText.setVisibility(View.VISIBLE);
        } else {
            typeText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(builder.id)) {
            idText.setLocalText(builder.id);
            idText.setVisibility(View.VISIBLE);
        } else {
            idText.setVisibility(View.INVISIBLE);
        }

        // Both listeners are attached even to hidden buttons, so a later setOkText or
        // setCancelVisibility makes a button work without attaching a listener again.
        cancelButton.setOnClickListener(new DialogCancelClickListener(this, builder));
        nextButton.setOnClickListener(new DialogOkClickListener(this, builder));
        if (builder.hasOk) {
            nextButton.setLocalText(builder.okText);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }
        if (builder.hasCancel) {
            cancelButton.setLocalText(builder.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        // Type 1 shows the help icon and type 2 the setting-select icon; 0 and any other value
        // hide it.
        switch (builder.titleIconType) {
            case 0:
                titleRightIcon.setVisibility(View.GONE);
                break;
            case 1:
                titleRightIcon.setVisibility(View.VISIBLE);
                titleRightIcon.setImageResource(R.drawable.icon_trigger_tuya_help);
                break;
            case 2:
                titleRightIcon.setVisibility(View.VISIBLE);
                titleRightIcon.setImageResource(R.drawable.btn_define_setting_select);
                break;
            default:
                titleRightIcon.setVisibility(View.GONE);
                break;
        }

        // Attached whatever the type is, and it fires only while the icon is visible, because GONE
        // views receive no clicks.
        titleRightIcon.setOnClickListener(new DialogTitleIconClickListener(this, builder));

        //WiFi 输入
        tuyaEditRemember.setChecked(true);
        // The box starts checked, so getTuyaWifiIsRemember returns true unless the user unticks
        // it.
        tuyaEditRemember.setText(StringResUtils.getLocalizedString(getContext().getResources().getString(R.string.remember_password)));
        tuyaEditWifiHint.setLocalText(getContext().getResources().getString(R.string.tuya_edit_wifi_hint));


    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ApngDrawable adrawable = ApngDrawable.getFromView(mIcon);
        if (adrawable != null) {
            if (adrawable.isRunning()) {
                adrawable.stop();
            }
        } else {
            return;
        }
        // The unbinder is nulled after use so that a second dismiss skips unbind, which would
        // throw on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public static TiggleDialogBuilder createBuilder(Activity activity) {
        return new TiggleDialogBuilder(activity);
    }

    /**
     * The empty body means cancel requests do nothing, so the dialog closes only through dismiss.
     */
    @Override
    public void cancel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null or empty text hides the OK button; any other text shows it with that label.
     */
    public void setOkText(final String text) {
        if (TextUtils.isEmpty(text)) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setLocalText(text);
        }
    }


    /**
     * Any alpha below 1 both fades and disables the button, e.g. 0.5 gives a half-transparent
     * button that can't be clicked, while 1.0 enables it again.
     */
    public void setOkTextAlpha(final float alpha) {
        if (alpha < 1.0f) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
        nextButton.setAlpha(alpha);
    }

    public void setTitleString(final String text) {
        mTitle.setLocalText(text);
    }

    /**
     * Stops the running animation before loading the new one; numPlays is the play count given to
     * the loader.
     */
    public void setApng(final String url, final int numPlays) {
        ApngDrawable adrawable = ApngDrawable.getFromView(mIcon);
        if (adrawable != null && adrawable.isRunning()) {
            adrawable.stop();
        }
        ApngImageLoader.getInstance().displayApng(url, mIcon, new ApngImageLoader.ApngConfig(
                numPlays, true));
    }

    /**
     * Sizes are in pixels. The icon's parent must use RelativeLayout.LayoutParams or the cast
     * throws; width and height are written into the existing params before the margins are set.
     */
    public void setApngSize(final int width, final int height, final int topMargin, final int bottomMargin) {
        mIcon.getLayoutParams().width = width;
        mIcon.getLayoutParams().height = height;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIcon.getLayoutParams();
        params.setMargins(0, topMargin, 0, bottomMargin);
        mIcon.setLayoutParams(params);
    }

    /**
     * The text is centred only when content exactly equals the tiggle_success string; all other
     * text is left-aligned.
     */
    public void setContent(final String content) {
        hintText.setLocalText(content);
        if (getContext().getResources().getString(R.string.tiggle_success).equals(content)) {
            hintText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            hintText.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Shows the localized "Plugin Type" label, a colon and the localized typeName, and makes the
     * line visible even when typeName is empty.
     */
    public void setTypeName(final String typeName) {
        String localtypeName = StringResUtils.getLocalizedString("Plugin Type");
        localtypeName = localtypeName + ":" + StringResUtils.getLocalizedString(typeName);
        typeText.setText(localtypeName);
        typeText.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty idString hides the line with GONE; otherwise the line shows the localized
     * "Plugin ID" label, a colon and the raw id.
     */
    public void setTypeID(final String idString) {
        String localidString = StringResUtils.getLocalizedString("Plugin ID");
        localidString = localidString + ":" + idString;
        if (TextUtils.isEmpty(idString)) {
            idText.setVisibility(View.GONE);
        } else {
            idText.setText(localidString);
            idText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The static image replaces the icon only when mIcon currently holds an ApngDrawable;
     * otherwise the call changes nothing.
     */
    public void setMiddleIcon(final int res) {
        ApngDrawable adrawable = ApngDrawable.getFromView(mIcon);
        if (adrawable != null) {
            if (adrawable.isRunning()) {
                adrawable.stop();
            }
            mIcon.setImageResource(res);
        }
    }

    public void setCancelVisibility(boolean show) {
        if (show) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void setOKVisibility(boolean show) {
        if (show) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }
    }

    public void setTitleIconVisibility(boolean show) {
        if (show) {
            titleRightIcon.setVisibility(View.VISIBLE);
        } else {
            titleRightIcon.setVisibility(View.GONE);
        }
    }

    public void setTitleIconRes(int res) {
        titleRightIcon.setImageResource(res);
    }

    /**
     * Shows or hides the SSID/password input section bound by ButterKnife.
     */
    public void setLayoutWifiVisibility(boolean show) {
        if (show) {
            wifiLayout.setVisibility(View.VISIBLE);
        } else {
            wifiLayout.setVisibility(View.GONE);
        }
    }

    public void setCanCelText(String text) {
        cancelButton.setLocalText(text);
    }

    public void setStaticIcon(int res) {
        staticIcon.setImageResource(res);
    }

    public void setStaticIconVisibility(boolean show) {

        if (show) {
            staticIcon.setVisibility(View.VISIBLE);
        } else {
            staticIcon.setVisibility(View.GONE);
        }
    }

    public void setMIconVisibility(boolean show) {
        if (show) {
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }


    public void setTuyaEditWifiSsid(String ssid) {
        this.tuyaEditWifiSsid.setText(ssid);
    }

    public String getTuyaEditWifiSsid() {
        return this.tuyaEditWifiSsid.getText().toString();
    }

    public void setTuyaEditWifiPassword(String password) {
        this.tuyaEditWifiPassword.setText(password);
    }

    public String getTuyaEditWifiPassword() {
        return this.tuyaEditWifiPassword.getText().toString();
    }

    public Boolean getTuyaWifiIsRemember() {
        return this.tuyaEditRemember.isChecked();
    }

    /**
     * Only the appended content is coloured. Example: a 10-character prefix plus "Home" colours
     * characters 10 to 14, and EXCLUSIVE_INCLUSIVE also colours text later inserted at the end.
     */
    public void setConnectionWifi(String content) {

        String localizedString = StringResUtils.getLocalizedString(getContext().getResources().getString(R.string.add_tuya_has_wifi));
        SpannableString sp = new SpannableString(localizedString + content);

        sp.setSpan(new ForegroundColorSpan(SyvaZoApplication.getAppContext().getResources().getColor(R.color.colorLogout)), localizedString.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        hintText.setText(sp);
    }

    /**
     * The SSID field and the icon next to it share this handler.
     */
    @OnClick({R.id.tuya_edit_wifi_ssid, R.id.tuya_edit_wifi_ssid_nor})
    public void toSsid() {
        ssidListener.onClick();
    }

    /**
     * Toggles between masked and plain text. Only the exact TEXT|PASSWORD input type counts as
     * masked; any other type is switched to masked.
     */
    @OnClick(R.id.tuya_edit_wifi_password_icon)
    public void toClickEye() {
        if (tuyaEditWifiPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            tuyaEditWifiPasswordIcon.setImageResource(R.drawable.icon_trigger_tuya_password_show);
            tuyaEditWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            tuyaEditWifiPasswordIcon.setImageResource(R.drawable.icon_trigger_tuya_password_notshow);
            tuyaEditWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Puts the cursor back at the end, since changing the input type can move it.
        tuyaEditWifiPassword.setSelection(tuyaEditWifiPassword.getText().length());
    }

    /**
     * The checkbox changes its own checked state, and that state is read later through
     * getTuyaWifiIsRemember.
     */
    @OnClick(R.id.tuya_edit_remember)
    public void toRemember() {
    }

    public void setHasNoPwdSSIDClickListener(SimpleClickCallback listener) {
        this.ssidListener = listener;
    }

    /**
     * Forces the password back to masked, with the matching icon, whatever its current state.
     */
    public void resetPwdInvisible() {
        tuyaEditWifiPasswordIcon.setImageResource(R.drawable.icon_trigger_tuya_password_notshow);
        tuyaEditWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    public void setOnWindowFocusChangedListener(WindowFocusCallback listener) {
        this.windowFocusListener = listener;
    }

    /**
     * The listener is called on both focus gain and loss and is not told which one happened.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(null != windowFocusListener){
            windowFocusListener.onWindowFocusChanged();
        }
    }
}
