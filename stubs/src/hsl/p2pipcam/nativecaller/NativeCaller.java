/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * The older entry points of the library; they work on the same sessions as DeviceSDK. */
package hsl.p2pipcam.nativecaller;

public class NativeCaller {

    public static long CreateInstance(String user, String pwd, String ip, int port, String devId, int type) {
        return DeviceSDK.createDevice(user, pwd, ip, port, devId, type);
    }

    public static int Start(long userId) {
        return DeviceSDK.openDevice(userId);
    }

    public static int Stop(long userId) {
        DeviceSDK.close(userId);
        return 1;
    }

    public static int DestroyInstance(long userId) {
        DeviceSDK.destroy(userId);
        return 1;
    }

    public static int SetParam(long userId, int paramType, String json) {
        return DeviceSDK.setDeviceParam(userId, paramType, json);
    }

    public static int StartStream(long userId, int resolution, int fps) {
        return DeviceSDK.startPlayStream(userId, resolution, fps);
    }

    public static int StopStream(long userId) {
        return DeviceSDK.stopPlayStream(userId);
    }

    public static int StartAudio(long userId, int channel) {
        return DeviceSDK.startAudio(userId);
    }

    public static int StopAudio(long userId) {
        return DeviceSDK.stopPlayAudio(userId);
    }

    public static int StartTalk(long userId) {
        DeviceSDK.startTalk(userId, true);
        return 1;
    }

    public static int StopTalk(long userId) {
        DeviceSDK.startTalk(userId, false);
        return 1;
    }

    /** Pan/tilt command (the direction code the caller uses) to the camera. */
    public static int PtzControl(long userId, int command) {
        DeviceSDK.ptz(userId, command);
        return 1;
    }

    /**
     * Converts a YUV420 planar frame (Y plane, then U and V at quarter size) to RGB565, two bytes
     * per pixel, low byte first.
     */
    public static int YUV420ToRGB565(byte[] yuv, byte[] rgb, int width, int height) {
        int frame = width * height;
        int uBase = frame;
        int vBase = frame + frame / 4;
        if (yuv == null || rgb == null || yuv.length < frame * 3 / 2 || rgb.length < frame * 2) {
            return 0;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (yuv[y * width + x] & 0xff) - 16;
                int chroma = (y / 2) * (width / 2) + x / 2;
                int d = (yuv[uBase + chroma] & 0xff) - 128;
                int e = (yuv[vBase + chroma] & 0xff) - 128;
                int r = clamp((298 * c + 409 * e + 128) >> 8);
                int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
                int b = clamp((298 * c + 516 * d + 128) >> 8);
                int pixel = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
                int o = (y * width + x) * 2;
                rgb[o] = (byte) pixel;
                rgb[o + 1] = (byte) (pixel >> 8);
            }
        }
        return 1;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }
}
