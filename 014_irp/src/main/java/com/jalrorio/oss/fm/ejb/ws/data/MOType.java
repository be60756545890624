package com.jalrorio.oss.fm.ejb.ws.data;

/**
 * Kinds of managed object a search criterion applies to.
 */
public enum MOType {
    FM,
    NASDA,
    CM
}
