// Stand-in for ilog.views.util.styling.IlvMutableStyleSheet of the graphics framework: only what this project calls.
package ilog.views.util.styling;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A style sheet kept as rules (selector, then property: value declarations) that can be changed one
 * declaration at a time, read from CSS text of plain rules and written back as CSS text.
 */
public class IlvMutableStyleSheet {

    private static final Pattern RULE = Pattern.compile("([^{}]+)\\{([^}]*)\\}");

    private final Map<String, Map<String, String>> rules = new LinkedHashMap<>();

    private IlvStylable stylable;

    private boolean adjusting;

    public IlvMutableStyleSheet() {
    }

    public IlvMutableStyleSheet(IlvStylable stylable1) {
        stylable = stylable1;
    }

    public Object getStylable() {
        return stylable;
    }

    /** This sheet as the one style sheet text to apply. */
    public String[] getUpdatedStyleSheets() {
        return new String[] {toString()};
    }

    /** Invoked after each change made while not adjusting, and when adjusting ends. */
    protected void propertyChanged() {
    }

    public void setAdjusting(boolean flag1) {
        boolean end = adjusting && !flag1;
        adjusting = flag1;
        if (end) {
            propertyChanged();
        }
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    private void changed() {
        if (!adjusting) {
            propertyChanged();
        }
    }

    public void setDeclaration(String selector, String property, String value) {
        rules.computeIfAbsent(selector.trim(), k -> new LinkedHashMap<>()).put(property.trim(), value.trim());
        changed();
    }

    public String getDeclaration(String selector, String property) {
        Map<String, String> rule = rules.get(selector.trim());
        return rule == null ? null : rule.get(property.trim());
    }

    public void removeDeclaration(String selector, String property) {
        Map<String, String> rule = rules.get(selector.trim());
        if (rule != null && rule.remove(property.trim()) != null) {
            if (rule.isEmpty()) {
                rules.remove(selector.trim());
            }
            changed();
        }
    }

    public void removeRule(String selector) {
        if (rules.remove(selector.trim()) != null) {
            changed();
        }
    }

    /** Adds the rules of the CSS text (comments dropped); a declaration read again replaces the earlier one. */
    public void readStyleSheet(String css) {
        String text = css.replaceAll("(?s)/\\*.*?\\*/", "");
        Matcher m = RULE.matcher(text);
        while (m.find()) {
            Map<String, String> rule = rules.computeIfAbsent(m.group(1).trim(), k -> new LinkedHashMap<>());
            for (String declaration : m.group(2).split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0) {
                    rule.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
                }
            }
        }
        changed();
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Map<String, String>> rule : rules.entrySet()) {
            b.append(rule.getKey()).append(" {\n");
            for (Map.Entry<String, String> d : rule.getValue().entrySet()) {
                b.append("  ").append(d.getKey()).append(": ").append(d.getValue()).append(";\n");
            }
            b.append("}\n");
        }
        return b.toString();
    }
}
