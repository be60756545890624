/*
 * Holds a list of strings together with a map from string keys to lists of ObjectStatusData; both
 * are set only in the constructor and returned as-is by the getters, without copies.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

import java.util.List;
import java.util.Map;

class RefreshParams {

    private List<String> currentList;
    private Map<String, List<ObjectStatusData>> children;

    public RefreshParams(List<String> currentList,
            Map<String, List<ObjectStatusData>> children) {
        this.currentList = currentList;
        this.children = children;
    }

    public List<String> getCurrentList() {
        return currentList;
    }

    public Map<String, List<ObjectStatusData>> getChildren() {
        return children;
    }
}
