/*
 * Lets the user pick phone contacts from the device address book and hands the selection back to a
 * listener. onCreateView binds the views and calls initData, which loads every contact phone
 * number once through getAllContacts into list and wraps it in a ContactsPickerAdapter. A
 * SearchTextWatcher built with this fragment is attached to the search box, and filterContacts
 * narrows the adapter to matching entries while list keeps the full set. Pressing the left bar
 * button passes the adapter's selection to callBack before the fragment removes itself; the back
 * button removes it without reporting anything.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.ContactsPickerAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactsPicker extends BaseFragment {
    @BindView(R.id.contact_search)
    EditText contactSearch;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.contact_picker_listview)
    ListView contactPickerListview;
    /**
     * Full set of contacts, one map per phone number with keys "name" and "phone"; filterContacts
     * reads it but never changes it, so clearing the search restores every entry.
     */
    private ArrayList<HashMap<String, String>> list;
    private Unbinder unbinder;
    private ContactsPickerAdapter contactAdapter;
    /**
     * Receives the selection on save; it may stay null, and then saving only closes the picker.
     */
    private ContactsSelectListener callBack;

    public static ContactsPicker newInstance() {
        ContactsPicker contactsPicker = new ContactsPicker();
        return contactsPicker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.contact_picker_layout, container,
                false);
        unbinder = ButterKnife.bind(this,
                view);
        initData();
        return view;
    }

    /**
     * Keeps each entry whose name or phone contains search as a case-sensitive substring, then
     * shows the result. initData must have run first so that list and contactAdapter exist. With
     * search "55", an entry with phone "0155123" is kept. An empty search keeps every entry with a
     * non-empty name or phone, since every string contains the empty one.
     */
    final void filterContacts(String search) {
        ArrayList<HashMap<String, String>> mDatas = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < list.size(); i++) {
            if ((!TextUtils.isEmpty(list.get(i).get("name"))
                    && list.get(i).get("name").contains(search))
                    || (!TextUtils.isEmpty(list.get(i).get("phone"))
                    && list.get(i).get("phone").contains(search))) {
                mDatas.add(list.get(i));
            }
        }
        contactAdapter.setList(mDatas);
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Queries all contacts, then queries the phone rows of each contact flagged as having a
     * number. The result holds one map per number: a contact with two numbers appears twice with
     * the same name, and a contact with none is left out.
     */
    public static ArrayList<HashMap<String, String>> getAllContacts(Context context) {
        ArrayList<HashMap<String, String>> mDatas = new ArrayList<HashMap<String, String>>();
        Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.android.contacts/contacts"), null,
                null, null, null);
        if (cursor.moveToFirst()) {
            // The id and name column indexes are fixed for the cursor, so they are looked up once
            // before the loop.
            int idindex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            int nameindex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            do {
                String uid = cursor.getString(idindex);
                String name = cursor.getString(nameindex);
                int index = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                int phoneCount = cursor.getInt(index);
                if (phoneCount > 0) {
                    // Selects phone rows by the current contact's id, so only that contact's
                    // numbers come back.
                    Cursor phone = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + "=" + uid, null, null);

                    if (phone.moveToFirst()) {
                        do {
                            String phoneNum = phone
                                    .getString(phone
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            HashMap<String, String> data = new HashMap<String, String>();
                            data.put("name", name);
                            data.put("phone", phoneNum);
                            mDatas.add(data);
                        } while (phone.moveToNext());
                    }
                    // Each phone cursor is closed inside the loop, before the next contact is
                    // read.
                    phone.close();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mDatas;
    }

    /**
     * Reports the adapter's current selection to callBack if one is set, then removes the fragment
     * in either case.
     */
    @OnClick(R.id.common_bar_left)
    public void toSave() {
        if (callBack != null) {
            callBack.onSelect(contactAdapter.getSelectList());
        }
        removeSelf();
    }

    public ContactsSelectListener getCallBack() {
        return callBack;
    }

    public void setCallBack(ContactsSelectListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.contact_add_input));
        list = getAllContacts(getDelegateActivity());
        contactAdapter = new ContactsPickerAdapter(getDelegateActivity(), list);
        contactPickerListview.setAdapter(contactAdapter);
        // The watcher is added after the adapter exists, because filtering goes through
        // contactAdapter.
        contactSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Leaves without calling callBack, so no selection is reported.
     */
    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; a second unbind throws, so this must run once per
        // bind.
        unbinder.unbind();
    }
}
