/*
 * Drives IdeaActivity's submit flow under Robolectric: each test builds a fresh activity, types
 * into the idea field and clicks submit, then checks toasts, dialogs and what a local IdeaServer
 * received. The send goes to the URL in the idea.url system property, and awaitAnswer pumps the
 * main looper until the progress dialog closes.
 */
package com.brideria.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.brideria.R;

import stubs.IdeaServer;

@RunWith(RobolectricTestRunner.class)
public class IdeaActivityTest {

	private IdeaServer server;
	private ActivityController<IdeaActivity> controller;

	@After
	public void tearDown() {
		// Clears the URL so a later test never sends to a stopped server.
		System.clearProperty("idea.url");
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Builds a new activity on each call, so each loop pass in a test starts from an empty field.
	 */
	private IdeaActivity submit(String text) {
		controller = Robolectric.buildActivity(IdeaActivity.class).setup();
		IdeaActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.idea)).setText(text);
		activity.findViewById(R.id.submit).performClick();
		return activity;
	}

	/** Runs the main looper until the background send has posted its answer. */
	private void awaitAnswer(Dialog progress) throws InterruptedException {
		// Tries at most 100 rounds of 100 ms, about ten seconds, and returns quietly if the dialog
		// stays up.
		for (int i = 0; i < 100 && progress.isShowing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void refusesShortOrEmptyIdeaAndSendsNothing() {
		// A four-character text is refused just like an empty one.
		for (String text : Arrays.asList("", "abcd")) {
			ShadowToast.reset();
			submit(text);
			assertEquals("Please describe an idea in details", ShadowToast.getTextOfLatestToast());
			assertNull(ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void submitsIdeaToServerThenThanks() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GoldNotepadApplication);
		server = new IdeaServer(0);
		System.setProperty("idea.url", "http://127.0.0.1:" + server.getPort() + "/addIdea");

		IdeaActivity activity = submit("A notepad for crème brûlée");
		awaitAnswer(ShadowDialog.getLatestDialog());

		// The accented text must arrive unchanged after IdeaServer's ISO-8859-1 decoding.
		assertEquals(Arrays.asList("A notepad for crème brûlée"), server.ideas);
		AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Thanks", shadowOf(thanks).getTitle().toString());
		thanks.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sendErrorToastsAndKeepsText() throws Exception {
		server = new IdeaServer(0);
		int port;
		// Binding and closing a socket on port 0 yields a port with nothing listening, so the
		// first send fails to connect.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// Nothing listening, then a server answering 404.
		for (String url : Arrays.asList(port + "/addIdea", server.getPort() + "/none")) {
			System.setProperty("idea.url", "http://127.0.0.1:" + url);
			ShadowToast.reset();
			IdeaActivity activity = submit("A notepad for recipes");
			awaitAnswer(ShadowDialog.getLatestDialog());

			assertEquals("Error! Please try again", ShadowToast.getTextOfLatestToast());
			assertEquals("A notepad for recipes", ((EditText) activity.findViewById(R.id.idea)).getText().toString());
		}
	}

	@Test
	public void destroyedWhileSendingClosesProgressAndShowsNoDialog() throws Exception {
		server = new IdeaServer(0);
		System.setProperty("idea.url", "http://127.0.0.1:" + server.getPort() + "/addIdea");
		submit("A notepad for travels");
		Dialog progress = ShadowDialog.getLatestDialog();
		// Destroying must dismiss the progress dialog at once, before the send finishes.
		controller.pause().stop().destroy();
		assertFalse(progress.isShowing());

		// Runs the send's answer once it reaches the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// Waits up to about ten seconds while the looper has nothing queued, that is, until the
		// background send posts its answer.
		for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// The progress dialog is still the latest one, so the answer opened no Thanks dialog on
		// the destroyed activity.
		assertSame(progress, ShadowDialog.getLatestDialog());
	}

}
