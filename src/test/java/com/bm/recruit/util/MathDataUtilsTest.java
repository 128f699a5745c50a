/*
 * Checks that mathToInt drops an all-zero fraction (2.000 gives "2") but keeps others, and that
 * intFormat rounds 3.5 up to "4".
 */
package com.bm.recruit.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathDataUtilsTest {

    @Test
    public void formatsWholeNumbersWithoutFraction() {
        assertEquals("2", MathDataUtils.mathToInt(2.000));
        assertEquals("2.023", MathDataUtils.mathToInt(2.023));
        assertEquals("4", MathDataUtils.intFormat(3.5));
    }
}
