/*
 * Offers one shared generator, seeded once from the clock's milliseconds at class load.
 */
package com.melrono.forblblbcliubs.utils;

import java.util.Date;

public class Random {
    public static java.util.Random random = new java.util.Random(new Date().getTime());
}
