/*
 * Traces method calls by logging an entry line before the wrapped method runs. A single instance
 * is built in the static initializer. aspectOf returns that instance, or throws
 * NoAspectBoundException carrying any error caught there. weaveJoinPoint calls logEnter, proceeds
 * with the join point, then passes the result to logExit and returns it unchanged. A throwable
 * from the method propagates without the exit step.
 */
package com.quatetia.annotations.runtime;

import android.os.Looper;

import com.syvazo.log.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class DebugTraceAspect {
    public static DebugTraceAspect INSTANCE = null;
    private volatile static boolean enabled = true;
    private static Throwable initError;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static DebugTraceAspect aspectOf() {
        if (INSTANCE == null) throw new NoAspectBoundException("com.rinfonchan.rinfon_annotations.runtime.DebugTraceAspect", initError);
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return INSTANCE != null;
    }

    private static void ajc$postClinit() {
        INSTANCE = new DebugTraceAspect();
    }

    public void methodAnnotatedWithDebugTrace() {
    }

    public void constructorAnnotatedDebugTrace() {
    }

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        logEnter(joinPoint);
        Object result = joinPoint.proceed();
        logExit(joinPoint, result);

        return result;
    }


    private static void logEnter(final JoinPoint joinPoint) {
        if (enabled) {
            MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();

            String methodName = methodSignature.getName();
            String[] paramNames = methodSignature.getParameterNames();
            Object[] paramValues = joinPoint.getArgs();

            final StringBuilder builder = new StringBuilder();

            // The entry line is comma-separated: the literal 3, the current millis, Android, the
            // method name, the literal 0, then name:value& for each argument. For foo(x=5, s="a")
            // the tail is foo,0,x:5&s:"a"&. paramNames must be at least as long as the argument
            // array.
            builder.append("3").append(',').append(System.currentTimeMillis() + ",").append("Android").append(",").append(methodName).append(",").append("0").append(",");
            for (int i = 0; i < paramValues.length; i++) {
                builder.append(paramNames[i]).append(':');
                builder.append(ValueFormatter.toString(paramValues[i]));
                builder.append("&");
            }
            // Calls made off the main looper, including threads with no looper, get the thread
            // name appended.
            if( Looper.myLooper() != Looper.getMainLooper() ){
                builder.append(" [Thread:\"").append(Thread.currentThread().getName()).append("\"]");
            }
            Logger.getLog().writeLog(builder.toString());
        }
    }

    private static void logExit(final JoinPoint joinPoint, final Object result) {
        if (enabled) {
        }
    }
}
