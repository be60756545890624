/*
 * Its renderer component lookup returns null for every children model passed in.
 */
package ilog.tgo.model;

import java.awt.Component;

public class IltDetailExpansionRenderer {

    public Component getExpansionRendererComponent(IltChildrenModel iltChildrenModel1) {
        return null;
    }
}
