/*
 * Holds the captured arguments for woven advice; run unpacks them and calls
 * WebSocketService.createResultEventBody.
 */
package com.syvazo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.json.JSONObject;

// Around-advice closure that invokes the woven method body with the captured state.
public class WebSocketSendInvoker extends AroundClosure {

    public WebSocketSendInvoker(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        // The state order is fixed: service, JSON body, a boxed long unboxed through Conversions,
        // then the join point.
        WebSocketService.createResultEventBody((WebSocketService) state[0], (JSONObject) state[1], Conversions.longValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
