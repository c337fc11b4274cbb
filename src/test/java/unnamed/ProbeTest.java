/*
 * Finds the probe methods by name prefix across four classes, calls each one reflectively, and
 * checks one shared outcome per job: printed text, a fresh date, a wrapped failure, a plain return
 * or a greeting. Each test also fixes how many methods match, so adding, removing or renaming one
 * makes the count fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The probe classes repeat each job under many names; each test covers every method of one job.
 */
public class ProbeTest {

	private static final Class<?>[] PROBES = { ClockChecker.class, ClockProbe.class, DateHelper.class, TimingProbe.class };

	/**
	 * Collects the declared methods of every probe class whose names start with any of the
	 * prefixes, in reflection order.
	 */
	private static List<Method> methods(String... prefixes) {
		List<Method> found = new ArrayList<>();
		for (Class<?> probe : PROBES) {
			for (Method method : probe.getDeclaredMethods()) {
				for (String prefix : prefixes) {
					if (method.getName().startsWith(prefix)) {
						found.add(method);
					}
				}
			}
		}
		return found;
	}

	private static Object call(Method method) throws Exception {
		// Instance methods need a no-argument constructor; a fresh instance is made for each call.
		Object target = Modifier.isStatic(method.getModifiers()) ? null
				: method.getDeclaringClass().getDeclaredConstructor().newInstance();
		// A method with parameters is taken to be main-like and gets one empty String[]. It is
		// wrapped in an Object[] because a bare String[] would be spread as the varargs list and
		// pass no arguments.
		return method.invoke(target, method.getParameterCount() == 0 ? new Object[0] : new Object[] { new String[0] });
	}

	private static String printed(Method method) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush, so printed lines reach the buffer before it is read.
		System.setOut(new PrintStream(bytes, true));
		try {
			call(method);
		} finally {
			// Restored in finally, so a throwing method cannot leave System.out redirected for
			// later tests.
			System.setOut(out);
		}
		// Trimmed, so the line separator after println does not affect the comparison.
		return bytes.toString().trim();
	}

	@Test
	public void clockCheckPrintsOneOfItsMessages() throws Exception {
		Set<String> messages = Set.of("Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward");
		List<Method> checks = methods("reportClock", "checkClock");
		assertEquals(44, checks.size());
		for (Method method : checks) {
			assertTrue(method.getName(), messages.contains(printed(method)));
		}
	}

	@Test
	public void currentDateIsNewEachCall() throws Exception {
		List<Method> dates = methods("currentDate", "createDate");
		assertEquals(32, dates.size());
		for (Method method : dates) {
			long before = System.currentTimeMillis();
			Date first = (Date) call(method);
			Date second = (Date) call(method);
			// Two calls must give two distinct objects, each dated between the start and end of
			// the round.
			assertNotSame(method.getName(), first, second);
			assertTrue(method.getName(), first.getTime() >= before && second.getTime() <= System.currentTimeMillis());
		}
	}

	@Test
	public void failThrowsRuntimeExceptionCausedByFailed() throws Exception {
		List<Method> failures = methods("fail", "throwWrapped");
		assertEquals(21, failures.size());
		for (Method method : failures) {
			try {
				call(method);
				fail(method.getName() + " returned");
			} catch (InvocationTargetException e) {
				// invoke wraps what the method threw; that must be a RuntimeException whose cause
				// is a plain Exception with the message "Failed".
				RuntimeException thrown = (RuntimeException) e.getCause();
				assertEquals(Exception.class, thrown.getCause().getClass());
				assertEquals("Failed", thrown.getCause().getMessage());
			}
		}
	}

	@Test
	public void spinReturns() throws Exception {
		List<Method> spins = methods("spin");
		assertEquals(30, spins.size());
		for (Method method : spins) {
			// Void methods come back from invoke as null, so this checks only that each spin
			// returns without throwing.
			assertNull(call(method));
		}
	}

	@Test
	public void greetingPrintsHello() throws Exception {
		List<Method> greetings = methods("sayHello");
		assertEquals(33, greetings.size());
		for (Method method : greetings) {
			assertEquals(method.getName(), "Hello", printed(method));
		}
	}
}
