/* Stand-in for Aliyun HttpDNS's HttpDnsService (an outside DNS-over-HTTP service, not served by any
 * registry): the members the app calls. */
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {

    void setHTTPSRequestEnabled(boolean enabled);

    void setPreResolveHosts(ArrayList<String> hosts);

    void setExpiredIPEnabled(boolean enabled);

    void setCachedIPEnabled(boolean enabled);

    /** The IP the service has resolved for host, or null when it has none (callers then use the host name). */
    String getIpByHostAsync(String host);
}
