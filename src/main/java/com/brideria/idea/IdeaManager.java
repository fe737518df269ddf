package com.brideria.idea;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class IdeaManager {

	public IdeaManager() {

	}

	/*
	 * Sends the idea to the server on a background thread
	 */
	public void send(final Idea idea, final IdeaSentListener ideaSentListener) {
		// The post runs on its own thread, off the caller's; both callbacks fire on it.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(System.getProperty("idea.url", "http://203.0.113.10/addIdea"));
				try {
					// Form data
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
					nameValuePairs.add(new BasicNameValuePair("text", idea.getText()));
					// Body is form-encoded with a single text field.
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					// Execute HTTP Post Request
					HttpResponse response = httpclient.execute(httppost);
					if (response.getStatusLine().getStatusCode() / 100 != 2) {
						throw new java.io.IOException(response.getStatusLine().toString());
					}
					// The listener is optional; null skips the callback.
					if (ideaSentListener != null) {
						ideaSentListener.onSuccess();
					}
				} catch (Exception e) {
					// Any exception, or an answer other than 2xx, reports onError.
					if (ideaSentListener != null) {
						ideaSentListener.onError();
					}
				} finally {
					// Closes the connection and its socket, with any unread answer.
					httpclient.getConnectionManager().shutdown();
				}
			}
		});
		t.start();
	}

}
