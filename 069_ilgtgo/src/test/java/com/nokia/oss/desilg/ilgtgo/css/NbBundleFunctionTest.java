/*
 * Checks that the nbbundle style-sheet function reads a message key from the bundle of the class
 * named by its first argument and fills the message with the remaining arguments. It also checks
 * that too few arguments raise IllegalArgumentException. NbImageFunction's bundle and its
 * badParameters key serve as the message looked up.
 */
package com.nokia.oss.desilg.ilgtgo.css;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ilog.cpl.model.IlpClassManager;
import ilog.cpl.model.IlpDefaultClassManager;
import ilog.cpl.service.IlpDefaultContext;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class NbBundleFunctionTest {

    // The default class manager registers with the system context, which the licence check
    // guards; this one keeps to the test's own context.
    private final IlpDefaultContext context = new IlpDefaultContext(Locale.ROOT) {
        @Override
        protected IlpClassManager createClassManager() {
            return new IlpDefaultClassManager(this);
        }
    };

    @Test
    void styleSheetValueIsReadFromTheNamedClassBundleWithItsArguments() {
        // Argument order is class name, key, then message arguments; a.png and 16 fill the
        // pattern.
        Object text = new NbBundleFunction().call(
            new Object[] {NbImageFunction.class.getName(), "NbImageFunction.badParameters", "a.png", "16"},
            String.class, context, null, null, null);
        assertEquals("nbimage(a.png, 16) could not be loaded.", text);

        // With only the class name given, the message shows both the key and the argument as null.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
            () -> new NbBundleFunction().call(new Object[] {NbImageFunction.class.getName()},
                                              String.class, context, null, null, null));
        assertEquals("nbbundle(" + NbImageFunction.class.getName() + ", null, null) could not be resolved.",
                     missing.getMessage());
    }
}
