package ilog.tgo.graphic.internal;

import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltAbstractShelfBase;
import ilog.tgo.graphic.internal.base.IltNetworkElementBase;
import ilog.tgo.graphic.internal.decoration.IltPlinthRectangle;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltObject;
import ilog.util.internal.IlAVector;
import ilog.views.IlvManager;

import java.awt.Color;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

/**
 * Propriétés d'un objet de blinking.
 */
public class IltBlinking {

	/**
	 * The blink thread loops only while this is true. Deactivate clears it, so the thread ends
	 * after its current cycle.
	 */
	public static boolean isBlinking = false;

	public static boolean showAlarmNumbers;

	public static IltAlarm.Severity minSeverity;

	// Couleurs utilisées pour le Blinking.

	public static boolean isOnOff = true;

	public Color altColor;

	public Color altBrightColor;

	public Color altDarkColor;

	public Color altColor2;

	public Color altBrightColor2;

	public Color altDarkColor2;

	public static boolean verbose = false;

	/**
	 * Stays null until Activate runs, so registering a blinking object before then throws
	 * NullPointerException.
	 */
	public static HashSet<IltCompositeGraphic> allBlinkingObjects;

	// permet de capter les nouveaux objets ajoute en cours de blink, pour leur de changer couleurs immédiatement.
	private static HashSet<IltCompositeGraphic> pendingBlinkingObjects;

	/**
	 * Only network element bases, plinth rectangles and shelf bases reload their palette. A null
	 * manager skips region invalidation; this is used for composites that have no manager.
	 */
	public static void ChangeColors(IltCompositeGraphic cg, final IlvManager manager) {
		cg.apply(new IltcApplyToElement() {

			@Override
			public void apply(IltcGraphicElement element) {
				if (element instanceof IltNetworkElementBase ||
						element instanceof IltPlinthRectangle ||
						element instanceof IltAbstractShelfBase) {
					((IltGraphicElement) element).initPaletteResources();
					if (manager != null) {
						cg.invalidateRegion(element);
					}
				}
			}
		});
	}

	/** Change les couleurs des objets composites. */
	public static void ChangeColors(IltCompositeGraphic cg) {
		if (!cg.isVisible()) {
			return;
		}
		IltcCompositeManager cm = cg.getManager();
		if (cm == null) {
			return;
		}
		IlvManager m = cm.getManager();
		if (m == null) {
			return;
		}

		// Holding the tree lock and bracketing with initReDraws/reDrawViews makes all invalidated
		// regions repaint at once. The finally block still flushes the redraw if recoloring
		// throws.
		synchronized (m.getTreeLock()) {
			m.initReDraws();
			try {
				ChangeColors(cg, m);
			} finally {
				m.reDrawViews();
			}
		}
	}

	private static void traceBlinking(String message, IltCompositeGraphic cg) {
		System.out.println("IltBlinking: " + message + " " + cg + ", visible=" + cg.isVisible() + ", root=" + (cg.getHierarchyRoot() == null ? "empty" : "tree") + ", manager=" + cg.getManager());
	}

	/** Active le thread de blink. */
	public static void Activate() {
		// Replaces the set, so objects registered under an earlier activation are no longer
		// tracked.
		allBlinkingObjects = new HashSet<IltCompositeGraphic>();
		pendingBlinkingObjects = null;
		isBlinking = true;
	}

	/** Désactive le thread de blink. */
	public static void Deactivate() {
		isBlinking = false;
	}

	private static synchronized void addBlinkingObject(IltCompositeGraphic cg) {
		allBlinkingObjects.add(cg);
		// The field is read once into a local because AllChangeColors swaps it and sets it to null
		// on the blink thread.
		HashSet<IltCompositeGraphic> pbo = pendingBlinkingObjects;
		if (pbo != null) {
			pbo.add(cg);
		}
	}

	private static synchronized void removeBlinkingObject(IltCompositeGraphic cg) {
		allBlinkingObjects.remove(cg);
		HashSet<IltCompositeGraphic> pbo = pendingBlinkingObjects;
		if (pbo != null) {
			pbo.remove(cg);
		}
	}

	/** Ajoute ou retire l'objet des objets clignotants selon qu'il est visible ou non.
	 */
	public static void NoteSetVisible(IltCompositeGraphic cg, boolean visible) {
		if (visible) {
			if (verbose) {
				traceBlinking("SetVisible adding", cg);
			}
			addBlinkingObject(cg);
		} else {
			if (verbose) {
				traceBlinking("SetVisible removing", cg);
			}
			removeBlinkingObject(cg);
		}
	}

	/** Retourne les données de blinking de l'objet composite.  */
	public static IltBlinking GetBlinkData(IltCompositeGraphic cg) {
		return cg.getBlinkingData();
	}

	/**
	 * Positionne les données de blinking de l'objet composite.
	 */
	public static void SetBlinkData(IltCompositeGraphic cg, IltBlinking blinkData) {
		// Only a change from no data to data registers the object, and only the reverse change
		// unregisters it. Replacing existing data just recolors. An object without a manager is
		// never added to the set here.
		IltBlinking old = cg.getBlinkingData();
		if (blinkData != null) {
			if (old != null) {
				// Already blinking... Keep going for the time being.
				cg.setBlinkingData(blinkData);
				// Only change colors if already in manager.
				if (cg.getManager() != null) {
					ChangeColors(cg);
				}
			} else {
				// Start of blinking
				cg.setBlinkingData(blinkData);
				// Only change colors if already in manager.
				if (cg.getManager() != null) {
					if (verbose) {
						traceBlinking("StartBlinking adding", cg);
					}
					addBlinkingObject(cg);
					ChangeColors(cg);
				}
			}
		} else {
			if (old != null) {
				// End of blinking
				cg.setBlinkingData(null);
				// Only change colors if already in manager.
				if (cg.getManager() != null) {
					if (verbose) {
						traceBlinking("StopBlinking removing", cg);
					}
					removeBlinkingObject(cg);
					ChangeColors(cg);
				}
			}
		}
	}

	/**
	 * Composites are grouped by IlvManager so each manager is locked and repainted once per batch.
	 * Composites with no manager are recolored afterwards without invalidation.
	 */
	private static void changeColorsForObjects(HashSet<IltCompositeGraphic> set) {
		// sort the objects by managers
		IlAVector managerll = new IlAVector();
		Vector<IltCompositeGraphic> unsorted = new Vector<IltCompositeGraphic>();
		IltCompositeGraphic[] objects;
		synchronized (IltBlinking.class) {
			objects = set.toArray(new IltCompositeGraphic[set.size()]);
		}
		for (IltCompositeGraphic cg : objects) {
			// Ignore objects that have become invisible in the meantime.
			if (cg.isVisible()) {
				IltcCompositeManager cm = cg.getManager();
				if (cm != null) {
					IlvManager m = cm.getManager();
					if (m != null) {
						Vector<IltCompositeGraphic> v = (Vector<IltCompositeGraphic>) managerll.get(m);
						if (v == null) {
							v = new Vector<IltCompositeGraphic>();
							managerll.put(m, v);
						}
						v.addElement(cg);
					} else {
						unsorted.addElement(cg);
					}
				} else {
					unsorted.addElement(cg);
				}
			} else {
				System.out.println("IltBlinking: seen invisible object " + cg);
			}
		}
		Enumeration e = managerll.keys();
		Enumeration ve = managerll.elements();
		while (e.hasMoreElements()) {
			IlvManager m = (IlvManager) e.nextElement();
			Vector<IltCompositeGraphic> v = (Vector<IltCompositeGraphic>) ve.nextElement();
			synchronized (m.getTreeLock()) {
				m.initReDraws();
				try {
					int n = v.size();
					for (IltCompositeGraphic cg : v) {
						// Check for composites that have moved to another manager
						IltcCompositeManager cm = cg.getManager();
						// The composite may have moved to another manager since grouping. It is
						// skipped so it is not recolored under the wrong manager's lock.
						if (cm != null && cm.getManager() == m) {
							ChangeColors(cg, m);
						}
					}
				} finally {
					m.reDrawViews();
				}
			}
		}

		int n = unsorted.size();
		for (int i = 0; i < n; i++) {
			IltCompositeGraphic cg = unsorted.elementAt(i);
			if (verbose)
				traceBlinking("Unsorted", cg);
			ChangeColors(cg, null);
		}
	}

	/** Change toutes les couleurs des objets composites. */
	public static void AllChangeColors() {
		// Objects added during a pass collect in the pending set and get their own pass. The loop
		// repeats until a pass adds nothing. Afterwards the set is set to null so additions stop
		// being recorded.
		IltBlinking.pendingBlinkingObjects = new HashSet<IltCompositeGraphic>();
		HashSet<IltCompositeGraphic> current = IltBlinking.allBlinkingObjects;
		int nTimes = 1;
		while (!current.isEmpty()) {
			if (verbose) {
				System.out.println("IltBlinking AllChangeColors start " + nTimes + " (" + current.size() + " objects)");
			}
			changeColorsForObjects(current);
			if (verbose) {
				System.out.println("IltBlinking AllChangeColors end " + nTimes);
			}
			current = IltBlinking.pendingBlinkingObjects;
			IltBlinking.pendingBlinkingObjects = new HashSet<IltCompositeGraphic>();
			nTimes += 1;
		}
		IltBlinking.pendingBlinkingObjects = null;
	}

	/** Clear blinking data from all objects.
	 * Including those added during clean up. */
	public static void ClearObjects() {
		// Both the main set and the pending set lose their blinking data, and each object with a
		// manager gets its graphic recomputed.
		HashSet<IltCompositeGraphic> pbo = IltBlinking.pendingBlinkingObjects;
		for (IltCompositeGraphic cg : allBlinkingObjects) {
			cg.setBlinkingData(null);
			if (pbo != null) {
				pbo.remove(cg);
			}
			if (cg.getManager() != null) {
				IltObject.FromGraphic(cg).computeGraphic(cg.getManager());
			}
		}
		allBlinkingObjects.clear();
		if (pbo != null) {
			// These are objects registered during a color pass and not already cleared above.
			for (IltCompositeGraphic cg : pbo) {
				cg.setBlinkingData(null);
				if (cg.getManager() != null) {
					IltObject.FromGraphic(cg).computeGraphic(cg.getManager());
				}
			}
			pbo.clear();
			IltBlinking.pendingBlinkingObjects = null;
		}
	}

	// BlinkThread
	public static class BlinkThread extends Thread {

		private long onPeriod;
		private long offPeriod;

		/**
		 * Constructor.
		 * @param onPeriod Période de clignotement des objets (en mili-secondes).
		 * @param offPeriod Période d'interruption avant recommencement du clignotement des objets (en mili-secondes).
		 */
		public BlinkThread(long onPeriod, long offPeriod) {
			this.onPeriod = onPeriod;
			this.offPeriod = offPeriod;
		}

		public synchronized long getOnPeriod() {
			return onPeriod;
		}

		public synchronized long getOffPeriod() {
			return offPeriod;
		}

		public synchronized void setPeriods(long onPeriod, long offPeriod) {
			this.onPeriod = onPeriod;
			this.offPeriod = offPeriod;
		}

		@Override
		public void run() {
			if (verbose) {
				System.out.println("Starting BlinkThread.");
			}
			while (isBlinking) {
				try {
					// Turn off blinking objects
					long millisonPeriod = getOnPeriod();
					long millisOffPeriod = getOffPeriod();
					// Periods are read once per cycle, so setPeriods takes effect from the next
					// cycle. Objects show the "on" look for onPeriod ms, then the "off" look for
					// offPeriod ms.
					Thread.currentThread().sleep(millisonPeriod);
					isOnOff = false;
					AllChangeColors();

					// Turn on blinking objects
					Thread.currentThread().sleep(millisOffPeriod);
					isOnOff = true;
					AllChangeColors();
				} catch (InterruptedException ie) {
					if (verbose) {
						System.out.println("BlinkThread interrupted.");
					}
				}
			}

			if (verbose) {
				System.out.println("Ending BlinkThread.");
			}
		}

	}
}
