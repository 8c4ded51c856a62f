/*
 * Uploads an encrypted log file to the server in chunks and deletes the file once the end is
 * reached. startUpload reads from a byte offset saved in preferences, decrypts each line, gathers
 * roughly 4096 characters per chunk and posts it through CommonBusiness. The calling thread then
 * blocks on a fresh LogCountDownLatch until a callback reports the outcome or 100 seconds pass.
 * After each accepted chunk the offset is saved so that a later call resumes there. mStart, shared
 * by startUpload, the upload loop and cancelUpload, keeps runs from overlapping.
 */
package com.tuya.smart.android.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.business.CommonBusiness;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LogUpload implements ILogUpload {
    private static final String TAG = "LogUpload";
    private final String mPath;
    private final int READ_LINE_ONCE;
    private final boolean mOnlyWifiUpload;
    private final boolean mUploadObject;
    private Context mContext;
    private int mTryTime;
    private CommonBusiness mCommonBusiness;
    private String LOG_INDEX;
    private boolean mStart;
    LogCountDownLatch mCountLatch;
    private static final int READ_DATA_SIZE_ONCE = 4096;

    public LogUpload(LogUploadBuilder builder) {
        mPath = builder.getUploadFilePath();
        READ_LINE_ONCE = builder.getNumLineUploadOnce();
        mContext = builder.getContext();
        mOnlyWifiUpload = builder.getOnlyWifiUpload();
        mTryTime = builder.getTryTimeUpload();
        mUploadObject = builder.isUploadObject();
        // The saved read offset is keyed by the Base64 MD5 of the path, so each log path resumes
        // independently.
        LOG_INDEX = MD5Util.md5AsBase64(mPath);
    }

    private static String readFileByLine( File file, int offset,int[] size) {
        RandomAccessFile rdm = null;
        String data = null;
        try {
            rdm = new RandomAccessFile(file, "r");
            rdm.seek(offset);
            StringBuilder builder = new StringBuilder();
            String line;
            // size[0] reports how many file bytes this chunk covers, counting each line as its
            // length plus two for the line break; the caller adds it to the offset.
            size[0]=0;
            // The size check runs on the decrypted text, so a chunk ends after the line that
            // brings it to 4096 characters or more, or at end of file.
            while (!(builder.length() >= READ_DATA_SIZE_ONCE)&&(line = rdm.readLine()) != null) {
                L.d(TAG,"readData: "+line);
                size[0] += line.length()+2;
                builder.append(getDecrypt(line));
            }
            data=builder.toString();
        } catch (IOException e) {
        } finally {
            try {
                if(rdm!=null)rdm.close();
            } catch (IOException e) {
            }
        }
        return data;
    }

    private static String getDecrypt(String cipherStr) {
        String plaintStr = "";
        AESUtil mAESUtil = new AESUtil();
        mAESUtil.setALGO("AES");
        mAESUtil.setKeyValue("YOUR_AES_KEY_16B".getBytes());
        try {
            // A line that fails to decrypt adds an empty string, though its bytes still count
            // toward the offset.
            plaintStr = mAESUtil.decrypt(cipherStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plaintStr;
    }

    private void uploadLog(File file) {
        int offset = PreferencesUtil.getInt(LOG_INDEX);
        long end= file.length();
        int[] size=new int[1];
        while (offset< end) {
            String data= readFileByLine( file, offset,size);
            // An empty or null read means nothing is left, so the loop falls through to
            // uploadFinish, which deletes the file and its saved offset.
            if(TextUtils.isEmpty(data))break;
            // Each attempt blocks for up to 100 seconds, and the first success ends the retries.
            for (int i = 0; i < mTryTime; i++) {
                tryUploadLog(data);
                if (mCountLatch.isSuccess()) break;
            }
            // When every attempt fails the offset is not advanced, so the next startUpload sends
            // the same chunk again.
            if(!mCountLatch.isSuccess()){mStart = false;return;}
            L.d(TAG,data);
            offset+=size[0];
            // Saving after each accepted chunk lets a later run skip chunks the server already
            // took.
            PreferencesUtil.set(LOG_INDEX, offset);
            if(!canUpload())return;
        }
        uploadFinish(file);
    }

    private void uploadFinish(File file) {
        FileUtil.deleteFileSafely(file);
        PreferencesUtil.remove(LOG_INDEX);
        mStart = false;
    }

    private void tryUploadLog(String data) {

        // mSuccess starts false, so an await that times out after 100 seconds counts as a failed
        // attempt.
        mCountLatch = new LogCountDownLatch(1);
        try {
            if (mUploadObject){
                uploadLog1(data);
            }else{
                uploadLog(data);
            }
            mCountLatch.await(100, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void uploadLog(String data) {
        mCommonBusiness.updateLog(data, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean boo, String errorMessage) {
                // Only error code 103 counts as a failure; any other failure is passed to
                // onSuccess, so that chunk is treated as delivered and skipped.
                if (TextUtils.equals(bizResponse.getErrorCode(), "103")) {
                    mCountLatch.setSuccess(false);
                    mCountLatch.countDown();
                    return;
                }
                onSuccess(bizResponse, boo, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean boo, String errorMessage) {
                mCountLatch.setSuccess(true);
                mCountLatch.countDown();
            }
        });
    }

    private void uploadLog1(String data) {
        L.d(TAG,"uploadLog");
        mCommonBusiness.updateLog1(data, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean boo, String errorMessage) {
                // Unlike the plain upload, every failure here counts as a failed attempt.
                mCountLatch.setSuccess(false);
                mCountLatch.countDown();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean boo, String errorMessage) {
                mCountLatch.setSuccess(true);
                mCountLatch.countDown();
            }
        });
    }

    @Override
    public void startUpload() {
        File file = new File(mPath);
        L.d(TAG,"startUpload: "+mPath+" size: "+file.length());
        // mStart stays true when an upload stops between chunks. Only uploadFinish, cancelUpload or
        // a chunk whose retries all fail clear it.
        if (!mStart && canUpload() && file.exists()) {
            mStart = true;
            mCommonBusiness = new CommonBusiness();
            // The whole upload runs on the calling thread, which blocks on each chunk's latch.
            uploadLog(file);
        }
    }

    private boolean canUpload() {
        // Upload needs the file to exist and, when Wi-Fi-only is set, a Wi-Fi connection; the loop
        // rechecks this after each chunk.
        return FileUtil.isExists(mPath) && (!mOnlyWifiUpload || NetworkUtil.isWifiConnected(mContext));
    }

    @Override
    public void cancelUpload() {
        mStart = false;
        if (mCommonBusiness != null) mCommonBusiness.onDestroy();
        // Counting down releases a thread waiting in tryUploadLog before its timeout.
        if (mCountLatch != null) mCountLatch.countDown();
    }

    public static class LogCountDownLatch extends CountDownLatch {
        private boolean mSuccess;

        public LogCountDownLatch(int count) {
            super(count);
        }

        public void onDestroy() {
            // Counts down until zero, releasing every thread waiting on this latch.
            while (0 < getCount()) {
                countDown();
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public void setSuccess(boolean mSuccess) {
            this.mSuccess = mSuccess;
        }
    }
}
