/*
 * Groups of standalone demo methods with no fields and no calls between them. Some print a fixed
 * greeting, and some throw a checked exception and rethrow it wrapped as unchecked. Some read the
 * wall clock several times and print which way it seemed to move, some return a new Date, and some
 * run an empty counted loop. No state is shared, so they can be called in any order and from any
 * instance, and the methods within each group have identical bodies.
 */
package unnamed;

import java.util.Date;

public class TimingProbe
{
    /**
     * args is never read, so an empty or null array gives the same single "Hello" line.
     */
    public static void sayHello1(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args)
    {
        // Static like the other greeters, so no TimingProbe instance is needed to call it.
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * the method needs no throws clause. Every call ends by throwing, and getCause().getMessage()
     * on what it throws is "Failed".
     */
    public void throwWrapped1()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrapped2()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The clock is read once into now and then once per comparison, so the two tests look at
     * different later values. With now = 1000, a first re-read of 1000 fails the less-than test
     * and a second re-read of 1001 fails the equality test, so the forward message prints even
     * though the first re-read saw no change.
     */
    public void checkClock1()
    {
        long now = System.currentTimeMillis();

        // Only a backward step of the system wall clock, such as a manual time change, can make
        // this true, since currentTimeMillis follows the system clock and not a monotonic one.
        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            // Reached when the third read still equals now. This is common, because millisecond
            // resolution lets fast code see the same value several times.
            System.out.println("Time stood still!");
        }
        else
        {
            // Every later third read ends here, including the traced case where the first re-read
            // matched now.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a fresh Date set to the current time, so callers can change one without
     * affecting another.
     */
    public Date createDate1()
    {
        return new Date();
    }

    public void checkClock4()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped3()
    {
        try
        {
            // The throw and its catch sit in the same block, so control never leaves the try
            // normally and the method cannot return.
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void checkClock5()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            // The branch is chosen afresh on every call, so repeated calls can print different
            // lines.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped4()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrapped5()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrapped6()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void checkClock6()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate2()
    {
        return new Date();
    }

    public Date createDate3()
    {
        return new Date();
    }

    public void throwWrapped7()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The value has millisecond precision, like currentTimeMillis, so two calls in quick
     * succession may hold equal times.
     */
    public Date createDate4()
    {
        return new Date();
    }

    public void checkClock7()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock8()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped8()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void checkClock9()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A caller that catches RuntimeException can unwrap the original checked exception through
     * getCause().
     */
    public void throwWrapped9()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void checkClock10()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock11()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock12()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock13()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock14()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-read logic as the other clock checks: its result depends only on the clock at the
     * moment of the call, not on any earlier call.
     */
    public void checkClock15()
    {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The body is empty and i is local, so the ten passes from 0 to 9 leave no observable effect
     * and return nothing.
     */
    public void spinLoop1()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop2()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop3()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop4()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop5()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop6()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Like the other spin loops it takes no input, so each call does the same ten empty
     * iterations.
     */
    public void spinLoop7()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }
}
