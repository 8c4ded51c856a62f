/*
 * Finds PhoneLoginFragment's views under an inflated layout, stores them in the fragment's fields,
 * and wires seven clickable views to debounced listeners that call back into the fragment. The
 * constructor does all the binding at once, and unbind reverses it by nulling the fragment's
 * fields and detaching those listeners; unbind may run only once per instance. Each listener
 * receives this binding and the target. The binding keeps its own references to the clickable
 * views so that unbind can still reach them after the fragment's fields are cleared.
 */
package com.syvazo.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; a null value marks the binding as already
	 * released.
	 */
	private PhoneLoginFragment target;

	/**
	 * These view fields hold the clickable views apart from the fragment's fields, so their
	 * listeners can be removed even after target's fields are nulled.
	 */
	private View viewCommonBarBack;

	private View viewOtherLogin;

	private View viewChangePhoneChooseZone;

	private View viewLoginPassIcon;

	private View viewLoginSignIn;

	private View viewLoginForgotPass;

	private View viewCommonBackground;

	/**
	 * ButterKnife's findRequiredView throws when an ID is missing under source, and castView and
	 * findRequiredViewAsType throw when a view has the wrong class, so a layout mismatch fails
	 * here at bind time; the quoted strings only feed those error messages.
	 */
	public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
		this.target = target;

		View view;
		// Each clickable view follows the same steps: find it, cast it into the fragment's field,
		// keep it in a view field, then attach a listener built from this binding and the target.
		view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
		target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", LocalTextView.class);
		viewCommonBarBack = view;
		view.setOnClickListener(new CloseClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.other_login, "field 'otherLogin' and method 'toOtherLogin'");
		target.otherLogin = Utils.castView(view, R.id.other_login, "field 'otherLogin'", LocalCustomButton.class);
		viewOtherLogin = view;
		view.setOnClickListener(new OtherLoginClickListener(this, target));
		// Views without a click handler are found and cast in one call, and the binding does not
		// keep them.
		target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
		target.changePhoneZoneIcon = Utils.findRequiredViewAsType(source, R.id.change_phone_zone_icon, "field 'changePhoneZoneIcon'", ImageView.class);
		// Bound as a plain View, so no cast to a subclass is done; changePhoneLine below is
		// handled the same way.
		target.changePhoneZoneLine = Utils.findRequiredView(source, R.id.change_phone_zone_line, "field 'changePhoneZoneLine'");
		target.changePhoneZone = Utils.findRequiredViewAsType(source, R.id.change_phone_zone, "field 'changePhoneZone'", EditText.class);
		target.changePhoneZoneNext = Utils.findRequiredViewAsType(source, R.id.change_phone_zone_next, "field 'changePhoneZoneNext'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.change_phone_choose_zone, "field 'changePhoneChooseZone' and method 'toChoosePhoneZone'");
		target.changePhoneChooseZone = Utils.castView(view, R.id.change_phone_choose_zone, "field 'changePhoneChooseZone'", RelativeLayout.class);
		viewChangePhoneChooseZone = view;
		view.setOnClickListener(new ChoosePhoneZoneClickListener(this, target));
		target.changePhoneIcon = Utils.findRequiredViewAsType(source, R.id.change_phone_icon, "field 'changePhoneIcon'", ImageView.class);
		target.changePhoneLine = Utils.findRequiredView(source, R.id.change_phone_line, "field 'changePhoneLine'");
		target.changePhone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'changePhone'", EditText.class);
		target.phoneZoneLoginPhone = Utils.findRequiredViewAsType(source, R.id.phone_zone_login_phone, "field 'phoneZoneLoginPhone'", RelativeLayout.class);
		// loginPass, changePhone and changePhoneZone are the fields LoginFormWatcher reads to
		// decide whether loginSignIn is enabled.
		target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", NumberEditText.class);
		view = Utils.findRequiredView(source, R.id.login_pass_icon, "field 'loginPassIcon' and method 'toChangePassShow'");
		target.loginPassIcon = Utils.castView(view, R.id.login_pass_icon, "field 'loginPassIcon'", ImageView.class);
		viewLoginPassIcon = view;
		view.setOnClickListener(new ChangePassShowClickListener(this, target));
		target.loginPassLayout = Utils.findRequiredViewAsType(source, R.id.login_pass_layout, "field 'loginPassLayout'", RelativeLayout.class);
		// LoginFormWatcher enables and disables this button, which limits when LoginClickListener
		// can fire.
		view = Utils.findRequiredView(source, R.id.login_sign_in, "field 'loginSignIn' and method 'toLogin'");
		target.loginSignIn = Utils.castView(view, R.id.login_sign_in, "field 'loginSignIn'", LocalCustomButton.class);
		viewLoginSignIn = view;
		view.setOnClickListener(new LoginClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.login_forgot_pass, "field 'loginForgotPass' and method 'toForgetPass'");
		target.loginForgotPass = Utils.castView(view, R.id.login_forgot_pass, "field 'loginForgotPass'", LocalTextView.class);
		viewLoginForgotPass = view;
		view.setOnClickListener(new ForgetPassClickListener(this, target));
		// Clicks on the background go to closeInput through CloseInputClickListener.
		view = Utils.findRequiredView(source, R.id.common_background, "field 'commonBackground' and method 'closeInput'");
		target.commonBackground = Utils.castView(view, R.id.common_background, "field 'commonBackground'", RelativeLayout.class);
		viewCommonBackground = view;
		view.setOnClickListener(new CloseInputClickListener(this, target));
		target.loginOrText = Utils.findRequiredViewAsType(source, R.id.login_or_text, "field 'loginOrText'", LocalTextView.class);
		target.loginRemember = Utils.findRequiredViewAsType(source, R.id.login_remember, "field 'loginRemember'", CheckBox.class);
	}

	@Override
	public void unbind() {
		// Copied to a local so the fields below can be cleared after this.target is nulled.
		PhoneLoginFragment target = this.target;
		// A second call throws here, because the first call nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these fields removes the fragment's references to views of the released layout.
		target.commonBarBack = null;
		target.otherLogin = null;
		target.loginIcon = null;
		target.changePhoneZoneIcon = null;
		target.changePhoneZoneLine = null;
		target.changePhoneZone = null;
		target.changePhoneZoneNext = null;
		target.changePhoneChooseZone = null;
		target.changePhoneIcon = null;
		target.changePhoneLine = null;
		target.changePhone = null;
		target.phoneZoneLoginPhone = null;
		target.loginPass = null;
		target.loginPassIcon = null;
		target.loginPassLayout = null;
		target.loginSignIn = null;
		target.loginForgotPass = null;
		target.commonBackground = null;
		target.loginOrText = null;
		target.loginRemember = null;

		// Each listener is removed before its view reference is dropped, so the views no longer
		// hold listeners that point back to the fragment.
		viewCommonBarBack.setOnClickListener(null);
		viewCommonBarBack = null;
		viewOtherLogin.setOnClickListener(null);
		viewOtherLogin = null;
		viewChangePhoneChooseZone.setOnClickListener(null);
		viewChangePhoneChooseZone = null;
		viewLoginPassIcon.setOnClickListener(null);
		viewLoginPassIcon = null;
		viewLoginSignIn.setOnClickListener(null);
		viewLoginSignIn = null;
		viewLoginForgotPass.setOnClickListener(null);
		viewLoginForgotPass = null;
		viewCommonBackground.setOnClickListener(null);
		viewCommonBackground = null;
	}
}
