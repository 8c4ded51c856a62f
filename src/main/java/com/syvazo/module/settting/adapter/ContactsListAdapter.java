/*
 * Renders a mixed contact list in which each ContactItem's type picks the row: 0 is a section
 * header, 1 an app user with avatar, notification channels, permission badge and alternating
 * background, and 2 a phone contact showing only name and number. getItemViewType feeds that type
 * to the ListView so rows are recycled only among items of the same type. Divider lines are hidden
 * before a header and on the last row, so sections end without a separator.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.config.ServerConfig;
import com.syvazo.model.ContactItem;
import com.syvazo.nova.R;
import com.syvazo.ui.TextDrawable;
import com.syvazo.util.ImageUtil;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.syvazo.ui.CircularView;

public class ContactsListAdapter extends BaseAdapter {
	private Activity mActivity;
	private ArrayList<ContactItem> contacts;
	/**
	 * Row colours alternate by position: position 4 uses index 0 and position 5 uses index 1.
	 */
	private int[] itemBackgrounds = {
			R.color.colorMainFragmentListViewItemBG_1,
			R.color.colorMainFragmentListViewItemBG_2 };

	public ContactsListAdapter(Activity mActivity,
			ArrayList<ContactItem> contacts) {
		super();
		this.mActivity = mActivity;
		this.contacts = contacts;
	}

	/**
	 * Returns the item's own type. The ListView needs it to fall between 0 and getViewTypeCount()
	 * minus 1.
	 */
	@Override
	public int getItemViewType(int position) {
		return contacts.get(position).getType();
	}

	/**
	 * Three row kinds, matching the types 0, 1 and 2 handled in getView.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getCount() {
		return contacts != null ? contacts.size() : 0;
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
		HeaderViewHolder headerHolder = null;

		int type = getItemViewType(position);

		// Each branch inflates a row only when nothing is recycled, and otherwise reuses the
		// holder kept in the tag. A type outside 0 to 2 falls through and returns convertView
		// unchanged.
		if (type == 0) { // header
			if (null == convertView) {
				convertView = LayoutInflater.from(mActivity).inflate(
						R.layout.contacts_item_header, null);
				headerHolder = new HeaderViewHolder(convertView);
				convertView.setTag(headerHolder);
			} else {
				try {
					headerHolder = (HeaderViewHolder) convertView.getTag();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			headerHolder.contactsItemHeader.setText(contacts.get(position)
					.getName());
			return convertView;
		} else if (type == 1) {// user
			if (null == convertView) {
				convertView = LayoutInflater.from(mActivity).inflate(
						R.layout.contact_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				try {
					holder = (ViewHolder) convertView.getTag();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			holder.contactItemAvatar.setVisibility(View.VISIBLE);
			holder.contactItemStatus.setVisibility(View.VISIBLE);

			holder.contactItemName.setText(contacts.get(position).getUid());

			String desc = describeChannels(contacts.get(position));
			holder.contactItemDescription.setText(desc);

			// The modulo keeps the index inside the two-colour array for any position.
			holder.background.setBackgroundColor(mActivity.getResources()
					.getColor(
							itemBackgrounds[position % itemBackgrounds.length]));

			TextDrawable td = null;
			// The signed-in user's own entry gets a "me" text avatar; every other user gets one
			// built from their uid.
			if (UserManager.getInstance().getUser().getResult().getUid()
					.equals(contacts.get(position).getUid())) {
				td = ImageUtil.getBaseTextDrawable(mActivity, "me", true);
			} else {
				td = ImageUtil.getBaseTextDrawable(mActivity, contacts.get(
						position).getUid(), false);
			}
			// The height is used for both sides, so the text drawable is square.
			int avatarSize = holder.contactItemAvatar.getLayoutParams().height;
			holder.contactItemAvatar.setBaseTextDrawable(td, avatarSize,
					avatarSize);

			// The photo URL is the image host followed by the item's photo path. When there is no
			// photo, any pending load on this view is cancelled, so a recycled row does not later
			// show the previous contact's picture over the text avatar.
			if (!TextUtils.isEmpty(contacts.get(position).getPhoto())) {
				ImageLoader.getInstance().displayImage(
						ServerConfig.imageHost
								+ contacts.get(position).getPhoto(),
						holder.contactItemAvatar);
			} else {
				ImageLoader.getInstance().cancelDisplayTask(holder.contactItemAvatar);
			}
			// The status icon is faded to 20% when the user has no phone number.
			if (TextUtils.isEmpty(contacts.get(position).getPhone())) {
				holder.contactItemStatus.setAlpha(0.2f);
			} else {
				holder.contactItemStatus.setAlpha(1f);
			}
			Drawable d = getPermissionIcon(contacts.get(position)
					.getPermission());
			holder.contactItemPermisssion.setImageDrawable(d);
			holder.contactItemPermisssion.setVisibility(View.VISIBLE);
			// The last row has no following item, which is why it is tested before position + 1 is
			// read.
			if (position == contacts.size() - 1) {
				holder.line.setVisibility(View.INVISIBLE);
			}else if (contacts.get(position + 1).getType() == 0) {
				holder.line.setVisibility(View.INVISIBLE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
			}
			return convertView;
		} else if (type == 2) {// phone contact
			if (null == convertView) {
				convertView = LayoutInflater.from(mActivity).inflate(
						R.layout.contact_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				try {
					holder = (ViewHolder) convertView.getTag();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Phone contacts hide the avatar, status, permission and inner layout, leaving only
			// name, description and divider.
			holder.contactItemAvatar.setVisibility(View.GONE);
			holder.contactItemStatus.setVisibility(View.GONE);
			holder.contactItemPermisssion.setVisibility(View.GONE);
			holder.contactItemLayout.setVisibility(View.GONE);

			// With no name, the number is shown in both the name and the description.
			if (TextUtils.isEmpty(contacts.get(position).getName())) {
				holder.contactItemName.setText(contacts.get(position).getPhone());
			} else {
				holder.contactItemName.setText(contacts.get(position).getName());
			}
			
			holder.contactItemDescription.setText(contacts.get(position).getPhone());

			if (position == contacts.size() - 1) {
				holder.line.setVisibility(View.INVISIBLE);
			} else if (contacts.get(position + 1).getType() == 0) {
				holder.line.setVisibility(View.INVISIBLE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
		return convertView;
	}

	/**
	 * Joins the localized labels of the enabled channels with commas, in the order Push, SMS,
	 * call. For example, push plus call gives "Push,call", and no channels gives an empty string.
	 */
	private String describeChannels(ContactItem item) {
		String result = "";
		if (item.isPush()) {
			result += StringResUtils.getLocalizedString("Push");
		}
		if (item.isSms()) {
			if (!TextUtils.isEmpty(result)) {
				result += ",";
			}
			result += StringResUtils.getLocalizedString("SMS");
		}
		if (item.isCall()) {
			if (!TextUtils.isEmpty(result)) {
				result += ",";
			}
			result += StringResUtils.getLocalizedString("call");
		}
		return result;
	}

	/**
	 * Ignores a null list or an out-of-range position; otherwise removes the item from the shared
	 * list and redraws.
	 */
	public void remove(int position) {
		if (null != contacts && position >= 0 && position < contacts.size()) {
			contacts.remove(position);
			notifyDataSetChanged();
		}
	}

	/**
	 * 30 maps to the admin icon and 20 to the user icon; any other value, including 0, gets the
	 * guest icon.
	 */
	private Drawable getPermissionIcon(int permission) {
		if (permission == 30) {
			return mActivity.getResources().getDrawable(
					R.drawable.icon_member_profile_jurisdiction_admin);
		} else if (permission == 20) {
			return mActivity.getResources().getDrawable(
					R.drawable.icon_member_profile_jurisdiction_user);
		} else {
			return mActivity.getResources().getDrawable(
					R.drawable.icon_member_profile_jurisdiction_guest);
		}
	}

	static class HeaderViewHolder {
	    @BindView(R.id.contacts_item_header)
	    TextView contactsItemHeader;

	    HeaderViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}

	static class ViewHolder {
	    @BindView(R.id.contact_item_avatar)
	    CircularView contactItemAvatar;
	    @BindView(R.id.contact_item_description)
	    TextView contactItemDescription;
	    @BindView(R.id.contact_item_layout)
	    RelativeLayout contactItemLayout;
	    @BindView(R.id.contact_item_name)
	    TextView contactItemName;
	    @BindView(R.id.contact_item_permission)
	    ImageView contactItemPermisssion;
	    @BindView(R.id.contact_item_status)
	    ImageView contactItemStatus;
	    @BindView(R.id.contact_list_background)
	    RelativeLayout background;
	    @BindView(R.id.contact_item_line)
	    View line;

	    ViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}
}
