/*
 * Feeds a sectioned list of cameras. Each section is a list of IPCData stored under its section
 * index; rows show name, status text, play icon and snapshot, and a section header is labelled by
 * the camera type of its first entry. getItemView inflates a row once and attaches all click
 * listeners then; on every later bind it only updates the holder's section and row and the
 * displayed state. Clicks on the video text, its icon or the status open a live-view fragment
 * through MainActivity, and clicks on the name or its icon open an editor fragment whose callbacks
 * delete or rename the entry in ipcData. An optional PasswordChecker set through setCallback gates
 * non-type-0 cameras.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.http.ByteUtils;
import com.syvazo.model.DeleteIPCEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCDialogEvent;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.Builder;
import com.syvazo.module.settting.ui.HslVidoFragment;
import com.syvazo.module.settting.ui.ModifyASKPlugsFragment;
import com.syvazo.module.settting.ui.ModifyPlugsFragment;
import com.syvazo.module.settting.ui.PluginCallback;
import com.syvazo.module.settting.ui.XiaoHeiVidoFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SectionAdapter;
import com.syvazo.util.JsonUtils;
import com.rinfonchan.rinfon_annotations.annotations.Safer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewIpcItem extends SectionAdapter {
    /**
     * Used to inflate rows and read strings, and cast to MainActivity to show toasts and add
     * fragments, so it must be a MainActivity whenever a row is clicked.
     */
    Activity mActivity;
    /**
     * Sections are looked up by index from 0 to getSectionCount()-1, so keys are expected to run
     * contiguously from 0. Listeners read this field at click time, so setData also changes what
     * rows already on screen act on.
     */
    HashMap<Integer, ArrayList<IPCData>> ipcData;

    /**
     * Bound through NewIpcItem_ViewBinding; getSectionHeaderView uses its own SectionHeaderHolder
     * instead.
     */
    @BindView(R.id.homarm_list_header_name)
    LocalTextView homarmListHeaderName;

    /**
     * Null means every non-type-0 camera opens without any check.
     */
    PasswordChecker passwordChecker;

    public NewIpcItem(Activity pActivity, HashMap<Integer, ArrayList<IPCData>> pData, boolean showHeader) {
        mActivity = pActivity;
        ipcData = pData;
        this.showHeader = showHeader;
    }

    static class ViewHolder {
        @BindView(R.id.ipc_item_icon)
        ImageView ipcItemIcon;
        @BindView(R.id.ipc_item_name)
        LocalTextView ipcItemName;
        @BindView(R.id.ipc_item_play)
        ImageView ipcItemPlay;
        @BindView(R.id.ipc_item_nor)
        ImageView ipcItemNor;
        @BindView(R.id.plugitem_line)
        View plugitemLine;
        @BindView(R.id.ipc_item_video)
        LocalTextView ipcItemVideo;
        @BindView(R.id.ipc_item_status)
        LocalTextView ipcItemStatus;
        @BindView(R.id.ipc_item_video_nor)
        ImageView ipcItemVideoNor;
        /**
         * Position of the entry this row currently shows, rewritten on every bind because the
         * listeners are attached only once at inflation and the view is then reused for other
         * positions.
         */
        int section;
        int row;
        /**
         * Icon the layout gives ipcItemPlay, kept so a type 0 row can restore it after the
         * recycled view had a non-type-0 icon set through setImageResource.
         */
        Drawable ipcItemPlayDefault;

        ViewHolder(View pView) {
            ButterKnife.bind(this, pView);
            ipcItemPlayDefault = ipcItemPlay.getDrawable();
        }
    }


    @Override
    public int getSectionCount() {
        // One section per map entry, so an empty map gives an empty list.
        return ipcData.size();
    }

    @Override
    public int getCountForSection(int section) {
        return ipcData.get(section).size();
    }

    public HashMap<Integer, ArrayList<IPCData>> getData() {
        return ipcData;
    }

    public void setData(HashMap<Integer, ArrayList<IPCData>> pData) {
        // Only swaps the reference; nothing here redraws the list, so the caller has to trigger a
        // refresh.
        ipcData = pData;
    }

    @Override
    public Object getItem(int section, int row) {
        // Binding and listeners read entries straight from ipcData, so no item object or id is
        // supplied.
        return null;
    }

    @Override
    public long getItemId(int section, int row) {
        return 0;
    }

    @Override
    public View getItemView(final int section, final int row, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Listeners are attached only in this branch; a reused row keeps the ones it got here
            // and finds its position through the holder.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.new_ipc_item, null);
            holder = new ViewHolder(convertView);
            // Final copy for the anonymous listeners; they read section and row from it at click
            // time rather than capturing the values of this bind.
            final ViewHolder itemHolder = holder;
            holder.ipcItemName.setOnClickListener(new View.OnClickListener() {

                @Override
                @Safer
                public void onClick(View v) {
                    int section = itemHolder.section;
                    int row = itemHolder.row;
                    // Type 0 opens the ModifyPlugsFragment editor; every other type opens the
                    // ModifyASKPlugsFragment editor, which may first ask the password checker.
                    if (ipcData.get(section).get(row).getIpcType() == 0) {
                        showModifyPlugDialog(section, row, itemHolder);
                    } else {
                        toChangeXiaoHeiIpcName(section, row, itemHolder);
                    }
                }
            });

            holder.ipcItemVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int section = itemHolder.section;
                    int row = itemHolder.row;
                    // A type 1 camera with status 3 is displayed as wrong password; it gets an
                    // IPCDialogEvent carrying the entry instead of a video, and this test comes
                    // before the online test, which would otherwise stop it because status 3 is
                    // not online.
                    if (ipcData.get(section).get(row).getIpcType() == 1 && ipcData.get(section).get(row).getStatue() == 3) {
                        EventBus.getDefault().post(new IPCDialogEvent(ipcData.get(section).get(row)));
                        return;
                    }
                    // For example a type 0 camera with status 2 (connecting) only gets the offline
                    // toast.
                    if (!isOnline(section, row)) {
                        ((MainActivity) mActivity).showToast(mActivity.getResources().getString(R.string.ipc_offline_toast));
                        return;
                    }
                    // Type 0 opens HslVidoFragment straight away; password checks apply only in
                    // the other branch.
                    if (ipcData.get(section).get(row).getIpcType() == 0) {
                        HslVidoFragment hslVidoFragment = HslVidoFragment.newInstance();
                        hslVidoFragment.setData(ipcData.get(section).get(row));
                        ((MainActivity) mActivity).addCommonFragment(hslVidoFragment);
                    } else {

                        // This link asks the checker before opening a non-type-0 camera.
                        // ipcItemVideoNor and ipcItemStatus ask it the same way.
                        if (passwordChecker != null) {
                            if (!passwordChecker.checkPassword(ipcData.get(section).get(row))) {
                                return;
                            }
                        }


                        XiaoHeiVidoFragment xiaoHeiVidoFragment = XiaoHeiVidoFragment.newInstance();
                        xiaoHeiVidoFragment.setData(ipcData.get(section).get(row));
                        ((MainActivity) mActivity).addCommonFragment(xiaoHeiVidoFragment);
                    }
                }
            });
            // Same choice of editor as clicking the name text.
            holder.ipcItemNor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int section = itemHolder.section;
                    int row = itemHolder.row;
                    if (ipcData.get(section).get(row).getIpcType() == 0) {
                        showModifyPlugDialog(section, row, itemHolder);
                    } else {
                        toChangeXiaoHeiIpcName(section, row, itemHolder);
                    }

                }
            });
            // Same as the video link.
            holder.ipcItemVideoNor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int section = itemHolder.section;
                    int row = itemHolder.row;
                    if (ipcData.get(section).get(row).getIpcType() == 1 && ipcData.get(section).get(row).getStatue() == 3) {
                        EventBus.getDefault().post(new IPCDialogEvent(ipcData.get(section).get(row)));
                        return;
                    }
                    if (!isOnline(section, row)) {
                        ((MainActivity) mActivity).showToast(mActivity.getResources().getString(R.string.ipc_offline_toast));
                        return;
                    }

                    if (ipcData.get(section).get(row).getIpcType() == 0) {
                        HslVidoFragment hslVidoFragment = HslVidoFragment.newInstance();
                        hslVidoFragment.setData(ipcData.get(section).get(row));
                        ((MainActivity) mActivity).addCommonFragment(hslVidoFragment);
                    } else {
                        if (passwordChecker != null && !passwordChecker.checkPassword(ipcData.get(section).get(row))) {
                            return;
                        }
                        XiaoHeiVidoFragment xiaoHeiVidoFragment = XiaoHeiVidoFragment.newInstance();
                        xiaoHeiVidoFragment.setData(ipcData.get(section).get(row));
                        ((MainActivity) mActivity).addCommonFragment(xiaoHeiVidoFragment);
                    }
                }
            });
            // Same as the video link.
            holder.ipcItemStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int section = itemHolder.section;
                    int row = itemHolder.row;
                    if (ipcData.get(section).get(row).getIpcType() == 1 && ipcData.get(section).get(row).getStatue() == 3) {
                        EventBus.getDefault().post(new IPCDialogEvent(ipcData.get(section).get(row)));
                        return;
                    }


                    if (!isOnline(section, row)) {
                        ((MainActivity) mActivity).showToast(mActivity.getResources().getString(R.string.ipc_offline_toast));
                        return;
                    }

                    if (ipcData.get(section).get(row).getIpcType() == 0) {
                        HslVidoFragment hslVidoFragment = HslVidoFragment.newInstance();
                        hslVidoFragment.setData(ipcData.get(section).get(row));
                        ((MainActivity) mActivity).addCommonFragment(hslVidoFragment);
                    } else {
                        if (passwordChecker != null && !passwordChecker.checkPassword(ipcData.get(section).get(row))) {
                            return;
                        }
                        XiaoHeiVidoFragment xiaoHeiVidoFragment = XiaoHeiVidoFragment.newInstance();
                        xiaoHeiVidoFragment.setData(ipcData.get(section).get(row));
                        ((MainActivity) mActivity).addCommonFragment(xiaoHeiVidoFragment);
                    }
                }
            });

            // The tag is how the reuse branch below recovers this holder.
            convertView.setTag(holder);

        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
                holder = null;
            }

        }

        // These must be set before any click on this row so the listeners act on the right entry.
        holder.section = section;
        holder.row = row;
        holder.ipcItemName.setLocalText(ipcData.get(section).get(row).getName());
        holder.ipcItemVideo.setLocalText(mActivity.getResources().getString(R.string.ipc_video));
        // Type 0 status: 1 online, 2 connecting, anything else offline; only online is drawn at
        // full opacity, the rest at 0.4.
        if (ipcData.get(section).get(row).getIpcType() == 0) {
            holder.ipcItemPlay.setImageDrawable(holder.ipcItemPlayDefault);
            if (ipcData.get(section).get(row).getStatue() == 1) {
                holder.ipcItemPlay.setAlpha(1.f);
                holder.ipcItemStatus.setLocalText(mActivity.getResources().getString(R.string.ipc_status_online));
            } else if (ipcData.get(section).get(row).getStatue() == 2) {
                holder.ipcItemPlay.setAlpha(0.4f);
                holder.ipcItemStatus.setLocalText(mActivity.getResources().getString(R.string.ipc_status_connecting));
            } else {
                holder.ipcItemPlay.setAlpha(0.4f);
                holder.ipcItemStatus.setLocalText(mActivity.getResources().getString(R.string.ipc_status_offline));
            }
        } else {

            // Other types use a different scale: 4 online, 1 connecting, 3 wrong password,
            // anything else offline. Wrong password swaps in the warning icon at full opacity;
            // every other case sets the play icon, so a recycled row never keeps the warning.
            if (ipcData.get(section).get(row).getStatue() == 4) {
                holder.ipcItemStatus.setLocalText(mActivity.getResources().getString(R.string.ipc_status_online));
                holder.ipcItemPlay.setAlpha(1.f);
                holder.ipcItemPlay.setImageResource(R.drawable.icon_compatible_ipc_list_play);
            } else if (ipcData.get(section).get(row).getStatue() == 1) {
                holder.ipcItemStatus.setLocalText(mActivity.getResources().getString(R.string.ipc_status_connecting));
                holder.ipcItemPlay.setAlpha(0.4f);
                holder.ipcItemPlay.setImageResource(R.drawable.icon_compatible_ipc_list_play);
            } else if (ipcData.get(section).get(row).getStatue() == 3) {
                holder.ipcItemStatus.setLocalText(mActivity.getResources().getString(R.string.ipc_status_wrong_password));
                holder.ipcItemPlay.setAlpha(1.f);
                holder.ipcItemPlay.setImageResource(R.drawable.icon_compatible_ipc_list_warning);
            } else {
                holder.ipcItemStatus.setLocalText(mActivity.getResources().getString(R.string.ipc_status_offline));
                holder.ipcItemPlay.setAlpha(0.4f);
                holder.ipcItemPlay.setImageResource(R.drawable.icon_compatible_ipc_list_play);
            }

        }
        // Snapshot is a file path; an empty path or a file that does not exist clears the icon so
        // a recycled row does not keep the previous camera's picture.
        if (!TextUtils.isEmpty(ipcData.get(section).get(row).getSnapshot())) {
            File file = new File(ipcData.get(section).get(row).getSnapshot());
            if (file.exists()) {
                holder.ipcItemIcon.setImageURI(Uri.fromFile(file));
            } else {
                holder.ipcItemIcon.setImageDrawable(null);
            }
        } else {
            holder.ipcItemIcon.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Opens the ModifyASKPlugsFragment editor for a non-type-0 camera. The password check runs
     * only when a checker is set and the entry reports isConnect(); a failed check returns without
     * opening anything. The camera key is parsed as a JSON object that feeds the builder's data
     * and its ap flag; if parsing fails the error is printed and null is passed on.
     */
    public void toChangeXiaoHeiIpcName(final int section, final int row, final ViewHolder holder) {
        if (passwordChecker != null) {
            if (ipcData.get(section).get(row).isConnect()) {
                if (!passwordChecker.checkPassword(ipcData.get(section).get(row))) {
                    return;
                }
            }
        }

        JSONObject object = null;
        try {
            object = new JSONObject(ipcData.get(section).get(row).getKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Builder builder = new Builder();
        // Unlike showModifyPlugDialog, this editor is given the row as message index and the ap
        // flag, and is shown with wave hidden.
        builder.setId(ipcData.get(section).get(row).getId())
                .setAdd(false)
                .setName(ipcData.get(section).get(row).getName())
                .setMessageIndex(row)
                .setOffical(true)
                .setShowDelete(true)
                .setShowwave(false)
                .setShowMoreSetting(true)
                .setShowAp( JsonUtils.getBoolean(object, "ap"))
                .setData(object);


        ModifyASKPlugsFragment modifyASKPlugsFragment =
                ModifyASKPlugsFragment.newInstance(builder);
        modifyASKPlugsFragment.setData(ipcData.get(section).get(row));
        modifyASKPlugsFragment.setCallBack(new PluginCallback() {
            @Override
            public void onDeletePlug(String pPlugid) {
                // Removes the row captured when the editor opened, then redraws the whole list.
                ipcData.get(section).remove(row);
                notifyDataSetChanged();
            }

            @Override
            public void onChangeName(int pIndex, String pName) {
                // Renames the entry at the index the editor reports and sets the text on the
                // holder this editor was opened from, without a full redraw.
                ipcData.get(section).get(pIndex).setName(pName);
                holder.ipcItemName.setText(pName);
            }
        });
        ((MainActivity) mActivity).addCommonFragment(modifyASKPlugsFragment);
    }


    public PasswordChecker getCallback() {
        return passwordChecker;
    }

    public void setCallback(PasswordChecker pPasswordChecker) {
        passwordChecker = pPasswordChecker;
    }

    /**
     * Unlike the ASK editor, the id comes from the camera key decoded by ByteUtils, not from
     * getId.
     */
    final void showModifyPlugDialog(final int section, final int row, final ViewHolder holder) {
        Builder builder = new Builder();
        builder.setId(ByteUtils.getReverSCWithOutSnappy(ipcData.get(section).get(row).getKey()))
                .setAdd(false)
                .setName(ipcData.get(section).get(row).getName())
                .setOffical(true)
                .setShowDelete(true)
                .setShowMoreSetting(true)
                .setShowwave(true);

        ModifyPlugsFragment modifyPlugsFragment =
                ModifyPlugsFragment.newInstance(builder);
        modifyPlugsFragment.setData(ipcData.get(section).get(row));
        // Deleting here also posts a DeleteIPCEvent with the row to EventBus, which the ASK
        // editor's delete does not do.
        modifyPlugsFragment.setCallBack(new ModifyPlugsFragment.PlugActionCallback() {
            @Override
            public void onDeletePlug(final String pPlugid) {
                ipcData.get(section).remove(row);
                notifyDataSetChanged();
                EventBus.getDefault().post(new DeleteIPCEvent(row));
            }

            @Override
            public void onChangeName(String pName) {
                ipcData.get(section).get(row).setName(pName);
                holder.ipcItemName.setText(pName);
            }
        });
        ((MainActivity) mActivity).addCommonFragment(modifyPlugsFragment);

    }

    public interface PasswordChecker {
        /**
         * Returning false stops the caller from opening the video or editor; true lets it go on.
         */
        boolean checkPassword(IPCData ipcData);
    }


    /**
     * Set only by the constructor; when false every section header is hidden.
     */
    private boolean showHeader = false;

    @Override
    public View getSectionHeaderView(int section, View pConvertView, ViewGroup parent) {
        SectionHeaderHolder holder;

        // Header views are reused through the tag like item rows; the text view is found with
        // findViewById rather than through homarmListHeaderName.
        if (pConvertView == null) {
            holder = new SectionHeaderHolder();

            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            pConvertView = inflater
                    .inflate(R.layout.homearm_list_section_header, null);
            holder.headerName = (LocalTextView) pConvertView
                    .findViewById(R.id.homarm_list_header_name);

            pConvertView.setTag(holder);
        } else {
            try {
                holder = (SectionHeaderHolder) pConvertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
                holder = null;
            }

        }
        if (showHeader) {
            // An empty section hides its header even when headers are on. Otherwise the first
            // entry decides the label: a section whose first camera has type 0 gets
            // ipc_hsl_header, any other type gets ipc_xiaohei_header.
            if (ipcData.get(section).size() <= 0) {
                holder.headerName.setVisibility(View.GONE);
            } else {
                if (ipcData.get(section).get(0).getIpcType() == 0) {
                    holder.headerName.setLocalText(mActivity.getResources().getString(R.string.ipc_hsl_header));
                    holder.headerName.setVisibility(View.VISIBLE);
                } else {
                    holder.headerName.setLocalText(mActivity.getResources().getString(R.string.ipc_xiaohei_header));
                    holder.headerName.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.headerName.setVisibility(View.GONE);
        }
        return pConvertView;
    }

    // Type 0 cameras report online as status 1, other cameras as status 4.
    boolean isOnline(int section, int row) {
        // For example a non-type-0 camera with status 1 is connecting, so this returns false.
        boolean isConnected;

        if (ipcData.get(section).get(row).getIpcType() == 0) {
            isConnected = ipcData.get(section).get(row).getStatue() == 1;
        } else {
            isConnected = ipcData.get(section).get(row).getStatue() == 4;
        }

        return isConnected;
    }

    static class SectionHeaderHolder {
        /**
         * Filled once at inflation; the same text view is relabelled or hidden on every bind.
         */
        LocalTextView headerName;
    }


}
