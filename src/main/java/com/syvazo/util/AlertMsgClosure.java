/*
 * Adapts the alert call to AspectJ's around-closure form: run unpacks the stored state array into
 * the manager, the message and the join point, then shows the language dialog.
 */
package com.syvazo.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlertMsgClosure extends AroundClosure {
    public AlertMsgClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] aobj) {
        Object[] _args = this.state;
        LanguageManager _self = (LanguageManager) _args[0];
        String _msg = (String) _args[1];
        JoinPoint _joinPoint = (JoinPoint) _args[2];

        LanguageManager.showAlertDialog(_self, _msg, _joinPoint);

        return null;
    }
}
