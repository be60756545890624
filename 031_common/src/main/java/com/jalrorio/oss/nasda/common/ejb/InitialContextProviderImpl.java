package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * {@link InitialContextProvider} implementation that can get an {@link InitialContext} using
 * specific {@link javax.naming.Context} properties like provider URL.
 * <p> This class keeps the supplied properties forever and so is not affected by external
 * modification of the supplied {@link Properties} object.
 * <p> This class disables the JNDI cache ONLY for WebSphere by specifying property
 * com.ibm.websphere.naming.jndicache.cacheobject with string value "none".
 * <p> Instances of this class are immutable.
 *
 * @see InitialContextProvider
 */
public class InitialContextProviderImpl implements InitialContextProvider {
    /**
     * Cached Properties for obtaining a new InitialContext.
     */
    private Properties myProperties;

    /**
     * Constructor for {@link InitialContextProviderImpl}.
     * Uses an empty {@link Properties} object, so the default
     * javax.naming.Context properties apply.
     */
    public InitialContextProviderImpl() {
        init(new Properties());
    }

    /**
     * Constructor for {@link InitialContextProviderImpl}.
     * The instantiated {@link InitialContextProviderImpl} will remember these Context
     * properties. Subsequent calls to {@link #getInitialContext()} will create an
     * {@link InitialContext} with these properties.
     * <p> This class disables the JNDI cache ONLY for WebSphere by specifying
     * property com.ibm.websphere.naming.jndicache.cacheobject with value "none".
     *
     * @param providerUrl Context.PROVIDER_URL (can be null).
     * @param contextFactory Context.INITIAL_CONTEXT_FACTORY.
     * @exception IllegalArgumentException if {@code contextFactory} is null.
     * @see Context
     */
    public InitialContextProviderImpl(String providerUrl, String contextFactory) {
        ValidateArgument.notNull(contextFactory);

        Properties env = new Properties();

        if (providerUrl != null) {
            env.put(Context.PROVIDER_URL, providerUrl);
        }

        env.put(Context.INITIAL_CONTEXT_FACTORY, contextFactory);

        init(env);
    }

    /**
     * Constructor for {@link InitialContextProviderImpl}.
     * A copy of the supplied {@link Properties} object is made for internal caching, and
     * the {@link InitialContextProviderImpl} instance will remember these Properties.
     * Subsequent external modification of the supplied {@link Properties} object has no
     * effect on the internal copy, in essence making the resulting {@link InitialContextProviderImpl}
     * immutable. Subsequent calls to {@link #getInitialContext()} will create an
     * {@link javax.naming.InitialContext} with these properties.
     * <p> This class disables the JNDI cache ONLY for WebSphere by specifying
     * property com.ibm.websphere.naming.jndicache.cacheobject with value "none".
     *
     * @param env Properties for the initial context.
     * @exception IllegalArgumentException if {@code env} is null.
     */
    public InitialContextProviderImpl(Properties env) {
        ValidateArgument.notNull(env);

        init((Properties) env.clone());
    }

    @Override
    public InitialContext getInitialContext() throws NamingException {
        return doGetInitialContext(myProperties);
    }

    /**
     * Get a new {@link InitialContext} configured with the given properties. This
     * implementation simply returns a new javax.naming.InitialContext with the provided
     * properties.
     *
     * @param env properties to use (never null).
     * @return InitialContext that uses {@code env}.
     * @exception NamingException if couldn't create InitialContext.
     */
    private InitialContext doGetInitialContext(Properties env) throws NamingException {
        return new InitialContext(env);
    }

    /**
     * Initializes the instance. This method is called by the constructors.
     * The supplied {@link Properties} object {@code env} is saved and used to create the
     * {@link javax.naming.InitialContext}.
     * <p> This method disables the JNDI cache ONLY for WebSphere by specifying property
     * com.ibm.websphere.naming.jndicache.cacheobject with string value "none".
     *
     * @param env Initial context properties.
     * @exception IllegalArgumentException if {@code env} is null.
     */
    private void init(Properties env) {
        ValidateArgument.notNull(env);

        myProperties = env;

        // This disables JNDI caching ONLY for WebSphere.
        myProperties.put("com.ibm.websphere.naming.jndicache.cacheobject", "none");
    }
}
