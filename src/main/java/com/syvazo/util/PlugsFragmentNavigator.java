/*
 * Opens the plug-editing screens through a static instance bound to MainActivity. init must run
 * first, because getInstance returns null until then; a later init replaces the instance and its
 * activity. Each method builds a ModifyPlugsFragment through the matching factory and hands it to
 * the activity's addCommonFragment.
 */
package com.syvazo.util;

import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.ModifyPlugsFragment;

public class PlugsFragmentNavigator {

    private static PlugsFragmentNavigator instance;
    private MainActivity activity;

    private PlugsFragmentNavigator(MainActivity activity) {
        this.activity = activity;
    }

    public static void init(MainActivity activity) {
        instance = new PlugsFragmentNavigator(activity);
    }

    public static PlugsFragmentNavigator getInstance() {
        return instance;
    }

    public void toAddNotOfficalPlugsFragment(String sid,String uuid,String plugType) {
        activity.addCommonFragment(ModifyPlugsFragment.newAddNotOfficalInstance(sid,uuid,plugType));
    }
    /**
     * The argument order is the reverse of the add variant above: plugType comes first and sid
     * last. Each method forwards its arguments unchanged.
     */
    public void toModifyNotOfficalPlugsNameFragment(String plugType, String uuid, String sid) {
        activity.addCommonFragment(ModifyPlugsFragment.newChangeNotOfficalInstance(plugType,uuid,sid));
    }
    public void toModifyPlugsNameFragment(String pid,String name,boolean isNew,boolean isSpecial){
        activity.addCommonFragment(ModifyPlugsFragment.newInstance(pid,name,isNew,isSpecial));
    }
    public void toModifyPlugsNameFragment(String pid,String name,boolean isNew,String customPlugName,boolean isSpecial){
        activity.addCommonFragment(ModifyPlugsFragment.newInstance(pid,name,isNew,customPlugName,isSpecial));
    }
}
