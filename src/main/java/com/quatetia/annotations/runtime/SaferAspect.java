/*
 * Runs a wrapped method so that any throwable it raises is caught instead of propagating. The
 * instance is created in the static initializer and returned by aspectOf, which throws
 * NoAspectBoundException with the saved cause if creation failed. On failure, weaveJoinPoint logs
 * one line through logError, prints the stack trace and returns null in place of the method's
 * result.
 */
package com.quatetia.annotations.runtime;

import android.os.Looper;

import com.syvazo.log.Logger;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class SaferAspect {
    public static SaferAspect INSTANCE = null;
    private static Throwable initError;
    private volatile static boolean enabled = true;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static SaferAspect aspectOf() {
        if (INSTANCE == null) throw new NoAspectBoundException("com.rinfonchan.rinfon_annotations.runtime.SaferAspect", initError);
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return INSTANCE != null;
    }

    private static void ajc$postClinit() {
        INSTANCE = new SaferAspect();
    }


    public void methodAnnotated() {
    }


    public void constructorAnnotated() {
    }

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) {
        Object result = null;
        try {
            result = joinPoint.proceed();
        } catch (Throwable e) {
            logError(joinPoint, e.getMessage());
            e.printStackTrace();
        }

        return result;
    }


    private void logError(ProceedingJoinPoint joinPoint, String error) {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String methodName = methodSignature.getName();
        final StringBuilder builder = new StringBuilder();
        // The fields match the trace entry line but end in the exception message; StringBuilder
        // writes null when the message is absent.
        builder.append("3").append(',').append(System.currentTimeMillis() + ",").append("Android").append(",").append(methodName).append(",").append("0").append(",").append(error);
        if( Looper.myLooper() != Looper.getMainLooper() ){
            // Here the thread suffix is joined with & instead of following the message directly.
            builder.append("&").append(" [Thread:\"").append(Thread.currentThread().getName()).append("\"]");
        }
        Logger.getLog().writeLog(builder.toString());
    }
}
