package com.velrator.rtos.partneros.test;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * The real Eclipse 4.32 IDE workbench, booted inside a test JVM (one per JVM: EclipseStarter is static).
 * <p>
 * The framework is loaded from {@code runtime/target/plugins/org.eclipse.osgi-*.jar} through a class loader of
 * its own, so nothing of the test class path leaks into it. The installed bundles are every jar of
 * {@code runtime/target/plugins} (but the framework), the stand-in bundle folder {@code stubs/target/classes/},
 * the plug-in folder {@code target/classes/} and the test fragment: the test class folder itself
 * ({@code target/test-classes/}, whose {@code META-INF/MANIFEST.MF} says {@code Fragment-Host:
 * com.velrator.rtos.partneros}). So any test class is also loadable inside the plug-in's class space, where it
 * sees the plug-in's classes and everything the plug-in imports: {@link #call(Class)} runs such a "probe" (a
 * {@code Callable}) on the UI thread and hands back its result. Keep probe results to JDK types (String,
 * Boolean, List, Map, ...): the test's own copies of Eclipse or plug-in classes are not the ones in the
 * workbench.
 * <p>
 * Objects of the workbench (bundles, the IWorkbench, views) are handed back as {@code Object}; call their
 * methods with {@link #invoke(Object, String, Object...)}.
 * <p>
 * Needs: {@code mvn -f stubs/pom.xml install}, {@code mvn -f runtime/pom.xml package} and the compiled plug-in
 * (the test phase has it), and a display ({@code DISPLAY}, e.g. Xvfb). Settings (system properties):
 * {@code partneros.root} (the repository; default: found from the working directory),
 * {@code partneros.runtime.dir}, {@code partneros.stubs.dir}, {@code partneros.plugin.dir},
 * {@code partneros.test.fragment.dir} (a folder, or {@code none}), {@code partneros.target.program} (passed
 * on; default {@code <root>/stubs/board}), {@code partneros.test.timeout} (seconds for the start, default 120).
 */
public final class Workbench {

	public static final String PLUGIN_ID = "com.velrator.rtos.partneros";
	public static final String STUBS_ID = "com.velrator.rtos.partneros.stubs";
	public static final String VIEW_ID = "com.velrator.rtos.partneros.views";

	/** Bundle states (org.osgi.framework.Bundle). */
	public static final int UNINSTALLED = 1, INSTALLED = 2, RESOLVED = 4, STARTING = 8, STOPPING = 16, ACTIVE = 32;

	private static Workbench instance;

	private final Path root;
	private final Path dir;
	private final Path workspace;
	private final ClassLoader frameworkLoader;
	private final Class<?> starter;
	private final Object systemContext;
	private final Thread uiThread;
	private final AtomicReference<Throwable> runFailure = new AtomicReference<>();
	private final AtomicReference<Object> runResult = new AtomicReference<>();
	private boolean stopped;

	/** Starts the workbench with a fresh workspace, or returns the one already running in this JVM. */
	public static synchronized Workbench start() {
		return start(null);
	}

	/**
	 * Starts the workbench on the given workspace folder (kept as it is; a test may put files there first),
	 * or on a fresh one when null. A second call in the same JVM returns the running workbench.
	 */
	public static synchronized Workbench start(Path workspace) {
		if (instance != null) {
			if (instance.stopped) {
				throw new IllegalStateException("the workbench of this JVM was stopped; one workbench per JVM "
						+ "(configure surefire with reuseForks=false)");
			}
			return instance;
		}
		try {
			instance = new Workbench(workspace);
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("the workbench did not start: " + e, e);
		}
		Runtime.getRuntime().addShutdownHook(new Thread(Workbench::stopQuietly, "workbench-stop"));
		return instance;
	}

	/** The running workbench, or null. */
	public static synchronized Workbench current() {
		return instance != null && !instance.stopped ? instance : null;
	}

	private Workbench(Path givenWorkspace) throws Exception {
		root = findRoot();
		Path runtime = dirSetting("partneros.runtime.dir", root.resolve("runtime/target/plugins"),
				"mvn -f runtime/pom.xml package");
		Path stubs = dirSetting("partneros.stubs.dir", root.resolve("stubs/target/classes"),
				"mvn -f stubs/pom.xml install");
		Path plugin = dirSetting("partneros.plugin.dir", root.resolve("target/classes"), "mvn compile");
		Path fragment = fragmentDir();
		if (System.getenv("DISPLAY") == null || System.getenv("DISPLAY").isEmpty()) {
			throw new IllegalStateException("DISPLAY is not set: the workbench needs a display (e.g. Xvfb :99 and "
					+ "DISPLAY=:99)");
		}
		if (System.getProperty("partneros.target.program") == null) {
			System.setProperty("partneros.target.program", root.resolve("stubs/board").toString());
		}

		dir = root.resolve("target/workbench/" + ProcessHandle.current().pid());
		deleteTree(dir);
		workspace = givenWorkspace != null ? givenWorkspace.toAbsolutePath() : dir.resolve("workspace");
		Files.createDirectories(workspace);
		Path configuration = dir.resolve("configuration");
		Files.createDirectories(configuration);

		Path framework = only(runtime, "org.eclipse.osgi-");
		writeConfigIni(configuration.resolve("config.ini"), runtime, framework, stubs, plugin, fragment);

		frameworkLoader = new URLClassLoader("equinox", new URL[] { framework.toUri().toURL() },
				ClassLoader.getPlatformClassLoader());
		starter = frameworkLoader.loadClass("org.eclipse.core.runtime.adaptor.EclipseStarter");
		Map<String, String> props = new HashMap<>();
		props.put("osgi.framework", framework.toUri().toString());
		props.put("osgi.install.area", dir.toUri().toString());
		props.put("osgi.configuration.area", configuration.toUri().toString());
		props.put("osgi.instance.area", workspace.toUri().toString());
		props.put("osgi.noShutdown", "true");
		starter.getMethod("setInitialProperties", Map.class).invoke(null, props);
		systemContext = starter.getMethod("startup", String[].class, Runnable.class)
				.invoke(null, new String[] { "-consoleLog", "-data", workspace.toString() }, null);

		// EclipseStarter.run runs the application; its thread becomes the SWT UI thread
		uiThread = new Thread(() -> {
			Thread.currentThread().setContextClassLoader(frameworkLoader);
			try {
				runResult.set(starter.getMethod("run", Object.class).invoke(null, (Object) null));
			} catch (InvocationTargetException e) {
				runFailure.set(e.getCause());
			} catch (Throwable e) {
				runFailure.set(e);
			}
		}, "workbench-ui");
		uiThread.setDaemon(true);
		uiThread.start();

		long timeout = Long.getLong("partneros.test.timeout", 120);
		Class<?> platformUI = loadClass("org.eclipse.ui.workbench", "org.eclipse.ui.PlatformUI");
		Method running = platformUI.getMethod("isWorkbenchRunning");
		long end = System.nanoTime() + Duration.ofSeconds(timeout).toNanos();
		while (!(Boolean) running.invoke(null)) {
			if (!uiThread.isAlive()) {
				throw new IllegalStateException("the workbench application ended before it ran: result "
						+ runResult.get() + "; see the console log and " + logFile(), runFailure.get());
			}
			if (System.nanoTime() > end) {
				throw new IllegalStateException("the workbench did not start within " + timeout + " s; see " + logFile());
			}
			Thread.sleep(100);
		}
		// the first window is open once the start is over
		waitUntil(() -> syncCall(() -> (Integer) invoke(workbench(), "getWorkbenchWindowCount") > 0),
				Duration.ofSeconds(timeout));
	}

	// ---------------------------------------------------------------- the workbench

	/** org.eclipse.ui.IWorkbench. */
	public Object workbench() {
		try {
			return loadClass("org.eclipse.ui.workbench", "org.eclipse.ui.PlatformUI").getMethod("getWorkbench")
					.invoke(null);
		} catch (ReflectiveOperationException e) {
			throw unwrap(e);
		}
	}

	/** org.eclipse.swt.widgets.Display of the workbench. */
	public Object display() {
		return invoke(workbench(), "getDisplay");
	}

	/** Runs the code on the UI thread and waits for it; what it throws is thrown here. */
	public void syncExec(Runnable code) {
		syncCall(() -> {
			code.run();
			return null;
		});
	}

	/** Runs the code on the UI thread, waits for it and returns its result; what it throws is thrown here. */
	public <T> T syncCall(Callable<T> code) {
		if (Thread.currentThread() == uiThread) {
			try {
				return code.call();
			} catch (Exception e) {
				throw sneaky(e);
			}
		}
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Throwable> failure = new AtomicReference<>();
		invoke(display(), "syncExec", (Runnable) () -> {
			try {
				result.set(code.call());
			} catch (Throwable t) {
				failure.set(t);
			}
		});
		if (failure.get() != null) {
			throw sneaky(failure.get());
		}
		return result.get();
	}

	/** Runs the code on the UI thread without waiting. */
	public void asyncExec(Runnable code) {
		invoke(display(), "asyncExec", code);
	}

	/**
	 * Loads the class of the same name from the plug-in's class space (the test fragment makes every test class
	 * loadable there), makes one with its no-argument constructor, and calls it on the UI thread. The class must
	 * implement {@code java.util.concurrent.Callable}.
	 */
	public <T> T call(Class<? extends Callable<T>> probe) {
		return call(probe.getName());
	}

	/** As {@link #call(Class)}, by class name. */
	@SuppressWarnings("unchecked")
	public <T> T call(String probeClassName) {
		Callable<T> callable = (Callable<T>) newInstance(probeClassName);
		return syncCall(callable);
	}

	/** As {@link #call(Class)}, but on the calling (test) thread rather than the UI thread. */
	@SuppressWarnings("unchecked")
	public <T> T callOffUi(Class<? extends Callable<T>> probe) {
		try {
			return ((Callable<T>) newInstance(probe.getName())).call();
		} catch (Exception e) {
			throw sneaky(e);
		}
	}

	/** A new object of the named class of the plug-in's class space (no-argument constructor). */
	public Object newInstance(String className) {
		try {
			var constructor = pluginClass(className).getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw unwrap(e);
		}
	}

	/** A class of the plug-in's class space (plug-in, test fragment, and what the plug-in imports). */
	public Class<?> pluginClass(String className) {
		return loadClass(PLUGIN_ID, className);
	}

	/**
	 * Opens the view in the active page of the first window (on the UI thread) and returns it (an IViewPart).
	 * A view whose creation failed comes back as the workbench's error view: check its class.
	 */
	public Object showView(String viewId) {
		return syncCall(() -> invoke(activePage(), "showView", viewId));
	}

	/** The active page of the first workbench window (call on the UI thread). */
	public Object activePage() {
		Object window = invoke(workbench(), "getActiveWorkbenchWindow");
		if (window == null) {
			window = ((Object[]) invoke(workbench(), "getWorkbenchWindows"))[0];
		}
		return invoke(window, "getActivePage");
	}

	/**
	 * Waits until the condition holds, checking it every 50 ms on the calling thread (use {@link #syncCall} inside
	 * for UI state); fails after the timeout.
	 */
	public void waitUntil(BooleanSupplier condition, Duration timeout) {
		long end = System.nanoTime() + timeout.toNanos();
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) {
				throw new AssertionError("condition not met within " + timeout);
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new IllegalStateException(e);
			}
		}
	}

	/** Lets the UI thread handle what is queued (events, asyncExec): runs an empty syncExec after a pause. */
	public void settle(Duration pause) {
		try {
			Thread.sleep(pause.toMillis());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		syncExec(() -> { });
	}

	// ---------------------------------------------------------------- bundles

	/** org.osgi.framework.BundleContext of the system bundle. */
	public Object systemContext() {
		return systemContext;
	}

	/** org.osgi.framework.Bundle with that symbolic name (the highest version), or null. */
	public Object bundle(String symbolicName) {
		Object found = null;
		for (Object b : (Object[]) invoke(systemContext, "getBundles")) {
			if (symbolicName.equals(invoke(b, "getSymbolicName"))) {
				if (found == null || ((Comparable<Object>) invoke(b, "getVersion")).compareTo(invoke(found, "getVersion")) > 0) {
					found = b;
				}
			}
		}
		return found;
	}

	/** The bundle's state (see the constants), or UNINSTALLED when there is no such bundle. */
	public int bundleState(String symbolicName) {
		Object b = bundle(symbolicName);
		return b == null ? UNINSTALLED : (Integer) invoke(b, "getState");
	}

	/** Symbolic names of the installed bundles that did not resolve. */
	public List<String> unresolvedBundles() {
		List<String> names = new ArrayList<>();
		for (Object b : (Object[]) invoke(systemContext, "getBundles")) {
			if ((Integer) invoke(b, "getState") == INSTALLED) {
				names.add((String) invoke(b, "getSymbolicName"));
			}
		}
		return names;
	}

	/** Loads a class through the named bundle. */
	public Class<?> loadClass(String bundleSymbolicName, String className) {
		Object b = bundle(bundleSymbolicName);
		if (b == null) {
			throw new IllegalStateException("no bundle " + bundleSymbolicName);
		}
		return (Class<?>) invoke(b, "loadClass", className);
	}

	// ---------------------------------------------------------------- files

	public Path root() {
		return root;
	}

	public Path workspace() {
		return workspace;
	}

	/** The workspace log, {@code <workspace>/.metadata/.log}. */
	public Path logFile() {
		return workspace.resolve(".metadata/.log");
	}

	/** The workspace log's text ("" while there is none). */
	public String log() {
		try {
			return Files.exists(logFile()) ? Files.readString(logFile(), StandardCharsets.UTF_8) : "";
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// ---------------------------------------------------------------- the end

	/** Closes the workbench and shuts the framework down; the JVM cannot start another one. */
	public static synchronized void stop() {
		if (instance == null || instance.stopped) {
			return;
		}
		Workbench w = instance;
		w.stopped = true;
		try {
			if (w.uiThread.isAlive()) {
				try {
					w.syncCall(() -> invoke(w.workbench(), "close"));
				} catch (RuntimeException e) {
					// the display may be gone already
				}
				w.uiThread.join(30_000);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			try {
				w.starter.getMethod("shutdown").invoke(null);
			} catch (ReflectiveOperationException e) {
				// nothing more to do
			}
		}
	}

	private static void stopQuietly() {
		try {
			stop();
		} catch (Throwable t) {
			// JVM exit
		}
	}

	// ---------------------------------------------------------------- reflection

	/**
	 * Calls the public method of that name and argument count on the object (for objects of the workbench's
	 * class space); arguments are matched by type, with boxing. Exceptions of the method are thrown as they are.
	 */
	public static Object invoke(Object target, String method, Object... args) {
		return call(target.getClass(), target, method, args);
	}

	/** As {@link #invoke}, for a static method. */
	public static Object invokeStatic(Class<?> type, String method, Object... args) {
		return call(type, null, method, args);
	}

	private static Object call(Class<?> type, Object target, String name, Object[] args) {
		Method m = findMethod(type, name, args);
		if (m == null) {
			throw new IllegalArgumentException("no method " + name + " for " + args.length + " argument(s) in " + type.getName());
		}
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw sneaky(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Method findMethod(Class<?> type, String name, Object[] args) {
		// a public declaration in a public type (interfaces first), so that the call is allowed
		List<Class<?>> types = new ArrayList<>();
		collectTypes(type, types);
		types.sort(Comparator.comparing((Class<?> c) -> !c.isInterface()));
		for (Class<?> c : types) {
			if (!Modifier.isPublic(c.getModifiers())) {
				continue;
			}
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && Modifier.isPublic(m.getModifiers()) && fits(m.getParameterTypes(), args)) {
					return m;
				}
			}
		}
		for (Method m : type.getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	private static void collectTypes(Class<?> c, List<Class<?>> into) {
		if (c == null || into.contains(c)) {
			return;
		}
		into.add(c);
		for (Class<?> i : c.getInterfaces()) {
			collectTypes(i, into);
		}
		collectTypes(c.getSuperclass(), into);
	}

	private static boolean fits(Class<?>[] params, Object[] args) {
		if (params.length != args.length) {
			return false;
		}
		for (int i = 0; i < params.length; i++) {
			Class<?> p = box(params[i]);
			if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive()) return c;
		if (c == int.class) return Integer.class;
		if (c == boolean.class) return Boolean.class;
		if (c == long.class) return Long.class;
		if (c == double.class) return Double.class;
		if (c == float.class) return Float.class;
		if (c == char.class) return Character.class;
		if (c == byte.class) return Byte.class;
		if (c == short.class) return Short.class;
		return Void.class;
	}

	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
		throw (E) t;
	}

	private static RuntimeException unwrap(ReflectiveOperationException e) {
		if (e instanceof InvocationTargetException) {
			throw sneaky(e.getCause());
		}
		return new IllegalStateException(e);
	}

	// ---------------------------------------------------------------- set-up

	private static Path findRoot() {
		String given = System.getProperty("partneros.root");
		if (given != null) {
			return Paths.get(given).toAbsolutePath().normalize();
		}
		for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
			if (Files.isRegularFile(p.resolve("runtime/pom.xml")) && Files.isRegularFile(p.resolve("stubs/pom.xml"))) {
				return p;
			}
		}
		throw new IllegalStateException("cannot find the repository root from " + Paths.get("").toAbsolutePath()
				+ "; set -Dpartneros.root");
	}

	private static Path dirSetting(String property, Path fallback, String buildCommand) {
		String given = System.getProperty(property);
		Path p = given != null ? Paths.get(given).toAbsolutePath().normalize() : fallback;
		if (!Files.isDirectory(p)) {
			throw new IllegalStateException(p + " is missing: run " + buildCommand + " first");
		}
		return p;
	}

	/** The test class folder, when it is a fragment of the plug-in (or -Dpartneros.test.fragment.dir). */
	private static Path fragmentDir() throws Exception {
		String given = System.getProperty("partneros.test.fragment.dir");
		if ("none".equals(given)) {
			return null;
		}
		Path p = given != null ? Paths.get(given)
				: Paths.get(Workbench.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Path manifest = p.resolve("META-INF/MANIFEST.MF");
		if (Files.isDirectory(p) && Files.isRegularFile(manifest)
				&& Files.readString(manifest).contains("Fragment-Host: " + PLUGIN_ID)) {
			return p.toAbsolutePath().normalize();
		}
		return null;
	}

	private static Path only(Path dir, String prefix) throws IOException {
		try (Stream<Path> s = Files.list(dir)) {
			return s.filter(f -> f.getFileName().toString().startsWith(prefix) && f.toString().endsWith(".jar"))
					.sorted().reduce((a, b) -> b)
					.orElseThrow(() -> new IllegalStateException("no " + prefix + "*.jar in " + dir));
		}
	}

	/** The config.ini of run.sh: every runtime jar by reference, four started early, then the bundle folders. */
	private static void writeConfigIni(Path file, Path runtime, Path framework, Path stubs, Path plugin, Path fragment)
			throws IOException {
		List<String> entries = new ArrayList<>();
		try (Stream<Path> s = Files.list(runtime)) {
			for (Path jar : (Iterable<Path>) s.sorted()::iterator) {
				String name = jar.getFileName().toString();
				if (!name.endsWith(".jar") || jar.equals(framework)) {
					continue;
				}
				String start = "";
				if (name.startsWith("org.apache.felix.scr-") || name.startsWith("org.eclipse.equinox.common-")
						|| name.startsWith("org.eclipse.equinox.event-")) {
					start = "@2:start";
				} else if (name.startsWith("org.eclipse.core.runtime-")) {
					start = "@4:start";
				}
				entries.add("reference:file:" + jar.toAbsolutePath() + start);
			}
		}
		entries.add("reference:file:" + stubs + File.separator);
		entries.add("reference:file:" + plugin + File.separator);
		if (fragment != null) {
			entries.add("reference:file:" + fragment + File.separator);
		}
		String text = "# written by " + Workbench.class.getName() + "\n"
				+ "osgi.bundles=" + String.join(",\\\n  ", entries) + "\n"
				+ "osgi.bundles.defaultStartLevel=4\n"
				+ "osgi.framework.activeStartLevel=6\n"
				+ "eclipse.application=org.eclipse.ui.ide.workbench\n"
				+ "osgi.configuration.cascaded=false\n"
				+ "eclipse.consoleLog=true\n"
				+ "osgi.checkConfiguration=true\n";
		Files.writeString(file, text, StandardCharsets.UTF_8);
	}

	private static void deleteTree(Path p) throws IOException {
		if (!Files.exists(p)) {
			return;
		}
		try (Stream<Path> s = Files.walk(p)) {
			for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
				Files.delete(f);
			}
		}
	}
}
