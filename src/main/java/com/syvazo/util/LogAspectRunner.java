package com.syvazo.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the advised Logger body with the closure's saved arguments
public class LogAspectRunner extends AroundClosure {
    public LogAspectRunner(Object[] myContexts) {
        super(myContexts);
    }

    /**
     * state[0] holds the message and state[1] the join point; always returns null.
     */
    @Override
    public Object run(Object[] myRState) throws Throwable {
        Logger.logAroundBody((String)(this.state[0]), (JoinPoint) this.state[1]);
        return null;
    }
}
