/*
 * Shows the message as a short toast with the service as context; Toast needs a thread with a
 * Looper, so run this on one.
 */
package com.mivorio.dev212145.app210920;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

	final RssService service;
	String message;

	public ToastRunnable(RssService rssservice, String message) {
		service = rssservice;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
	}
}
