/*
 * Stand-in for CDT DSF's DsfServiceEventHandler: marks the public one-argument methods of a
 * service event listener that DsfSession.dispatchEvent() calls.
 */
package org.eclipse.cdt.dsf.service;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DsfServiceEventHandler {
}
