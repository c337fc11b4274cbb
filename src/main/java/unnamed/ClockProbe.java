/*
 * Holds no fields, and its methods fall into five independent groups. The reportClock variants
 * print whether repeated wall-clock reads went back, matched or advanced, and the currentDate
 * variants return a new Date. The fail variants always end in an unchecked exception, the spin
 * variants run an empty ten-step loop, and the static sayHello variants print a greeting. Because
 * nothing is shared, the methods can run in any order or from several threads without affecting
 * each other, apart from interleaving lines on System.out.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {

	/**
	 * Prints whether the clock went back, stood still or moved on between two reads.
	 */
	public void reportClockFirst() {
		// Only this first read is stored; every later comparison makes a fresh call, so the branch
		// chosen depends on up to three separate readings.
		long initialTime = System.currentTimeMillis();
		// Needs the system clock to be adjusted backwards between reads, since currentTimeMillis
		// is wall-clock time and can jump.
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			// Printed when the third read equals the first, for example both returning 5000, as
			// when the calls fall within one clock tick.
			System.out.println("Time stood still!");
		} else {
			// Covers every remaining case, including reads of 5000, 5000 and 5001, where the
			// second read matched but the third had advanced.
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Builds a fresh Date from the current time in milliseconds on each call, so results are
	 * separate mutable objects.
	 */
	public Date currentDateFirst() {
		return new Date();
	}

	/**
	 * Wraps the caught checked exception as the cause of a RuntimeException, so every call ends by
	 * throwing and never returns normally.
	 */
	public void failFirst() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Makes ten empty passes, i = 0 to 9; the class has no fields for it to touch.
	 */
	public void spinFirst() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Shares no state with reportClockFirst, so concurrent calls each take their own readings and
	 * may print different messages.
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

	/**
	 * Runs the same loop as spinFirst; the counter i is local, so calls from several threads do
	 * not interfere.
	 */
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

	/**
	 * Ends the same way as failFirst: with a RuntimeException whose cause has the message Failed.
	 */
	public void failThird() {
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

	public void spinSixth() {
		for (int i = 0; i < 10; i++) {
		}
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

	public void spinSeventh() {
		for (int i = 0; i < 10; i++) {
		}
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

	/**
	 * Prints Hello followed by the line separator. args is never read, so any array or null is
	 * accepted.
	 */
	public static void sayHelloFirst(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSecond(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloThird(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFourth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFifth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSixth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSeventh(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Repeats the clock comparison of reportClockFirst; the Javadoc there covers the three
	 * outcomes.
	 */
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

	public Date currentDateTenth() {
		return new Date();
	}

	/**
	 * Like the other reportClock methods, prints exactly one of three messages per call, each on
	 * its own line through System.out.
	 */
	public void reportClockEleventh() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void reportClockTwelfth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void reportClockThirteenth() {
		long initialTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
}
