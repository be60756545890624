/*
 * Checked exception declared by the rule analyzer's remote methods; each of its four constructors
 * passes message and cause straight to Exception.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.exceptions;

public class RuleAnalyzerException extends Exception {

	private static final long serialVersionUID = -4816066354621063276L;
	
	
	public RuleAnalyzerException() {
		super();
	}
	
	public RuleAnalyzerException(String s, Throwable tw) {
		super(s, tw);
	}
	
	public RuleAnalyzerException(String s) {
		super(s);
	}
	
	public RuleAnalyzerException(Throwable tw) {
		super(tw);
	}

}
