/*
 * Builds and sends asynchronous cloud API requests for a gateway factory reset and for adding,
 * listing, renaming and removing a group's shared members. Each method creates an ApiParams with
 * an API name and a version, puts its post fields, then passes it with an expected result type to
 * the inherited asyncRequest or asyncArrayList along with the caller's listener. The methods share
 * no state. The class holds only API name constants, two of them public.
 */
package com.tuya.smart.android.user.business;

import com.tuya.smart.android.network.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.GroupReceivedMemberBean;
import com.tuya.smart.android.user.bean.PersonBean;

import java.util.ArrayList;

public class HomeBusiness extends Business {

    /**
     * API names go in as the first ApiParams argument, and the API version goes in as the second.
     */
    private static final String TUYA_RESET_FACTORY_SEGMENT = "s.m.gw.factory.reset";
    private static final String TUYA_GROUP_MEMBER_ADD = "s.m.group.member.add";
    private static final String TUYA_GROUP_MEMBER_GET = "s.m.group.member.get";
    private static final String TUYA_GROUP_MEMBER_REMOVE = "s.m.group.member.remove";
    private static final String TUYA_GROUP_MEMBER_NAME_MODIFY = "s.m.group.member.name.update";
    public static final String TUYA_GROUP_RECEIVE_MEMBER_GET = "s.m.group.receive.member.get";
    private static final String API_GROUP_MEMBER_UID_ADD = "tuya.m.group.member.uid.add";
    public static final String TUYA_GROUP_USER_MNAME_UPDATE = "s.m.group.user.mname.update";

    /**
     * 恢复智能设备的所有默认配置
     */
    public void resetFactorySegment(String gwId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(TUYA_RESET_FACTORY_SEGMENT, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("gwId", gwId);
        // The requested reply type is Boolean, matching the listener's type parameter.
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 添加分享人
     */
    public void addShare(String countryCode,String account,String name,String relation,ResultListener<Long> resultListener){
        // This call uses API version 2.0, while every other call here uses 1.0.
        ApiParams apiParams = new ApiParams(TUYA_GROUP_MEMBER_ADD, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("userAccount",account);
        apiParams.putPostData("name",name);
        apiParams.putPostData("countryCode",countryCode);
        apiParams.putPostData("relation", relation);
        // The Long result type matches ResultListener<Long>, and addUidMember uses the same type.
        asyncRequest(apiParams,Long.class,resultListener);
    }

    /**
     * 获取分享人
     */
    public void queryShare(ResultListener<ArrayList<PersonBean>> listener){
        ApiParams apiParams = new ApiParams(TUYA_GROUP_MEMBER_GET, "1.0");
        apiParams.setSessionRequire(true);
        // asyncArrayList is given the element type PersonBean, so the listener receives an
        // ArrayList of it, and no post fields are sent.
        asyncArrayList(apiParams,PersonBean.class,listener);
    }

    /**
     * 移除分享人
     */
    public void removeShare(Long id,ResultListener<Boolean> listener){
        ApiParams apiParams = new ApiParams(TUYA_GROUP_MEMBER_REMOVE, "1.0");
        apiParams.setSessionRequire(true);
        // The id is posted as a Long here, whereas modifyFriend and updateNickname take their id
        // as a String.
        apiParams.putPostData("id",id);
        asyncRequest(apiParams,Boolean.class,listener);
    }

    /**
     * 修改分享人备注名
     */
    public void modifyFriend(String id, String name, ResultListener<Boolean> listener){
        ApiParams apiParams = new ApiParams(TUYA_GROUP_MEMBER_NAME_MODIFY, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id",id);
        apiParams.putPostData("name", name);
        asyncRequest(apiParams,Boolean.class,listener);
    }

    /**
     * 获取接收到的分享人
     */
    public void queryGroupReceiveMember(ResultListener<ArrayList<GroupReceivedMemberBean>> resultListener) {
        ApiParams apiParams = new ApiParams(TUYA_GROUP_RECEIVE_MEMBER_GET, "1.0");
        apiParams.setSessionRequire(true);
        // This follows the same pattern as queryShare, with GroupReceivedMemberBean as the element
        // type.
        asyncArrayList(apiParams, GroupReceivedMemberBean.class, resultListener);
    }

    /**
     * 修改群成员在群中的昵称
     */
    public void updateNickname(String id, String mname, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(TUYA_GROUP_USER_MNAME_UPDATE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id", id);
        // The nickname goes under the post key mname, while modifyFriend posts its name under the
        // key name.
        apiParams.putPostData("mname", mname);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * 通过uid添加分享人
     */
    public void addUidMember(String uid, String name, String relation, ResultListener<Long> resultListener) {
        ApiParams apiParams = new ApiParams(API_GROUP_MEMBER_UID_ADD, "1.0");
        // The member is identified by uid alone, with no account or country code as in addShare.
        apiParams.putPostData("uid", uid);
        apiParams.putPostData("name", name);
        apiParams.putPostData("relation", relation);
        asyncRequest(apiParams, Long.class, resultListener);
    }
}
