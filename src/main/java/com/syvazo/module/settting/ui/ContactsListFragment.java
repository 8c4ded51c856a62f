/*
 * Shows the contact list of the current device in two sections and lets the user add contacts,
 * edit them or change their permissions. onCreateView binds the views and registers for events.
 * onFinishAnim fetches the list through ApiClient, and createListView flattens the result into
 * contactItems, the one list that the adapter, item clicks and deletions all share. Adding goes
 * either to an edit fragment, or through a phone-zone dialog and a contacts picker to
 * addContactsManually, which posts the picked contacts and reloads on success. Child fragments
 * report back through the ContactListCallback and zone-chooser methods, which refresh the list,
 * trim it or reopen the dialog.
 */
package com.syvazo.module.settting.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.ContactItem;
import com.syvazo.model.ContactsDataV2;
import com.syvazo.model.PhoneZoneCloseEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.callback.ContactListCallback;
import com.syvazo.module.settting.adapter.ContactsListAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.rinfonchan.rinfon_annotations.annotations.Safer;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactsListFragment extends BaseFragment implements ContactListCallback, ChoosePhoneZoneFragment.IChoosePhoneZoneCallBack {
    private Unbinder unbinder;
    /**
     * Rebuilt on every createListView call; it stays null until the first list has arrived.
     */
    private ContactsListAdapter adapter;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.contact_list_view)
    ListView contactListView;
    @BindView(R.id.contact_no_sim_hint)
    LocalTextView contactNoSimHint;
    /**
     * Rows in display order: type 0 section headers, type 1 device contacts and type 2 user
     * contacts. ListView positions index straight into this list, so each change to it is followed
     * by an adapter notification.
     */
    private ArrayList<ContactItem> contactItems = new ArrayList<>();

    public static ContactsListFragment newInstance() {
        return new ContactsListFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.contact_list_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initData();
        // Registered after binding so that onEventMainThread works on bound views. onDestroyView
        // unregisters, and the two calls stay paired because EventBus rejects a second register of
        // the same subscriber.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_member_setting));
        contactNoSimHint.setLocalText(getResources().getString(R.string.sim_hint));
    }

    // Bodies run by the @Safer closures ContactsListFragmentAspect1 and 2: each proceeds into its method.
    static final void updateNoSimHint(ContactsListFragment fragment, org.aspectj.lang.JoinPoint joinPoint) {
        fragment.updataSIM();
    }

    static final void bindContactItems(ContactsListFragment fragment, ContactsDataV2 contactsDataV2, org.aspectj.lang.JoinPoint joinPoint) {
        fragment.createListView(contactsDataV2);
    }

    @Safer
    public void updataSIM() {
        // Any sim value other than 1 shows the no-SIM hint.
        if (UserManager.getInstance().getMultiDataEntry().getResult().getSim() != 1) {
            contactNoSimHint.setVisibility(View.VISIBLE);
        } else {
            contactNoSimHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // Both callbacks close this loading view, on success and on failure.
        showTimeOutLoadinFramgment();
        ApiClient.getApi().getListmemberContactsV2(UserManager.getInstance().getCurrentDeviceId()).enqueue(new Callback<ContactsDataV2>() {
            @Override
            public void onResponse(Call<ContactsDataV2> call, final Response<ContactsDataV2> response) {
                closeLoadingFragment();
                // The SIM hint is refreshed whether or not a body came back.
                updataSIM();
                if (response.body() != null) {
                    // isAdded skips the rebuild if the fragment was detached while the request was
                    // in flight, since createListView reads resources and a detached fragment
                    // throws on getResources.
                    if (isAdded()) {
                        createListView(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactsDataV2> call, Throwable t) {
                closeLoadingFragment();
                updataSIM();
            }

        });
    }

    @OnClick(R.id.common_bar_left)
    public void toAddContact() {
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.s(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(StringResUtils.s(getResources().getString(R.string.contact_add)), StringResUtils.s(getResources().getString(R.string.contact_add_input)))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is the first of the other buttons and opens an empty edit
                        // fragment whose result comes back through this fragment's callbacks.
                        // Index 1 imports contacts from the phone.
                        if (index == 0) {
                            ContactsEditFragment contactsEditFragment = ContactsEditFragment.newInstance(true, null);
                            contactsEditFragment.setCallBack(ContactsListFragment.this);
                            getDelegateActivity().addCommonFragment(contactsEditFragment);
                        } else if (index == 1) {
                            if (AppUtils.isMarshmallow()) {
                                if (ContextCompat.checkSelfPermission(getActivity(),
                                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                    // When READ_CONTACTS is missing, the runtime request is made
                                    // with code 99 and this tap ends without a dialog.
                                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 99);
                                    return;
                                }
                            }
                            String defaultPhoneZone = "";
                            // A user with no phone gets the dialog prefilled with the first zone
                            // in the tables.
                            if (TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())) {
                                toShowPhoneZoneDialog("");
                            } else if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())) {
                                // Example: a stored phone "+44 7000" splits into ["+44", "7000"].
                                // If "+44" equals phoneZoneCodes[i], the dialog opens prefilled
                                // with "+44 " followed by phoneZoneNames[i].
                                String[] phoneStrs = UserManager.getInstance().getUser().getResult().getPhone().split(" ");
                                if (phoneStrs != null) {
                                    // A phone without a space-separated code gives fewer than two
                                    // parts and stops here without a dialog.
                                    if (phoneStrs.length < 2) {
                                        return;
                                    }
                                    for (int i = 0; i < ChoosePhoneZoneFragment.phoneZoneCodes.length; i++) {
                                        if (phoneStrs[0].equals(ChoosePhoneZoneFragment.phoneZoneCodes[i])) {
                                            defaultPhoneZone = phoneStrs[0] + " " + ChoosePhoneZoneFragment.phoneZoneNames[i];
                                            toShowPhoneZoneDialog(defaultPhoneZone);
                                            break;
                                        }
                                    }
                                } else {
                                    return;
                                }

                            }
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                }).show();
    }

    /**
     * Opens the phone-zone dialog prefilled with value, or with the first code and name from
     * ChoosePhoneZoneFragment's tables when value is empty. OK leads on to the contacts picker,
     * and tapping the zone leads to the zone chooser.
     */
    public void toShowPhoneZoneDialog(String value) {
        final String defaultPhoneZone = TextUtils.isEmpty(value) ? ChoosePhoneZoneFragment.phoneZoneCodes[0] + " " + ChoosePhoneZoneFragment.phoneZoneNames[0] : value;
        PhoneZoneDialog.createBuilder(
                getMainActivity())
                .setOk(getResources().getString(R.string.change_phone_confirm))
                .setCancel(getResources().getString(R.string.cancel))
                .setContent(getResources().getString(R.string.change_phone_zone_hint))
                .setPhoneZoneValue(defaultPhoneZone)
                .setOKListener(new PhoneZoneDialogListener2() {
                    @Override
                    public void onOkClick(final PhoneZoneDialog dialog, final String phoneZone) {
                        // An empty zone leaves the dialog open, because the dismiss call comes
                        // after this check.
                        if (TextUtils.isEmpty(phoneZone)) {
                            return;
                        }
                        dialog.dismiss();
                        ContactsPicker contactsPicker = ContactsPicker.newInstance();
                        contactsPicker.setCallBack(new ContactsSelectListener() {
                            @Override
                            public void onSelect(final ArrayList<HashMap<String, String>> maps) {
                                // The zone chosen in the dialog is captured here and put in front
                                // of every picked number.
                                addContactsManually(phoneZone, maps);
                            }
                        });
                        getDelegateActivity().addCommonFragment(contactsPicker);
                    }

                    @Override
                    public void onPhoneZoneClick(PhoneZoneDialog dialog) {
                        dialog.dismiss();
                        // The chooser starts from the current default and answers through
                        // onResult, which reopens this dialog with the new zone.
                        ChoosePhoneZoneFragment choosePhoneZoneFragment = ChoosePhoneZoneFragment.newInstance(defaultPhoneZone, true);
                        choosePhoneZoneFragment.setCallBack(ContactsListFragment.this);
                        getDelegateActivity().addCommonFragment(choosePhoneZoneFragment);
                    }
                })
                .preBuilder().show();
    }


    /**
     * Sends all picked contacts for the current device in one request as a JSON array string. When
     * the response status is 1 it reloads the list through onFinishAnim. An empty selection sends
     * nothing and shows no loading view.
     */
    void addContactsManually(String phoneZone, ArrayList<HashMap<String, String>> maps) {
        if (maps.size() > 0) {
            showTimeOutLoadinFramgment();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < maps.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("name", maps.get(i).get("name"));
                    // Example: zone "Z" and picked phone "123" give "Z 123", the same
                    // code-space-number shape that toAddContact later splits.
                    jsonObject.put("phone", phoneZone + " " + maps.get(i).get("phone"));
                    // New contacts start with only sms and sms_sos set to true; every other flag
                    // is false.
                    jsonObject.put("call_sys", false);
                    jsonObject.put("call_info", false);
                    jsonObject.put("call_sos", false);
                    jsonObject.put("sms_sys", false);
                    jsonObject.put("sms_info", false);
                    jsonObject.put("sms_sos", true);
                    jsonObject.put("call", false);
                    jsonObject.put("sms", true);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingFragment();
                    showErrorToast();
                }
            }
            ApiClient.getApi().getAddmulticontactmanually(UserManager.getInstance().getCurrentDeviceId(), jsonArray.toString()).enqueue(new Callback<StringResponseEntry>() {
                @Override
                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                    closeLoadingFragment();
                    // A missing body or any status other than 1 is reported as an error.
                    if (response.body() != null && response.body().getStatus() == 1) {
                        onFinishAnim();
                    } else {
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                    closeLoadingFragment();
                    showErrorToast();
                }
            });
        }
    }

    /**
     * Rebuilds contactItems from scratch, adding a header row before each non-empty section, then
     * installs a new adapter. Example: two device contacts and one user contact give five rows: a
     * header, two type 1 rows, a header and one type 2 row. An empty section adds no header, so
     * toItemClick tells rows apart by type, not by position.
     */
    @Safer
    void createListView(ContactsDataV2 contactsDataV2) {
        // Clearing first keeps a reload from appending duplicate rows.
        contactItems.clear();
        if (contactsDataV2.getResult().getDevicecontacts().size() > 0) {
            ContactItem contactItem = new ContactItem();
            contactItem.setType(0);
            contactItem.setName(StringResUtils.s(getResources().getString(R.string.contact_header_main)));
            contactItems.add(contactItem);
            for (int i = 0; i < contactsDataV2.getResult().getDevicecontacts().size(); i++) {
                contactItem = new ContactItem();
                contactItem.setType(1);
                contactItem.setCall(contactsDataV2.getResult().getDevicecontacts().get(i).isCall());
                contactItem.setSms(contactsDataV2.getResult().getDevicecontacts().get(i).isSms());
                contactItem.setPush(contactsDataV2.getResult().getDevicecontacts().get(i).isPush());
                contactItem.setPhone(contactsDataV2.getResult().getDevicecontacts().get(i).getPhone());
                contactItem.setPhoto(contactsDataV2.getResult().getDevicecontacts().get(i).getPhoto());
                contactItem.setUid(contactsDataV2.getResult().getDevicecontacts().get(i).getUid());

                contactItem.setCall_info(contactsDataV2.getResult().getDevicecontacts().get(i).isCall_info());
                contactItem.setCall_sos(contactsDataV2.getResult().getDevicecontacts().get(i).isCall_sos());
                contactItem.setCall_sys(contactsDataV2.getResult().getDevicecontacts().get(i).isCall_sys());

                contactItem.setPush_info(contactsDataV2.getResult().getDevicecontacts().get(i).isPush_info());
                contactItem.setPush_sos(contactsDataV2.getResult().getDevicecontacts().get(i).isPush_sos());
                contactItem.setPush_sys(contactsDataV2.getResult().getDevicecontacts().get(i).isPush_sys());

                contactItem.setSms_info(contactsDataV2.getResult().getDevicecontacts().get(i).isSms_info());
                contactItem.setSms_sos(contactsDataV2.getResult().getDevicecontacts().get(i).isSms_sos());
                contactItem.setSms_sys(contactsDataV2.getResult().getDevicecontacts().get(i).isSms_sys());

                contactItem.setPermission(contactsDataV2.getResult().getDevicecontacts().get(i).getPermission());

                contactItem.setName(contactsDataV2.getResult().getDevicecontacts().get(i).getUid());
                contactItems.add(contactItem);
            }

        }

        if (contactsDataV2.getResult().getUsercontacts().size() > 0) {
            ContactItem contactItem = new ContactItem();
            contactItem.setType(0);
            contactItem.setName(StringResUtils.s(getResources().getString(R.string.contact_header_other)));
            contactItems.add(contactItem);
            for (int i = 0; i < contactsDataV2.getResult().getUsercontacts().size(); i++) {
                contactItem = new ContactItem();
                contactItem.setType(2);
                contactItem.setCall(contactsDataV2.getResult().getUsercontacts().get(i).isCall());
                contactItem.setSms(contactsDataV2.getResult().getUsercontacts().get(i).isSms());
                contactItem.setPhone(contactsDataV2.getResult().getUsercontacts().get(i).getPhone());
                contactItem.setContactid(contactsDataV2.getResult().getUsercontacts().get(i).getContactid());
                contactItem.setName(contactsDataV2.getResult().getUsercontacts().get(i).getName());
                contactItem.setTime(contactsDataV2.getResult().getUsercontacts().get(i).getTime());

                contactItem.setCall_info(contactsDataV2.getResult().getUsercontacts().get(i).isCall_info());
                contactItem.setCall_sos(contactsDataV2.getResult().getUsercontacts().get(i).isCall_sos());
                contactItem.setCall_sys(contactsDataV2.getResult().getUsercontacts().get(i).isCall_sys());

                contactItem.setSms_info(contactsDataV2.getResult().getUsercontacts().get(i).isSms_info());
                contactItem.setSms_sos(contactsDataV2.getResult().getUsercontacts().get(i).isSms_sos());
                contactItem.setSms_sys(contactsDataV2.getResult().getUsercontacts().get(i).isSms_sys());

                contactItem.setContactid(contactsDataV2.getResult().getUsercontacts().get(i).getContactid());
                contactItems.add(contactItem);
            }
        }
        // The adapter wraps this same list, so later edits to contactItems need only
        // notifyDataSetChanged.
        adapter = new ContactsListAdapter(getDelegateActivity(), contactItems);
        contactListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Header rows ignore taps. Device rows open the permission editor, and user rows open the edit
     * fragment for that item. This fragment is the callback in both cases.
     */
    @OnItemClick(R.id.contact_list_view)
    public void toItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (contactItems.get(position).getType() == 0) {
            return;
        }
        if (contactItems.get(position).getType() == 1) {
            // Counts rows with permission 30 across the whole list, headers and user rows
            // included, and passes the count to the permission editor.
            int count = 0;
            for (int i = 0; i < contactItems.size(); i++) {
                if (contactItems.get(i).getPermission() == 30) {
                    count++;
                }
            }

            ChangePermissionFragment changePermissionFragment = ChangePermissionFragment.newInstance(contactItems.get(position), count);
            changePermissionFragment.setCallback(this);
            getDelegateActivity().addCommonFragment(changePermissionFragment);
        } else if (contactItems.get(position).getType() == 2) {
            ContactsEditFragment contactsEditFragment = ContactsEditFragment.newInstance(false, contactItems.get(position));
            contactsEditFragment.setCallBack(ContactsListFragment.this);
            getDelegateActivity().addCommonFragment(contactsEditFragment);
        }
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing may touch them any more.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // Reloading repeats the full fetch and rebuild, with its loading view.
        onFinishAnim();
    }

    @Override
    public void updata() {
        // A current permission of 10 or 20 removes this fragment and sends the main activity home.
        // Any other value just redraws the list from contactItems.
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10
                || UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 20) {
            removeSelf();
            getMainActivity().smoothToHome();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deletItem(ContactItem item) {
        // Example: [header, device, header, user]. Deleting the user row leaves a header at the
        // end, which is then removed too, so an emptied user section loses its heading.
        contactItems.remove(item);
        if (item.getType() == 2) {
            if (contactItems.get(contactItems.size() - 1).getType() == 0) {
                contactItems.remove(contactItems.get(contactItems.size() - 1));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(String zone, String name) {
        // Joins zone and name with a space, the shape toShowPhoneZoneDialog uses for its default,
        // and reopens the dialog with it.
        final String phoneValue = zone + " " + name;
        toShowPhoneZoneDialog(phoneValue);
    }

    /**
     * Delivered on the main thread, so the dialog can be built directly. The event's value becomes
     * the dialog's prefill.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhoneZoneCloseEvent event) {
        toShowPhoneZoneDialog(event.value);
    }
}
