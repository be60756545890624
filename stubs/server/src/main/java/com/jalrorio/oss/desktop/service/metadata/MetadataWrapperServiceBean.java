package com.jalrorio.oss.desktop.service.metadata;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;
import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.util.ArrayList;
import java.util.Collection;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * The metadata wrapper service bean: serves the NASDA metadata of the adaptation factory provider
 * (cell/persistent/NASDA.AdaptationFactoryProvider) and the FM metadata of the FM metadata provider
 * ({@link MetadataProvider#FIXED_NAME_JNDI}) to the client through one service. Both are looked up
 * on each call.
 */
public class MetadataWrapperServiceBean implements MetadataWrapperService {

    private static final String NASDA_ADAPTATION_PROVIDER_JNDI = "cell/persistent/NASDA.AdaptationFactoryProvider";

    public Collection<AdaptationGroup> getNasdaAdaptationGroups() throws DesktopServiceException {
        return new ArrayList<AdaptationGroup>(getNasdaAdaptationFactoryProvider().getAdaptationFactory().getAdaptationGroups());
    }

    public Collection<MOClassDef> getAllNasdaClassDefs() throws DesktopServiceException {
        Collection<MOClassDef> classDefs = new ArrayList<MOClassDef>();
        for (AdaptationGroup adaptationGroup : getNasdaAdaptationGroups()) {
            for (AdaptationDef adaptationDef : adaptationGroup.getAdaptationDefs()) {
                classDefs.addAll(adaptationDef.getMOClassDefs());
            }
        }
        return classDefs;
    }

    public AdaptationFactoryProvider getNasdaAdaptationFactoryProvider() throws DesktopServiceException {
        return lookup(NASDA_ADAPTATION_PROVIDER_JNDI, AdaptationFactoryProvider.class);
    }

    public Collection<ObjectClassDef> getAllFMClassDefs() throws DesktopServiceException {
        return new ArrayList<ObjectClassDef>(getFMMetadataProvider().getAllClassDefs());
    }

    /**
     * The class nodes of the FM metadata provider; the NASDA class hierarchy comes with the
     * adaptation factory of {@link #getNasdaAdaptationFactoryProvider()}.
     */
    public Collection<ObjectClassNode> getNodes() throws DesktopServiceException {
        return new ArrayList<ObjectClassNode>(getFMMetadataProvider().getNodes());
    }

    private MetadataProvider getFMMetadataProvider() throws DesktopServiceException {
        return lookup(MetadataProvider.FIXED_NAME_JNDI, MetadataProvider.class);
    }

    private <T> T lookup(String jndiName, Class<T> type) throws DesktopServiceException {
        try {
            return type.cast(PortableRemoteObject.narrow(new InitialContext().lookup(jndiName), type));
        } catch (NamingException e) {
            throw new DesktopServiceException("Lookup of " + jndiName + " failed", e);
        }
    }
}
