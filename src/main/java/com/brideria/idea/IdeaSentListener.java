/*
 * Callback pair telling the caller whether sending an idea worked.
 */
package com.brideria.idea;

public interface IdeaSentListener {

	void onSuccess();

	void onError();
	
}
