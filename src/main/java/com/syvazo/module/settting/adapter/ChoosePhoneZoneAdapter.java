/*
 * Shows a list of phone-zone strings, one text row each, and marks the row or rows whose text
 * begins with the current index with a check drawable on the right. The caller sets the index and
 * then triggers a redraw, since setIndex itself does not notify the list. The caller's list is
 * held by reference, so remove changes it in place.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.nova.R;

import java.util.ArrayList;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class ChoosePhoneZoneAdapter extends BaseAdapter {
	private Activity mActivity;
	private ArrayList<String> zones;
	/**
	 * Prefix used to pick the marked rows; null or empty marks none.
	 */
	public String index;
	
	public ChoosePhoneZoneAdapter(Activity mActivity, ArrayList<String> zones) {
		super();
		this.mActivity = mActivity;
		this.zones = zones;
	}
	

	@Override
	public int getCount() {
		return zones != null ? zones.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when the list has nothing to recycle, and its holder is
		// stored as the tag so later reuse skips the view lookup.
		if (null == convertView) {
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.choose_phone_zone_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			try {
				holder = (ViewHolder) convertView.getTag();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		holder.choosePhoneZoneText.setText(zones.get(position));
		// Prefix match rather than equality, so an index of "86" marks both "86" and "862" rows.
		// The else branch clears the drawable, which matters because a recycled row may still show
		// an earlier mark.
		if(!TextUtils.isEmpty(index) && zones.get(position).startsWith(index)){
			Drawable d = mActivity.getResources().getDrawable(R.drawable.btn_define_setting_select);
			holder.choosePhoneZoneText.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
		}else{
			holder.choosePhoneZoneText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		return convertView;
	}
	
	/**
	 * Out-of-range positions or a null list are ignored with no redraw.
	 */
	public void remove(int position) {
		 if (null != zones && position >= 0 && position < zones.size()){
			zones.remove(position);
	     	notifyDataSetChanged();
		 } 
	}
	
	

	static class ViewHolder {
	    @BindView(R.id.choose_phone_zone_text)
	    TextView choosePhoneZoneText;

	    ViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}
}
