package com.syvazo.model;

/**用于SettingMember的删除模式confirm**/
public class DeleteMember {
}
