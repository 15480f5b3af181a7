/*
 * Holds one shared Random instance for use across the code.
 */
package xyz.calderia.oas.universal.util;

import java.util.Random;

public class OASMisc
{
    public static Random random = new Random();
}
