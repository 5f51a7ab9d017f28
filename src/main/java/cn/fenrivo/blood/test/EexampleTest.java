/*
 * Placeholder instrumentation test whose single test asserts two equal constants, so it always
 * passes.
 */
package cn.fenrivo.blood.test;

import android.test.InstrumentationTestCase;

 public class EexampleTest extends InstrumentationTestCase {

    public void test() throws Exception {
        final int expected = 1;
        final int reality = 1;
        assertEquals(expected, reality);
    }
}
