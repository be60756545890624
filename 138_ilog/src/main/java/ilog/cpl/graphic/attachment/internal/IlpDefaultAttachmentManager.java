/*
 * Holds this graphic's single attachment and, for graphics used as a reference, a list of the
 * attachables that point at it. Setting a non-null attachment stores it and registers the graphic
 * in the reference's manager; setting null unregisters it there and clears the field. The
 * reference's manager must be this class, or the cast in attach and detach throws
 * ClassCastException. Recomputing first places this graphic from its attachment, then calls each
 * registered attachable.
 */
package ilog.cpl.graphic.attachment.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.graphic.attachment.IlpAttachment;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;

/**
 * An IlpAttachmentManager that can be used for graphics with only one
 * attachment.
 */
public class IlpDefaultAttachmentManager
    implements IlpAttachmentManager
{
    private IlpAttachment attachment;

    int count = 0;

    /**
     * Slots from count onward are unused; the array grows but never shrinks.
     */
    Object[] attachables;

    /**
     * Grows the array by exactly one slot when full, e.g. count 2 and length 2 gives a new
     * length-3 array holding the two old entries.
     */
    private void addAttachable(IlpAttachable a) {
        count++;
        if( (attachables == null) || (attachables.length < count) ) {
            Object[] tmp = new Object[count];
            if( attachables != null ) {
                System.arraycopy(attachables, 0, tmp, 0, count - 1);
            }
            attachables = tmp;
        }
        attachables[count - 1] = a;
    }

    private void removeAttachable(IlpAttachable a) {
        // Scans from the end, so only the last matching entry is removed; the rest shift down and
        // the freed slot is nulled. An absent attachable is ignored.
        for(int i = count - 1; i >= 0; i--) {            
            if( attachables[i] == a ) {
                count--;
                for(; i < count; i++) {
                    attachables[i] = attachables[i+1];
                }
                attachables[i] = null;
                return;
            }
        }
    }

    private void attach(IlpAttachable attachable1, IlpAttachment attachment1) {
        attachment = attachment1;
        ((IlpDefaultAttachmentManager)attachment.getReference().getAttachmentManager()).addAttachable(attachable1);
    }

    private void detach(IlpAttachable attachable1) {
        ((IlpDefaultAttachmentManager)attachment.getReference().getAttachmentManager()).removeAttachable(attachable1);
        attachment = null;
    }

    @Override
    public void setAttachment(IlpGraphic g1, IlpAttachment attachment1) {
        if( attachment1 != null ) {
            attach(g1,attachment1);
        } else {
            detach(g1);
        }
    }

    @Override
    public IlpAttachment getAttachment(IlpGraphic g1) {
        return attachment;
    }

    @Override
    public void computeAttachmentCoordinates(IlpGraphic g1) {
        if( attachment != null ) {
            attachment.getLocalLocation().setValue(g1,attachment.compute());
        }
        // Dependents run after this graphic's own location is set, so they see its new position.
        for(int i = count - 1; i >= 0; i--) {
            ((IlpAttachable)attachables[i]).computeAttachmentCoordinates();
        }
    }
}
