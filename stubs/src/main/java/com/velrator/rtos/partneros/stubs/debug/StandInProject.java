/*
 * Stands in for the debugger host's project of the debugged program: in the IDE a program is built and
 * launched from an open workspace project, whose location the view takes as the download information.
 * Connect opens a workspace project named after the program (created in the workspace if missing).
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;

/** The workspace project of the stand-in target program. */
final class StandInProject {

	private StandInProject() {
	}

	/** Creates (if missing) and opens the workspace project named after the program. */
	static void open(TargetProgram program) throws GdbException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(program.getExecutable().getName());
		try {
			if (!project.exists()) {
				project.create(null);
			}
			if (!project.isOpen()) {
				project.open(null);
			}
		} catch (CoreException | IllegalStateException e) {
			throw new GdbException("cannot open the workspace project " + project.getName() + ": " + e.getMessage(), e);
		}
	}
}
