/*
 * Builds Retrofit calls for a cloud account and alarm-device server, and for a device's local
 * access point. Each request is a parameter map holding a "json" body and usually the stored
 * session "token". One ApiClient instance, made by init and fetched with getApi, owns a single
 * ApiService whose OkHttp client adds SignInterceptor and whose converter is JsonConverterFactory;
 * most methods fill a JSONObject, add PreferenceUtils.Str("token") and pass the map to that shared
 * service. Device commands go through apiService.getDeviceCmdCall with userid, devtoken, messageid
 * and cmd fields, differing in cmd and extra fields. Access-point and language calls build a fresh
 * Gson-based Retrofit without SignInterceptor on every call.
 */
package com.syvazo.api;

import android.text.TextUtils;

import com.codec.CodecUtils;
import com.syvazo.config.ServerConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.http.JsonConverterFactory;
import com.syvazo.http.SignInterceptor;
import com.syvazo.model.AdEntry;
import com.syvazo.model.AddDeviceEntry;
import com.syvazo.model.AddPlugsBuilder;
import com.syvazo.model.AppMessageEntry;
import com.syvazo.model.BindPhoneEntry;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.CheckWifiWorkEntry;
import com.syvazo.model.ContactIdResponseEntry;
import com.syvazo.model.ContactItem;
import com.syvazo.model.ContactListData;
import com.syvazo.model.ContactsDataV2;
import com.syvazo.model.DeviceSettingEntry;
import com.syvazo.model.DeviceStatusEntry;
import com.syvazo.model.DeviceTokenEntry;
import com.syvazo.model.DeviceWifiList;
import com.syvazo.model.DoorBell;
import com.syvazo.model.EntryDelayModel;
import com.syvazo.model.EventListData;
import com.syvazo.model.ForgetPasswordEntry;
import com.syvazo.model.GetPlaySoundSettingResult;
import com.syvazo.model.HomeArmStatueEntry;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.MainSectionPlugin;
import com.syvazo.model.MemberListEntry;
import com.syvazo.model.ModifyUidPassword;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.PluginResponseEntry;
import com.syvazo.model.ReadyToArmSwitchStatusEntry;
import com.syvazo.model.RefreshDeviceWifiList;
import com.syvazo.model.RegisterAccount;
import com.syvazo.model.SosMessageEntry;
import com.syvazo.model.SosStatusEntry;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.TimePickerEntry;
import com.syvazo.model.TimeZoneResponseEntry;
import com.syvazo.model.UserMainDevice;
import com.syvazo.module.api.ApiService;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Returned Call objects are not executed here; callers enqueue or execute them. Some methods
 * return null instead of a Call (getUserMainDevice without a stored token, and the plugin methods
 * when the plugin id lookup fails), so callers must check before use.
 */
public class ApiClient {

	/**
	 * Set once by init and never cleared; it stays null until init has run, so getApi called
	 * earlier returns null.
	 */
	private static ApiClient instance;

	// retrofit
	private Retrofit retrofit;

	/**
	 * Built once in the constructor and reused by every method that does not make its own
	 * Retrofit, so all those requests pass through SignInterceptor and the main client's timeouts.
	 */
	private ApiService apiService;
	/**
	 * 1 * 60000 ms is 60 seconds. It is the connect timeout for the shared client and for every
	 * per-call client below; the per-call clients set nothing else, so their read and write
	 * timeouts stay at OkHttp's ten-second defaults.
	 */
	private final int TIMEOUT = 1 * 60000;

	/**
	 * JSON key under which getGMTime stores the time value. It is public and not final, so
	 * reassigning it changes the body of every request built with getGMTime or
	 * getRC4StringWithGMTime.
	 */
	public static String gmTimeKey="gmtime";
	/**
	 * Top-level map key, beside "json" and "token", that getGM sets to 1 for the requests that
	 * also carry the time field.
	 */
	public static String gmKey="gm";
	/**
	 * Only read inside the constructor; the per-call methods declare a local builder with the same
	 * name, which shadows this field.
	 */
	private OkHttpClient.Builder okHttpBuilder;

	/**
	 * Private, so init is the only way to create the shared instance and its service.
	 */
	private ApiClient() {

		/**
		 * 
		 * 通过 Retrofit 传入接口生成接口对象
		 * 
		 */

		okHttpBuilder = new OkHttpClient.Builder()
				.addInterceptor(new SignInterceptor())
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
				.writeTimeout(20000, TimeUnit.MILLISECONDS)
				.readTimeout(20000, TimeUnit.MILLISECONDS);

		// ServerConfig.baseUrl is read once here, so changing it later does not move apiService;
		// the per-call clients read the base address again each time they are built.
		retrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.addConverterFactory(JsonConverterFactory.create()).baseUrl(ServerConfig.baseUrl)
				.build();
		// Retrofit creates a proxy implementing ApiService; it is made once and shared by all
		// methods that use apiService.
		apiService = retrofit.create(ApiService.class);

	}

	/**
	 * Double-checked locking makes repeated or concurrent calls create only one ApiClient; later
	 * calls do nothing. It must run before getApi is used.
	 */
	public static void init() {
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
	}


	/**
	 * Returns the instance without creating it; returns null if init has not been called.
	 */
	public static ApiClient getApi() {
		return instance;
	}

	/**
	 * This is the pattern of nearly every method: fields go into a JSONObject stored under "json"
	 * in the map, and a JSONException is only printed, so the call is still built from the fields
	 * already added. With org.json, passing a null value to put removes that key, so a null userId
	 * or psw leaves the field out. No session token is sent here.
	 */
	public Call<LoginResponse> login(String userId, String psw) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("uid", userId);
			json.put("password", psw);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return apiService.Login(para);
	}

	/**
	 * 获取用户主设备列表
	 */

	public Call<UserMainDevice> getUserMainDevice() {
		// Stays null when no token is stored, so this method returns null and sends nothing.
		Call<UserMainDevice> call = null;
		// PreferenceUtils.Exists checks only that a "token" entry is present; its value is not
		// checked here.
		if (!PreferenceUtils.Exists("token")) {
			return call;
		} else {
			Map<String, Object> para = new HashMap<String, Object>();
			para.put("token", PreferenceUtils.Str("token"));
			call = apiService.getUserMainDeviceList(para);
		}
		return call;
	}

	// modifyUidPassword
	public Call<ModifyUidPassword> modifyUidPasswordCall(String uid, String psw) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("password", psw);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The session token goes at the top level of the map beside "json", not inside the JSON
		// body; the authenticated methods below use the same layout.
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.modifyUidPassword(para);
	}

	/**
	 * 绑定手机号
	 */
	public Call<BindPhoneEntry> bindPhoneCall(String sPhoneNum) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			// Only the phone number is sent; a code is sent separately by verifyBindPhoneCall
			// under the "key" field.
			json.put("phone", sPhoneNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.bindPhone(para);
	}

	// unbindPhone
	public Call<BindPhoneEntry> unbindPhoneCall() {

		// The map holds only the token, with no "json" entry at all.
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.unbindPhone(para);
	}

	/**
	 * Sends the code under "key" and returns a BindPhoneEntry, unlike verifyUnBindPhoneCall, which
	 * sends the same body shape but returns a StringResponseEntry.
	 */
	public Call<BindPhoneEntry> verifyBindPhoneCall(String sverifyCode) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("key", sverifyCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.verifyBindPhone(para);
	}
	// unbindPhone

	public Call<StringResponseEntry> verifyUnBindPhoneCall(String sverifyCode) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("key", sverifyCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.verifyUnBindPhone(para);
	}

	// bindEmail

	public Call<StringResponseEntry> bindEmailCall(String email) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			// The server field is named "mail", not "email".
			json.put("mail", email);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.bindEmail(para);
	}

	// modifyUid
	public Call<StringResponseEntry> getChangeUidCall(String uid) {
		// Sends the new uid through the service's modifyUid method; the body holds only this
		// field.
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.modifyUid(para);
	}

	// unbindEmail
	public Call<StringResponseEntry> unbindEmailCall() {
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.unbindEmail(para);
	}

	public Call<StringResponseEntry> verifyMainDevicePasswordCall(String deviceid, String password) {
		// This check goes to the cloud server with the session token;
		// verifyMainDevicePasswordOnDevice sends the same password to the local access point
		// instead.
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			json.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.verifyMainDevicePassword(para);
	}

	public Call<StringResponseEntry> logout() {
		// Only sends the token; the stored token is not removed by this method.
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.logout(para);
	}

	/**
	 * 
	 * @return Call<StringResponseEntry>
	 */
	public Call<StringResponseEntry> changePasswordCall(String oldpsw, String newpsw) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			// The old password goes under "oldpassword" and the new one under "password", the same
			// key that login and modifyUidPasswordCall use.
			json.put("oldpassword", oldpsw);
			json.put("password", newpsw);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.changePassword(para);
	}

	// getMemberList
	public Call<MemberListEntry> getMemberList(String deviceid) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Unlike most methods, "json" holds a String here: getRC4StringWithGMTime first adds the
		// time field to json and then passes its text through ByteUtils.getSC.
		para.put("json", getRC4StringWithGMTime(json));
		para.put("token", PreferenceUtils.Str("token"));
		// getGM adds gm = 1 to the same map and returns it, so para1 and para are one object
		// holding json, token and gm.
		Map<String, Object> para1=getGM(para);
		return apiService.getMemberList(para1);
	}

	// getUploadToken
	public Call<StringResponseEntry> getUploadToken() {
		// Token only; the response type is StringResponseEntry.
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getUploadToken(para);
	}

	// uploadImageKey
	public Call<StringResponseEntry> uploadImageKey(String photo) {
		// Sends the caller's photo value as the only body field, through the service's
		// getUploadImage method.
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("photo", photo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getUploadImage(para);
	}

	/**
	 * 设备设置界面
	 */

	// getDeviceSettingCall
	public Call<DeviceSettingEntry> getDeviceSettingCall(String deviceid) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			// The deviceid-only body used by many read methods below; only the service method
			// called and the response type differ.
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceSettingCall(para);
	}

	public Call<DeviceTokenEntry> getDeviceTokenCall(String deviceid) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceToken(para);
	}

	// getEntryDelayCall
	public Call<EntryDelayModel> getEntryDelayCall(String deviceid) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getEntryDelayCall(para);
	}

	// getCategoryPlugs
	public Call<CategoryPlugsEntry> getCategoryPlugsCallV2(String deviceid, int category) {
		// getCategoryPlugsCallV2, V3 and V4 build identical bodies with an int category. They
		// differ only in service method and return type: V3 and V4 return a raw ResponseBody,
		// which the caller must read and parse itself.
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			json.put("category", category);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getCategoryPlugsCallV2(para);
	}

	// getCategoryPlugs
	public Call<ResponseBody> getCategoryPlugsCallV3(String deviceid, int category) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			json.put("category", category);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getCategoryPlugsCallV3(para);
	}

	// getCategoryPlugs
	public Call<ResponseBody> getCategoryPlugsCallV4(String deviceid, int category) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			json.put("category", category);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getCategoryPlugsCallV4(para);
	}

	/**
	 * getSOSMessageCall 获取恐吓短信信息
	 */
	public Call<SosMessageEntry> getSosMessageCall(String deviceid) {
		// Calls the service's getSOSMessageCall; getSosMessageCallV2 further down builds the same
		// body but calls getSosMessageCall and expects a StringResponseEntry.
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getSOSMessageCall(para);
	}

	// deleteDevice
	public Call<StringResponseEntry> getDeleteDeviceCall(String deviceid) {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeleteDeviceCall(para);
	}

	// changeDeviceName
	public Call<StringResponseEntry> getChangeDeviceNameCall(String deviceid, String name) {

		// The new name goes under "name" with the deviceid; no device token or message id is
		// needed because this goes to a cloud method, not a device command.
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			json.put("name", name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getChangeDeviceNameCall(para);
	}

	// getHomeArmStatus
	public Call<HomeArmStatueEntry> getHomeArmStatusCall(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getHomeArmStatusCall(para);
	}

	/**
	 * 获取主界面ping和时间轴
	 */
	public Call<MultiDataEntry> getMultiDataCall(String deviceid, int pinglimit, int eventlimit) {
		// Both limits are sent as given; the method does not check their range.
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			json.put("pinglimit", pinglimit);
			json.put("eventlimit", eventlimit);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getAllData(para);
	}

	// getSirenTimeCall
	public Call<TimePickerEntry> getSirenTimeCall(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getSirenTimeCall(para);
	}
	// getExitDelayTimeCall
	public Call<TimePickerEntry> getDelayTimeCall(String deviceid) {
		// Despite the method name, this calls the service's getExitDelayTimeCall; the body is the
		// same deviceid-only shape as getSirenTimeCall.
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getExitDelayTimeCall(para);
	}

	/**
	 * getDeviceCmdCall
	 * 
	 * @return Call<StringResponseEntry>
	 */
	public Call<StringResponseEntry> getDeviceCmdCall(String deviceid, String devtoken,
			String messageid, String cmd) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// The device commands in this class put the target device id under "userid", beside
			// the device token and a caller-supplied message id, and send the command name under
			// "cmd".
			json.put("userid", deviceid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", cmd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	/**
	 * isForce is a boxed Boolean. A null value removes the "force" key, so passing null gives the
	 * same body as the four-argument overload.
	 */
	public Call<StringResponseEntry> getDeviceCmdCall(String deviceid, String devtoken,
			String messageid, String cmd, Boolean isForce) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", cmd);
			json.put("force", isForce);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}
//getResetDeviceCall
	public Call<StringResponseEntry> getResetDeviceCall(String deviceid, String devtoken,
														String messageid, String password,boolean isRetainplugins) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", "RESET_DEVICE");
			json.put("password",password);
			json.put("retainplugins",isRetainplugins);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));


		return apiService.getDeviceCmdCall(para);
	}

	/**
	 * The caller supplies cmd, so this builder can send any command that takes a single int "time"
	 * field; sirentime is sent unchanged.
	 */
	public Call<StringResponseEntry> getChangeSirenTimeCall(String deviceid, String devtoken,
			String messageid, String cmd, int sirentime) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", cmd);
			json.put("time", sirentime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// getSetKnockToSOS
	public Call<StringResponseEntry> getSetKnockToSOSCall(String deviceid, String devtoken,
			String messageid, String cmd, boolean isOpen) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", cmd);
			json.put("enable", isOpen);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	/**
	 * addPlugs //nova设备添加配件
	 *
	 *
	 * @return Call<StringResponseEntry>
	 */
	public Call<StringResponseEntry> getAddPlugsCmdCall(AddPlugsBuilder value) {
		// Starts at 1 and is left at 1 only when the decoded category is 7; every other case
		// overwrites it below.
		int mainCategory = 1;
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", value.getUid());
			json.put("pluginid", value.getPlugid());
			json.put("devtoken", value.getDeviceToken());// 设备token
			json.put("messageid", value.getMessageid());// 消息ID
			json.put("decodeid", value.getDecodeid());
			json.put("cmd", "ADD_PLUGIN");
			json.put("siren_setting", value.getSirenSetting());
			// The plugin id is converted by CodecUtils.str64ToHexStr. Its first hex character is
			// read as the category and the next two as the subcategory. The converted id needs at
			// least three characters and a decimal first digit; otherwise substring or
			// Integer.parseInt throws an unchecked exception that the JSONException handler does
			// not catch.
			String hexPlugId = CodecUtils.str64ToHexStr(value.getPlugid());

			String sstring = hexPlugId.substring(0, 1);

			if (TextUtils.isEmpty(sstring)) {
				return null;
			}
			int category = Integer.parseInt(sstring);

			String sSubCategory = hexPlugId.substring(1, 3);

			// If UserManager has nothing for these two digits, the method returns null instead of
			// a Call and no command is built. The lookup uses the digits as decoded, before the
			// rewrites below.
			if (TextUtils.isEmpty(UserManager.getInstance().getSType(sSubCategory))) {
				return null;
			} else {
				// Worked example: an id decoding to "530..." gives category 5 and subcategory
				// "30", which is sent as "05"; category 6 with "30" also gives "05", and category
				// 8 with "30" gives "07". Any category 7 id is sent with "1B", whatever its two
				// digits were.
				if ("30".equals(sSubCategory) && category == 5) {
					sSubCategory = "05";

				} else if ("30".equals(sSubCategory) && category == 6) {

					sSubCategory = "05";
				} else if ("30".equals(sSubCategory) && category == 8) {
					sSubCategory = "07";
				} else if (category == 7) {
					sSubCategory = "1B";
				}
			}

			// 5, 6, 8 and 9 map to category 0, 7 maps to 1, the rest stay as they are
			if (category == 5 || category == 6 || category == 8 || category == 9) {
				mainCategory = 0;
			} else if (category != 7) {
				mainCategory = category;
			}
			// Continuing the example, category 5 is sent as 0, category 7 as 1 and category 3 as
			// 3. The body carries this main category together with the possibly rewritten
			// subcategory.
			json.put("category", mainCategory);
			json.put("subcategory", sSubCategory);
			json.put("pluginname", value.getPlugName());
			// ipcdata is added only when the builder holds a non-empty value. It goes through
			// ByteUtils.getSC first, as in getChangeIPCDataCall.
			if (!TextUtils.isEmpty(value.getIpcData())) {
				json.put("ipcdata", ByteUtils.getSC(value.getIpcData()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	/**
	 * @return Call<StringResponseEntry>
	 */
	public Call<StringResponseEntry> getAddNotOfficalPlugsCmdCall(AddPlugsBuilder value) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", value.getUid());
			json.put("pluginid", value.getPlugid());
			json.put("devtoken", value.getDeviceToken());// 设备token
			json.put("messageid", value.getMessageid());// 消息ID
			json.put("decodeid", value.getDecodeid());
			json.put("cmd", "ADD_PLUGIN");
			json.put("siren_setting", value.getSirenSetting());

			// The category is fixed at 20 and the subcategory comes from the builder's getsType.
			// The plugin id is not decoded, so this method never returns null.
			json.put("category", 20);
			json.put("subcategory", value.getsType());
			json.put("pluginname", value.getPlugName());
			if (!TextUtils.isEmpty(value.getIpcData())) {
				json.put("ipcdata", ByteUtils.getSC(value.getIpcData()));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// deletePlugsCmdCall
	public Call<StringResponseEntry> getDeletePlugsCmdCall(String userid, String messageid,
			String devtoken, String plugsid) {
		// Same starting value as in getAddPlugsCmdCall: it stays 1 only for category 7.
		int mainCategory = 1;
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", "DELETE_PLUGIN");
			// The same decoding and category mapping as getAddPlugsCmdCall, without the
			// subcategory or the getSType lookup. For example, an id decoding to "9..." is sent
			// with category 0. The id must decode to a string whose first character is a decimal
			// digit.
			String hexPlugId = CodecUtils.str64ToHexStr(plugsid);

			String sstring = hexPlugId.substring(0, 1);

			if (TextUtils.isEmpty(sstring)) {
				return null;
			}
			int category = Integer.parseInt(sstring);
			if (category == 5 || category == 6 || category == 8 || category == 9) {
				mainCategory = 0;
			} else if (category != 7) {
				mainCategory = category;
			}
			json.put("category", mainCategory);
			json.put("pluginid", plugsid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// deleteASKPlugsCmdCall
	public Call<StringResponseEntry> getDeleteASKPlugsCmdCall(String userid, String messageid,
			String devtoken, String sendid, String stype, String id) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			// This delete names the plugin by sendid, stype and id rather than by pluginid, and it
			// sends no category.
			json.put("cmd", "DELETE_NEWASKPLUGIN");
			json.put("sendid", sendid);
			json.put("stype", stype);
			json.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<StringResponseEntry> getDeleteOtherPlugsCmdCall(String userid, String messageid,
			String devtoken, String plugsid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", "DELETE_PLUGIN");
			// Fixed category 20, matching the bodies built by getAddNotOfficalPlugsCmdCall. The
			// plugin id is sent as given, without decoding.
			json.put("category", 20);
			json.put("pluginid", plugsid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// getChangePlugName
	public Call<StringResponseEntry> getChangePlugNameCall(String userid, String messageid,
			String devtoken, String plugsid, String plugName) {
		int mainCategory = 1;
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", "SET_PLUGINDATA");
			// Maps the category the same way as getDeletePlugsCmdCall and sends the new name under
			// "plugin_item_name" with the SET_PLUGINDATA command.
			String hexPlugId = CodecUtils.str64ToHexStr(plugsid);

			String sstring = hexPlugId.substring(0, 1);

			if (TextUtils.isEmpty(sstring)) {
				return null;
			}
			int category = Integer.parseInt(sstring);
			if (category == 5 || category == 6 || category == 8 || category == 9) {
				mainCategory = 0;
			} else if (category != 7) {
				mainCategory = category;
			}
			json.put("category", mainCategory);
			json.put("plugin_item_name", plugName);
			json.put("pluginid", plugsid);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<StringResponseEntry> getChangeOtherPlugNameCall(String userid, String messageid,
			String devtoken, String plugsid, String plugName) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", "SET_PLUGINDATA");
			CodecUtils.str64ToHexStr(plugsid);
			// Category 20 counterpart of getChangePlugNameCall. No category is derived from the
			// plugin id, so no null return happens here.
			json.put("category", 20);
			json.put("plugin_item_name", plugName);
			json.put("pluginid", plugsid);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// getChangeEntryDelay
	public Call<StringResponseEntry> getChangeEntryDelayCall(String userid, String messageid,
			String devtoken, String cmd, int delay, JSONArray dataArry,
			JSONArray thirdPartyDatasArry, JSONArray askDatasArry) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", cmd);
			// A negative delay leaves out "time". For example, delay -1 with only dataArry set
			// sends cmd plus "datas" alone.
			if (delay >= 0) {
				json.put("time", delay);
			}
			// Each array is put as its JSON text, so the server receives string values rather than
			// nested arrays. A null array leaves its key out.
			if (dataArry != null)
				json.put("datas", dataArry.toString());
			if (thirdPartyDatasArry != null)
				json.put("thirdpartydatas", thirdPartyDatasArry.toString());
			if (askDatasArry != null)
				json.put("newaskdatas", askDatasArry.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// setSmartPlugsStatusCMDCall
	public Call<StringResponseEntry> getSmartPlugsStatusChangeCall(String userId, String token,
			String plugInId, int enable) {

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userId);
			json.put("devtoken", token);// 设备token
			// The message id is generated here by MessageUtils instead of being passed in. The
			// enable flag is sent as an int, not a boolean.
			json.put("messageid", MessageUtils.getMessageId());// 消息ID
			json.put("cmd", "SET_SMART_PLUG_ENABLE");

			json.put("pluginid", plugInId);
			json.put("plugin_item_smart_plug_enable", enable);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);

	}

	/**
	 * getChangeDevicePasswordCall
	 * 
	 * @return Call<StringResponseEntry>
	 */
	public Call<StringResponseEntry> getChangeDevicePasswordCall(String userid, String messageid,
			String devtoken, String password) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			// Fixed SET_PASSWORD command; the new device password is sent as given.
			json.put("cmd", "SET_PASSWORD");
			json.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// getChangeIPCDataCall
	public Call<StringResponseEntry> getChangeIPCDataCall(String itemId, String id, String data) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// Mind the parameter order: the second argument, id, becomes "deviceid", and the
			// first, itemId, becomes "pluginid". data is passed through ByteUtils.getSC before
			// sending.
			json.put("deviceid", id);
			json.put("pluginid", itemId);
			json.put("ipcdata", ByteUtils.getSC(data));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getChangeIPCPassword(para);
	}

	/**
	 * String SET_INTIMIDATIONALARM_ENABLE = "SET_INTIMIDATIONALARM_ENABLE";
	 * String SET_INTIMIDATIONALARM_PASSWORD =
	 * "SET_INTIMIDATIONALARM_PASSWORD"; String SET_INTIMIDATIONALARM_PUSH_TXT =
	 * "SET_INTIMIDATIONALARM_PUSH_TXT";
	 * SET_INTIMIDATIONALARM_DATA（pushliterary + name + password）
	 * 
	 * 
	 * userid message id device token cmd pushliterary
	 * 
	 * 之后更改时
	 * 
	 * 
	 * userid message id device token cmd enable
	 * 
	 * 
	 * @param psd
	 *            第一次保存时需要带上
	 */
	public Call<StringResponseEntry> getFirstChangeSos(String userid, String messageid,
			String devtoken, String pushLiterary, String psd) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("messageid", messageid);// 消息ID
			json.put("devtoken", devtoken);// 设备token
			// The _DATA_ON command sends the push text and the password together;
			// getChangeSosPassword, getChangeSosMessage and getChangeSosEnable each send only one
			// of these fields with their own command.
			json.put("cmd", "SET_INTIMIDATIONALARM_DATA_ON");
			json.put("pushliterary", pushLiterary);
			json.put("password", psd);// 密码

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);

	}

	public Call<StringResponseEntry> getChangeSosPassword(String userid, String messageid,
			String devtoken, String psd) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("messageid", messageid);// 消息ID
			json.put("devtoken", devtoken);// 设备token
			json.put("cmd", "SET_INTIMIDATIONALARM_PASSWORD");
			json.put("password", psd);// 密码

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<StringResponseEntry> getChangeSosMessage(String userid, String messageid,
			String devtoken, String content) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("messageid", messageid);// 消息ID
			json.put("devtoken", devtoken);// 设备token
			json.put("cmd", "SET_INTIMIDATIONALARM_PUSH_TXT");
			json.put("pushliterary", content);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	/**
	 * Sent without a session token. The body holds only the uid.
	 */
	public Call<ForgetPasswordEntry> getForgetPWDMessageCall(String uid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return apiService.getForgetPWDMessageCall(para);
	}

	// comfirmForgetPassword

	public Call<LoginResponse> getComfirmForgetPWDCall(String uid, String forgetonlyidandcode,
			String newpassword) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			// The caller passes the forgetonlyidandcode value unchanged, beside the uid and new
			// password. No session token is sent, and the response is a LoginResponse.
			json.put("forgetonlyidandcode", forgetonlyidandcode);
			json.put("password", newpassword);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return apiService.getComfirmForgetPWDCall(para);
	}

	public Call<StringResponseEntry> getChangeSosEnable(String userid, String messageid,
			String devtoken, boolean enable) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("messageid", messageid);// 消息ID
			json.put("devtoken", devtoken);// 设备token
			json.put("cmd", "SET_INTIMIDATIONALARM_ENABLE");
			json.put("enable", enable);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// getShareDeviceQR

	public Call<StringResponseEntry> getShareQRCall(String deviceid, int permission) {

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			// The permission level for the new user goes under "newuserpermission" as an int.
			json.put("newuserpermission", permission);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getShareDeviceQR(para);
	}

	public Call<AddDeviceEntry> getAddDevice(String sharecode) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("sharecode", sharecode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		// If no token is stored, an empty token is sent instead of leaving the key out, so this
		// request can be built before login.
		if (PreferenceUtils.Exists("token")) {
			para.put("token", PreferenceUtils.Str("token"));
		} else {
			para.put("token", "");
		}

		return apiService.getAddDeviceCall(para);
	}

	public Call<SosStatusEntry> getSOSStatusCall(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getSosStatusCall(para);
	}

	public Call<StringResponseEntry> getSosCall(String deviceid, String devtoken, String messageid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			// Fixed TASK_SOS command with no extra fields beyond the common four.
			json.put("cmd", "TASK_SOS");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<ResponseBody> getLanguageList(String language) {
		// A new OkHttp client and Retrofit are built on every call, with Gson instead of
		// JsonConverterFactory and without SignInterceptor. The language code is appended directly
		// to ServerConfig.languageUrl to form the address passed to the service.
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.baseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		return api.getLanguageList(ServerConfig.languageUrl + language);
	}

	public Call<ResponseBody> getLanguageFile(String url) {
		// Built like getLanguageList, but the caller's url is passed to the service unchanged.
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.baseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		return api.getLanguageFile(url);
	}

	public Call<StringResponseEntry> getFeedBackCall(String deviceid, String content, String email) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// The feedback text goes under "contents" (plural), beside the email and device id.
			json.put("contents", content);
			json.put("email", email);
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getFeedBackCall(para);
	}

	public Call<StringResponseEntry> getDeleteMemberCall(String deviceid, String uid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			// The member to remove goes under "unbinduid" with the device id.
			json.put("unbinduid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeleteMemberCall(para);
	}

	public Call<EventListData> getEventListDataCall(String deviceid, int limit, int skip,
			long timestamp) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// Paging is by limit and timestamp; these two values and the device id are the only
			// fields in the body.
			json.put("deviceid", deviceid);
			json.put("limit", limit);
			json.put("timestamp", timestamp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getEventListCall(para);
	}

	public Call<ContactListData> getContactsCall(String deviceid) {

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getContactsListCall(para);
	}

	public Call<StringResponseEntry> getContactsPushTypeCall(String deviceId, String uid,
			boolean call, boolean sms, boolean push) {

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
			json.put("uid", uid);
			json.put("call", call);
			json.put("sms", sms);
			json.put("push", push);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getContactsPushTypeCall(para);
	}

	public Call<StringResponseEntry> getAddContactsCall(String deviceId, String contacts) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
			// contacts is a string the caller has already serialized; it is sent as a string
			// value, not parsed here.
			json.put("contacts", contacts);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getAddContactsCall(para);
	}

	public Call<StringResponseEntry> getEditContactsCall(String deviceId, String contactId,
			String name, String phone, boolean call, boolean sms) {

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
			// Edits one contact, chosen by contactid. The call and sms flags are sent as JSON
			// booleans.
			json.put("contactid", contactId);
			json.put("name", name);
			json.put("phone", phone);
			json.put("call", call);
			json.put("sms", sms);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getEditContactsCall(para);
	}

	public Call<StringResponseEntry> getDeleteContactsCall(String deviceId, String contactId) {

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
			json.put("contactid", contactId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeleteContactsCall(para);
	}

	public Call<DeviceWifiList> getDeviceWifiListCall() {
		// Talks to the device's local access point at ServerConfig.apBaseUrl with a per-call
		// client and no session token.
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.apBaseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// The time is in seconds: for example, 1,000,000 ms from currentTimeMillis is sent as
			// 1000.
			json.put("time", System.currentTimeMillis() / 1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return api.getDeviceWifiListCall(para);
	}

	public Call<RefreshDeviceWifiList> getRefreshWifiListCall() {
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.apBaseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		// No body at all; the service method takes no parameter map.
		return api.getRefreshWifiListCall();
	}

	public Call<StringResponseEntry> getCheckDeviceCall(String token, String ssid, String passwd) {
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.apBaseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// This token is the caller's argument placed inside the body for the access point, not
			// the stored session token.
			json.put("token", token);
			json.put("ssid", ssid);
			json.put("passwd", passwd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return api.getCheckDeviceCall(para);
	}

	public Call<CheckWifiWorkEntry> getCheckDeviceWifiWorkCall(String inputToken, String token) {

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// Goes through the shared apiService, but with two caller tokens: inputToken inside
			// the body, and token at the top level in place of the stored session token.
			json.put("token", inputToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", token);
		return apiService.getCheckDeviceWifiWorkCall(para);
	}

	public Call<RegisterAccount> getAutoRegisterAccount(String from, String system) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// Sent without a session token; the caller's source and system strings are passed as
			// given.
			json.put("regfrom", from);
			json.put("macaddress", "");
			json.put("system", system);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return apiService.getAutoRegisterAccount(para);
	}
	public Call<StringResponseEntry> getModifyUserPermissionCall(String deviceid, String uid,
			int newpermission) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// The member's uid goes under "userid" here, unlike getDeleteMemberCall, which uses
			// "unbinduid".
			json.put("deviceid", deviceid);
			json.put("userid", uid);
			json.put("newpermission", newpermission);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getModifyUserPermissionCall(para);
	}

	// getAppUpdataCall
	public Call<StringResponseEntry> getAppUpdataCall() {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// The body holds only a fixed "short" value, and no session token is sent.
			json.put("short", "nova_android");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return apiService.getAppUpdataCall(para);
	}

	// getSetDHCPIpCall
	public Call<StringResponseEntry> getSetDHCPIpCall() {
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.apBaseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// The access-point calls send the fixed literal "DEVICE_AP_TOKEN" inside the body
			// instead of a session token.
			json.put("token", "DEVICE_AP_TOKEN");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return api.getSetDHCPIpCall(para);
	}

	public Call<StringResponseEntry> getSetStaticIpCall(String ip, String netmask, String gateway,
			String dns) {
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.apBaseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("token", "DEVICE_AP_TOKEN");
			// With an empty or null ip only the token is sent, the same body as getSetDHCPIpCall,
			// but through the static-ip service method. netmask, gateway and dns are sent only
			// when ip is present.
			if (!TextUtils.isEmpty(ip)) {
				json.put("address", ip);
				json.put("netmask", netmask);
				json.put("gateway", gateway);
				json.put("dns", dns);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return api.getSetStaticIpCall(para);
	}

	// getAdListCall
	public Call<AdEntry> getAdListCall(int limit, int skip) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// Paging by limit and skip with no session token.
			json.put("limit", limit);
			json.put("skip", skip);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return apiService.getAdListCall(para);
	}

	public Call<StringResponseEntry> verifyMainDevicePasswordOnDevice(String password) {
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.apBaseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("token", "DEVICE_AP_TOKEN");
			json.put("password", password);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		// verifyMainDevicePasswordOnDevice and verifyMainDevicePasswordOnDeviceNotExitAp build the
		// same body and client and differ only in the service method called.
		return api.verifyMainDevicePasswordOnDevice(para);
	}

	public Call<StringResponseEntry> verifyMainDevicePasswordOnDeviceNotExitAp(String password) {
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.apBaseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("token", "DEVICE_AP_TOKEN");
			json.put("password", password);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return api.verifyMainDevicePasswordOnDeviceNotExitAP(para);
	}

	public Call<StringResponseEntry> getSosMessageCallV2(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		// The same body as getSosMessageCall, sent through the service's getSosMessageCall rather
		// than getSOSMessageCall, with the reply typed as StringResponseEntry.
		return apiService.getSosMessageCall(para);
	}

	public Call<StringResponseEntry> getSetSosMessage(String userid, String devtoken,
			String messageid, String text) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			// Sets the SOS text under "sos_text" with the fixed SET_SOSTEXT command.
			json.put("cmd", "SET_SOSTEXT");
			json.put("sos_text", text);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<AppMessageEntry> getDeviceTextCall(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceTextCall(para);
	}

	public Call<StringResponseEntry> getSaveMessage(String userid, String devtoken,
			String messageId, String messageText, String lang) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageId);// 消息ID
			// Sends the text together with its language code, so the caller chooses which language
			// entry is set.
			json.put("cmd", "SET_DEVICE_TEXT");
			json.put("device_text", messageText);
			json.put("lang", lang);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<StringResponseEntry> getExitApCall() {
		// The client is built on ServerConfig.baseUrl, but the service receives the full
		// access-point address, ServerConfig.apBaseUrl followed by "exitap".
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
		Retrofit lretrofit = new Retrofit.Builder().client(okHttpBuilder.build())
				.baseUrl(ServerConfig.baseUrl)
				.addConverterFactory(GsonConverterFactory.create()).build();
		ApiService api = lretrofit.create(ApiService.class);

		return api.getExitApCall(ServerConfig.apBaseUrl + "exitap");
	}

	/**
	 * 
	 * getListmemberContacts v2
	 */

	public Call<ContactsDataV2> getListmemberContactsV2(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getListmemberContactsV2(para);
	}

	public Call<StringResponseEntry> getModifydevicecontact(String deviceid,
			ContactItem contactItem) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			// Picks the contact by uid. The body holds nine per-type flags, the overall call, push
			// and sms flags, and the permission level under "newpermission".
			json.put("uid", contactItem.getUid());
			json.put("call_sys", contactItem.isCall_sys());
			json.put("call_info", contactItem.isCall_info());
			json.put("call_sos", contactItem.isCall_sos());
			json.put("push_sys", contactItem.isPush_sys());
			json.put("push_info", contactItem.isPush_info());
			json.put("push_sos", contactItem.isPush_sos());
			json.put("sms_sys", contactItem.isSms_sys());
			json.put("sms_info", contactItem.isSms_info());
			json.put("sms_sos", contactItem.isSms_sos());
			json.put("call", contactItem.isCall());
			json.put("push", contactItem.isPush());
			json.put("sms", contactItem.isSms());
			json.put("newpermission", contactItem.getPermission());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getModifydevicecontact(para);
	}

	public Call<StringResponseEntry> getModifycontactmanually(String deviceid,
			ContactItem contactItem) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			// The manual variant picks the contact by contactid and sends the name and phone. It
			// has no push flags and no permission.
			json.put("contactid", contactItem.getContactid());
			json.put("call_sys", contactItem.isCall_sys());
			json.put("call_info", contactItem.isCall_info());
			json.put("call_sos", contactItem.isCall_sos());
			json.put("name", contactItem.getName());
			json.put("phone", contactItem.getPhone());

			json.put("sms_sys", contactItem.isSms_sys());
			json.put("sms_info", contactItem.isSms_info());
			json.put("sms_sos", contactItem.isSms_sos());

			json.put("call", contactItem.isCall());
			json.put("sms", contactItem.isSms());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getModifycontactmanually(para);
	}

	public Call<StringResponseEntry> getAddmulticontactmanually(String deviceid, String contacts) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
			// contacts is a string the caller has already serialized, as in getAddContactsCall.
			json.put("contacts", contacts);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getAddmulticontactmanually(para);
	}

	// getSaveCustomRemote
	public Call<StringResponseEntry> getSaveCustomRemoteCall(String userid, String messageid,
			String devtoken, String plugsid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			// Fixed CUSTOMIZE_BUTTON command naming one plugin by its id.
			json.put("cmd", "CUSTOMIZE_BUTTON");
			json.put("pluginid", plugsid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	// getUserData
	public Call<LoginResponse> getUserDataCall() {
		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		// Only the token is put into the map; the result is typed as LoginResponse, like login.
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getUserDataCall(para);
	}

	// getLog
	public Call<StringResponseEntry> getLogCall(String content) {

		Map<String, Object> para = new HashMap<String, Object>();
		JSONObject json = new JSONObject();
		try {
			// Sent with no session token.
			json.put("log", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		return apiService.getLogCall(para);
	}

	// getLogUploadCall
	public Call<StringResponseEntry> getLogUploadCall(String content) {

		Map<String, Object> para = new HashMap<String, Object>();
		// This request has no "json" or "token" entry: zip is 0, and the log text passes through
		// ByteUtils.getSC before being placed under "content".
		para.put("zip",0);
		para.put("content",ByteUtils.getSC(content));
		return apiService.getLogUploadCall(para);
	}

	/**
	 * Changes the caller's JSONObject by adding the time field through getGMTime. It then returns
	 * ByteUtils.getSC applied to the object's JSON text.
	 */
	public String getRC4StringWithGMTime(JSONObject object){
		return ByteUtils.getSC(getGMTime(object).toString());
	}
	/**
	 * Puts currentTimeMillis() * 1000 under gmTimeKey and returns the same object, not a copy. For
	 * example, about 1.7 × 10^12 ms gives about 1.7 × 10^15, well inside the range of a long.
	 */
	public JSONObject getGMTime(JSONObject object){
		try {
			object.put(gmTimeKey,System.currentTimeMillis()*1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	/**
	 * Changes and returns the caller's map, so the caller's variable and the returned one hold the
	 * same entries.
	 */
	public Map<String, Object> getGM(Map<String, Object> map){
		map.put(gmKey, 1);
		return map;
	}
	public Call<StringResponseEntry> getAskSirenSettingCall(String deviceId,String token,String messageId,String sendId,String stype,String advanceSetting){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("messageid", messageId);
			json.put("devtoken", token);// 设备token
			// Addresses the siren by sendid and stype, as getDeleteASKPlugsCmdCall does, and sends
			// advancesetting as a caller-built string.
			json.put("cmd", "SET_NEWASKSIRENDATA");
			json.put("sendid", sendId);
			json.put("stype", stype);
			json.put("advancesetting", advanceSetting);
			json.put("userid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}
	public Call<StringResponseEntry> getSirenSettingCall(String deviceId,String token,String messageId,String plugId,String setting){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceId);
			json.put("devtoken", token);// 设备token
			json.put("messageid", messageId);// 消息ID
			// This wireless-siren variant addresses the siren by pluginid and sends its setting
			// under "siren_setting", the same key the plugin-add commands use.
			json.put("cmd", "SET_WIRELESS_SIREN_ADVANCED_SETTING");
			json.put("pluginid", plugId);
			json.put("siren_setting", setting);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<StringResponseEntry> getUpdateContactIdCall(String id,String messageId,String token,boolean enable,String contacIdcode,String countryCode,String phone){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", id);
			json.put("devtoken", token);// 设备token
			json.put("messageid", messageId);// 消息ID
			// The enable flag, code, country code and phone travel together in one SET_CONTACTID
			// command.
			json.put("cmd", "SET_CONTACTID");
			json.put("enable", enable);
			json.put("contactidcode", contacIdcode);
			json.put("countrycode", countryCode);
			json.put("phone", phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}
	public Call<ContactIdResponseEntry> getContactIdCall(String deviceId){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getContactId(para);
	}
	public Call<TimeZoneResponseEntry> getTimeZoneSettingCall(String deviceId){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getTimeZoneSettingCall(para);
	}
	public Call<StringResponseEntry> getSetTimeZoneCall(String deviceId,String devtoken,String messageid,String content){

		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceId);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", "SET_DEVICE_TIMEZONE");
			// The timezone string is sent as given; getTimeZoneSettingCall reads the current
			// setting through a separate cloud method.
			json.put("timezone", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}
	public Call<PluginResponseEntry> getPluginCall(String version){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// Sends the app version under "appversion" with the session token.
			json.put("appversion", version);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getPluginCall(para);
	}
	public Call<StringResponseEntry> getNewPushMessageCall(String userid,String devtoken,String messageid,String lang){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("lang", lang);
			// Sends only the language code with SET_DEVICE_TEXT_NEW. Unlike getSaveMessage, no
			// text is included.
			json.put("cmd", "SET_DEVICE_TEXT_NEW");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}
	public Call<ResponseBody> getNewQRCodeScan(String url,String deviceid){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		// The caller's url is passed to the service method together with the usual parameter map.
		return apiService.getNewQRCodeScan(url,para);
	}
	public Call<StringResponseEntry> getAddNewASKPluginCall(String userId,String deviceToken,String messageId,String plugin){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userId);
			json.put("devtoken", deviceToken);// 设备token
			json.put("messageid", messageId);// 消息ID
			// plugin is a string the caller has already built; the fixed ADD_NEWASKPLUGIN command
			// goes with it.
			json.put("plugin", plugin);
			json.put("cmd", "ADD_NEWASKPLUGIN");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}
	public Call<ResponseBody> getHeartBitListCall(String deviceid){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getHeartBitListCall(para);
	}
	public Call<StringResponseEntry> getASKPluginModifyCall(String messageId,String jsonStr,String deviceToken,String name,String userId){
		Map<String, Object> para = new HashMap<>();

		try {
			// The caller's JSON text is the base, and the fields below replace any keys of the
			// same name. If jsonStr fails to parse, the map gets no "json" entry, but the call is
			// still made with the token.
			JSONObject json = new JSONObject(jsonStr);
			json.put("messageid", messageId);
			json.put("devtoken", deviceToken);// 设备token
			json.put("name", name);
			json.put("userid", userId);
			json.put("cmd", "SET_NEWASKPLUGINDATA");
			para.put("json", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

	public Call<ResponseBody> getIPCNew(String deviceId){
			Map<String, Object> para = new HashMap<>();

			try {
				JSONObject json = new JSONObject();
				json.put("deviceid", deviceId);
				para.put("json", json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			para.put("token", PreferenceUtils.Str("token"));
			return apiService.getIPCNew(para);
		}

	public Call<StringResponseEntry> getAddIpcCall(JSONObject json,String messageId,String devToken){
		Map<String, Object> para = new HashMap<>();

		try {
			// Adds devtoken and messageid directly to the caller's JSONObject, changing it. The
			// request goes to getAddIPCCall, not to the device command method.
			json.put("devtoken", devToken);
			json.put("messageid", messageId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getAddIPCCall(para);
	}
	public Call<StringResponseEntry> getDeleteIpcCall(String id,String messageId,String devToken){
		Map<String, Object> para = new HashMap<>();

		try {
			JSONObject json = new JSONObject();
			json.put("devtoken", devToken);
			json.put("messageid", messageId);
			json.put("id", id);
			// "json" is put only after all three fields succeed; otherwise the map holds only the
			// token.
			para.put("json", json);
		} catch (JSONException e) {

		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeleteIPCCall(para);
	}
	public Call<StringResponseEntry> getDeleteAccountCall(String password){
		Map<String, Object> para = new HashMap<>();

		try {
			JSONObject json = new JSONObject();
			// The account password is the only body field.
			json.put("password", password);
			para.put("json", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeleteAccountCall(para);
	}
	public Call<ResponseBody> getListDoorBellCall(String deviceId){
		Map<String, Object> para = new HashMap<>();

		try {
			JSONObject json = new JSONObject();
			json.put("deviceid", deviceId);
			para.put("json", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getListDoorBellCall(para);
	}

	public Call<StringResponseEntry> getModifyDoorBellCall(JSONObject json,String deviceToken){
		Map<String, Object> para = new HashMap<>();

		try {
			// Changes the caller's JSONObject by adding devtoken before sending it.
			json.put("devtoken", deviceToken);
			para.put("json", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getModifyDoorBellCall(para);
	}
	public Call<StringResponseEntry> getAddDoorBellCall(JSONObject json){
		Map<String, Object> para = new HashMap<>();
		// The caller's JSONObject is sent unchanged; it must already carry every field the server
		// needs.
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getAddDoorBellCall(para);
	}
	public Call<StringResponseEntry> getDeleteDoorBellCall(String id,String deviceToken){
		Map<String, Object> para = new HashMap<>();
		try {
			JSONObject json = new JSONObject();
			json.put("devtoken", deviceToken);
			json.put("id", id);
			para.put("json", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeleteDoorBellCall(para);
	}
	public Call<DoorBell> getDoorBellCapCall(String deviceId, long timestamp){
		Map<String, Object> para = new HashMap<>();
		try {
			JSONObject json = new JSONObject();
			json.put("deviceid", deviceId);
			// The page size is fixed at 20; timestamp is the caller's paging value.
			json.put("limit", 20);
			json.put("timestamp", timestamp);
			para.put("json", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDoorBellCapCall(para);
	}
	public Call<StringResponseEntry> getDeleteDoorBellCapCall(String id,String deviceToken){
		Map<String, Object> para = new HashMap<>();
		try {
			JSONObject json = new JSONObject();
			json.put("id", id);
			json.put("devtoken", deviceToken);
			para.put("json", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeleteDoorBellCapCall(para);
	}
	// modifyXiaoHeiCall
	public Call<StringResponseEntry> modifyXiaoHeiCall(String ipcKeyJson,String deviceToken) {
		Map<String, Object> para = new HashMap<>();
		try {
			// Parses the caller's JSON text and adds devtoken. If parsing fails, the request goes
			// out with only the token.
			JSONObject json = new JSONObject(ipcKeyJson);
			json.put("devtoken", deviceToken);
			para.put("json", json);
		} catch (JSONException e) {

		}
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.modifyXiaoHeiCall(para);
	}
	public Call<StringResponseEntry> getTestSirenCall(String deviceid,String sendId,String deviceToken) {
        Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceid);
			json.put("devtoken", deviceToken);// 设备token
			// Generates the message id here, like getSmartPlugsStatusChangeCall, and names the
			// siren by sendid.
			json.put("messageid", MessageUtils.getMessageId());// 消息ID
			json.put("sendid", sendId);
			json.put("cmd", "TEST_SIREN");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}
	public Call<StringResponseEntry> getPasswordSetCall(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getPasswordSetCall(para);
	}

	public Call<StringResponseEntry> getTuyaAccount(String deviceToken,String username,String passwd,String contenCode){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			// devtoken goes inside the body beside the credentials and country code. The overload
			// further down adds a uid field.
			json.put("devtoken", deviceToken);// 设备token
			json.put("username", username);
			json.put("passwd", passwd);
			json.put("countrycode", contenCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getTuyaAccount(para);

	}
	public Call<MainSectionPlugin> getPluginDatas(String deviceId, String category) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
			// Here category is a String, while getCategoryPlugsCallV2 to V4 send an int.
			json.put("category", category);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getPluginDatas(para);
	}

	public  Call<MultiDataEntry> getEventListDatas(String deviceId){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getEventListDatas(para);
	}
	public Call<MultiDataEntry> getHomePageCall(String deviceId){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getHomePageCall(para);
	}

	public Call<DeviceStatusEntry> getDeviceStatusForWidget(String deviceId){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		// Encoded the same way as getMemberList: time field, then ByteUtils.getSC on the text,
		// then gm = 1.
		para.put("json", getRC4StringWithGMTime(json));
		Map<String, Object> para1=getGM(para);
		return apiService.getDeviceStatusForWidget(para1);
	}

	public Call<ReadyToArmSwitchStatusEntry> getReadyToArmSwitchStatus(String deviceId) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("token", PreferenceUtils.Str("token"));
		// Adds the time field and the gm flag but keeps json as a JSONObject, without
		// ByteUtils.getSC.
		para.put("json", getGMTime(json));
		Map<String, Object> para1 = getGM(para);
		return apiService.getReadyToArmSwitchStatus(para1);
	}
	public Call<ResponseBody> getDoorSensorListData(String deviceId){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same layout as getReadyToArmSwitchStatus: time field added to the JSONObject, plus gm =
		// 1.
		para.put("json", getGMTime(json));
		para.put("token", PreferenceUtils.Str("token"));
		Map<String, Object> para1 = getGM(para);
		return apiService.getDoorSensorListData(para1);
	}

	public Call<StringResponseEntry> ChangeReadyToArmSwitchCall(String deviceid,String token,String messageId,boolean enable) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", deviceid);
			json.put("devtoken", token);// 设备token
			json.put("messageid", messageId);// 消息ID
			json.put("cmd", "SET_READYTOARM");
			json.put("enable", enable);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This device command also carries the time field and the gm flag, unlike most commands
		// sent through getDeviceCmdCall.
		para.put("json", getGMTime(json));
		para.put("token", PreferenceUtils.Str("token"));
		Map<String, Object> para1 = getGM(para);
		return apiService.getDeviceCmdCall(para1);
	}

	public Call<StringResponseEntry> getNotClosedDoorListDataCall(String userId,String token,String messageId,String taskId){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userId);
			json.put("devtoken", token);// 设备token
			json.put("messageid", messageId);// 消息ID
			// The caller's task value goes under "task" with TASK_DS_STATUS_OP; the time field and
			// gm flag are added as in ChangeReadyToArmSwitchCall.
			json.put("task", taskId);
			json.put("cmd", "TASK_DS_STATUS_OP");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", getGMTime(json));
		para.put("token", PreferenceUtils.Str("token"));
		Map<String, Object> para1 = getGM(para);
		return apiService.getDeviceCmdCall(para1);
	}

	public Call<StringResponseEntry> getTuyaAccount(String deviceToken,String username,String passwd,String contenCode,String tuyaUid){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("devtoken", deviceToken);// 设备token
			json.put("username", username);
			json.put("passwd", passwd);
			json.put("countrycode", contenCode);
			// Same as the four-argument getTuyaAccount, plus the caller's uid.
			json.put("uid", tuyaUid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getTuyaAccount(para);
	}

	public Call<StringResponseEntry> setTuyaUid(String tuyaUid,String deviceToken){
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("devtoken", deviceToken);// 设备token
			// Sends only the device token and the uid in the body.
			json.put("uid", tuyaUid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.setTuyaUid(para);
	}

	public Call<GetPlaySoundSettingResult> getPlaySoundSetting(String deviceid) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("deviceid", deviceid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getPlaySoundSetting(para);
	}

	public Call<ResponseBody> setPlaySoundSettingCmd(String userid, String messageid, String devtoken, boolean enable) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", "SET_PLAYSOUND");
			json.put("enable", enable);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		// Sent through getDeviceCmdBodyCall, so the reply is a raw ResponseBody the caller must
		// parse, not a StringResponseEntry.
		return apiService.getDeviceCmdBodyCall(para);
	}

	public Call<StringResponseEntry> getChangeExitDelayTimeCall(String userid, String devtoken,
			String messageid, String cmd, int time, boolean sound) {
		Map<String, Object> para = new HashMap<>();
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("devtoken", devtoken);// 设备token
			json.put("messageid", messageid);// 消息ID
			json.put("cmd", cmd);
			json.put("time", time);
			// The caller supplies cmd. The exit-delay time goes under "time", and the sound flag
			// under "exitdelaysound" as a JSON boolean.
			json.put("exitdelaysound", sound);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("json", json);
		para.put("token", PreferenceUtils.Str("token"));
		return apiService.getDeviceCmdCall(para);
	}

}
