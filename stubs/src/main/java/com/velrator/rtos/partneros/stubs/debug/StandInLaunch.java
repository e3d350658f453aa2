/*
 * Stands in for the launch of the debugger host's debug session, the session's model adapter for ILaunch:
 * a launch in debug mode whose launch configuration has no attributes set, so every
 * getAttribute(key, default) answers the default.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

/** Makes the stand-in ILaunch and ILaunchConfiguration. */
public final class StandInLaunch {

	/**
	 * Builds the session's ILaunch and ILaunchConfiguration as dynamic proxies: equals, hashCode
	 * and toString go by identity and name, a few methods are answered, and any other call returns
	 * the zero, empty array, empty map or null of its return type.
	 */
	private StandInLaunch() {
	}

	/** @return a launch named after the program, in debug mode, with an attribute-less configuration */
	public static ILaunch create(String name) {
		ClassLoader loader = StandInLaunch.class.getClassLoader();
		ILaunchConfiguration config = (ILaunchConfiguration) Proxy.newProxyInstance(loader,
				new Class<?>[] { ILaunchConfiguration.class }, new ConfigHandler(name));
		return (ILaunch) Proxy.newProxyInstance(loader, new Class<?>[] { ILaunch.class }, new LaunchHandler(name, config));
	}

	private abstract static class Handler implements InvocationHandler {
		final String name;

		Handler(String name) {
			this.name = name;
		}

		@Override
		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			switch (m.getName()) {
			case "equals":
				return args != null && args.length == 1 && proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "toString":
				return kind() + "[" + name + "]";
			default:
				return handle(m, args);
			}
		}

		abstract String kind();

		abstract Object handle(Method m, Object[] args) throws Throwable;

		static Object empty(Class<?> type) {
			if (type == boolean.class) {
				return Boolean.FALSE;
			}
			if (type == int.class) {
				return 0;
			}
			if (type == long.class) {
				return 0L;
			}
			if (type == short.class) {
				return (short) 0;
			}
			if (type == byte.class) {
				return (byte) 0;
			}
			if (type == char.class) {
				return '\0';
			}
			if (type == float.class) {
				return 0f;
			}
			if (type == double.class) {
				return 0d;
			}
			if (type.isArray()) {
				return Array.newInstance(type.getComponentType(), 0);
			}
			if (type == Map.class) {
				return Collections.emptyMap();
			}
			return null;
		}
	}

	private static final class LaunchHandler extends Handler {
		private final ILaunchConfiguration config;
		private final Map<String, String> attributes = new ConcurrentHashMap<>();

		LaunchHandler(String name, ILaunchConfiguration config) {
			super(name);
			this.config = config;
		}

		@Override
		String kind() {
			return "Launch";
		}

		@Override
		Object handle(Method m, Object[] args) {
			switch (m.getName()) {
			case "getLaunchConfiguration":
				return config;
			case "getLaunchMode":
				return "debug";
			case "getAttribute":
				return args[0] == null ? null : attributes.get(args[0]);
			case "setAttribute":
				if (args[0] != null) {
					if (args[1] == null) {
						attributes.remove(args[0]);
					} else {
						attributes.put((String) args[0], (String) args[1]);
					}
				}
				return null;
			case "isTerminated":
				return !TargetConnection.isConnected();
			default:
				// addProcess and addDebugTarget land here and are dropped, unlike an Eclipse
				// Launch, which keeps them and reports them from getProcesses and getDebugTargets.
				return empty(m.getReturnType());
			}
		}
	}

	private static final class ConfigHandler extends Handler {
		ConfigHandler(String name) {
			super(name);
		}

		@Override
		String kind() {
			return "LaunchConfiguration";
		}

		@Override
		Object handle(Method m, Object[] args) {
			switch (m.getName()) {
			case "getName":
				return name;
			case "getAttribute":
				// nothing is set: the caller's default
				return args != null && args.length == 2 ? args[1] : null;
			case "getAttributes":
				return Collections.emptyMap();
			default:
				return empty(m.getReturnType());
			}
		}
	}
}
