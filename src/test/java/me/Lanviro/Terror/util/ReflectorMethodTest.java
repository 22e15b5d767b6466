/*
 * Checks how ReflectorMethod finds methods on the nested Target class, reached through a
 * ReflectorClass built from its name. A bare name finds a method when it is unique ("one") but not
 * when it is overloaded ("two"), while parameter types pick the right overload. A missing method,
 * class or signature leaves nothing found, and deactivate drops a method that was found.
 */
package me.Lanviro.Terror.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReflectorMethodTest {
    public static class Target {
        public String one() { return ""; }
        public int two(int a) { return a; }
        public void two(String a) { }
    }

    private static final ReflectorClass TARGET = new ReflectorClass(Target.class.getName());

    @Test
    public void findsByNameAndByParameterTypes() {
        assertEquals(String.class, new ReflectorMethod(TARGET, "one").getReturnType());
        ReflectorMethod two = new ReflectorMethod(TARGET, "two", new Class[] {String.class});
        assertTrue(two.exists());
        assertEquals(void.class, two.getReturnType());
        assertEquals(int.class, new ReflectorMethod(TARGET, "two", new Class[] {int.class}).getReturnType());
    }

    @Test
    public void reportsMissingOrAmbiguous() {
        assertFalse(new ReflectorMethod(TARGET, "two").exists());
        assertFalse(new ReflectorMethod(TARGET, "three").exists());
        assertFalse(new ReflectorMethod(TARGET, "two", new Class[] {int.class, int.class}).exists());
        // A class that cannot be loaded gives a null return type, not an exception.
        assertNull(new ReflectorMethod(new ReflectorClass("no.such.Missing"), "one").getReturnType());
    }

    @Test
    public void deactivateForgetsTheMethod() {
        ReflectorMethod one = new ReflectorMethod(TARGET, "one", null, true);
        assertTrue(one.exists());
        one.deactivate();
        assertFalse(one.exists());
        assertNull(one.getTargetMethod());
    }
}
