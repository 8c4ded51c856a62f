/* Replacement for rinfon_annotations' @Safer (the library is not served by any registry; its runtime
 * half is in the tree as com.quatetia.annotations.runtime.SaferAspect): marks a method whose body the
 * woven code runs through SaferAspect, which logs and swallows what it throws. */
package com.rinfonchan.rinfon_annotations.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Safer {
}
