/*
 * Declares a public class that has no fields or methods of its own.
 */
package com.nokia.oss.rulejb.unirul;

public class RuleManipulationUtility{
}
