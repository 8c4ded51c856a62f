/*
 * Shows event records in a single-section list. Each row gets a text avatar, a photo request for
 * that avatar, an alternating background, a description of the command, a title naming the actor,
 * a formatted time, and a status icon that spins while the event is pending. Row and header views
 * are reused through holders kept in the view tags. sortByTime sorts the shared event list in
 * place with EventTimeComparator and then asks the list to redraw.
 */
package com.syvazo.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.syvazo.config.ServerConfig;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SectionAdapter;
import com.syvazo.ui.TextDrawable;
import com.syvazo.util.ImageUtil;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.TimeUtils;
import com.syvazo.user.UserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.syvazo.ui.CircularView;

public class MainFragmentListAdapter extends SectionAdapter {
    private ArrayList<MultiDataEntry.ResultBean.EventlistBean> events;
    /**
     * Row backgrounds cycle through these two colors by position, so even rows get the first color
     * and odd rows the second.
     */
    private int[] itemBgColors = {R.color.colorMainFragmentListViewItemBG_1, R.color.colorMainFragmentListViewItemBG_2};
    private int[] avatarColors = {R.color.colorMainFragmentListViewAvatar_1, R.color.colorMainFragmentListViewAvatar_2, R.color.colorMainFragmentListViewAvatar_3};
    private Activity mActivity;

    public MainFragmentListAdapter(Activity activity, ArrayList<MultiDataEntry.ResultBean.EventlistBean> events) {
        this.mActivity = activity;
        this.events = events;
    }

    @Override
    public Object getItem(int index, int index2) {
        return null;
    }

    @Override
    public long getItemId(int index, int index2) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return 1;
    }

    @Override
    public int getCountForSection(int index) {
        // Every event belongs to the one section, and a null list yields zero rows.
        return events == null ? 0 : events.size();
    }

    @Override
    public View getItemView(int section, final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            view = inflater.inflate(R.layout.main_fragment_list_adapter, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) view.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String title = events.get(position).getUser();
        if (TextUtils.isEmpty(title)) {
            // Without a user, show the localized device type followed by the plugin id
            try {
                // If the lookup or the localization throws, the exception is dropped and title
                // keeps its empty value.
                String bigCategory = UserManager.getInstance().getNameByBigIDAndSType(events.get(position).getCategory(), events.get(position).getSubcategory());
                title = StringResUtils.getLocalizedString(bigCategory) + "_" + events.get(position).getPluginid();
            } catch (Exception e) {
            }
        } else if ("Canceled Account".equals(title)) {
            // Only this marker name is localized; any other user name is shown exactly as stored.
            title = StringResUtils.getLocalizedString(title);
        }
        // The flag is true when the event's user equals the logged-in user's uid, and it is passed
        // to ImageUtil together with the title.
        TextDrawable textDrawable = ImageUtil.getBaseTextDrawable(mActivity, title, UserManager.getInstance().getUser().getResult().getUid().equals(events.get(position).getUser()));
        // The layout height is used for both width and height, so the text drawable is drawn
        // square at the avatar's size.
        int avatarSize = holder.mainFragmentItemAvatar.getLayoutParams().height;
        holder.mainFragmentItemAvatar.setBaseTextDrawable(textDrawable, avatarSize, avatarSize);
        if (!TextUtils.isEmpty(events.get(position).getPhoto())) {
            Log.i("image", ServerConfig.imageHost + events.get(position).getPhoto());
        }

        // This runs for every row, so when the photo is empty the requested URL is
        // ServerConfig.imageHost alone.
        ImageLoader.getInstance().displayImage(ServerConfig.imageHost + events.get(position).getPhoto(), holder.mainFragmentItemAvatar);

        // Example: position 5 gives 5 % 2 = 1, which selects the second background color.
        holder.mainFragmentItem.setBackgroundColor(mActivity.getResources().getColor(itemBgColors[position % itemBgColors.length]));
        // Authority updates are described by describeChange, power events by the localized on or
        // off text, and any other command by its command type.
        if ("UPDATE_AUTH".equals(events.get(position).getCmdname())) {
            holder.mainFragmentListviewItemName.setText(describeChange(events.get(position)));
        } else if ("UP_POWER".equals(events.get(position).getCmdname())) {
            if (events.get(position).getData().isPowerstatus()) {
                holder.mainFragmentListviewItemName.setText(StringResUtils.getLocalizedString(mActivity.getResources().getString(R.string.device_power_on)));
            } else {
                holder.mainFragmentListviewItemName.setText(StringResUtils.getLocalizedString(mActivity.getResources().getString(R.string.device_power_off)));
            }
        } else {
            holder.mainFragmentListviewItemName.setText(events.get(position).getCmdType());
        }
        holder.mainFragmentListviewItemTypeText.setText(title);
        // The status time is hidden on every row, including reused rows.
        holder.mainFragmentListviewItemStatusTime.setVisibility(View.GONE);
        holder.mainFragmentListviewItemTimeText.setText(TimeUtils.getTimeText(events.get(position).getTime()));
        // Each branch sets the animation state explicitly, because a reused row may still be
        // spinning from an earlier pending event.
        if (events.get(position).getResult() == 1) {
            holder.mainFragmentListViewItenStatus.setImageResource(R.drawable.icon_cell_status_ok);
            setStatusAnimation(holder.mainFragmentListViewItenStatus, false);
        } else if (events.get(position).getResult() == 2) {
            holder.mainFragmentListViewItenStatus.setImageResource(R.drawable.icon_cell_status_sending);
            setStatusAnimation(holder.mainFragmentListViewItenStatus, true);
        } else {
            holder.mainFragmentListViewItenStatus.setImageResource(R.drawable.icon_cell_status_error);
            setStatusAnimation(holder.mainFragmentListViewItenStatus, false);
        }
        return view;
    }

    /**
     * Builds the text for a permission change. A new permission other than -1 gives the uid
     * followed by the localized old and new permission names joined by an arrow. -1 gives the uid
     * followed by the localized phrase for removal from the device. Example: old 20 and new 30
     * gives the uid, the user permission name, then the admin permission name.
     */
    private String describeChange(MultiDataEntry.ResultBean.EventlistBean eventlistBean) {
        StringBuilder result = new StringBuilder();
        if (eventlistBean.getData().getNewpermission() != -1) {
            result.append(eventlistBean.getData().getUid()).append(" ");
            result.append(StringResUtils.getLocalizedString(getPermissionName(eventlistBean.getData().getOldpermission())));
            result.append(" -> ");
            result.append(StringResUtils.getLocalizedString(getPermissionName(eventlistBean.getData().getNewpermission())));
        } else {
            result.append(eventlistBean.getData().getUid());
            result.append(" " + StringResUtils.getLocalizedString("removed from device"));
        }
        return result.toString();
    }

    @Override
    public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
        // Every section gets the same fixed localized title, and the header view is reused through
        // its tag in the same way as item rows.
        TitleViewHolder holder = null;
        if (view == null) {
            holder = new TitleViewHolder();
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.main_fragment_list_section_header, null);
            holder.titleView = (LocalTextView) view.findViewById(R.id.main_fragment_name);
            view.setTag(holder);
        } else {
            try {
                holder = (TitleViewHolder) view.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        holder.titleView.setLocalText(mActivity.getResources().getString(R.string.main_fragment_listview_section));
        return view;
    }


    /**
     * Clearing first stops any running spin on a reused view, whether a new spin follows or not;
     * the linear interpolator keeps the rotation at a constant speed.
     */
    private void setStatusAnimation(ImageView statusImageView, boolean rotationAnimation) {
        if (rotationAnimation) {
            statusImageView.clearAnimation();
            Animation rotation = AnimationUtils.loadAnimation(mActivity, R.anim.rotation);
            rotation.setInterpolator(new LinearInterpolator());
            statusImageView.startAnimation(rotation);
        } else {
            statusImageView.clearAnimation();
        }
    }

    /**
     * Sorts the caller's list in place, so anyone else holding the list sees the new order. A null
     * list is left alone and nothing is redrawn.
     */
    public void sortByTime() {
        if (this.events != null) {
            Collections.sort(events, new EventTimeComparator(this));
            notifyDataSetChanged();
        }
    }

    static class TitleViewHolder {
        LocalTextView titleView;
    }

    /**
     * Code 30 maps to the admin name, 20 to the user name, and any other code, including unknown
     * ones, to the guest name.
     */
    private String getPermissionName(int code) {
        String result;
        if (code == 30) {
            result = mActivity.getResources().getString(R.string.change_permission_admin);
        } else if (code == 20) {
            result = mActivity.getResources().getString(R.string.change_permission_user);
        } else {
            result = mActivity.getResources().getString(R.string.change_permission_guest);
        }
        return result;
    }

    /**
     * The annotated fields are filled by the generated binding class when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.main_framgent_listview_item_avatar)
        CircularView mainFragmentItemAvatar;
        @BindView(R.id.main_fragment_item_layout)
        RelativeLayout mainFragmentItem;
        @BindView(R.id.main_fragment_listview_item_name)
        TextView mainFragmentListviewItemName;
        @BindView(R.id.main_fragment_listview_item_type_text)
        TextView mainFragmentListviewItemTypeText;
        @BindView(R.id.main_fragment_listview_item_time_text)
        TextView mainFragmentListviewItemTimeText;
        @BindView(R.id.main_fragment_listview_item_status_time)
        TextView mainFragmentListviewItemStatusTime;
        @BindView(R.id.main_fragment_listview_item_status)
        ImageView mainFragmentListViewItenStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
