/*
 * Token carrying an array of pinned buffer entities and a last-batch flag. Its dispose first marks
 * the token disposed, then releases each entity's pin through ClientUtilities.
 */
package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.EventBuffer;

public class UpdateToken extends TaskToken {

    public static final int POLLED_ALARMS = 100;
    private EventBuffer.PinnedEntity[] entities = null;
    private boolean isLastBatch = false;

    public UpdateToken(int type, EventBuffer.PinnedEntity[] entities) {
        super(type);
        this.entities = entities;
    }

    public EventBuffer.PinnedEntity[]  getEntities() {
        return entities;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The superclass flag is set before this loop, so isDisposed already reports true while
        // the pins are being released.
        for (EventBuffer.PinnedEntity entity : entities) {
            ClientUtilities.releaseEntity(entity.getEntity(), entity.getPin());
        }
    }

    public boolean isLastBatch() {
        return isLastBatch;
    }

    public void setLastBatch(boolean value) {
        this.isLastBatch = value;
    }
}
