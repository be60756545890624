/*
 * Declares how an attachment is looked up, assigned and turned into coordinates for a given
 * graphic.
 */
package ilog.cpl.graphic.attachment;

import ilog.cpl.graphic.IlpGraphic;

public interface IlpAttachmentManager {
    public abstract IlpAttachment getAttachment(IlpGraphic graphic);

    public abstract void setAttachment(IlpGraphic graphic, IlpAttachment attachment);

    public abstract void computeAttachmentCoordinates(IlpGraphic graphic);
}
