/*
 * Wraps phone, social and email account requests to the user backend, turning each asynchronous
 * reply into a call on the caller's callback. Phone login and code requests are checked locally
 * with checkPhone and checkCode first, and the network is reached only when those checks pass.
 * Every login that succeeds runs loginSuccess before the caller hears about it. Calls that change
 * the profile update the shared TuyaUser record only after the server agrees. onDestroy cancels
 * requests still pending on mUserBusiness.
 */
package com.tuya.smart.android.user.model;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.user.business.UserBusiness;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IResultCallback;

public class LoginWithPhoneModel
        extends BaseLoginModel
        implements ILoginWithPhoneModel {

    public LoginWithPhoneModel(Context context, SafeHandler handler) {
        super(context, handler);
        // Each model gets its own UserBusiness, so cancelAll in onDestroy only affects requests
        // started through this instance.
        mUserBusiness = new UserBusiness();
    }

    @Override
    public void getValidateCode(String countryCode, String phone, final IValidateCallback callback) {
        // A bad number is reported at once through onError with the local code, and no request is
        // sent.
        Result result = checkPhone(countryCode, phone);
        if (!result.isSuccess()) {
            if (callback != null) {
                callback.onError(result.getErrorCode(), result.getError());
            }
        } else {
            mUserBusiness.getValidateCode(countryCode, phone, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                    if (null != callback)
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                    if (callback != null) {
                        // Boolean.TRUE.equals treats both false and null as failure, so a success
                        // reply without a true result still reaches onError with the server's code
                        // and message.
                        if (Boolean.TRUE.equals(bizResult)) {
                            callback.onSuccess();
                        } else {
                            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void login(String countryCode, String phone, String validateCode, final ILoginCallback callback) {
        // The phone is checked before the code, so when both are bad the caller only sees 1100,
        // the phone error.
        Result result = checkPhone(countryCode, phone);
        if (!result.isSuccess()) {
            if (callback != null) {
                callback.onError(result.getErrorCode(), result.getError());
            }
        } else {
            result = checkCode(validateCode);
            if (!result.isSuccess()) {
                if (callback != null) {
                    callback.onError(result.getErrorCode(), result.getError());
                }
            } else {
                // The server is reached only after both local checks have passed.
                mUserBusiness.loginWithPhone(countryCode, phone, validateCode, new Business.ResultListener<User>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                        if (null != callback)
                            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                        // loginSuccess runs before the callback, so the base model's login
                        // handling is done by the time the caller gets the User.
                        loginSuccess(bizResult);
                        if (null != callback) {
                            callback.onSuccess(bizResult);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only the server's reply is checked here: the nickname goes out as given, and the stored user
     * is changed only on success.
     */
    public void reNickName(final String nickName, final IReNickNameCallback callback) {
        mUserBusiness.reNickName(nickName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The current user is read, renamed and saved back through TuyaUser, so the local
                // profile matches the server without a second fetch.
                User user = TuyaUser.getUserInstance().getUser();
                user.setNickName(nickName);
                TuyaUser.getUserInstance().saveUser(user);
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });

    }

    /**
     * Unlike login, nothing is checked locally; the server alone decides, and a reply that is not
     * true is reported as an error.
     */
    @Override
    public void checPhonekCode(String countryCode, String phone, String validateCode, final ICheckAccountCallback callback) {
        mUserBusiness.checkPhoneCode(countryCode, phone, validateCode, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    if (Boolean.TRUE.equals(bizResult)) {
                        callback.onSuccess();
                    } else {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }

            }
        });
    }


    public Result checkPhone(String countryCode, String phone) {
        // Mainland China numbers ("86") must have at least 11 digits
        if (TextUtils.isEmpty(phone) ||
                (countryCode.equals("86")) && phone.length() < 11) {
            return new Result("1100", TuyaUtil.getString("phone_number_is_not_correct", "Incorrect phone number"));
        }

        // An empty Result stands for success; callers check it with isSuccess.
        return new Result();
    }

    public Result checkCode(String validateCode) {
        // The empty check is needed because the digits test alone would accept ""; "12a4" and ""
        // both give 1101, while "0042" passes.
        if (TextUtils.isEmpty(validateCode) || !TextUtils.isDigitsOnly(validateCode)) {
            return new Result("1101", TuyaUtil.getString("verification_code_is_not_correct", "Incorrect verification code"));
        }
        return new Result();
    }

    @Override
    public void onDestroy() {
        if (mUserBusiness != null) {
            mUserBusiness.cancelAll();
        }
    }

    /**
     * Unlike getValidateCode, bizResult is ignored here, so any success reply counts as success.
     */
    public void sendBindVerifyCode(String countryCode, String phone, final IControlCallback callback) {
        mUserBusiness.sendBindValidateCode(countryCode, phone, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The server pairs the number with the user and checks verifyCode; as with sendBindVerifyCode,
     * no local check runs and bizResult is ignored.
     */
    public void bindMobile(String countryCode, String phone, String verifyCode, final IControlCallback callback) {
        mUserBusiness.bindMobile(countryCode, phone, verifyCode, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Each social login passes the provider's tokens straight to the server, with no local checks,
     * then follows the same success path as phone login.
     */
    public void loginByTwitter(String token, String secret, String schema, final ILoginCallback callback) {
        mUserBusiness.loginWithTwitter(token, secret, schema, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (null != callback)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                loginSuccess(bizResult);
                if (null != callback) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Same flow as loginByTwitter, with the QQ authorization code, redirect and extra data.
     */
    public void loginByQQ(String code, String redirectUrl, String extra, final ILoginCallback callback) {
        mUserBusiness.loginWithQQ(code, redirectUrl, extra, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (null != callback)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                loginSuccess(bizResult);
                if (null != callback) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Same flow as loginByTwitter, with the WeChat code and extra data.
     */
    public void loginByWechat(String code, String extra, final ILoginCallback callback) {
        mUserBusiness.loginWithWX(code, extra, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (null != callback)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                loginSuccess(bizResult);
                if (null != callback) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Same flow as loginByTwitter, with the Facebook access token and app id.
     */
    public void loginByFacebook(String accessToken, String appId, final ILoginCallback callback) {
        mUserBusiness.loginWithFaceBook(accessToken, appId, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (null != callback)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                loginSuccess(bizResult);
                if (null != callback) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * The email goes first and countryCode second, the reverse of the phone methods; the reply's
     * Boolean is not checked.
     */
    public void getEmailValidateCode(String email, String countryCode, final IResultCallback callback) {
        mUserBusiness.getEmailCode(email, countryCode, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void setTempUnit(final int unit, final IResultCallback callback) {
        mUserBusiness.setTempUnit(unit, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The local unit changes only after the server accepts it, so a failed request
                // leaves the saved user as it was.
                TuyaUser.getUserInstance().getUser().setTempUnit(unit);
                TuyaUser.getUserInstance().saveUser(TuyaUser.getUserInstance().getUser());
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
