/*
 * Reports a database job's progress: percent done, completion, success and error text.
 */
package com.allevia.admin.common.dbscripting;

public interface IDBProgressStatus {

	  int getCompletionPercentage();

	  boolean isProcessingFinished();
	  
	  boolean isSuccessfulFinish();

	  String getExceptionText(); 

	}
