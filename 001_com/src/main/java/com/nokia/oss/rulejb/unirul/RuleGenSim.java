/*
 * Returns a fixed three-element list of strings: a class-header fragment, a placeholder and the
 * given XML string unchanged.
 */
package com.nokia.oss.rulejb.unirul;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a simulator for the rule generation.
 *
 */
public class RuleGenSim
{

    private static List<String> javaScript = null;

    public static List<String> getRules(String xmlString)
    {
        // Each call stores a new list in the static field, so lists returned earlier are not
        // changed by later calls.
        javaScript = new ArrayList<String>();
        javaScript.add(" * xml file version: 0.0\n" + 
                "public class Nokia$Test$S1_1010_1011_1012_AC1_1 extends AlarmConfiguration\n" + 
                "{\n" + 
                "public void init(RuleContext rc) throws RuleInitException\n" + 
                "{");
        javaScript.add("blabla");
        javaScript.add(xmlString);
        return javaScript;
    }

   
}
