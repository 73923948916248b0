package net.beltabex;

/**
 * Debug switch: while it is on, the missing-entry reports of ItemVersionLoader are printed.
 */
public class nicolesrt {
    /**
     * Static and never saved; starts off every launch and only the debug command flips it.
     */
    public static boolean debug = false;
}
