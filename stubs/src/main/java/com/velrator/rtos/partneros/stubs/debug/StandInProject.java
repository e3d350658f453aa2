/*
 * Stands in for the debugger host's project of the debugged program: in the IDE a program is built and
 * launched from an open workspace project, whose location the view takes as the download information.
 * Connect opens a workspace project named after the program (created in the workspace if missing), holding
 * the program's source as a linked file, so that source lookup finds it as a workspace file.
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;

/** The workspace project of the stand-in target program. */
final class StandInProject {

	private StandInProject() {
	}

	/** Creates (if missing) and opens the workspace project named after the program, with its source linked. */
	static void open(TargetProgram program) throws GdbException {
		if (ResourcesPlugin.getPlugin() == null) {
			return; // no workspace outside the workbench (a test on a plain class path)
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(program.getExecutable().getName());
		try {
			if (!project.exists()) {
				project.create(null);
			}
			if (!project.isOpen()) {
				project.open(null);
			}
			IPath source = IPath.fromFile(program.getSource().getAbsoluteFile());
			IFile link = project.getFile(source.lastSegment());
			if (!source.equals(link.getLocation())) {
				link.createLink(source, IResource.REPLACE, null);
			}
		} catch (CoreException | IllegalStateException e) {
			throw new GdbException("cannot open the workspace project " + project.getName() + ": " + e.getMessage(), e);
		}
	}
}
