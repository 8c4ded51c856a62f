/* Start command of the README (not a test; run by `mvn -B -q test-compile exec:exec`): starts the
 * cloud stand-in on 127.0.0.1, seeds its language service with the language the app bundles in
 * src/main/assets, points every address of com.syvazo.config.ServerConfig at it through
 * the system properties that ServerConfig reads, and runs AppLaunch under Robolectric, which boots
 * the real SyvaZoApplication named in the manifest and then SpashActivity. The application's
 * signature check stays in force: an unsigned build ends there, in System.exit, and a shutdown
 * hook tells from the exiting thread's stack where the run stopped. */
package com.syvazo.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvazo.standin.cloud.CloudStandIn;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class Start {

    /** Set once the launch has returned, so the hook stays silent on a normal end. */
    private static volatile boolean returned;

    public static void main(String[] args) throws Exception {
        final CloudStandIn cloud = new CloudStandIn().start(0);
        String url = "http://127.0.0.1:" + cloud.port() + "/";
        for (String key : new String[]{"syvazo.baseUrl", "syvazo.apBaseUrl", "syvazo.languageUrl", "syvazo.imageHost",
                "syvazo.photoHost", "syvazo.cdnHost", "syvazo.doorbellHost", "syvazo.aboutUsUrl", "syvazo.helpUrl",
                "syvazo.privacyUrl"}) {
            System.setProperty(key, url);
        }
        // the language service: the list the app bundles (at languageUrl plus the app key the splash
        // screen asks with), naming the bundled language file as its CDN path
        JsonObject languages = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/local.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        languages.addProperty("CDNPath", url + "local.langs");
        cloud.store().addFile("LANGUAGE_APP_KEY_PLACEHOLDER", languages.toString().getBytes(StandardCharsets.UTF_8));
        cloud.store().addFile("local.langs", Files.readAllBytes(Paths.get("src/main/assets/local.langs")));
        System.setProperty("syvazo.host", "127.0.0.1:" + cloud.port());
        System.setProperty("syvazo.uploadHost", "127.0.0.1:" + cloud.port());
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                if (!returned) {
                    System.out.println("start: the JVM exits during the launch, at " + exitPoint());
                }
            }
        }));
        System.out.println("start: cloud stand-in on 127.0.0.1:" + cloud.port()
                + "; launching SyvaZoApplication (from the manifest) and SpashActivity under Robolectric");
        System.out.println("start: SyvaZoApplication.checkSignature() stays in force and ends an unsigned run");
        Result result = JUnitCore.runClasses(AppLaunch.class);
        returned = true;
        for (Failure failure : result.getFailures()) {
            System.out.println("start: " + failure.getTrace());
        }
        cloud.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The app's frames (innermost first) of the thread that called System.exit, as "a <- b <- c". */
    private static String exitPoint() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = entry.getValue();
            boolean exiting = false;
            StringBuilder frames = new StringBuilder();
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("java.lang.System") && frame.getMethodName().equals("exit")) {
                    exiting = true;
                } else if (exiting && frame.getClassName().startsWith("com.syvazo.")) {
                    frames.append(frames.length() == 0 ? "" : " <- ").append(frame.getClassName()).append('.')
                            .append(frame.getMethodName());
                }
            }
            if (exiting) {
                return frames.length() == 0 ? "System.exit" : "System.exit <- " + frames;
            }
        }
        return "an exit outside the app";
    }
}
