/*
 * Declares a checked exception that adds no members of its own.
 */
package ilog.tgo.model;

public class IltSlotInvalidPositionException extends Exception {
}
