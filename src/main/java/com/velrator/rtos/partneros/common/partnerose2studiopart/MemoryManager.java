package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Manager for the memory of the target.
 */
public class MemoryManager implements IMemoryManager {

	public MemoryManager() {
	}
}
