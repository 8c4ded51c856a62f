/*
 * Represents one list item with an id, a name, an int type code and a show flag. The type code is
 * one of the constants below. The is... methods classify an item by testing its code against fixed
 * sets of those constants.
 */
package com.syvazo.model;

public class TuyaItem {
    /**
     * Type codes run from 0 to 16 and then 18. Each state of a device kind has its own code, so a
     * change of state is made through setType.
     */
    public static final int SMARTPLUGIN_ON = 0;
    public static final int SMARTPLUGIN_OFF = 1;
    public static final int SMARTPLUGIN_LOADING = 2;
    public static final int SMARTPLUGIN_OFFLINE = 3;
    public static final int LIGHT_ON = 4;
    public static final int LIGHT_OFF = 5;
    public static final int LIGHT_LOADING = 6;
    public static final int LIGHT_OFFLINE = 7;
    public static final int IPC = 8;
    public static final int SOS=9;
    public static final int ADDACCESSORY=10;
    public static final int TUYA_SMARTPLUGIN_ON = 11;
    public static final int TUYA_SMARTPLUGIN_OFF = 12;
    public static final int TUYA_SMARTPLUGIN_LOADING = 13;
    public static final int TUYA_SMARTPLUGIN_OFFLINE = 14;
    public static final int SMARTPLUGIN = 15;
    public static final int TUYA_SMARTPLUGIN=16;
    public static final int TUYA_LIGHT=18;


    int type;
    String name;
    String id;
    /**
     * Defaults to true, so each new item is shown until setShow(false) is called.
     */
    boolean isShow=true;

    /**
     * Leaves id null; use the three-argument constructor when an id is needed.
     */
    public TuyaItem(String name, int type){
        this.name=name;
        this.type=type;
    }

    public TuyaItem(String id, String name, int type){
        this.id=id;
        this.name=name;
        this.type=type;
    }

    public boolean isTuyaOffline(){
        // True only for codes 3 and 7, SMARTPLUGIN_OFFLINE and LIGHT_OFFLINE.
        if(type==TuyaItem.SMARTPLUGIN_OFFLINE||type==TuyaItem.LIGHT_OFFLINE){
            return true;
        }
        return false;
    }

    public boolean isTuya(){
        // True when either narrower check matches, so the accepted codes are 11 to 14 plus 4, 5
        // and 7.
        return isTuyaSmartPlugin()||isTuyaColorLight();
    }

    public boolean isTuyaSmartPlugin(){
        // Accepts only codes 11 through 14.
        if(type==TuyaItem.TUYA_SMARTPLUGIN_ON||
                type==TuyaItem.TUYA_SMARTPLUGIN_OFF||
                type==TuyaItem.TUYA_SMARTPLUGIN_LOADING||
                type==TuyaItem.TUYA_SMARTPLUGIN_OFFLINE){
            return true;
        }
        return false;
    }

    public boolean isTuyaColorLight(){
        // Accepts only codes 4, 5 and 7.
        if( type==TuyaItem.LIGHT_ON||
                type==TuyaItem.LIGHT_OFF||
                type==TuyaItem.LIGHT_OFFLINE
                ){
            return true;
        }
        return false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
