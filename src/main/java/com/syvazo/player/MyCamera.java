/*
 * Extends the camera SDK class with app-side state: a separate uid, video quality, a first-login
 * flag, a summer-time flag and the latest snapshot bitmap. The snapshot arrives in chunks through
 * reciveBmpBuffer, which fills imageBuffer across calls. On the chunk marked last it decodes the
 * image with decodeSnapshot, which clears the buffer for the next image. connect goes ahead only
 * when getUid() returns more than four characters.
 */
package com.syvazo.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hichip.control.HiCamera;
import com.hichip.push.HiPushSDK;
import com.hichip.tools.Packet;

/**
 *
 * 摄像头扩展类
 */
public class MyCamera extends HiCamera {
    public Bitmap snapshot = null;
    private String uid = "";
    private int videoQuality = 0;
    private int packetCount = 0;
    int pushBindDevType = 0;
    BindCallback listener;
    private boolean firstLogin = true;
    private byte[] imageBuffer = null;
    boolean setValueWithoutSave = false;
    private String[] codes = new String[]{"AAAA", "BBBB", "CCCC", "DDDD", "EEEE", "DEAA", "FDTAA"};
    private int bufferOffset = 0;
    private boolean summerTimer;// 是否开启夏令时

    private HiPushSDK.OnPushResult pushListener = new BindResultHandler(this);

    public MyCamera(String id, String userName, String userPwd) {
        super(id, userName, userPwd);
        uid = "";
    }

    /**
     * Keeps a uid separate from the id handed to the SDK class; the three-argument constructor
     * leaves it empty.
     */
    public MyCamera(String uid, String id, String userName, String userPwd) {
        super(id, userName, userPwd);
        this.uid = uid;
    }

    /**
     * Chunk layout, all little-endian: bytes 0-3 hold the total image length, read only when a new
     * image starts. Bytes 4-7 hold this chunk's payload length, bytes 8-9 a flag equal to 1 on the
     * last chunk, and the payload starts at byte 10. Returns true only once the last chunk has
     * been decoded. Example: a 110-byte chunk declaring 100 payload bytes copies bytes 10-109 to
     * bufferOffset, which then advances by 100.
     */
    public boolean reciveBmpBuffer(byte[] b) {
        boolean isEnd = false;
        // Chunks shorter than the 10-byte header are ignored and leave any partial image in place.
        if (b.length >= 10) {
            if (imageBuffer == null) {
                bufferOffset = 0;
                int bmpTotalLen = Packet.byteArrayToInt_Little(b, 0);
                // A non-positive total allocates nothing, so the next chunk is again read as the
                // first of an image.
                if (bmpTotalLen <= 0)
                    return isEnd;
                imageBuffer = new byte[bmpTotalLen];
            }
            int bmpLen = Packet.byteArrayToInt_Little(b, 4);
            // A payload length that is negative or larger than the bytes after the header drops
            // the partial image and restarts from a first chunk.
            if (bmpLen < 0 || bmpLen > b.length - 10) {
                imageBuffer = null;
                bufferOffset = 0;
                return isEnd;
            }
            // Copies only when the payload fits inside the declared total; the offset advances
            // either way.
            if (bufferOffset + bmpLen <= imageBuffer.length)
                System.arraycopy(b, 10, imageBuffer, bufferOffset, bmpLen);
            bufferOffset += bmpLen;
            int bmpnNum = Packet.byteArrayToShort_Little(b, 8);
            if (bmpnNum == 1) {
                decodeSnapshot();
                isEnd = true;
            }
        }
        return isEnd;
    }

    private void decodeSnapshot() {
        // If decoding fails the previous snapshot is kept; the buffer is reset regardless, so the
        // next chunk starts a new image.
        Bitmap bmp = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
        if (bmp != null)
            this.snapshot = bmp;
        imageBuffer = null;
        bufferOffset = 0;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public boolean isSetValueWithoutSave() {
        return setValueWithoutSave;
    }

    @Override
    public void connect() {
        if (getUid() != null && getUid().length() > 4) {
            getUid().substring(0, 4);
            super.connect();
        }
    }

    public void setSummerTimer(boolean summerTimer) {
        this.summerTimer = summerTimer;
    }

    public boolean getSummerTimer() {
        return summerTimer;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(int quality) {
        this.videoQuality = quality;
    }

}
