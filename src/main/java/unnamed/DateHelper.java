/*
 * Groups the same five kinds of stateless methods: clock-comparison reports, fresh Date factories,
 * methods that always throw an unchecked exception, empty ten-step loops and static greeting
 * printers. There are no fields, so no call depends on an earlier one, and only output order on
 * System.out can reveal interleaving.
 */
package unnamed;

import java.util.Date;

public class DateHelper {

	/**
	 * Compares a stored clock reading with two fresh reads, one per condition, and prints the
	 * matching message.
	 */
	public void reportClockFourteenth() {
		long initialTime = System.currentTimeMillis();
		// True only if system time moved backwards between the first and second call.
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			// Reached when the third read equals the first, for example both 2000.
			System.out.println("Time stood still!");
		} else {
			// Taken whenever neither test matched, for example a first read of 2000, a second of
			// 2000 and a third of 2001.
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Each call returns a distinct Date set to its construction time.
	 */
	public Date currentDateFourteenth() {
		return new Date();
	}

	/**
	 * Always throws a RuntimeException wrapping a checked Exception with the message Failed, so
	 * code after a call to it is not reached.
	 */
	public void failFourth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Loops ten times over a local counter with an empty body.
	 */
	public void spinEighth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockFifteenth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateFifteenth() {
		return new Date();
	}

	/**
	 * Callers must catch RuntimeException or Exception to continue; the wrapped cause is the
	 * original checked Exception.
	 */
	public void failFifth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinNinth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockSixteenth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateSixteenth() {
		return new Date();
	}

	public void failSixth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinTenth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockSeventeenth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateSeventeenth() {
		return new Date();
	}

	public void failSeventh() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinEleventh() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockEighteenth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateEighteenth() {
		return new Date();
	}

	/**
	 * Static, so it can be called without an instance; it prints Hello and ignores args.
	 */
	public static void sayHelloEighth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloNinth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTenth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloEleventh(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwelfth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloThirteenth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFourteenth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFifteenth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSixteenth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSeventeenth(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Writes to System.out, so each call adds one line, and calls in a loop print one line per
	 * pass.
	 */
	public void reportClockNineteenth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateNineteenth() {
		return new Date();
	}

	/**
	 * Like currentDateNineteenth, returns a new Date per call, so two calls may differ by the
	 * elapsed milliseconds.
	 */
	public Date currentDateTwentieth() {
		return new Date();
	}

	public Date currentDateTwentyFirst() {
		return new Date();
	}

	public Date currentDateTwentySecond() {
		return new Date();
	}

	/**
	 * Runs an empty ten-step loop like spinEighth, with no shared state.
	 */
	public void spinTwelfth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinThirteenth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinFourteenth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinFifteenth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinSixteenth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinSeventeenth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinEighteenth() {
		for (int i = 0; i < 10; i++) {
		}
	}
}
