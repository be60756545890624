/*
 * Checks that a class's required UI attributes are read from the displayName pattern in its
 * configuration file.
 */
package com.nokia.oss.mofmet.metaif.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.mofmet.metaif.cm.AttributeDef;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.cm.impl.ClassDefImpl;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;

import org.junit.jupiter.api.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

class UIAttributesImplTest {

    @Test
    void requiredAttributesHoldTheAttributeOfTheDisplayNamePattern() throws Exception {
        // The path O2ML/CM/A/R/X matches the key A, R, X given to the class below; the pattern
        // ${name.first} is expected to yield the single attribute name, the part before the dot.
        FileObject file = FileUtil.createData(FileUtil.getConfigRoot(), "O2ML/CM/A/R/X.instance");
        file.setAttribute("displayName", "${name.first}");

        AttributeDef[] required = new UIAttributesImpl(
                new ClassDefImpl(new ModelElementKey("A", "R", "X"), ClassDef.Type.NASDA)).getRequiredAttributes();

        assertEquals(1, required.length);
        assertEquals("name", required[0].getId());
    }
}
