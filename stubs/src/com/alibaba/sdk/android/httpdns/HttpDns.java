/* Stand-in for Aliyun HttpDNS (an outside DNS-over-HTTP service, not served by any registry): the
 * service keeps the settings it is given and resolves each host through the system resolver in the
 * background: getIpByHostAsync answers null until the host's address is known (and for a name that
 * does not resolve, such as one with a port), so that callers fall back to the plain host name. */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDns {

    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new ResolvingService();
        }
        return service;
    }

    private static class ResolvingService implements HttpDnsService {
        private boolean httpsEnabled;
        private boolean expiredIpEnabled;
        private boolean cachedIpEnabled;
        private final ArrayList<String> preResolveHosts = new ArrayList<>();

        @Override
        public void setHTTPSRequestEnabled(boolean enabled) {
            httpsEnabled = enabled;
        }

        @Override
        public void setPreResolveHosts(ArrayList<String> hosts) {
            preResolveHosts.clear();
            if (hosts != null) {
                preResolveHosts.addAll(hosts);
            }
        }

        @Override
        public void setExpiredIPEnabled(boolean enabled) {
            expiredIpEnabled = enabled;
        }

        @Override
        public void setCachedIPEnabled(boolean enabled) {
            cachedIpEnabled = enabled;
        }

        /** The address found per host; "" while the lookup runs or when the host does not resolve. */
        private final Map<String, String> ips = new ConcurrentHashMap<>();

        @Override
        public String getIpByHostAsync(final String host) {
            if (ips.putIfAbsent(host, "") == null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ips.put(host, InetAddress.getByName(host).getHostAddress());
                        } catch (UnknownHostException e) {
                            // no address: the callers keep using the host name
                        }
                    }
                }, "httpdns").start();
            }
            String ip = ips.get(host);
            return ip.isEmpty() ? null : ip;
        }
    }
}
