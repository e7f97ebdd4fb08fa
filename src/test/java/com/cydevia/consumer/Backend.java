package com.cydevia.consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.dialog.LoadingDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** 测试用：在本进程启动后台替身，把 server 设置指向它；等待主线程上的回调 */
public class Backend {
	public static BackendServer start() throws IOException {
		BackendServer server = BackendServer.start(0);
		PrefUtil.put(RuntimeEnvironment.getApplication(), "server", server.url());
		return server;
	}

	/** 运行主线程的消息，直到 done 成立，最多约 10 秒 */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Runs at most 1000 rounds of idling plus a 10 ms sleep. On timeout it returns without
		// failing, so callers must assert afterwards.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** 等到每个请求都有了回答（加载框都已关闭） */
	public static void answered() throws InterruptedException {
		// The condition holds as soon as no LoadingDialog is showing, including when none was ever
		// shown.
		await(() -> ShadowDialog.getShownDialogs().stream()
				.noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
	}

	/** 等到最新的 toast 是 text，并断言它 */
	public static void awaitToast(String text) throws InterruptedException {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		// Checking again after the wait makes a timeout fail with the expected and actual toast
		// texts in the message.
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
