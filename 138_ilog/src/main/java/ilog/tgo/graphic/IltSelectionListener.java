/*
 * A listener declaring three selection callbacks: series begin, each change event and series end.
 */
package ilog.tgo.graphic;

public interface IltSelectionListener {

    void selectionEventSeriesBegin();

    void selectionChanged(IltSelectionEvent iltSelectionEvent1);

    void selectionEventSeriesEnd();
}
