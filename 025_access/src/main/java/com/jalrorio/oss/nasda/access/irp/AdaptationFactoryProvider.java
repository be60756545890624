/*
 * Supplies an AdaptationFactory, and the stub in this package implements it remotely.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;

public interface AdaptationFactoryProvider {
    public AdaptationFactory getAdaptationFactory();
}
