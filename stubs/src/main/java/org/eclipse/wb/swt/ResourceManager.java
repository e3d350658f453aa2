/*
 * Stand-in for WindowBuilder's ResourceManager: images loaded from a bundle's files, cached so
 * callers never dispose them.
 */
package org.eclipse.wb.swt;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class ResourceManager extends SWTResourceManager {

	private static final Map<String, Image> IMAGES = new HashMap<>();

	protected ResourceManager() {
	}

	/**
	 * @param bundleSymbolicName bundle holding the image
	 * @param path the image's path in the bundle, e.g. icons/save.gif
	 * @return the image, or null when the bundle or the file is missing or unreadable
	 */
	public static Image getPluginImage(String bundleSymbolicName, String path) {
		String key = bundleSymbolicName + '/' + path;
		synchronized (IMAGES) {
			Image image = IMAGES.get(key);
			if (image != null && !image.isDisposed()) {
				return image;
			}
			Bundle bundle = Platform.getBundle(bundleSymbolicName);
			if (bundle == null) {
				return null;
			}
			URL url = bundle.getEntry(path);
			if (url == null) {
				return null;
			}
			try (InputStream in = url.openStream()) {
				image = new Image(display(), in);
			} catch (IOException | SWTException e) {
				return null;
			}
			IMAGES.put(key, image);
			return image;
		}
	}
}
