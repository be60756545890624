/*
 * Holds the decoration type to display for a numeric state and one mapping object per decoration
 * type, kept in a table keyed by that type. The type defaults to Gauge and is set independently of
 * the mappings, so getType may name a type whose mapping getter returns null.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;

import java.util.Hashtable;

public class IltNumericStateMapping
{
  public void setType(IltDecorationType type)
  { this.type = type;
  }

  public void setGaugeMapping(IltGaugeMapping gaugeMapping)
  { mappings.put(IltDecorationType.Gauge, gaugeMapping);
  }

  public void setChartMapping(IltChartMapping chartMapping)
  { mappings.put(IltDecorationType.Chart, chartMapping);
  }

  /**
   * Setting a counter mapping also registers its legend keys. Hashtable rejects null values, so
   * each of these setters throws on a null mapping.
   */
  public void setCounterMapping(IltCounterMapping counterMapping)
  { mappings.put(IltDecorationType.Counter, counterMapping);
    counterMapping.registerLegendKeys();
  }

  public void setIconMapping(IltIconMapping iconMapping)
  { mappings.put(IltDecorationType.Icon, iconMapping);
  }

  public IltDecorationType getType()
  { return type;
  }

  public IltGaugeMapping getGaugeMapping()
  { return (IltGaugeMapping)mappings.get(IltDecorationType.Gauge);
  }

  public IltChartMapping getChartMapping()
  { return (IltChartMapping)mappings.get(IltDecorationType.Chart);
  }

  public IltCounterMapping getCounterMapping()
  { return (IltCounterMapping)mappings.get(IltDecorationType.Counter);
  }

  public IltIconMapping getIconMapping()
  { return (IltIconMapping)mappings.get(IltDecorationType.Icon);
  }

  private IltDecorationType type = IltDecorationType.Gauge;
  private Hashtable mappings = new Hashtable(3);
}
