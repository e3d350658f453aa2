/*
 * Stand-in for the debugger host's download-done event: dispatched on the DSF session once the
 * program was loaded into the target.
 */
package com.velrator.cdt.dsf.gdb.service;

public interface ITargetGroupDownloadDoneDMEvent {
}
