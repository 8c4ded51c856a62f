package com.syvazo.config;

import java.net.URI;

/**
 * Every address the app reaches, and the Tuya product ids it sorts devices by. Each value can be
 * set at run time: assign the public field, or start the JVM with the system property named
 * beside it (for example -Dsyvazo.baseUrl=http://127.0.0.1:8080/), so that runs and tests point
 * the app at this machine.
 */
public class ServerConfig {

    /** REST base URL of the cloud; retrofit needs the trailing slash. */
    public static String baseUrl = System.getProperty("syvazo.baseUrl", "http://127.0.0.1:8080/");

    /**
     * Cloud host name (may carry a port); by default the host and port of baseUrl, so that REST and
     * the WebSocket reach the same server. HttpDNS resolves it, and the WebSocket URL is built on
     * it unless the "apikey" preference overrides it.
     */
    public static String host = System.getProperty("syvazo.host", URI.create(baseUrl).getAuthority());

    /** The host's access point during setup, where the app talks to the alarm host directly. */
    public static String apBaseUrl = System.getProperty("syvazo.apBaseUrl", "http://192.168.8.1:8077/");

    /** Port of the host's LAN socket (ws://<host ipaddr>:<port>/ws), used in learn mode. */
    public static int hostLanPort = Integer.getInteger("syvazo.hostLanPort", 1949);

    /** Language service: the list of languages is requested at this URL plus the app key. */
    public static String languageUrl = System.getProperty("syvazo.languageUrl", "http://local.example/api/languages/");

    /** Image hosts: plugin icons and member avatars, the user's own avatar, SOS photos, doorbell captures. */
    public static String imageHost = System.getProperty("syvazo.imageHost", "http://images.example/");
    public static String photoHost = System.getProperty("syvazo.photoHost", "http://photos.example/");
    public static String cdnHost = System.getProperty("syvazo.cdnHost", "http://cdn.example/");
    public static String doorbellHost = System.getProperty("syvazo.doorbellHost", "http://s.doorbell.example/");

    /** Upload host (host[:port]) that the avatar goes to through Qiniu; empty: Qiniu's zone0 hosts. */
    public static String uploadHost = System.getProperty("syvazo.uploadHost", "");

    /** Web pages that About us, Help and the privacy policy open. */
    public static String aboutUsUrl = System.getProperty("syvazo.aboutUsUrl", "http://t.example/about_us");
    public static String helpUrl = System.getProperty("syvazo.helpUrl", "https://docs.example/help");
    public static String privacyUrl = System.getProperty("syvazo.privacyUrl", "https://www.vendor-site.example/policy/index.html");

    /** Tuya product ids of the smart plugs. */
    public static String[] tuyaPlugProductIds = System.getProperty("syvazo.tuyaPlugIds", "TUYA_SMART_PLUG_PRODUCT_ID").split(",");

    /** Tuya product ids of the color lights. */
    public static String[] tuyaLightProductIds = System.getProperty("syvazo.tuyaLightIds", "TUYA_COLOR_LIGHT_PRODUCT_ID").split(",");

    /** Country code put in the phone-zone field of a new contact. */
    public static String defaultPhoneZone = System.getProperty("syvazo.defaultPhoneZone", "+86 China");
}
