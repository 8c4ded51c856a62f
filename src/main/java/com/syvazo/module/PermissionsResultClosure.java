/*
 * An AspectJ around-closure that carries onRequestPermissionsResult's arguments as an Object array
 * and, when run, unpacks them to call BaseFragment's woven body.
 */
package com.syvazo.module;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PermissionsResultClosure extends AroundClosure {
  public PermissionsResultClosure(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject) {
    // Reads the state captured at construction, not the argument array passed to run; indexes must
    // match the order BaseFragment packs.
    Object[] arrayOfObject = this.state;
    BaseFragment.invokeSuperOnRequestPermissionsResult((BaseFragment) arrayOfObject[0], Conversions.intValue(arrayOfObject[1]), (String[]) arrayOfObject[2], (int[]) arrayOfObject[3], (JoinPoint) arrayOfObject[4]);
    return null;
  }
}
