package com.syvazo.model;

import java.io.Serializable;

/**
 * One contact of a host: a member account (uid, permission) or a plain phone number (contactid).
 * call, sms and push switch each way of being told; the _sys, _info and _sos variants switch it per
 * kind of message. type is the row kind in the contact list: 0 header, 1 member, 2 phone. Passed
 * between screens in a Bundle, hence Serializable.
 */
public class ContactItem implements Serializable {

    private String uid;
    private String name;
    private String phone;
    private String photo;
    private String contactid;
    private int permission;
    private long time;
    private int type;
    private boolean call;
    private boolean call_sys;
    private boolean call_info;
    private boolean call_sos;
    private boolean sms;
    private boolean sms_sys;
    private boolean sms_info;
    private boolean sms_sos;
    private boolean push;
    private boolean push_sys;
    private boolean push_info;
    private boolean push_sos;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCall() {
        return call;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    public boolean isCall_sys() {
        return call_sys;
    }

    public void setCall_sys(boolean call_sys) {
        this.call_sys = call_sys;
    }

    public boolean isCall_info() {
        return call_info;
    }

    public void setCall_info(boolean call_info) {
        this.call_info = call_info;
    }

    public boolean isCall_sos() {
        return call_sos;
    }

    public void setCall_sos(boolean call_sos) {
        this.call_sos = call_sos;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public boolean isSms_sys() {
        return sms_sys;
    }

    public void setSms_sys(boolean sms_sys) {
        this.sms_sys = sms_sys;
    }

    public boolean isSms_info() {
        return sms_info;
    }

    public void setSms_info(boolean sms_info) {
        this.sms_info = sms_info;
    }

    public boolean isSms_sos() {
        return sms_sos;
    }

    public void setSms_sos(boolean sms_sos) {
        this.sms_sos = sms_sos;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public boolean isPush_sys() {
        return push_sys;
    }

    public void setPush_sys(boolean push_sys) {
        this.push_sys = push_sys;
    }

    public boolean isPush_info() {
        return push_info;
    }

    public void setPush_info(boolean push_info) {
        this.push_info = push_info;
    }

    public boolean isPush_sos() {
        return push_sos;
    }

    public void setPush_sos(boolean push_sos) {
        this.push_sos = push_sos;
    }
}
