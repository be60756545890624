/*
 * Holds the three parts every attachment shares: the attachable it refers to, the anchor point on
 * that reference, and the matching local anchor. Subclasses read them through the getters to
 * compute positions, and all three are plain mutable fields with no null checks.
 */
package ilog.cpl.graphic.attachment;

public abstract class IlpAbstractAttachment implements IlpAttachment {
    private IlpAttachmentLocation localLocation;
    private IlpAttachable reference;
    private IlpAttachmentLocation referenceLocation;

    public IlpAttachable getReference() { return reference; }

    public void setReference(IlpAttachable reference) { this.reference = reference; }

    public IlpAttachmentLocation getLocalLocation() { return localLocation; }

    public void setLocalLocation(IlpAttachmentLocation localLocation) { this.localLocation = localLocation; }

    public IlpAttachmentLocation getReferenceLocation() { return referenceLocation; }

    public void setReferenceLocation(IlpAttachmentLocation referenceLocation) { this.referenceLocation = referenceLocation; }

    /**
     * Parameter order differs from field order: local location first, then reference location,
     * then the reference itself.
     */
    protected IlpAbstractAttachment(IlpAttachmentLocation localLocation, IlpAttachmentLocation referenceLocation, IlpAttachable reference) {
        this.reference = reference;
        this.referenceLocation = referenceLocation;
        this.localLocation = localLocation;
    }

}
