/*
 * Wraps a NewTimerBusiness instance with timer operations for devices and device groups: adding,
 * pausing or resuming, removing, updating and listing timers, with results reported through the
 * SDK callback interfaces. Most operations come in pairs. One overload works out the TimerTypeEnum
 * by looking the id up first as a device, then as a numeric group id, and returns without calling
 * the callback when neither lookup matches. The other overload takes the type explicitly and calls
 * the business layer directly. Boolean responses go through ResultBooleanListener, while JSON
 * responses go through inline listeners that ignore the payload and only report success or the
 * response's error code and message.
 */
package com.tuya.smart.sdk;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.timer.TimerTypeEnum;
import com.tuya.smart.android.timer.business.NewTimerBusiness;
import com.tuya.smart.android.timer.response.CategoryStatusBean;
import com.tuya.smart.android.timer.response.DpTimerListBean;
import com.tuya.smart.android.timer.response.DpTimerPointBean;
import com.tuya.smart.android.timer.response.ResposeMapper;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IGetDeviceTimerStatusCallback;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TuyaTimerManager {
    /**
     * Created once in the constructor and shared by every operation. onDestroy releases it but
     * does not clear the field, so the null check there only guards a field that is never
     * reassigned here.
     */
    private NewTimerBusiness mBusiness;

    /**
     * Passes no TimerTypeEnum, so the business layer gets no type from this class. Note that the
     * business method takes deviceId before dpCode, the reverse of this public signature.
     */
    public void addTimer(@NonNull String dpCode, @NonNull String deviceId,
                         @NonNull String loops, @NonNull String dpContext,
                         @NonNull final IResultStatusCallback callback) {
        mBusiness.addTimer(deviceId, dpCode, loops, dpContext, new ResultBooleanListener(callback));
    }


    /**
     * Resolves the type itself, then passes time and dpContext as separate arguments together with
     * a literal true flag. The JSON payload of the response is ignored, and the callback is used
     * without a null check.
     */
    @Deprecated
    public void addTimerWithTask(@NonNull String dpCode, @NonNull String deviceId,
                                 @NonNull String loops, @NonNull String dpContext,
                                 @NonNull String time,
                                 @NonNull final IResultStatusCallback callback) {
        TimerTypeEnum type;
        // Device lookup comes first, so an id known both as a device and as a group is treated as
        // DEVICE. The same three-way resolution is repeated in every untyped overload below.
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            // An id that is neither a known device nor a known group ends the call here with no
            // request sent and no callback invoked, so the caller never hears back.
            return;
        }
        mBusiness.addTimer(deviceId, dpCode, loops, dpContext, time, true, type, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onSuccess();
            }
        });
    }

    public void addTimerWithTask(@NonNull String dpCode, @NonNull String deviceId,
                                 @NonNull String loops, @NonNull Map<String, Object> values,
                                 @NonNull String time,
                                 @NonNull final IResultStatusCallback callback) {
        TimerTypeEnum type;
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            return;
        }
        // Wraps the single time and its dp values in a one-element list and serialises it with
        // fastjson into a JSON array string. The time therefore travels inside dpContext, and this
        // delegates to the typed addTimer rather than to the business overload that takes time
        // separately.
        List<DpTimerPointBean> pointBeans = new ArrayList<>();
        pointBeans.add(new DpTimerPointBean(time, values));
        addTimer(dpCode, deviceId, loops, JSONObject.toJSONString(pointBeans), type, callback);
    }


    public void addTimer(@NonNull String dpCode, @NonNull String deviceId,
                         @NonNull String loops, @NonNull String dpContext,
                         @NonNull TimerTypeEnum type,
                         @NonNull final IResultStatusCallback callback) {
        // The inline listener maps any failure to onError using the response's code and message,
        // not the errorMessage argument, and maps success to onSuccess without reading the
        // returned JSON.
        mBusiness.addTimer(deviceId, dpCode, loops, dpContext, type, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onSuccess();
            }
        });
    }

    /**
     * 获取定时状态
     *
     * @param deviceId
     * @param callback
     */
    public void getTimerTaskStatusWithDeviceId(@NonNull String deviceId, @NonNull final IGetDeviceTimerStatusCallback callback) {
        // Unlike the add and update methods, this listener checks the callback for null before
        // each use, so a null callback is tolerated here.
        mBusiness.getCategoryTimerTaskStatus(deviceId, new Business.ResultListener<ArrayList<CategoryStatusBean>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CategoryStatusBean> result, String apiName) {
                if (callback != null) {
                    // The raw list of CategoryStatusBean is converted by ResposeMapper before it
                    // reaches the caller, so callers never see the business beans.
                    callback.onSuccess(ResposeMapper.timerTaskList(result));
                }
            }

            @Override
            public void onFailure(BusinessResponse response, ArrayList<CategoryStatusBean> result, String errorMsg) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }
        });
    }

    /**
     * 批量暂停恢复定时
     *
     * @param dpCode
     * @param status
     * @param callback
     */
    @Deprecated
    public void operateTimerInTask(@NonNull String dpCode, @NonNull String groupId,
                                   boolean status,
                                   @NonNull final IResultStatusCallback callback) {
        // Boolean status variant of the batch pause and resume call. It is kept alongside the int
        // variant below, and the business layer receives the value unchanged.
        mBusiness.updateCategoryTimerTaskStatus(dpCode, groupId, status, new ResultBooleanListener(callback));
    }


    /**
     * 新接口
     *
     * @param dpCode
     * @param groupId
     * @param status  定时状态
     * @param callback
     */
    public void operateTimerInTask(@NonNull String dpCode, @NonNull String groupId,
                                   int status,
                                   @NonNull final IResultStatusCallback callback) {
        // The int status is forwarded as-is, and the boolean outcome is translated by
        // ResultBooleanListener.
        mBusiness.updateCategoryTimerTaskStatus(dpCode, groupId, status, new ResultBooleanListener(callback));
    }

    public void operateTimer(@NonNull String dpCode, @NonNull String deviceId, @NonNull String taskId, boolean status,
                             @NonNull IResultStatusCallback callback) {
        TimerTypeEnum type;
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            return;
        }
        // Hands off to the typed overload once the type is known, so that overload holds the only
        // request logic for this operation.
        operateTimer(dpCode, deviceId, taskId, status, type, callback);
    }

    public void operateTimer(@NonNull String dpCode, @NonNull String deviceId, @NonNull String taskId, boolean status,
                             @NonNull TimerTypeEnum type,
                             @NonNull IResultStatusCallback callback) {
        // Toggles one task identified by taskId. A server response whose Boolean is not TRUE is
        // reported as an error, even when the request itself succeeded.
        mBusiness.updateTimerTaskStatus(deviceId, dpCode, taskId, status, type, new ResultBooleanListener(callback));
    }

    public void removeTimer(@NonNull String dpCode, @NonNull String deviceId, @NonNull String taskId,
                            @NonNull IResultStatusCallback callback) {
        TimerTypeEnum type;
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            return;
        }
        // Same resolution as operateTimer, then delegates so that removal logic lives only in the
        // typed overload.
        removeTimer(dpCode, deviceId, taskId, type, callback);
    }

    public void removeTimer(@NonNull String dpCode, @NonNull String deviceId, @NonNull String taskId,
                            @NonNull TimerTypeEnum type,
                            @NonNull IResultStatusCallback callback) {
        // Removal result is a Boolean and is translated by ResultBooleanListener, which also
        // tolerates a null callback.
        mBusiness.removeTimerTask(deviceId, dpCode, taskId, type, new ResultBooleanListener(callback));
    }

    @Deprecated
    public void updateTimerStatus(@NonNull String dpCode, @NonNull String deviceId, @NonNull String taskId,
                                  @NonNull String time, @NonNull String loops,
                                  @NonNull String dpContext, boolean status,
                                  @NonNull final IResultStatusCallback callback) {
        TimerTypeEnum type;
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            return;
        }
        // Deprecated path that sends dpContext and status along with time and loops, using the
        // business overload that accepts them.
        mBusiness.updateTimerTask(deviceId, dpCode, taskId, time, loops, dpContext, status, type, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onSuccess();
            }
        });
    }

    public void updateTimerStatus(@NonNull String dpCode, @NonNull String deviceId, @NonNull String taskId,
                                  @NonNull String time, @NonNull String loops,
                                  @NonNull IResultStatusCallback callback) {
        TimerTypeEnum type;
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            return;
        }
        // This untyped variant carries no dpContext or status; it only resolves the type and
        // delegates.
        updateTimerStatus(dpCode, deviceId, taskId, time, loops, type, callback);
    }

    public void updateTimerStatus(@NonNull String dpCode, @NonNull String deviceId, @NonNull String taskId,
                                  @NonNull String time, @NonNull String loops,
                                  @NonNull TimerTypeEnum type,
                                  @NonNull final IResultStatusCallback callback) {
        // Sends only time and loops for the task. The callback is used directly in both branches,
        // so it must not be null.
        mBusiness.updateTimerTask(deviceId, dpCode, taskId, time, loops, type, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorMessage) {
                callback.onSuccess();
            }
        });
    }

    public void getTimerWithTask(@NonNull String dpCode, @NonNull String deviceId, @NonNull final IGetTimerWithTaskCallback callback) {
        TimerTypeEnum type;
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            return;
        }
        // Resolves the type for the given id, then fetches the timer list for one dp code via the
        // typed overload.
        getTimerWithTask(dpCode, deviceId, type, callback);
    }

    /**
     * 根据dp code获取定时列表
     *
     * @param dpCode
     * @param deviceId
     * @param callback
     */
    public void getTimerWithTask(@NonNull String dpCode, @NonNull String deviceId,
                                 @NonNull TimerTypeEnum type,
                                 @NonNull final IGetTimerWithTaskCallback callback) {
        // Fetches the timers filtered by dpCode. On success the DpTimerListBean is converted with
        // ResposeMapper.timerTask before being handed to the callback.
        mBusiness.getCategoryTimerList(deviceId, dpCode, type, new Business.ResultListener<DpTimerListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DpTimerListBean o, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DpTimerListBean o, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(ResposeMapper.timerTask(o));
                }
            }
        });
    }

    public void getAllTimerWithDeviceId(@NonNull String deviceId, @NonNull final IGetAllTimerWithDevIdCallback callback) {
        TimerTypeEnum type;
        if (TuyaUser.getDeviceInstance().getDev(deviceId) != null) {
            type = TimerTypeEnum.DEVICE;
        } else if (isKnownGroup(deviceId)) {
            type = TimerTypeEnum.DEVICE_GROUP;
        } else {
            return;
        }
        getAllTimerWithDeviceId(deviceId, type, callback);
    }

    public void getAllTimerWithDeviceId(@NonNull String deviceId,
                                        @NonNull TimerTypeEnum type,
                                        @NonNull final IGetAllTimerWithDevIdCallback callback) {
        // Fetches all timers for the id across dp codes as a list of DpTimerListBean, converted
        // with ResposeMapper.timerTaskArrayList on success.
        mBusiness.getAllTimerTask(deviceId, type, new Business.ResultListener<ArrayList<DpTimerListBean>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DpTimerListBean> result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(ResposeMapper.timerTaskArrayList(result));
                }
            }

            @Override
            public void onFailure(BusinessResponse response, ArrayList<DpTimerListBean> result, String errorMsg) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }
        });
    }

    /**
     * 将布尔类型的返回信息转换
     */
    public class ResultBooleanListener implements Business.ResultListener<Boolean> {
        /**
         * Package-visible, so it is set only through the constructor below. A null callback makes
         * both handlers do nothing.
         */
        IResultStatusCallback callback;

        ResultBooleanListener(IResultStatusCallback callback) {
            this.callback = callback;
        }

        /**
         * A transport-level success is still reported as onError unless the payload is exactly
         * Boolean.TRUE. For example, a payload of false or null calls onError with the response's
         * error code and message. Boolean.TRUE.equals avoids unboxing, so a null payload cannot
         * throw here.
         */
        @Override
        public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
            if (callback != null) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    callback.onSuccess();
                } else {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String errorMessage) {
            // Failures always go to onError with the code and message from bizResponse, and the
            // errorMessage argument is not used.
            if (callback != null) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }

    /**
     * Group ids must parse as a long. An id like "12" becomes 12L and is looked up with
     * getGroupBean. A non-numeric id, a decimal like "12.5", or a value beyond the long range
     * throws NumberFormatException and is treated as not a group, which the callers then turn into
     * a silent return.
     */
    private static boolean isKnownGroup(String deviceId) {
        try {
            return TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(deviceId)) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Every manager owns its own business instance, so separate managers do not share it.
     */
    public TuyaTimerManager() {
        mBusiness = new NewTimerBusiness();
    }

    /**
     * Should be called when the manager is no longer needed, to let the business layer release its
     * resources. Calls made afterwards still reach the same instance.
     */
    public void onDestroy() {
        if (mBusiness != null) {
            mBusiness.onDestroy();
        }
    }
}
