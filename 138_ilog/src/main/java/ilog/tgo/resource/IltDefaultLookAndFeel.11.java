package ilog.tgo.resource;
import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltCardBaseRenderer;
import ilog.tgo.graphic.renderer.IltCardCarrierBaseRenderer;
import ilog.tgo.graphic.renderer.IltLedBaseRenderer;
import ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltLogicalBaseRenderer;
import ilog.tgo.graphic.renderer.IltShelfBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyImageBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltTinyLinkBaseRenderer;
import java.util.logging.Level;

/**
 * Fills the shared defaults table with label keys, renderer factories and flags for each object
 * family. The key strings are what lookups match on, so renaming a key changes what callers find.
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel {

    /**
     * Every install method writes through this field, so it must be set before any of them runs;
     * otherwise the first put throws NullPointerException.
     */
    private IlpDefaults defaults;

    /**
     * Internal helper, installs LED (Light Emitting Diode) Type Settings.
     */
    private void installLedTypeSettings()
    {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Led Type settings");

        // Each "<Name>.Label" key here pairs with a "<Name>.Renderer" key registered below, so
        // renaming a LED type means changing both keys.
        defaults.put("Led.Type.Circular.Label", "ilog.tgo.LED_Type_Circular");
        defaults.put("Led.Type.CircularShape.Label", "ilog.tgo.LED_Type_CircularShape");
        defaults.put("Led.Type.CircularFlat.Label", "ilog.tgo.LED_Type_CircularFlat");
        defaults.put("Led.Type.Rectangular.Label", "ilog.tgo.LED_Type_Rectangular");
        defaults.put("Led.Type.RectangularShape.Label", "ilog.tgo.LED_Type_RectangularShape");
        defaults.put("Led.Type.HardDisk_A.Label", "ilog.tgo.LED_Type_HardDisk_A");
        defaults.put("Led.Type.HardDiskPwr_A.Label", "ilog.tgo.LED_Type_HardDiskPwr_A");
        defaults.put("Led.Type.Power_A.Label", "ilog.tgo.LED_Type_Power_A");
        defaults.put("Led.Type.HardDisk_B.Label", "ilog.tgo.LED_Type_HardDisk_B");
        defaults.put("Led.Type.HardDiskPwr_B.Label", "ilog.tgo.LED_Type_HardDiskPwr_B");
        defaults.put("Led.Type.Power_B.Label", "ilog.tgo.LED_Type_Power_B");

        // Create the Renderer...
        {
            // Each createValue call builds a new renderer, and the factory keeps no instance, so
            // two callers never share one renderer through this factory.
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLedBaseRenderer.Circular();
                }
            };
            defaults.put("Led.Type.Circular.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    // This boolean is the only difference from the RectangularShape entry, which
                    // passes false to the same class.
                    return new IltLedBaseRenderer.Simple(true);
                }
            };
            defaults.put("Led.Type.CircularShape.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLedBaseRenderer.CircularFlat();
                }
            };
            defaults.put("Led.Type.CircularFlat.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLedBaseRenderer.Rectangular();
                }
            };
            defaults.put("Led.Type.Rectangular.Renderer", factory);
        }

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLedBaseRenderer.Simple(false);
                }
            };
            defaults.put("Led.Type.RectangularShape.Renderer", factory);
        }

        // The _A entries pass one off image, while the matching _B entries below add an on image;
        // all six pass 32.
        IltLedImageBaseRendererFactory hardDiskRFactory = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskoff.png", 32);
        defaults.put("Led.Type.HardDisk_A.Renderer", hardDiskRFactory);

        IltLedImageBaseRendererFactory powerRFactory = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskpoweroff.png", 32);
        defaults.put("Led.Type.HardDiskPwr_A.Renderer", powerRFactory);

        IltLedImageBaseRendererFactory powerRFactory1 = new IltLedImageBaseRendererFactory("ilog/tgo/led_poweroff.png", 32);
        defaults.put("Led.Type.Power_A.Renderer", powerRFactory1);


        // Uses the same off image as HardDisk_A, so a renamed image path has to be changed in both
        // places.
        IltLedImageBaseRendererFactory hardDiskRFactory1 = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskoff.png", "ilog/tgo/led_harddiskon.png", 32);
        defaults.put("Led.Type.HardDisk_B.Renderer", hardDiskRFactory1);

        IltLedImageBaseRendererFactory powerRFactory2 = new IltLedImageBaseRendererFactory("ilog/tgo/led_harddiskpoweroff.png", "ilog/tgo/led_harddiskpoweron.png", 32);
        defaults.put("Led.Type.HardDiskPwr_B.Renderer", powerRFactory2);

        IltLedImageBaseRendererFactory powerRFactory3 = new IltLedImageBaseRendererFactory("ilog/tgo/led_poweroff.png", "ilog/tgo/led_poweron.png", 32);
        defaults.put("Led.Type.Power_B.Renderer", powerRFactory3);

    }

    /**
     * Internal helper, installs Shelf Type Settings.
     */
    private void installShelfTypeSettings()
    {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Shelf Type settings");

        defaults.put("Shelf.Type.Standard.Label", "ilog.tgo.Shelf_Type_Standard");

        // Create the Renderer...
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltShelfBaseRenderer.Standard();
                }
            };
            defaults.put("Shelf.Type.Standard.Renderer", factory);
        }

        // The computed arguments evaluate to 8 * 16 + 12 = 140 and 8 * 20 + 10 = 170.
        IltTinyImageBaseRendererFactory tinyFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_shelf.png", 0xFF, 8 * 16 + 12, 8 * 20 + 10, false);
        defaults.put("Shelf.TinyType.Standard.Renderer", tinyFactory);
    }

    /**
     * Internal helper, installs Card Type Settings.
     */
    private void installCardTypeSettings()
    {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Card Type settings");

        defaults.put("Card.Type.Standard.Label", "ilog.tgo.Card_Type_Standard");
        defaults.put("Card.Type.EmptySlot.Label", "ilog.tgo.Card_Type_EmptySlot");

        IltBaseRendererFactory std = new IltBaseRendererFactory() {
            public IltBaseRenderer createValue() {
                return new IltCardBaseRenderer.Standard();
            }
        };

        defaults.put("Card.Type.Standard.Renderer", std);


        IltBaseRendererFactory empSlot = new IltBaseRendererFactory() {
            public IltBaseRenderer createValue() {
                return new IltCardBaseRenderer.EmptySlot();
            }
        };

        defaults.put("Card.Type.EmptySlot.Renderer", empSlot);


        // The card, empty slot and card carrier tiny factories pass identical numeric arguments
        // and differ only in the image, so change the numbers in all three to keep them alike.
        IltTinyImageBaseRendererFactory tinyCardFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_card.png", 0xDD, 0x2, 206, false);
        defaults.put("Card.TinyType.Standard.Renderer", tinyCardFactory);


        IltTinyImageBaseRendererFactory tinyEmptySlotFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_slot.png", 0xDD, 0x2, 206, false);
        defaults.put("Card.TinyType.EmptySlot.Renderer", tinyEmptySlotFactory);

    }

    /**
     * Internal helper, installs Card Carrier Type Settings.
     */
    private void installCardCarrierTypeSettings()
    {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Card Carrier Type settings");

        defaults.put("CardCarrier.Type.Standard.Label", "ilog.tgo.CardCarrier_Type_Standard");

        // Standard Renderer
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltCardCarrierBaseRenderer.Standard();
                }
            };
            defaults.put("CardCarrier.Type.Standard.Renderer", factory);
        }

        IltTinyImageBaseRendererFactory tinyFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_card_carrier.png", 0xDD, 0x2, 206, false);
        defaults.put("CardCarrier.TinyType.Standard.Renderer", tinyFactory);
    }

    /**
     * Internal helper, installs "Logical" Type Settings.
     */
    private void installLogicalTypeSettings()
    {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Logical Type settings");

        // Standard Renderer
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltLogicalBaseRenderer();
                }
            };
            // Unlike the other families, the logical type registers only a renderer and no label
            // key.
            defaults.put("Object.LogicalType.Standard.Renderer", factory);
        }
    }

    /**
     * Internal helper. Installs Tiny Type Settings.
     */
    private void installTinyTypeSettings()
    {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Tiny Type settings");

        // Standard Renderer
        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltTinyBaseRenderer(14, 14);
                }
            };
            defaults.put("Object.TinyType.Standard.Renderer", factory);
        }

        {
            // Link, LinkSet and LinkBundle each get their own key and factory even though all
            // three build the same renderer class, since each key is looked up on its own.
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltTinyLinkBaseRenderer();
                }
            };
            defaults.put("Link.TinyType.Standard.Renderer", factory);
        }

        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltTinyLinkBaseRenderer();
                }
            };
            defaults.put("LinkSet.TinyType.Standard.Renderer", factory);
        }

        {
            IltBaseRendererFactory factory = new IltBaseRendererFactory() {
                public IltBaseRenderer createValue() {
                    return new IltTinyLinkBaseRenderer();
                }
            };
            defaults.put("LinkBundle.TinyType.Standard.Renderer", factory);
        }


        // The antenna and BTS factories share the same arguments, with 3 * 16 = 48 and 10 * 16 + 9
        // = 169, and differ only in the image.
        IltTinyImageBaseRendererFactory bTSAAntennaFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_antenna.png", 0xFF, 3 * 16, 10 * 16 + 9, false);
        defaults.put("BTSAntenna.TinyType.Standard.Renderer", bTSAAntennaFactory);

        IltTinyImageBaseRendererFactory bTSFactory = new IltTinyImageBaseRendererFactory("ilog/tgo/tiny_bts.png", 0xFF, 3 * 16, 10 * 16 + 9, false);
        defaults.put("BTS.TinyType.Standard.Renderer", bTSFactory);
    }

    /**
     * Internal helper. Installs Graphic Performance optimizations.
     */
    private void installGraphicPerformanceSettings()
    {
        IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Graphic Performance optimizations");

        // These flags are stored as the String "true", not as Boolean.TRUE.
        defaults.put("OffscreenCache.Polygon", "true");
        defaults.put("OffscreenCache.BTS", "true");
    }

}
