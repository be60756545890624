/*
 * Checks that the attributes popup of a conjoint pattern lists only the filterable attributes of
 * the entity type, and that clicking an entry adds a ConditionFilter on that attribute. The domain
 * model is built from dynamic proxies made by meta(): one aspect holding a filterable and a
 * non-filterable attribute, each typed as a string with two operators. The menu is built and
 * clicked on the event dispatch thread, and items() gathers its entries. Afterwards the pattern's
 * filters are read back and folded into one string for a single assertion.
 */
package com.nokia.oss.desfil.fledit.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.editormodel.ConjointFilterNode;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AttributesMenuTest {

    /** The text editor that the platform registers for strings in the program (the JDK's own is not exported). */
    public static class StringEditor extends PropertyEditorSupport {
    }

    /** A piece of the domain model: the named getters answer, the others give empty values. */
    private static <T> T meta(Class<T> type, Object... answers) {
        // Answers come as name/value pairs, so ("getName", "equal", "getArity", 2) gives two map
        // entries; an odd count throws ArrayIndexOutOfBoundsException on the last name.
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < answers.length; i += 2) {
            map.put((String) answers[i], answers[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(AttributesMenuTest.class.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    // Named answers are checked first, so a pair could override equals or
                    // hashCode; otherwise both work by identity.
                    if (map.containsKey(method.getName())) {
                        return map.get(method.getName());
                    } else if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    } else if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (r == boolean.class) {
                        return Boolean.FALSE;
                    } else if (r == int.class) {
                        return 0;
                    }
                    // An empty array rather than null lets code loop over an unlisted array getter
                    // and find nothing.
                    return r.isArray() ? Array.newInstance(r.getComponentType(), 0) : null;
                }));
    }

    /**
     * The operators are listed as equal, then notEqual; the test expects the new condition to use
     * equal, the first in this order.
     */
    private static AttributeType attribute(AspectType aspect, String name, boolean filterable) {
        Operator equal = meta(Operator.class, "getName", "equal", "getDisplayName", "=", "getArity", 2, "isVisible", true);
        Operator notEqual = meta(Operator.class, "getName", "notEqual", "getDisplayName", "!=", "getArity", 2, "isVisible", true);
        TypeMetadata string = meta(TypeMetadata.class, "getName", "TID_STRING", "getValueClass", String.class,
                "getSupportedOperators", new Operator[] {equal, notEqual});
        return meta(AttributeType.class, "getName", name, "getDisplayName", name, "getTypeMetadata", string,
                "getAspectType", aspect, "isFilterable", filterable, "isVisible", true);
    }

    /**
     * Depth-first over all sub-elements. JMenu extends JMenuItem, so a submenu would be listed
     * together with its own entries.
     */
    private static List<JMenuItem> items(MenuElement element, List<JMenuItem> found) {
        for (MenuElement child : element.getSubElements()) {
            if (child instanceof JMenuItem) {
                found.add((JMenuItem) child);
            }
            items(child, found);
        }
        return found;
    }

    /**
     * A pattern's popup offers one entry per filterable attribute of the filtered type; choosing one
     * adds a condition on that attribute, with the type's first operator, to the pattern.
     */
    @Test
    void choosingAnAttributeAddsAConditionOnItToThePattern() throws Exception {
        PropertyEditorManager.registerEditor(String.class, StringEditor.class);
        Map<String, Object> aspectAnswers = new HashMap<String, Object>();
        // The aspect is built by hand because its attributes must refer back to it. The handler
        // reads aspectAnswers at call time, so entries put after the proxy exists still take
        // effect.
        AspectType aspect = (AspectType) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AspectType.class},
                (proxy, method, args) -> aspectAnswers.containsKey(method.getName()) ? aspectAnswers.get(method.getName())
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getName().equals("equals") ? Boolean.valueOf(proxy == args[0]) : null);
        aspectAnswers.put("getName", "MONFMC_AlarmAspect");
        // One filterable and one non-filterable attribute; only severity is expected in the menu.
        aspectAnswers.put("getAttributes", new AttributeType[] {attribute(aspect, "severity", true),
            attribute(aspect, "instanceId", false)});
        DomainEntityType alarm = meta(DomainEntityType.class, "getName", "MONFMC_Alarm", "getAspects", new AspectType[] {aspect});
        ConjointFilter pattern = new ConjointFilter();
        ConjointFilterNode node = new ConjointFilterNode(alarm, pattern, null);

        List<String> offered = new ArrayList<String>();
        // The Swing work runs on the event dispatch thread. invokeAndWait blocks until it
        // finishes, so offered and the pattern are filled before the assertions. A failure inside
        // comes back wrapped in InvocationTargetException, which the test's throws clause lets
        // pass.
        SwingUtilities.invokeAndWait(() -> {
            JPopupMenu menu = new JPopupMenu();
            AttributesMenu.addAttributesMenuEntries(menu, alarm, node);
            for (JMenuItem item : items(menu, new ArrayList<JMenuItem>())) {
                offered.add(item.getText());
            }
            // A fresh list is gathered; its first entry is severity, and doClick runs the entry's
            // action synchronously.
            items(menu, new ArrayList<JMenuItem>()).get(0).doClick();
        });

        Filter[] conditions = pattern.getFilters();
        ConditionFilter condition = (ConditionFilter) conditions[0];
        // Menu texts, filter count, attribute name and operator name are joined into one string.
        // For example, [severity] + "; " + 1 + " condition: " + severity + " " + equal gives the
        // expected text.
        assertEquals("[severity]; 1 condition: severity equal", offered + "; " + conditions.length + " condition: "
            + condition.getAttribute().getName() + " " + condition.getOperator().getName());
    }
}
