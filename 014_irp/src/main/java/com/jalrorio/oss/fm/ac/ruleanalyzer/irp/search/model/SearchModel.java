package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model;

import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AbstractRuleModel;

/**
 * A rule found by a search.
 */
public class SearchModel extends AbstractRuleModel {

    private static final long serialVersionUID = 1L;
}
