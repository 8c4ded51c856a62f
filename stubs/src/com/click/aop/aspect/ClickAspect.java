/* Replacement for the click-aop aspect (com.click.aop.aspect.ClickAspect; the library is not served by any registry): the
 * around advice the app's woven code hands its join points to. It only proceeds, so the original
 * method body runs unchanged and its result (or exception) reaches the caller. */
package com.click.aop.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

public class ClickAspect {

    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable t) {
            // The woven body may throw checked exceptions its own method declares: pass them on as they are.
            throw ClickAspect.<RuntimeException>rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
