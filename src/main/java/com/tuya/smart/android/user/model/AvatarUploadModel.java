/*
 * Uploads an avatar image in three asynchronous steps: it requests a signed storage upload, PUTs
 * the file to the signed URI with OkHttp, then updates the user profile with the object path and
 * caches the returned picture URL in the saved user. Each step starts the next only from its
 * success callback, so a failure at any stage reports through IBooleanCallback.onError and
 * resultError with what 10000 and ends the chain. The lazily created ClientBusiness is shared by
 * the signing and profile-update steps and is cancelled in onDestroy.
 */
package com.tuya.smart.android.user.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business.ResultListener;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.business.ClientBusiness;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.bean.StorageSign;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AvatarUploadModel extends BaseModel {


    /**
     * Message code posted through resultSuccess once the profile update succeeds, distinct from
     * the 10000 used for every failure.
     */
    public static final int WHAT_USER_UPDATE_SUCCESS = 20001;

    private static final String TAG = "AvatarUploadModel";

    private ClientBusiness mBusiness;

    private Context mContext;

    public AvatarUploadModel(Context context, SafeHandler handler) {
        super(context, handler);
        this.mContext = context;
    }


    /**
     * The object key goes both to the signing request and, after the upload, to the profile update
     * as the new head picture path; the sign is requested for an image PUT in the avatar category.
     */
    public void upload(final String object, final File file, final IBooleanCallback callback) {
        clientBusiness().getStorageUploadSign(object, "image", "PUT", "avatar", new ResultListener<StorageSign>() {
            @Override
            public void onFailure(BusinessResponse response, StorageSign sign, String message) {
                resultError(10000, response.getErrorCode(), response.getErrorMsg());
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, StorageSign sign, String message) {
                imageUpload(sign, file, object, callback);
            }
        });
    }


    /**
     * The signed Content-Type value serves both as the body's media type and as an explicit
     * header, and Authorization and Date are copied from the sign unchanged.
     */
    final void imageUpload(StorageSign sign, File file, final String filePath, final IBooleanCallback callback) {

        MediaType mediaType = MediaType.parse(sign.getHeaders().get("Content-Type"));
        Request request = new Request.Builder()
                .url(sign.getUri())
                .put(RequestBody.create(mediaType, file))
                .addHeader("Content-Type", sign.getHeaders().get("Content-Type"))
                .addHeader("Authorization", sign.getHeaders().get("Authorization"))
                .addHeader("Date", sign.getHeaders().get("Date"))
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread, so the caller's
        // IBooleanCallback is invoked off the calling thread.
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage(), e.getMessage());
                resultError(10000, e.getMessage(), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing first releases the connection; only the status code and message are read
                // afterwards, and the body is never used.
                response.close();
                if (!response.isSuccessful()) {
                    callback.onError(String.valueOf(response.code()), response.message());
                    resultError(10000, String.valueOf(response.code()), response.message());
                    return;
                }
                updateUser(filePath, callback);
            }
        });
    }

    /**
     * Uses mBusiness directly, so it relies on upload having created it through clientBusiness();
     * the current nickname is resent unchanged alongside the new picture path.
     */
    final void updateUser(final String filePath, final IBooleanCallback callback) {
        mBusiness.userUpdate(TuyaUser.getUserInstance().getUser().getNickName(), filePath, new ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String headPic, String message) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
                resultError(10000, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, String headPic, String message) {
                // The server-returned headPic, not the object key, is stored in the cached user
                // before the success message is posted.
                callback.onSuccess();
                User user = TuyaUser.getUserInstance().getUser();
                user.setHeadPic(headPic);
                TuyaUser.getUserInstance().saveUser(user);
                resultSuccess(WHAT_USER_UPDATE_SUCCESS, message);
            }
        });

    }

    private ClientBusiness clientBusiness() {
        if (mBusiness == null) {
            mBusiness = new ClientBusiness();
        }
        return mBusiness;
    }

    @Override
    public void onDestroy() {
        if (mBusiness != null) {
            mBusiness.cancelAll();
        }

    }
}
