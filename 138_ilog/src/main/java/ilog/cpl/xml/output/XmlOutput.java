/*
 * Empty interface with no members, usable only as a type.
 */
package ilog.cpl.xml.output;

public interface XmlOutput {
}
