package ilog.tgo.graphic.internal;

/**
 * This internal interface specifies how to access the domain <b>values</b> for a given instance of a domain object. <br>
 */
public interface IltValueGetter {
}
