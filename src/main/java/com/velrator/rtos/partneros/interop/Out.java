package com.velrator.rtos.partneros.interop;

/**
 * Holder for an output parameter: the callee stores a value with set and the caller reads it back
 * with get. The value is null until set is called.
 *
 * @param <T> type of the held value
 */
public class Out<T> {

	private T value;

	public Out() {
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		this.value = value;
	}
}
