package com.nokia.oss.tpfvis.visdba.util.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import org.junit.jupiter.api.Test;

/**
 * The update of a view moved as the View Explorer's Move To... writes it: the aspect agent empties
 * the loaded value and sets the key, the name and the new folder again.
 */
class ViewItemValueUpdateGeneratorImplTest {

    private static ViewKeyImpl key(long id, String type) {
        ViewKeyImpl key = new ViewKeyImpl();
        key.setPrimaryViewItemKey(id);
        key.setType(type);
        return key;
    }

    @Test
    void aMovedViewIsUpdatedUnderItsNewFolder() {
        ViewValueImpl view = new ViewValueImpl();
        view.setKey(key(2, ViewValue.class.getName()));
        view.setName("Core");
        view.setParentFolder(key(1, "com.nokia.oss.tpfvis.visirp.FolderValue"));
        view.cleanAttributes();

        view.unpopulateAllAttributes();
        view.setKey(key(2, ViewValue.class.getName()));
        view.setName("Core");
        view.setParentFolder(key(3, "com.nokia.oss.tpfvis.visirp.FolderValue"));
        String update = new ViewItemValueUpdateGeneratorImpl().getUpdateStatement(view);

        assertTrue(update.contains("VI_PARENT_VI_ID=?"), update);
    }
}
