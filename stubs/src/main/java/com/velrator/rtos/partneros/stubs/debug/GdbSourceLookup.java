/*
 * Stands in for the debugger host's source-lookup service (ISourceLookup): a file name as gdb gives it
 * (absolute, or relative to the program's source folder) becomes the workspace IFile at that location if
 * there is one, else a LocalFileStorage for the file on disk.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.io.File;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.ISourceLookup;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;

/** ISourceLookup for the program's sources. */
public class GdbSourceLookup extends GdbServiceBase implements ISourceLookup {

	public GdbSourceLookup(GdbSession s) {
		super(s);
	}

	@Override
	public void getSource(ISourceLookupDMContext ctx, String debuggerPath, DataRequestMonitor<Object> rm) {
		if (debuggerPath == null || debuggerPath.isBlank()) {
			fail(rm, "no source file name");
			return;
		}
		File f = new File(debuggerPath);
		if (!f.isAbsolute()) {
			f = new File(getGdbSession().getProgram().getSource().getParentFile(), debuggerPath);
		}
		if (!f.isFile()) {
			fail(rm, "source file not found: " + debuggerPath);
			return;
		}
		f = f.getAbsoluteFile();
		IFile workspaceFile = findInWorkspace(f);
		rm.setData(workspaceFile != null ? workspaceFile : new LocalFileStorage(f));
		rm.done();
	}

	private static IFile findInWorkspace(File f) {
		try {
			for (IFile file : ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(f.toURI())) {
				if (file.exists()) {
					return file;
				}
			}
		} catch (IllegalStateException | LinkageError e) {
			// no workspace (outside the IDE)
		}
		return null;
	}
}
