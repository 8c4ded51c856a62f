/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * The IO-control structures that travel between the app and a camera, in this stand-in's wire layout:
 * little-endian numbers, fixed-size fields. Each parseContent writes a structure; the byte[]
 * constructors read one. The camera stand-in (com.hichip.control.HiCameraDevice) uses the same layout. */
package com.hichip.content;

import com.hichip.tools.Packet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;

public class HiChipDefines {

    static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    static int intAt(byte[] b, int off) {
        return b != null && b.length >= off + 4 ? Packet.byteArrayToInt_Little(b, off) : 0;
    }

    /** Copies text into a fixed-size, NUL-padded field. */
    static void putFixed(ByteBuffer buf, byte[] text, int size) {
        byte[] field = new byte[size];
        if (text != null) {
            System.arraycopy(text, 0, field, 0, Math.min(text.length, size - 1));
        }
        buf.put(field);
    }

    /** Pan/tilt/zoom command: u32Channel, u32Ctrl, u32Mode, u16TurnTime, u16Speed (16 bytes). */
    public static class HI_P2P_S_PTZ_CTRL {
        public static byte[] parseContent(int channel, int ctrl, int mode, short turnTime, short speed) {
            return le(16).putInt(channel).putInt(ctrl).putInt(mode).putShort(turnTime).putShort(speed).array();
        }
    }

    /** User credentials: u32UserType, user[64], pwd[64] (132 bytes). */
    public static class HI_P2P_S_AUTH {
        public static final int SIZE = 132;

        public static byte[] parseContent(int userType, String user, String pwd) {
            ByteBuffer buf = le(SIZE).putInt(userType);
            putFixed(buf, user == null ? null : user.getBytes(StandardCharsets.UTF_8), 64);
            putFixed(buf, pwd == null ? null : pwd.getBytes(StandardCharsets.UTF_8), 64);
            return buf.array();
        }
    }

    /** Password change: the new credentials, then the old ones (2 x HI_P2P_S_AUTH). */
    public static class HI_P2P_SET_AUTH {
        public static byte[] parseContent(byte[] newAuth, byte[] oldAuth) {
            byte[] out = new byte[HI_P2P_S_AUTH.SIZE * 2];
            System.arraycopy(newAuth, 0, out, 0, Math.min(newAuth.length, HI_P2P_S_AUTH.SIZE));
            System.arraycopy(oldAuth, 0, out, HI_P2P_S_AUTH.SIZE, Math.min(oldAuth.length, HI_P2P_S_AUTH.SIZE));
            return out;
        }
    }

    /** Camera clock: u32Year, u32Month, u32Day, u32Hour, u32Minute, u32Second (24 bytes). */
    public static class HI_P2P_S_TIME_PARAM {
        public static byte[] parseContent(int year, int month, int day, int hour, int minute, int second) {
            return le(24).putInt(year).putInt(month).putInt(day).putInt(hour).putInt(minute).putInt(second).array();
        }
    }

    /** Time zone: u32Channel, s32GMTDiff, u32DstMode (12 bytes). */
    public static class HI_P2P_S_TIME_ZONE {
        public int s32GMTDiff;
        public int u32DstMode;

        public HI_P2P_S_TIME_ZONE(byte[] data) {
            s32GMTDiff = intAt(data, 4);
            u32DstMode = intAt(data, 8);
        }

        public static byte[] parseContent(int channel, int gmtDiff, int dstMode) {
            return le(12).putInt(channel).putInt(gmtDiff).putInt(dstMode).array();
        }
    }

    /** Picture orientation: u32Channel, u32Mirror, u32Flip (12 bytes). */
    public static class HI_P2P_S_DISPLAY {
        private final int u32Channel;
        public int u32Mirror;
        public int u32Flip;

        public HI_P2P_S_DISPLAY(byte[] data) {
            u32Channel = intAt(data, 0);
            u32Mirror = intAt(data, 4);
            u32Flip = intAt(data, 8);
        }

        public byte[] parseContent() {
            return le(12).putInt(u32Channel).putInt(u32Mirror).putInt(u32Flip).array();
        }
    }

    /**
     * One motion-detection area: u32Area, u32Enable, u32X, u32Y, u32Width, u32Height, u32Sensi
     * (28 bytes).
     */
    public static class HI_P2P_S_MD_AREA {
        public int u32Area;
        public int u32Enable;
        private final int[] rect;

        public HI_P2P_S_MD_AREA(int area, int enable, int x, int y, int width, int height, int sensi) {
            u32Area = area;
            u32Enable = enable;
            rect = new int[]{x, y, width, height, sensi};
        }

        HI_P2P_S_MD_AREA(byte[] data, int off) {
            this(intAt(data, off), intAt(data, off + 4), intAt(data, off + 8), intAt(data, off + 12),
                    intAt(data, off + 16), intAt(data, off + 20), intAt(data, off + 24));
        }

        void write(ByteBuffer buf) {
            buf.putInt(u32Area).putInt(u32Enable);
            for (int v : rect) {
                buf.putInt(v);
            }
        }
    }

    /** Motion detection of one area: u32Channel, struArea (32 bytes). */
    public static class HI_P2P_S_MD_PARAM {
        private final int u32Channel;
        public HI_P2P_S_MD_AREA struArea;

        public HI_P2P_S_MD_PARAM(int channel, HI_P2P_S_MD_AREA area) {
            u32Channel = channel;
            struArea = area;
        }

        public HI_P2P_S_MD_PARAM(byte[] data) {
            u32Channel = intAt(data, 0);
            struArea = new HI_P2P_S_MD_AREA(data, 4);
        }

        public byte[] parseContent() {
            ByteBuffer buf = le(32).putInt(u32Channel);
            struArea.write(buf);
            return buf.array();
        }
    }

    /**
     * Alarm actions: u32Channel, u32EmailSnap, u32SDSnap, u32SDRec, u32FtpSnap, u32FtpRec, u32Relay,
     * u32RelayTime (32 bytes). Only u32SDRec is edited; the other fields travel unchanged.
     */
    public static class HI_P2P_S_ALARM_PARAM {
        private static final int SIZE = 32;
        private static final int SD_REC = 12;
        private final byte[] raw = new byte[SIZE];
        public int u32SDRec;

        public HI_P2P_S_ALARM_PARAM(byte[] data) {
            if (data != null) {
                System.arraycopy(data, 0, raw, 0, Math.min(data.length, SIZE));
            }
            u32SDRec = intAt(raw, SD_REC);
        }

        public byte[] parseContent() {
            ByteBuffer buf = ByteBuffer.wrap(raw.clone()).order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(SD_REC, u32SDRec);
            return buf.array();
        }
    }

    /**
     * A Wi-Fi network seen by the camera: strSSID[32], Signal, EncType, Channel, Mode (36 bytes,
     * the stride of the entries in the scan reply).
     */
    public static class SWifiAp {
        public byte[] strSSID;
        public byte Signal;
        public byte EncType;
        public byte Channel;
        public byte Mode;

        public SWifiAp(byte[] ssid, byte signal, byte encType, byte channel, byte mode) {
            strSSID = ssid;
            Signal = signal;
            EncType = encType;
            Channel = channel;
            Mode = mode;
        }

        public static int getTotalSize() {
            return 36;
        }
    }

    /**
     * Joins a network: u32Channel, u32Enable, Mode, EncType, 2 pad bytes, strSSID[32], strKey[64]
     * (108 bytes).
     */
    public static class HI_P2P_S_WIFI_PARAM {
        public static byte[] parseContent(int channel, int enable, byte mode, byte encType, byte[] ssid, byte[] key) {
            ByteBuffer buf = le(108).putInt(channel).putInt(enable).put(mode).put(encType).putShort((short) 0);
            putFixed(buf, ssid, 32);
            putFixed(buf, key, 64);
            return buf.array();
        }
    }

    /**
     * A camera date and time: u16Year, u8Month, u8Day, u8Wday, u8Hour, u8Minute, u8Second (8
     * bytes), in the camera's local time.
     */
    public static class STimeDay {
        private int year;
        private int month;
        private int day;
        private int wday;
        private int hour;
        private int minute;
        private int second;

        public STimeDay(byte[] data, int off) {
            year = Packet.byteArrayToShort_Little(data, off) & 0xffff;
            month = data[off + 2] & 0xff;
            day = data[off + 3] & 0xff;
            wday = data[off + 4] & 0xff;
            hour = data[off + 5] & 0xff;
            minute = data[off + 6] & 0xff;
            second = data[off + 7] & 0xff;
        }

        public byte[] parseContent() {
            return le(8).putShort((short) year).put((byte) month).put((byte) day).put((byte) wday)
                    .put((byte) hour).put((byte) minute).put((byte) second).array();
        }

        public static byte[] parseContent(long timeMillis) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeMillis);
            return le(8).putShort((short) c.get(Calendar.YEAR)).put((byte) (c.get(Calendar.MONTH) + 1))
                    .put((byte) c.get(Calendar.DAY_OF_MONTH)).put((byte) (c.get(Calendar.DAY_OF_WEEK) - 1))
                    .put((byte) c.get(Calendar.HOUR_OF_DAY)).put((byte) c.get(Calendar.MINUTE))
                    .put((byte) c.get(Calendar.SECOND)).array();
        }

        /** Moves the time by the given number of hours (summer time correction). */
        public void resetData(int hours) {
            Calendar c = toCalendar();
            c.add(Calendar.HOUR_OF_DAY, hours);
            STimeDay moved = new STimeDay(parseContent(c.getTimeInMillis()), 0);
            year = moved.year;
            month = moved.month;
            day = moved.day;
            wday = moved.wday;
            hour = moved.hour;
            minute = moved.minute;
            second = moved.second;
        }

        public long getTimeInMillis() {
            return toCalendar().getTimeInMillis();
        }

        private Calendar toCalendar() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day, hour, minute, second);
            return c;
        }

        /** yyyy-MM-dd HH:mm:ss */
        @Override
        public String toString() {
            return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
        }
    }

    /** Record search: sStartTime, sEndTime (STimeDay), u8FileType, 3 pad bytes, u32Chn (24 bytes). */
    public static class HI_P2P_S_PB_LIST_REQ {
        public static byte[] parseContent(int channel, long startMillis, long endMillis, byte fileType) {
            return le(24).put(STimeDay.parseContent(startMillis)).put(STimeDay.parseContent(endMillis))
                    .put(fileType).put(new byte[3]).putInt(channel).array();
        }
    }

    /**
     * One recording in a search reply: sStartTime, sEndTime (STimeDay), u8EventType, 3 pad bytes,
     * u32FileSize (24 bytes).
     */
    public static class HI_P2P_FILE_INFO {
        public STimeDay sStartTime;
        public STimeDay sEndTime;

        public HI_P2P_FILE_INFO(byte[] data) {
            sStartTime = new STimeDay(data, 0);
            sEndTime = new STimeDay(data, 8);
        }

        public static int sizeof() {
            return 24;
        }
    }

    /** Playback control: u32Chn, u16Command, 2 pad bytes, sStartTime (16 bytes). Command 3 pauses or resumes. */
    public static class HI_P2P_S_PB_PLAY_REQ {
        public static byte[] parseContent(int channel, short command, byte[] startTime) {
            ByteBuffer buf = le(16).putInt(channel).putShort(command).putShort((short) 0);
            byte[] st = new byte[8];
            if (startTime != null) {
                System.arraycopy(startTime, 0, st, 0, Math.min(8, startTime.length));
            }
            return buf.put(st).array();
        }
    }
}
