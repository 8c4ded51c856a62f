/*
 * Lists phone contacts as maps with "name" and "phone" keys, each row holding a checkbox whose
 * state mirrors membership in selectList. Selection state lives in the adapter's selectList rather
 * than in the recycled views, so getView rebuilds each checkbox from that list. Row clicks and
 * checkbox changes are handed to ContactCheckClickListener and ContactCheckedChangeListener, which
 * receive this adapter.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.nova.R;

import java.util.ArrayList;
import java.util.HashMap;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class ContactsPickerAdapter extends BaseAdapter {
	private Activity mActivity ;
	ArrayList<HashMap<String, String>> list ;
	/**
	 * Selected entries; contains() compares maps by content, so an equal copy of a row's map
	 * counts as selected.
	 */
	ArrayList<HashMap<String, String>> selectList ;
	
	public ContactsPickerAdapter(Activity mActivity, ArrayList<HashMap<String, String>> list) {
		super();
		this.mActivity = mActivity;
		this.list = list;
		selectList = new ArrayList<HashMap<String,String>>();
	}

	@Override
	public int getCount() {
		return list != null ? list.size() :0; 
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.contacts_picker_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			try {
				holder = (ViewHolder) convertView.getTag();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		holder.contactPickerName.setText(list.get(position).get("name"));
		holder.contactPickerPhone.setText(list.get(position).get("phone"));
		
		// A fresh click listener is attached on every bind so it carries the current holder.
		holder.contactPickLayout.setOnClickListener(new ContactCheckClickListener(this, holder));
		// The old listener is removed before setChecked, so restoring the state of a recycled row
		// does not fire the change listener left from its earlier position.
		holder.contactPickerCheckbox.setOnCheckedChangeListener(null);
		holder.contactPickerCheckbox.setChecked(selectList != null && selectList.contains(list.get(position)));
		holder.contactPickerCheckbox.setOnCheckedChangeListener(new ContactCheckedChangeListener(this, position));
		
		return convertView;
	}

	public ArrayList<HashMap<String, String>> getSelectList() {
		return selectList;
	}

	/**
	 * A null list is allowed; getView then shows every box unchecked.
	 */
	public void setSelectList(ArrayList<HashMap<String, String>> selectList) {
		this.selectList = selectList;
	}

	public ArrayList<HashMap<String, String>> getList() {
		return list;
	}

	/**
	 * Does not notify the list; the caller must call notifyDataSetChanged for the new data to
	 * show.
	 */
	public void setList(ArrayList<HashMap<String, String>> list) {
		this.list = list;
	}

	

	static class ViewHolder {
	    @BindView(R.id.contact_picker_checkbox)
	    CheckBox contactPickerCheckbox;
	    @BindView(R.id.contact_picker_layout)
	    RelativeLayout contactPickLayout;
	    @BindView(R.id.contact_picker_name)
	    TextView contactPickerName;
	    @BindView(R.id.contact_picker_phone)
	    TextView contactPickerPhone;

	    ViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}
}
