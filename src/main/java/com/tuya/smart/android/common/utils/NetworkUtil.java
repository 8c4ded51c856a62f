/*
 * Reads connectivity and SIM/operator state from Android system services, and sets the JVM proxy
 * system properties from the carrier APN table. getNetworkType builds a description string of the
 * first live network; isNetworkAvailable and getProxyInfo both depend on it. supportWap looks up
 * proxy host and port from each URI that an ApnUriGetter gives, applies the first result through
 * setProxy, and registers a ConnectionChangeReceiver that repeats the lookup on every connectivity
 * broadcast. unRegNetWorkRev reverses this. The proxy flag and the receiver reference are static
 * and shared by all callers.
 */
package com.tuya.smart.android.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;

public class NetworkUtil {

    public static final String CONN_TYPE_NONE = "none";
    public static final String CONN_TYPE_GPRS = "gprs";
    public static final String CONN_TYPE_WIFI = "wifi";


    /**
     * True when getNetworkType finds a CONNECTED or CONNECTING network, so a network that is still
     * connecting counts here, unlike networkUsable.
     */
    public static boolean isNetworkAvailable(Context context) {
        String networkType = getNetworkType(context);

        return networkType != null;
    }

    /**
     * Returns typeName + " " + subtypeName + extraInfo for the first connected or connecting
     * network, with no space before the extra part; for example "MOBILE", "LTE" and "cmwap" give
     * "MOBILE LTEcmwap", and a null extra appends the text "null". Returns null when there is no
     * connectivity service or no such network.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] ni = null;

        if (connectivityManager != null) {
            try {
                // Android 5.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Network[] networks = connectivityManager.getAllNetworks();

                    if (networks != null && networks.length > 0) {
                        NetworkInfo[] nis = new NetworkInfo[networks.length];

                        // Assigned before the loop, so if a lookup throws midway, the slots filled
                        // so far are still scanned below; unfilled slots stay null.
                        ni = nis;

                        int index = 0;

                        for (Network network : networks) {
                            // getNetworkInfo may yield null for a network, which is why each entry
                            // is null-checked before use.
                            nis[index++] = connectivityManager.getNetworkInfo(network);
                        }
                    }
                } else {
                    // On older platforms the deprecated all-info call supplies the array directly.
                    ni = connectivityManager.getAllNetworkInfo();
                }
            } catch (Exception e) {
                // keep whatever network info was collected before the failure
            }

            String extra = null;

            if (ni != null) {
                for (int i = 0; i < ni.length; i++) {
                    if (ni[i] != null) {
                        State state = ni[i].getState();

                        if (state == State.CONNECTED || state == State.CONNECTING) {
                            extra = ni[i].getExtraInfo();

                            extra = ni[i].getTypeName()
                                    + " "
                                    + ni[i].getSubtypeName()
                                    + extra;

                            break;
                        }
                    }
                }
            }

            return extra;
        }

        return null;
    }

    public static final int SIM_OK = 0;
    public static final int SIM_NO = -1;
    public static final int SIM_UNKNOW = -2;

    public static final int CHINA_MOBILE = 1;
    public static final int CHINA_UNICOM = 2;
    public static final int CHINA_TELECOM = 3;

    /**
     * Only READY and ABSENT are told apart; every other SIM state, such as locked or not ready,
     * maps to SIM_UNKNOW.
     */
    public static int getSimState(Context mContext) {
        TelephonyManager telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);

        int simState = telephonyManager.getSimState();

        switch (simState) {
            case TelephonyManager.SIM_STATE_READY:
                return SIM_OK;

            case TelephonyManager.SIM_STATE_ABSENT:
                return SIM_NO;

        }

        return SIM_UNKNOW;
    }

    public static int getNSP(Context mContext) {
        int simstate = getSimState(mContext);

        // Any SIM state other than SIM_OK, including unknown, makes this method return SIM_NO.
        if (simstate == SIM_OK) {
            /* return values
             -1   为无SIM卡
             -2   为未知或异常
             1    为中国移动
             2    为中国联通
             3    为中国电信*/
            TelephonyManager tm = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // Spaces are stripped so that display names match the compact forms below; for example
            // "China Mobile" becomes "ChinaMobile" and yields CHINA_MOBILE.
            String operName = tm.getNetworkOperatorName().replaceAll(" ", "");

            String oper = tm.getNetworkOperator();

            // && binds tighter than ||, so the display name replaces the numeric operator code
            // when the name is non-empty or the code is null; an empty name with code "46001"
            // keeps the code and matches the unicom group.
            if (operName != null
                    && !"".equals(operName)
                    || oper == null) {
                oper = operName;
            }

            if (oper == null || oper.length() == 0) {
                return SIM_UNKNOW;
            }

            String ChinaMobile = "中国移动";
            String ChinaUnicom = "中国联通";
            String ChinaTelecom = "中国电信";

            // Each comparison ignores case, so "cmcc" matches as well as "CMCC".
            if (oper.compareToIgnoreCase(ChinaMobile) == 0
                    || oper.compareToIgnoreCase("CMCC") == 0
                    || oper.compareToIgnoreCase("ChinaMobile") == 0
                    || oper.compareToIgnoreCase("46000") == 0) {
                return CHINA_MOBILE;
            } else if (oper.compareToIgnoreCase(ChinaTelecom) == 0
                    || oper.compareToIgnoreCase("ChinaTelecom") == 0
                    || oper.compareToIgnoreCase("46003") == 0
                    || oper.compareToIgnoreCase("ChinaTelcom") == 0
                    || oper.compareToIgnoreCase("460003") == 0) {
                return CHINA_TELECOM;
            } else if (oper.compareToIgnoreCase(ChinaUnicom) == 0
                    || oper.compareToIgnoreCase("ChinaUnicom") == 0
                    || oper.compareToIgnoreCase("46001") == 0
                    || oper.compareToIgnoreCase("CU-GSM") == 0
                    || oper.compareToIgnoreCase("CHN-CUGSM") == 0
                    || oper.compareToIgnoreCase("CHNUnicom") == 0) {
                return CHINA_UNICOM;
            } else {
                // Reached only when neither the name nor the code matched; the IMSI prefix then
                // decides, and any unlisted prefix gives SIM_UNKNOW.
                String imsi = PhoneUtil.getImsi(mContext);

                if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                    return CHINA_MOBILE;
                }
                if (imsi.startsWith("46001")) {
                    return CHINA_UNICOM;
                }
                if (imsi.startsWith("46003")) {
                    return CHINA_TELECOM;
                }

                return SIM_UNKNOW;
            }

        }

        return SIM_NO;
    }


    /**
     * Mirrors the last setProxy call: true only while a non-empty host is set.
     */
    public static boolean proxy = false;
    /**
     * Holds only the most recently registered receiver; after a second supportWap, unRegNetWorkRev
     * can unregister only the newer one.
     */
    private static BroadcastReceiver connChangerRvr;

    /**
     * Supplies the APN content URIs, which are queried in order until one gives proxy info.
     */
    public interface ApnUriGetter {
        Uri[] getUriList();
    }

    public static class DefaultApnUriGetter implements ApnUriGetter {
        @Override
        public Uri[] getUriList() {
            // preferapn is tried before current, so the preferred APN wins when both have a match.
            return new Uri[]{
                    Uri.parse("content://telephony/carriers/preferapn"),
                    Uri.parse("content://telephony/carriers/current")
            };
        }

    }

    public static void supportWap(Context context) {
        supportWap(context, new DefaultApnUriGetter());
    }

    /**
     * getProxyInfo returns an empty map on Wi-Fi, so the loop stops there and setProxy(null, null)
     * clears any proxy. The receiver is registered even when no URI gave a result, so callers must
     * later call unRegNetWorkRev.
     */
    public static void supportWap(Context context, ApnUriGetter getter) {
        Uri[] uriList = getter.getUriList();

        HashMap<String, String> paramNet = null;
        for (int i = 0; i < uriList.length; i++) {
            if (uriList[i] != null) {
                paramNet = getProxyInfo(context, uriList[i]);
            }
            if (paramNet != null) {
                setProxy(paramNet.get("host"), paramNet.get("port"));
                break;
            }
        }
        IntentFilter localIntentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        connChangerRvr = new ConnectionChangeReceiver(getter);
        context.registerReceiver(connChangerRvr, localIntentFilter);
    }

    public static void unRegNetWorkRev(Context context) {
        // The proxy is cleared first, so it is reset even if unregistering fails. The field is not
        // nulled, so a second call tries to unregister again and that exception is caught and
        // printed.
        setProxy(null, null);
        try {
            if (connChangerRvr != null) {
                context.unregisterReceiver(connChangerRvr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null host only sets proxySet to "false"; proxyHost and proxyPort keep their old
     * values. A host with an empty port gets "80".
     */
    public static void setProxy(String host, String port) {
        if (host == null || host.length() == 0) {
            System.getProperties().put("proxySet", "false");
            proxy = false;
        } else {
            proxy = true;
            System.getProperties().put("proxySet", "true");
            System.getProperties().put("proxyHost", host);
            if (port == null || port.length() <= 0) {
                System.getProperties().put("proxyPort", "80");
            } else {
                System.getProperties().put("proxyPort", port);
            }
        }
    }


    /**
     * Has three outcomes: null when there is no network; an empty map when the type contains
     * "WIFI" or equals "MOBILE UMTS"; otherwise the host and port of the first APN row whose apn
     * name occurs in the network type string, or null if no row matches or the query fails.
     */
    public static HashMap<String, String> getProxyInfo(Context context,
                                                       Uri paramUri) {
        String type = getNetworkType(context);
        Cursor c = null;
        HashMap<String, String> paramNet = new HashMap<>();
        HashMap<String, String> localObject1 = null;
        if (type == null) {
            localObject1 = null;
        } else if ((type.indexOf("WIFI") != -1)
                || (type.compareToIgnoreCase("MOBILE UMTS") == 0)) {
            localObject1 = paramNet;
        } else {
            try {
                // Only APN rows whose mcc column is '460' are read.
                c = context.getContentResolver().query(paramUri, null, "mcc =\'460\'", null, null);
                if (c.moveToFirst()) {
                    do {
                        if (c.getCount() > 0) {
                            // The same map is overwritten row by row, so only the matching row's
                            // values are returned.
                            paramNet.put("host", c.getString(c.getColumnIndex("proxy")));
                            paramNet.put("port", c.getString(c.getColumnIndex("port")));
                            // Works because getNetworkType appends the extra info to the type; for
                            // example, type "MOBILE EDGEcmwap" contains apn "cmwap".
                            if (type.contains(c.getString(c.getColumnIndex("apn")))) {
                                return paramNet;
                            }
                        }
                    } while (c.moveToNext());
                }

                // no APN entry matched the current network
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                // Runs on every exit, including the early return of a match, so the cursor is
                // always closed once opened.
                if (c != null) {
                    c.close();
                }
            }

        }
        return localObject1;
    }

    /**
     * Repeats supportWap's lookup with the same getter on each connectivity broadcast, so the
     * proxy follows network changes until unregistered.
     */
    public static class ConnectionChangeReceiver extends BroadcastReceiver {
        private ApnUriGetter uriGetter;

        public ConnectionChangeReceiver(ApnUriGetter getter) {
            this.uriGetter = getter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            HashMap<String, String> paramNet = null;

            Uri[] uriList = uriGetter.getUriList();

            for (int i = 0; i < uriList.length; i++) {
                if (uriList[i] != null) {
                    paramNet = getProxyInfo(context, uriList[i]);

                }
                if (paramNet != null) {
                    setProxy(paramNet.get("host"), paramNet.get("port"));
                    break;
                }
            }

        }
    }

    /**
     * get current network connection type
     */
    public static String getNetConnType(Context context) {
        // Wi-Fi is checked before mobile, so "wifi" wins when both are up. Only CONNECTED counts,
        // and CONNECTING gives "none".
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return CONN_TYPE_NONE;
        }
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            State state = info.getState();
            if (State.CONNECTED == state) {
                return CONN_TYPE_WIFI;
            }
        }

        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (gprsInfo != null) {
            State state = gprsInfo.getState();
            if (State.CONNECTED == state) {
                return CONN_TYPE_GPRS;
            }
        }
        return CONN_TYPE_NONE;
    }

    /**
     * Stricter than isNetworkAvailable: only a connected Wi-Fi or mobile network makes it true.
     */
    public static boolean networkUsable(Context context) {
        return !getNetConnType(context).equals(CONN_TYPE_NONE);
    }

    /**
     * 判断WiFi是否连接
     */
    public static boolean isWifiConnected(Context context) {
        // A null context gives false instead of throwing.
        if (context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // wifi
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null) {
                // This reports whether Wi-Fi is in the CONNECTED state, not merely available.
                return wifi.isConnected();
            }
        }
        return false;
    }

}
