package com.syvazo.util;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Round-trip measurement of the self test.
 */
public class NetworkUtils {

    private static final int TRIES = 3;
    private static final int TIMEOUT_MS = 3000;

    /**
     * Average time in milliseconds to open a TCP connection to the host of url (its port, or 80/443
     * by scheme), over three tries; -1 when the url is bad or any try fails.
     */
    public static int getAvgRTT(String url) {
        try {
            URI uri = URI.create(url);
            String host = uri.getHost();
            if (host == null) {
                return -1;
            }
            int port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
            long total = 0;
            for (int i = 0; i < TRIES; i++) {
                long start = System.nanoTime();
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                } finally {
                    socket.close();
                }
                total += System.nanoTime() - start;
            }
            return (int) (total / TRIES / 1000000L);
        } catch (Exception e) {
            return -1;
        }
    }
}
