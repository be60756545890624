/*
 * Plain mutable holder for the settings of a background: a source URL, tile height and width, and
 * flags for threading, load-on-demand, visibility and map theming. Every property uses a wrapper
 * type, so each one reads as null until its setter runs, which lets a consumer tell an unset value
 * from an explicit false or zero. No setter validates, converts or range-checks its argument.
 */
package ilog.cpl.graph.background.css;

public class IlpBackgroundCSSConfiguration {
    /**
     * Kept as a String rather than a URL, so nothing parses or checks it here.
     */
    private String url;
    private Integer tileHeight;
    private Integer tileWidth;
    private Boolean threaded;
    private Boolean loadOnDemand;
    private Boolean visible;
    private Boolean mapThemed;
    
    public Boolean getThreaded() {
        return threaded;
    }

    public void setThreaded(Boolean threaded) {
        this.threaded = threaded;
    }

    public Boolean getLoadOnDemand() {
        return loadOnDemand;
    }

    public void setLoadOnDemand(Boolean loadOnDemand) {
        this.loadOnDemand = loadOnDemand;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getTileHeight() {
        return tileHeight;
    }

    public void setTileHeight(Integer tileHeight) {
        this.tileHeight = tileHeight;
    }

    public Integer getTileWidth() {
        return tileWidth;
    }

    public void setTileWidth(Integer tileWidth) {
        this.tileWidth = tileWidth;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getMapThemed() {
        return mapThemed;
    }

    public void setMapThemed(Boolean mapThemed) {
        this.mapThemed = mapThemed;
    }
    
   
}
