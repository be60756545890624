/*
 * Checks that when a background writer fails after writing part of its data, the agent's
 * getBackgroundDataFromIlog answers null and does not pass on the partial bytes.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwc.vwclie.view.BackgroundWriter;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.jupiter.api.Test;

/**
 * The view background that the agent uploads to the view server in place of the stored one.
 */
class ViewInterfaceAgentImpTest {

    @Test
    void aBackgroundWhoseWritingFailsMidwayIsNotHandedOnForUpload() {
        BackgroundWriter writer = new BackgroundWriter() {
            public DomainEntity getView() {
                return null;
            }

            public int getLayerCount() {
                return 1;
            }

            public String getMimeType() {
                return "text/xml";
            }

            // Writes the start of a layer document and then throws, so the agent sees both some
            // output and a failure.
            public void write(OutputStream out) throws IOException {
                out.write("<layers><layer>".getBytes());
                throw new IOException("disk full");
            }
        };

        // Only null passes here; an empty or truncated payload fails the assertion.
        assertNull(new ViewInterfaceAgentImp().getBackgroundDataFromIlog(writer));
    }
}
