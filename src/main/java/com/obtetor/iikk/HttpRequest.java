/*
 * Sends a form body by HTTP POST and reads the whole reply as UTF-8 text, turning any I/O failure
 * into the returned string.
 */
package com.obtetor.iikk;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

	// POSTs form data and returns the body of the answer, or the error
	public String sendPost(String url, String data) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				// data is written as is, so the caller must already have form-encoded it.
				out.write(data.getBytes("UTF-8"));
			}
			return new String(conn.getInputStream().readAllBytes(), "UTF-8");
		} catch (IOException e) {
			return e.toString();
		}
	}
}
