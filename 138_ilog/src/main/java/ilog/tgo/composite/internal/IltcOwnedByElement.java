/*
 * Lets a graphic hold a direct link to its owning element.
 */
package ilog.tgo.composite.internal;

public interface IltcOwnedByElement {
    public void setOwningElement(IltcGraphicElement elem);
    public IltcGraphicElement getOwningElement();
}
