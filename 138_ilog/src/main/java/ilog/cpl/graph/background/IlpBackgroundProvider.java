/*
 * Lets an object hand out the background support that manages its backgrounds.
 */
package ilog.cpl.graph.background;

public interface IlpBackgroundProvider {
    public IlpBackgroundSupport getBackgroundSupport();
}
