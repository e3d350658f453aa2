/*
 * Stand-in for WindowBuilder's SWTResourceManager: shared SWT colours, cached so callers never
 * dispose them.
 */
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager {

	private static final Map<RGB, Color> COLORS = new HashMap<>();

	protected SWTResourceManager() {
	}

	/**
	 * @param systemColorId an SWT.COLOR_* constant
	 */
	public static Color getColor(int systemColorId) {
		return display().getSystemColor(systemColorId);
	}

	public static Color getColor(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		synchronized (COLORS) {
			return COLORS.computeIfAbsent(rgb, key -> new Color(display(), key));
		}
	}

	/**
	 * @return the display of the calling UI thread, else the default display
	 */
	protected static Display display() {
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}
}
