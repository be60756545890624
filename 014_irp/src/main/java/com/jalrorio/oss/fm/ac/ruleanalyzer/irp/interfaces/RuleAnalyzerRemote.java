/*
 * Remote EJB business interface for rule analysis: analyze turns AnalyzerCriteria into a list of
 * AnalyzerModel results, and search turns SearchCriteria into a collection of SearchModel matches.
 * Either method may fail with RuleAnalyzerException, and FIXED_NAME_JNDI is a constant lookup
 * string.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.interfaces;

import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions.RuleAnalyzerException;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerCriteria;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model.AnalyzerModel;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchCriteria;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchModel;

import java.util.Collection;
import java.util.List;

import javax.ejb.Remote;

@Remote
public interface RuleAnalyzerRemote {
	
	public static final String FIXED_NAME_JNDI = "cell/persistent/FM.RuleAnalyzerRemote";
	
	public List<AnalyzerModel> analyze(AnalyzerCriteria criteria) throws RuleAnalyzerException;
		
	public Collection<SearchModel> search(SearchCriteria criteria) throws RuleAnalyzerException;

}
