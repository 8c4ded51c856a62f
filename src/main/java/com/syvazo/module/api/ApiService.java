package com.syvazo.module.api;

import com.syvazo.model.AdEntry;
import com.syvazo.model.AddDeviceEntry;
import com.syvazo.model.AppMessageEntry;
import com.syvazo.model.BindPhoneEntry;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.CheckWifiWorkEntry;
import com.syvazo.model.ContactIdResponseEntry;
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

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit interface of the cloud REST API that {@link com.syvazo.api.ApiClient} calls. Every
 * cloud call is a form POST whose fields are "json" (encoded by SignInterceptor with
 * ByteUtils.getSC), "token" and "gm"; the reply is {"Status", "ErrorMessage", "Result"} with
 * Result encoded by the cloud. The paths are relative to ServerConfig.baseUrl; the cloud
 * stand-in (stubs/server) serves the same paths. The "ap/" calls go to the host's own access
 * point, which ApiClient addresses with another base URL.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/user/login")
    Call<LoginResponse> Login(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/devices")
    Call<UserMainDevice> getUserMainDeviceList(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/uid-password")
    Call<ModifyUidPassword> modifyUidPassword(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/phone/bind")
    Call<BindPhoneEntry> bindPhone(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/phone/unbind")
    Call<BindPhoneEntry> unbindPhone(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/phone/bind/verify")
    Call<BindPhoneEntry> verifyBindPhone(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/phone/unbind/verify")
    Call<StringResponseEntry> verifyUnBindPhone(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/email/bind")
    Call<StringResponseEntry> bindEmail(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/uid")
    Call<StringResponseEntry> modifyUid(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/email/unbind")
    Call<StringResponseEntry> unbindEmail(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/password/verify")
    Call<StringResponseEntry> verifyMainDevicePassword(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/logout")
    Call<StringResponseEntry> logout(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/password")
    Call<StringResponseEntry> changePassword(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/members")
    Call<MemberListEntry> getMemberList(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/upload-token")
    Call<StringResponseEntry> getUploadToken(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/photo")
    Call<StringResponseEntry> getUploadImage(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/setting")
    Call<DeviceSettingEntry> getDeviceSettingCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/token")
    Call<DeviceTokenEntry> getDeviceToken(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/entry-delay")
    Call<EntryDelayModel> getEntryDelayCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/plugins/v2")
    Call<CategoryPlugsEntry> getCategoryPlugsCallV2(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/plugins/v3")
    Call<ResponseBody> getCategoryPlugsCallV3(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/plugins/v4")
    Call<ResponseBody> getCategoryPlugsCallV4(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/sos/message")
    Call<SosMessageEntry> getSOSMessageCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/delete")
    Call<StringResponseEntry> getDeleteDeviceCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/name")
    Call<StringResponseEntry> getChangeDeviceNameCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/homearm")
    Call<HomeArmStatueEntry> getHomeArmStatusCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/multidata")
    Call<MultiDataEntry> getAllData(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/siren-time")
    Call<TimePickerEntry> getSirenTimeCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/exit-delay")
    Call<TimePickerEntry> getExitDelayTimeCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/cmd")
    Call<StringResponseEntry> getDeviceCmdCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/ipc/data")
    Call<StringResponseEntry> getChangeIPCPassword(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/password/forget")
    Call<ForgetPasswordEntry> getForgetPWDMessageCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/password/forget/confirm")
    Call<LoginResponse> getComfirmForgetPWDCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/share")
    Call<StringResponseEntry> getShareDeviceQR(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/add")
    Call<AddDeviceEntry> getAddDeviceCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/sos/status")
    Call<SosStatusEntry> getSosStatusCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/app/feedback")
    Call<StringResponseEntry> getFeedBackCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/members/delete")
    Call<StringResponseEntry> getDeleteMemberCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/events")
    Call<EventListData> getEventListCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts")
    Call<ContactListData> getContactsListCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/push-type")
    Call<StringResponseEntry> getContactsPushTypeCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/add")
    Call<StringResponseEntry> getAddContactsCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/edit")
    Call<StringResponseEntry> getEditContactsCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/delete")
    Call<StringResponseEntry> getDeleteContactsCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/wifi/check")
    Call<CheckWifiWorkEntry> getCheckDeviceWifiWorkCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/register/auto")
    Call<RegisterAccount> getAutoRegisterAccount(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/members/permission")
    Call<StringResponseEntry> getModifyUserPermissionCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/app/update")
    Call<StringResponseEntry> getAppUpdataCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/app/ads")
    Call<AdEntry> getAdListCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/sos/message/v2")
    Call<StringResponseEntry> getSosMessageCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/text")
    Call<AppMessageEntry> getDeviceTextCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/v2")
    Call<ContactsDataV2> getListmemberContactsV2(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/v2/member")
    Call<StringResponseEntry> getModifydevicecontact(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/v2/manual")
    Call<StringResponseEntry> getModifycontactmanually(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contacts/v2/manual/add")
    Call<StringResponseEntry> getAddmulticontactmanually(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/data")
    Call<LoginResponse> getUserDataCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/app/log")
    Call<StringResponseEntry> getLogCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/app/log/upload")
    Call<StringResponseEntry> getLogUploadCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/contactid")
    Call<ContactIdResponseEntry> getContactId(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/timezone")
    Call<TimeZoneResponseEntry> getTimeZoneSettingCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/app/plugin")
    Call<PluginResponseEntry> getPluginCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/plugins/heartbit")
    Call<ResponseBody> getHeartBitListCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/ipc")
    Call<ResponseBody> getIPCNew(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/ipc/add")
    Call<StringResponseEntry> getAddIPCCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/ipc/delete")
    Call<StringResponseEntry> getDeleteIPCCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/user/delete")
    Call<StringResponseEntry> getDeleteAccountCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/doorbell")
    Call<ResponseBody> getListDoorBellCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/doorbell/modify")
    Call<StringResponseEntry> getModifyDoorBellCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/doorbell/add")
    Call<StringResponseEntry> getAddDoorBellCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/doorbell/delete")
    Call<StringResponseEntry> getDeleteDoorBellCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/doorbell/captures")
    Call<DoorBell> getDoorBellCapCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/doorbell/captures/delete")
    Call<StringResponseEntry> getDeleteDoorBellCapCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/ipc/xiaohei")
    Call<StringResponseEntry> modifyXiaoHeiCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/password/state")
    Call<StringResponseEntry> getPasswordSetCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/tuya/account")
    Call<StringResponseEntry> getTuyaAccount(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/plugins/section")
    Call<MainSectionPlugin> getPluginDatas(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/eventlist")
    Call<MultiDataEntry> getEventListDatas(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/homepage")
    Call<MultiDataEntry> getHomePageCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/status")
    Call<DeviceStatusEntry> getDeviceStatusForWidget(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/readytoarm")
    Call<ReadyToArmSwitchStatusEntry> getReadyToArmSwitchStatus(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/plugins/doorsensor")
    Call<ResponseBody> getDoorSensorListData(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/tuya/uid")
    Call<StringResponseEntry> setTuyaUid(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/play-sound")
    Call<GetPlaySoundSettingResult> getPlaySoundSetting(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("api/device/cmd")
    Call<ResponseBody> getDeviceCmdBodyCall(@FieldMap Map<String, Object> para);

    // The host's access point (setup mode)

    @FormUrlEncoded
    @POST("ap/wifilist")
    Call<DeviceWifiList> getDeviceWifiListCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("ap/checkdevice")
    Call<StringResponseEntry> getCheckDeviceCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("ap/dhcp")
    Call<StringResponseEntry> getSetDHCPIpCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("ap/staticip")
    Call<StringResponseEntry> getSetStaticIpCall(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("ap/verifypassword")
    Call<StringResponseEntry> verifyMainDevicePasswordOnDevice(@FieldMap Map<String, Object> para);

    @FormUrlEncoded
    @POST("ap/verifypasswordnotexitap")
    Call<StringResponseEntry> verifyMainDevicePasswordOnDeviceNotExitAP(@FieldMap Map<String, Object> para);

    @GET("ap/wifilist/refresh")
    Call<RefreshDeviceWifiList> getRefreshWifiListCall();

    @GET
    Call<StringResponseEntry> getExitApCall(@Url String url);

    // Language service and CDN files, addressed by full URL

    @GET
    Call<ResponseBody> getLanguageList(@Url String url);

    @GET
    Call<ResponseBody> getLanguageFile(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getNewQRCodeScan(@Url String url, @FieldMap Map<String, Object> para);

}
