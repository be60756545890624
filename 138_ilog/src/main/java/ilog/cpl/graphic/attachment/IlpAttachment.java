/*
 * Ties a local location to a reference attachable and computes the resulting IlpPoint.
 */
package ilog.cpl.graphic.attachment;

import ilog.cpl.graphic.IlpPoint;

public interface IlpAttachment {

    IlpAttachable getReference();

    IlpAttachmentLocation getLocalLocation();

    IlpPoint compute();
}
