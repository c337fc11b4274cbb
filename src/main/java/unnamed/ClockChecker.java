/*
 * Groups independent methods that share no state, since the class has no fields. The reportClock
 * variants compare several reads of the system wall clock and print one of three messages. The
 * currentDate variants return a freshly built Date. The fail variants always end by throwing an
 * unchecked exception. The spin variants run an empty ten-step loop, and the static sayHello
 * variants print a greeting. Methods can be called in any order and on any instance.
 */
package unnamed;

import java.util.Date;

public class ClockChecker {

	/**
	 * Stores one clock reading, then compares it with later reads. Each test in the chain calls
	 * System.currentTimeMillis again, so the equality check sees a third reading, not the one the
	 * less-than test saw.
	 */
	public void reportClockFirst() {
		long initialTime = System.currentTimeMillis();
		// This is true only if the wall clock is set backwards between the two reads, because
		// currentTimeMillis follows system time rather than a monotonic counter.
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			// Reached when the third read lands in the same millisecond as the first, for example
			// initialTime 1000 and a later read of 1000.
			System.out.println("Time stood still!");
		} else {
			// Also taken when the second read matched but the third moved on. For example, reads
			// of 1000, 1000 and 1001 print this line.
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Returns a new Date on every call, holding its time of construction, so a caller may change
	 * the object it gets without affecting later results.
	 */
	public Date currentDateFirst() {
		return new Date();
	}

	/**
	 * Throws a checked Exception and catches it at once, so callers always receive a
	 * RuntimeException whose cause carries the message Failed. No throws clause is needed.
	 */
	public void failFirst() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs i from 0 to 9 with an empty body; it reads and writes no state and returns nothing.
	 */
	public void spinFirst() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Makes the same three-way clock comparison as reportClockFirst, with a separate read for each
	 * test.
	 */
	public void reportClockSecond() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateSecond() {
		return new Date();
	}

	public void failSecond() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinSecond() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockThird() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateThird() {
		return new Date();
	}

	public void failThird() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinThird() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockFourth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateFourth() {
		return new Date();
	}

	public void failFourth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinFourth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockFifth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateFifth() {
		return new Date();
	}

	public void failFifth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinFifth() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void reportClockSixth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateSixth() {
		return new Date();
	}

	public void reportClockSeventh() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateSeventh() {
		return new Date();
	}

	public void reportClockEighth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateEighth() {
		return new Date();
	}

	public void reportClockNinth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateNinth() {
		return new Date();
	}

	public void reportClockTenth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Static and never reads args, so it runs even when passed null. Its main-like signature does
	 * not make it a launch entry point, because the name is not main.
	 */
	public static void sayHelloEighteenth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloNineteenth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentieth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentyFirst(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentySecond(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentyThird(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentyFourth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentyFifth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentySixth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentySeventh(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwentyEighth(String[] args) {
		System.out.println("Hello");
	}
}
