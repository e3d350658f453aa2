/*
 * Stand-in for CDT DSF's DsfRunnable: a Runnable meant to be run on a DSF session executor.
 */
package org.eclipse.cdt.dsf.concurrent;

public abstract class DsfRunnable implements Runnable {
}
