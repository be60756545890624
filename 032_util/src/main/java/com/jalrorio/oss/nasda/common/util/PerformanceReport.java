package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Tier2FileHelper;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.xml.OutputFormat;
import com.jalrorio.oss.nasda.common.xml.XMLWriter;
import com.jalrorio.oss.nasda.common.xml.XMLWriterImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Performance reports. There are two types of performance reports - opened and closed.
 * 
 * An <i>opened</i> performance report is active and storing measurements (time values) in memory.
 * Opened performance reports are factorized, instances are reused (a weak reference is hold).
 * <p>
 * All opened reports must have unique keys. The key consists of an <i>identifier</i> and an 
 * optional <i>category</i> (use a String or Enum). The category may indicate a method name 
 * (e.g. 'processMessage'), and the identifier may indicate the object on which the method is 
 * invoked (e.g. 'session12345').
 * <p>
 * Performance reports are created/obtained using the methods 
 * <code>newPerformanceReport(Object id)</code> or 
 * <code>newPerformanceReport(Object category, Object id)</code>.
 * <p>
 * Measurements are named time values. Use the <code>record</code> method to add a measurement.
 * <p>
 * A <i>closed</i> performance report is inactive, and contains a snapshot of the state of an 
 * opened performance report at the time it was closed. Opened report are typically used to collect 
 * measurements, and closed reports are the results of these collected measurements.
 * <p>
 * Use the <code>getPerformanceReports</code> method to get closed performance reports from a 
 * <code>Reports</code> object.
 */
public class PerformanceReport implements Serializable, Comparable<PerformanceReport> {

    // Public static, extended by opened performance report
    // --------------------------------------------------------------------------------------------
    
    /**
     * Gets the category. Returns null if no category was given.
     */
    public final Object getCategory() {
        return myKey.getCategory();
    }
    
    /**
     * Gets the id.
     */
    public final Object getId() {
        return myKey.getId();
    }

    /**
     * Gets all measurements.
     * <p>
     * Extended by the opened performance report.
     */
    public final Collection<Measurement> getMeasurements() {
        // Callers can never modify the measurements. On an opened report this is a list of clones,
        // so later records do not show up in it.
        return Collections.unmodifiableCollection(doGetMeasurements());
    }
    
    /**
     * Records a time measurement. Not supported by closed reports.
     * <p>
     * Extended by the opened performance report.
     */
    public void record(Object id, long time) {
        // Closed reports are snapshots, so they reject new measurements. OpenedPerformanceReport
        // overrides this.
        throw new UnsupportedOperationException();
    }
    
    /**
     * Gets the collective TOTAL OF all measured time values (excluding time not measured).
     * <p>
     * Extended by the opened performance report.
     */
    public long getAccumulatedTime() {
        return mySumTime;
    }
    
    /**
     * Gets a measurement by its id. The result may be null.
     * <p>
     * Extended by the opened performance report.
     */
    public Measurement getMeasurement(Object id) {
        ValidateArgument.notNull(id);
        return myMeasurementMap.get(id);
    }

    /**
     * Prints the report.
     */
    public String toString() {
        // Measurements are listed in their natural order. The standard deviation is printed only
        // when there are at least two samples.
        StringBuffer s = new StringBuffer(1000);
        s.append(mySumTime);
        s.append(" ms, ");
        myKey.toString(s);
        s.append('\n');
        List<Measurement> measurements = new ArrayList<Measurement>(myMeasurementMap.values());
        Collections.sort(measurements);
        for (Measurement m : measurements) {
            int cnt = m.getCount();
            s.append(" - ");
            s.append(m.getAccumulatedValue());
            s.append(" ms (");
            s.append(cnt);
            s.append("), \u03bc: ");
            append(s, m.getMean());
            s.append(" ms");
            if (cnt > 1) {
                s.append(", S: ");
                append(s, m.getStandardDeviation());
            }
            s.append(", ");
            s.append(m.getId());
            s.append('\n');
        }
        return s.toString();
    }

    /**
     * The category must be non-null here. The one-argument form is the only way to get a null
     * category.
     */
    public static PerformanceReport newPerformanceReport(Object category, Object id) {
        ValidateArgument.notNull(category);
        return newPerformanceReport(new Key(category, id));
    }
    
    public static PerformanceReport newPerformanceReport(Object id) {
        return newPerformanceReport(new Key(null, id));
    }
    
    /**
     * Creates and returns a snapshot of all performance reports having measurements.
     *
     * @param reset Whether the reports are reset
     */
    public static Reports getReports(boolean reset) {
        // The timestamp is taken before any report is closed, so it marks the start of the
        // snapshot.
        long time = System.currentTimeMillis();
        List<OpenedPerformanceReport> nonEmptyReports = getNonEmptyReports(reset);
        List<PerformanceReport> closedReports = new ArrayList<PerformanceReport>(nonEmptyReports.size());
        for (OpenedPerformanceReport openedReport : nonEmptyReports) {
            // Each report is closed under its own lock. A record arriving between the list copy
            // and this call still lands in the snapshot.
            closedReports.add(openedReport.getClosedPerformanceReport(reset));
        }
        return new Reports(theHost, time, closedReports);
    }

    /**
     * Two reports are equal only if the key, start time, sum and measurement map all match. This
     * stays consistent with hashCode, which uses the key alone.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PerformanceReport)) {
            return false;
        }
        PerformanceReport other = (PerformanceReport) o;
        return     myKey.equals(other.myKey)
                && myStartTime == other.myStartTime
                && myMeasurementMap.equals(other.myMeasurementMap)
                && mySumTime == other.mySumTime;
    }

    public final int hashCode() {
        return myKey.hashCode();
    }
    
    /**
     * Compares by accumulated time (descending order).
     */
    public int compareTo(PerformanceReport o) {
        // Sorts in descending order. For this=500 and o=200 the result is negative, so the 500
        // ms report comes first.
        return Long.compare(o.getAccumulatedTime(), getAccumulatedTime());
    }

    // For opened performance report
    // --------------------------------------------------------------------------------------------

    private PerformanceReport(Key key) {
        // An opened report starts with an empty map and the current time as its start time.
        ValidateArgument.notNull(key);
        myKey = key;
        resetMeasurements();
    }
    
    /**
     * A closed report takes ownership of the given map and never changes it.
     */
    private PerformanceReport(Key key, long startTime, Map<Object, Measurement> measurementMap, long sumTime) {
        ValidateArgument.notNull(key);
        ValidateArgument.notNull(measurementMap);
        myKey = key;
        myStartTime = startTime;
        myMeasurementMap = measurementMap;
        mySumTime = sumTime;
    }

    protected Collection<Measurement> doGetMeasurements() {
        return myMeasurementMap.values();
    }
    
    protected boolean hasMeasurements() {
        return !myMeasurementMap.isEmpty();
    }
    
    /**
     * A measurement is created on the first record for its id. The report sum grows with every
     * recorded value.
     */
    protected void doRecord(Object id, int time) {
        ValidateArgument.notNull(id);
        TimeMeasurement m = (TimeMeasurement) myMeasurementMap.get(id);
        if (m == null) {
            m = new TimeMeasurement(id);
            myMeasurementMap.put(id, m);
        }
        m.record(time);
        mySumTime += time;
    }
    
    // Private
    // --------------------------------------------------------------------------------------------
    
    private static final DecimalFormat DF_2 = new DecimalFormat("#.##");
    /**
     * Means below 0.1 get three decimals instead of two. For example, 0.0456 prints as "0.046" and
     * 12.3456 prints as "12.35".
     */
    private static final DecimalFormat DF_3 = new DecimalFormat("#.###");
    
    private final PerformanceReport.Key myKey;
    
    private long myStartTime;
    
    /**
     * Access to this collection must be synchronized.
     */
    private Map<Object, Measurement> myMeasurementMap;

    private long mySumTime;

    private static void append(StringBuffer s, double value) {
        s.append((value < 0.1 ? DF_3 : DF_2).format(value));
    }

    private void resetMeasurements() {
        // This replaces the map instead of clearing it, because a reset hands the old map to the
        // closed snapshot.
        myStartTime = System.currentTimeMillis();
        myMeasurementMap = new HashMap<Object, Measurement>();
        mySumTime = 0;
    }
    
    /**
     * The same key yields the same instance only while that report is still strongly reachable.
     * Once it is collected, a fresh empty report is created.
     */
    private static PerformanceReport newPerformanceReport(PerformanceReport.Key key) {
        OpenedPerformanceReport report = null;
        synchronized (theReportByKey) {
            WeakReference<OpenedPerformanceReport> refReport = theReportByKey.get(key);
            if (refReport != null) {
                report = refReport.get();
            }
            if (report == null) {
                report = new OpenedPerformanceReport(key);
                // The value must stay a weak reference. The report holds its Key strongly, so a
                // strong value would keep the WeakHashMap key alive forever.
                theReportByKey.put(key, new WeakReference<OpenedPerformanceReport>(report));
            }
        }
        return report;
    }
    
    /**
     * Creates a closed snapshot of this report, optionally resetting this report.
     */
    protected synchronized PerformanceReport getClosedPerformanceReport(boolean reset) {
        
        // Backup state
        long startTime = myStartTime;
        long sumTime = mySumTime;
        Map<Object, Measurement> measurementMap;
        
        if (reset) {
            // The live map is handed over without copying. This is safe only because
            // resetMeasurements installs a new map instead of clearing this one.
            measurementMap = myMeasurementMap;
            resetMeasurements();
        }
        else {
            // Copy entries
            Collection<Measurement> measurements = doGetMeasurements();
            // On an opened report, doGetMeasurements returns clones. The snapshot therefore shares
            // no Measurement objects with the live report.
            measurementMap = new HashMap<Object, Measurement>(measurements.size() * 2);
            for (Measurement m : measurements) {
                measurementMap.put(m.getId(), m);
            }
        }
        
        return new PerformanceReport(myKey, startTime, measurementMap, sumTime);
    }
    
    private static void addNonEmptyReport(OpenedPerformanceReport specializedReport) {
        synchronized (theNonEmptyReports) {
            theNonEmptyReports.add(specializedReport);
        }
    }
    
    private static List<OpenedPerformanceReport> getNonEmptyReports(boolean reset) {
        List<OpenedPerformanceReport> nonEmptyReports;
        synchronized (theNonEmptyReports) {
            // The list is copied under the lock, so callers iterate without holding it. When reset
            // is true, the list is cleared in the same critical section.
            nonEmptyReports = new ArrayList<OpenedPerformanceReport>(theNonEmptyReports);            
            if (reset) {
                theNonEmptyReports.clear();
            }
        }
        return nonEmptyReports;
    }
    
    // Inner classes and constants
    // --------------------------------------------------------------------------------------------
    
    private static InetAddress theHost;
    
    private static final Map<Key, WeakReference<OpenedPerformanceReport>> theReportByKey =
            new WeakHashMap<Key, WeakReference<OpenedPerformanceReport>>();
    /**
     * This list holds strong references. Any report with measurements stays alive until a reset
     * removes it, even after its users drop it.
     */
    private static final List<OpenedPerformanceReport> theNonEmptyReports =
            new ArrayList<OpenedPerformanceReport>();
    
    private static final class OpenedPerformanceReport extends PerformanceReport {
        
        /**
         * The sum is a long, so it is read under the same lock that record uses.
         */
        public synchronized long getAccumulatedTime() {
            return super.getAccumulatedTime();
        }
        
        public synchronized Measurement getMeasurement(Object id) {
            TimeMeasurement m = (TimeMeasurement) super.getMeasurement(id);
            if (m != null) {
                // Callers get a copy, so later records do not change the returned object.
                m = (TimeMeasurement) m.clone();
            }
            return m;
        }
        
        public synchronized void record(Object id, long time) {
            ValidateArgument.notNull(id);
            // A report joins the non-empty list only on its transition from empty. That happens on
            // the first record after creation or after a reset, so it is never added twice in
            // between.
            if (!hasMeasurements()) {
                addNonEmptyReport(this);
            }
            // Negative times are clamped to 0, so TimeMeasurement's negative check is never
            // triggered from here.
            doRecord(id, time > 0 ? (int) time : 0);
        }
        
        public synchronized String toString() {
            return super.toString();
        }
        
        OpenedPerformanceReport(PerformanceReport.Key key) {
            super(key);
        }
        
        protected synchronized Collection<Measurement> doGetMeasurements() {
            Collection<Measurement> values = super.doGetMeasurements();
            Collection<Measurement> clonedValues = new ArrayList<Measurement>(values.size());
            for (Measurement m : values) {
                clonedValues.add((Measurement) ((TimeMeasurement) m).clone());
            }
            return clonedValues;
        }
        
        private static final long serialVersionUID = 1L;
    }
    
    private static final class TimeMeasurement extends MeasurementImpl {
        
        public TimeMeasurement(Object id) {
            super(id, "time", "ms");
        }
        
        /**
         * Only non-negative values are accepted.
         */
        public void record(int value) {
            if (value < 0) {
                throw new IllegalArgumentException();
            }
            super.record(value);
        }

        private static final long serialVersionUID = 1L;
    }
    
    /**
     * Key of a performance report, consisting of an id and an optional category.
     * We use an instance of this thing for keying the WeakHashMap with performance reports.
     */
    static final class Key implements Serializable {
        
        public Object getCategory() {
            return myCategory;
        }

        public Object getId() {
            return myId;
        }
        
        public boolean equals(Object o) {
            return o == this || (o instanceof Key && equalsInstance((Key) o));
        }

        /**
         * A null category contributes 0. The id is never null, because the constructor rejects it.
         */
        public final int hashCode() {
            int c1 = myCategory != null ? myCategory.hashCode() : 0;
            int c2 = myId.hashCode();
            return c1 * 31 + c2;
        }

        public String toString() {
            StringBuffer s = new StringBuffer(1000);
            toString(s);
            return s.toString();
        }

        void toString(StringBuffer s) {
            if (myCategory != null) {
                s.append(myCategory);
                s.append(": ");
            }
            s.append(myId);
        }
        
        Key(Object category, Object id) {
            // The id is mandatory; the category may be null.
            ValidateArgument.notNull(id);
            myCategory = category;
            myId = id;
        }
        
        private boolean equalsInstance(Key other) {
            return (myCategory != null ? myCategory.equals(other.myCategory) : other.myCategory == null)
                     && myId.equals(other.myId);
        }
        
        /**
         * Ids that are not Serializable are written as their toString. After deserialization, such
         * a key holds a String and does not equal the original key.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            writeId(out, myCategory);
            writeId(out, myId);
        }
        
        /**
         * Fields must be read in the same order writeObject wrote them.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            myCategory = in.readObject();
            myId = in.readObject();
        }
        
        private void writeId(ObjectOutputStream out, Object id) throws IOException {
            if (id != null && !(id instanceof Serializable)) {
                id = id.toString();
            }
            out.writeObject(id);
        }

        /** Not final due to readObject */
        private Object myCategory;
        
        /** Not final due to readObject */
        private Object myId;
        
        private static final long serialVersionUID = 1L;
    }
    
    /**
     * Immutable
     */
    public static final class Reports implements Serializable {

        public InetAddress getHost() {
            return myHost;
        }
        
        public long getTime() {
            return myTime;
        }
        
        public Collection<PerformanceReport> getPerformanceReports() {
            return Collections.unmodifiableCollection(myReports);
        }
        
        public boolean hasReports() {
            return !myReports.isEmpty();
        }
        
        public void print(PrintWriter out) {
            
            // The host is null if the local host lookup failed, and then prints as "null".
            out.println("Performance reports - Host: " + myHost + ", Time: " + new Date(myTime));
            out.println("(\u03bc = mean, S = standard deviation)");
            out.println();
            
            List<PerformanceReport> sortedReports = new ArrayList<PerformanceReport>(myReports);
            // The copy is sorted so the stored list keeps its order. Reports with the largest
            // accumulated time come first.
            Collections.sort(sortedReports);
            
            long totalTime = 0L;
            for (PerformanceReport report : sortedReports) {
                out.print(report);
                out.println();
                totalTime += report.getAccumulatedTime();
            }
            
            // The total is the sum of the report sums. Time not covered by any measurement is not
            // included.
            out.println("Total time: " + totalTime + " ms");
        }
        
        public void write(OutputStream out) {
            try {
                XMLWriter xml = new XMLWriterImpl(out, new OutputFormat("UTF-8", false));
                xml.startDocument();
                xml.processingInstruction("xml-stylesheet", "type='text/xsl' href='perfreport.xsl'");
                xml.startElement("reports");
                
                for (PerformanceReport report : myReports) {
                    Object category = report.getCategory();
                    
                    xml.startElement("report");
                    if (category != null) {
                        xml.attribute("category", category.toString());
                    }
                    xml.attribute("id", report.getId().toString());
                    xml.attribute("sum", Long.toString(report.getAccumulatedTime()));
                    
                    for (Measurement m : report.getMeasurements()) {
                        int cnt = m.getCount();
                        
                        xml.startElement("measurement");
                        xml.attribute("id", m.getId().toString());
                        xml.attribute("sum", Long.toString(m.getAccumulatedValue()));
                        xml.attribute("n", Integer.toString(cnt));
                        xml.attribute("mean", Double.toString(m.getMean()));
                        xml.attribute("min", Integer.toString(m.getMin()));
                        xml.attribute("max", Integer.toString(m.getMax()));
                        if (cnt > 1) {
                            xml.attribute("S", Double.toString(m.getStandardDeviation()));
                        }
                        xml.endElement();
                    }
                    xml.endElement();
                }
                
                xml.endElement();
                xml.endDocument();
            }
            catch (Exception e) {
                // Checked exceptions from the XML writer are rethrown unchecked, because write
                // declares none.
                throw new RuntimeException(e);
            }
        }
        
        Reports(InetAddress host, long time, List<PerformanceReport> reports) {
            myHost = host;
            myTime = time;
            // The list is stored as given. getReports always passes a freshly built list.
            myReports = reports;
        }

        private final InetAddress myHost;

        private final long myTime;

        private final List<PerformanceReport> myReports;

        private static final long serialVersionUID = 1L;
    }

    static {
        
        // Get the host
        try {
            // theHost stays null if the local host cannot be resolved.
            theHost = InetAddress.getLocalHost();
        }
        catch (UnknownHostException e) {
            // Host stays unknown
        }
        
        // Preload classes needed by the shutdown hook
        Class<?>[] preload = {
                Reports.class,
                XMLWriterImpl.class,
        };
        preload.toString();
        
        // Perform a shutdown dump, if there are any performance reports
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                // A reset snapshot is taken. Only reports that have measurements at this point get
                // written.
                Reports reports = getReports(true);
                if (reports.hasReports()) {
                    File logDir = Tier2FileHelper.getLogDir();
                    // Reports does not override hashCode, so the file name uses the identity hash
                    // of this snapshot.
                    String filename = "perfreport." + reports.hashCode() + ".xml";
                    try {
                        FileOutputStream out = new FileOutputStream(new File(logDir, filename));
                        reports.write(out);
                        out.close();
                    }
                    catch (Exception e) {
                        // Shouldn't fail, but let's not bother if they do
                        e.printStackTrace(System.out);
                    }
                }
            }
        });
    }

    private static final long serialVersionUID = 1L;
}
