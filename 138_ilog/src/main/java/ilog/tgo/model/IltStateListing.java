/*
 * Declares two ways to add a line, one with two strings and one with a single string.
 */
package ilog.tgo.model;

public interface IltStateListing {

    void addLine(String string1, String string2);

    void addLine(String string1);
}
