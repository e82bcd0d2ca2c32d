package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for xUtils 2's HttpUtils (no registry serves xUtils 2): GETs a url with
 * HttpURLConnection on a background thread and reports the result on the main looper.
 */
public class HttpUtils {

	/** Turns a response body into a result. */
	interface BodyReader<T> {
		T read(InputStream in) throws IOException;
	}

	/** Calls cb.onStart() now; the method is always GET. */
	public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> cb) {
		request(url, cb, in -> new String(in.readAllBytes(), StandardCharsets.UTF_8));
	}

	/** Writes the body to target; autoResume and autoRename are ignored. */
	public void download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> cb) {
		request(url, cb, in -> {
			File file = new File(target);
			File parent = file.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			try (OutputStream out = new FileOutputStream(file)) {
				in.transferTo(out);
			}
			return file;
		});
	}

	private static <T> void request(String url, RequestCallBack<T> cb, BodyReader<T> reader) {
		cb.onStart();
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				T result = fetch(url, reader);
				main.post(() -> cb.onSuccess(new ResponseInfo<>(result)));
			} catch (HttpException e) {
				main.post(() -> cb.onFailure(e, e.getMessage()));
			} catch (IOException e) {
				HttpException error = new HttpException(e);
				main.post(() -> cb.onFailure(error, error.getMessage()));
			}
		}).start();
	}

	/** Blocking GET; a non-2xx status throws HttpException. Also used by BitmapUtils. */
	static <T> T fetch(String url, BodyReader<T> reader) throws IOException, HttpException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			int code = conn.getResponseCode();
			if (code < 200 || code > 299) {
				throw new HttpException(code, conn.getResponseMessage());
			}
			try (InputStream in = conn.getInputStream()) {
				return reader.read(in);
			}
		} finally {
			conn.disconnect();
		}
	}
}
