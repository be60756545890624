/*
 * Lazily created singleton that maps condition attribute names to the decorator that merges their
 * values, falling back to a default decorator for any name without its own entry.
 */
package com.nokia.oss.rulgui.ruledt.decorator;

import java.util.HashMap;
import java.util.Map;

public final class AttributeDecoratorFactory
{

    private static AttributeDecoratorFactory decoratorFactory;

    private static Map<String, AttributeDecorator> attributeDecoratorFactoryMap;

    private static final String DEFAULT_DECORATOR = "DefaultDecorator";

    private AttributeDecoratorFactory()
    {
        // The map is static and is filled only while it is still unset.
        if (attributeDecoratorFactoryMap == null)
        {
            buildDecoratorMap();
        }
    }

    private static void buildDecoratorMap()
    {
        attributeDecoratorFactoryMap = new HashMap<String, AttributeDecorator>();
        // Keys are attribute names: alarm type and severity get space-separated decorators, and
        // moClass gets one that builds an array.
        attributeDecoratorFactoryMap.put("alarmType", new AlarmTypeDecorator());
        attributeDecoratorFactoryMap.put("alarmSeverity", new SeverityDecorator());
        attributeDecoratorFactoryMap.put("moClass", new ObjectClassDecorator());
        attributeDecoratorFactoryMap.put(DEFAULT_DECORATOR, new DefaultDecorator());
    }

    public static AttributeDecoratorFactory getDefault()
    {
        if (decoratorFactory == null)
        {
            // Double-checked locking: the second null test stops two threads that both passed the
            // first test from each creating a factory.
            synchronized (AttributeDecoratorFactory.class)
            {
                if (decoratorFactory == null)
                {
                    decoratorFactory = new AttributeDecoratorFactory();
                }
            }
        }
        return decoratorFactory;
    }

    public AttributeDecorator getAttributeDecorator(final String attributeName)
    {
        AttributeDecorator decorator = attributeDecoratorFactoryMap.get(attributeName);
        if (decorator == null)
        {
            decorator = attributeDecoratorFactoryMap.get(DEFAULT_DECORATOR);
        }
        return decorator;
    }
}
