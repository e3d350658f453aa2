package com.velrator.rtos.partneros.gui;

/**
 * The module panel. It holds nothing; the single instance is made on the first getInstance call.
 */
public class e2OSPPanel {

	private static e2OSPPanel instance;

	public static e2OSPPanel getInstance() {
		if (instance == null) {
			instance = new e2OSPPanel();
		}
		return instance;
	}

	public void Initialize() {
	}

	public void dispose() {
	}
}
