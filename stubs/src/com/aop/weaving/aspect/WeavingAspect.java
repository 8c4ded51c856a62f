/* Replacement for the com.aop.weaving aspect (com.aop.weaving.aspect.WeavingAspect; the library is not served by any registry): the
 * around advice the app's woven code hands its join points to. It only proceeds, so the original
 * method body runs unchanged and its result (or exception) reaches the caller. */
package com.aop.weaving.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

public class WeavingAspect {

    private static final WeavingAspect INSTANCE = new WeavingAspect();

    public static WeavingAspect aspectOf() {
        return INSTANCE;
    }

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable t) {
            // The woven body may throw checked exceptions its own method declares: pass them on as they are.
            throw WeavingAspect.<RuntimeException>rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
