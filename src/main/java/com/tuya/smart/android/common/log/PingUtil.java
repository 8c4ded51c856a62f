/*
 * Runs the system ping command ten times against a host on a new thread, parses its text output
 * into a PingBean, and posts the bean or an error message to the listener on the main looper.
 * Packet loss, per-reply round-trip times and the summary average are each taken from lines found
 * by substring, and reading stops at the summary line. Read and parse failures are reported
 * through onError.
 */
package com.tuya.smart.android.common.log;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.common.utils.L;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PingUtil {

    private static final String TAG = "pingUtil";
    /**
     * Number of echo requests passed to ping with -c, and the base from which the received count
     * is derived.
     */
    private static final int MAX_PING_TIME = 10;
    /**
     * ping指定域名或者IP，返回平均延迟时间
     */
    public static void pingUrl(final String path, final PingListener listener) {
        L.d(TAG, path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PingBean pingBean = new PingBean();
                pingBean.url = path;
                Process process = null;
                try {
                    // If the command cannot be started, onError is posted and the thread ends with
                    // no result.
                    process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(MAX_PING_TIME), path});
                } catch (final IOException e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e.getMessage());
                        }
                    });
                    return;
                }
                BufferedReader successReader =
                        new BufferedReader(new InputStreamReader(process.getInputStream()));

                String line;
                try {
                    while ((line = successReader.readLine()) != null) {
                        L.d(TAG, line);

                        if (line.contains("packet loss")) {
                            int all = MAX_PING_TIME;
                            // Takes the text between the last ", " before "%" and "%". For example, "10
                            // received, 20% packet loss" gives 20.
                            int loss = Integer.valueOf(line.substring(line.lastIndexOf(", ", line.indexOf("%")) + 2, line.indexOf("%"))).intValue();
                            // Example: 25 percent loss gives 25 * 10 / 100 = 2 lost by integer
                            // division, so 10 - 2 = 8 received.
                            int receivePackage = all - loss * 10 / 100;
                            pingBean.receivePackage = receivePackage;
                            L.d(TAG,"收到:"+receivePackage);
                        }
                        if (line.contains("time=")) {
                            // For a reply ending "time=12.3 ms", the text starts five characters
                            // after "time" and ends before the space preceding "ms", giving 12.3,
                            // which is truncated to 12.
                            int indexTime = line.indexOf("time");
                            int indexMaxTimeEnd = line.indexOf("ms");
                            L.d(TAG, line.substring(indexTime + 5, indexMaxTimeEnd - 1));
                            //计算最大时间延迟
                            pingBean.maxTime = countMaxTime(pingBean.maxTime, Float.valueOf(line.substring(indexTime + 5, indexMaxTimeEnd - 1)).intValue());
                            //计算最小时间延迟
                            pingBean.minTime = countMinTime(pingBean.minTime, Float.valueOf(line.substring(indexTime + 5, indexMaxTimeEnd - 1)).intValue());
                        }
                        if (line.contains("avg")) {
                            // Searching for "/" from index 20 skips the "min/avg/max/mdev" labels;
                            // for "rtt min/avg/max/mdev = 10.1/12.4/15.7/1.2 ms" it finds the
                            // slash after 10.1, and the digits up to the next "." give an average
                            // of 12.
                            int indexOfAvg = line.indexOf("/", 20);
                            int indexOfPoint = line.indexOf(".", indexOfAvg);
                            pingBean.delayTime = Integer.valueOf(line.substring(indexOfAvg + 1, indexOfPoint));
                            L.d(TAG,"延迟:"+pingBean.delayTime);
                            // The summary is the last line parsed; the finally block still closes
                            // the reader and destroys the process.
                            break;
                        }
                    }

                    // When no line matched, the bean keeps its defaults: zero received and zero
                    // delay, plus the two sentinel times.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onResult(pingBean);
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onError(e.getMessage());
                        }
                    });
                } finally {
                    try {
                        successReader.close();
                    } catch (IOException ignored) {
                    }
                    process.destroy();
                }
            }
        }).start();
    }

    /**
     * 比较最新的时间及上次的最大时间，返回较大的时间值
     *
     * @param previousTime 上次的最大时间
     * @param curruntTime  最新的时间
     * @return 较大的时间值
     */
    static int countMaxTime(int previousTime, int curruntTime) {
        // -1 marks that no reply has been seen yet, so the first sample is taken as is.
        if (previousTime != PingBean.DEFAULT_MAX_TIME_VALUE) {
            return previousTime <= curruntTime ? curruntTime : previousTime;
        } else {
            return curruntTime;
        }
    }

    /**
     * 比较最新的时间及上次的最小时间，返回较小的时间值
     *
     * @param previousTime 上次的最小时间
     * @param curruntTime  最新的时间
     * @return 较小的时间值
     */
    static int countMinTime(int previousTime, int curruntTime) {
        // The large sentinel marks that no reply has been seen yet, so the first sample replaces
        // it.
        if (previousTime != PingBean.DEFAULT_MIN_TIME_VALUE) {
            return previousTime >= curruntTime ? curruntTime : previousTime;
        } else {
            return curruntTime;
        }
    }

    public static class PingBean {
        public static final int DEFAULT_MAX_TIME_VALUE = -1;
        public static final int DEFAULT_MIN_TIME_VALUE = 100000000;
        public String url;
        /**
         * Holds 10, the same count MAX_PING_TIME passes to ping; the parsing never updates it.
         */
        public int sendCount=10;
        public int receivePackage;
        public int maxTime = DEFAULT_MAX_TIME_VALUE;
        public int minTime = DEFAULT_MIN_TIME_VALUE;
        public int delayTime;
    }

    public interface PingListener {
        void onResult(PingBean pingBean);

        void onError(String message);
    }
}
