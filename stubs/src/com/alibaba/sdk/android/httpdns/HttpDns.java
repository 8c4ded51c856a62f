/* Stand-in for Aliyun HttpDNS (an outside DNS-over-HTTP service, not served by any registry): the
 * service keeps the settings it is given but resolves nothing, so getIpByHostAsync answers null and
 * every caller falls back to the plain host name (resolved by the system as usual). */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class HttpDns {

    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new NoLookupService();
        }
        return service;
    }

    private static class NoLookupService implements HttpDnsService {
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

        @Override
        public String getIpByHostAsync(String host) {
            return null;
        }
    }
}
