package com.brideria.idea;

/**
 * An idea for an app, as the user describes it; IdeaManager sends its text.
 */
public class Idea {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
