package com.cydevia.consumer.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.entity.request.RBuildingListEntity;
import com.cydevia.consumer.entity.request.RCommonLoginEntity;
import com.cydevia.consumer.entity.request.RHeadPortraitEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetBuildingList;
import com.cydevia.consumer.entity.result.GetHeadPortraitList;
import com.cydevia.consumer.utils.JsonUtils;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
	private BackendServer server;
	/**
	 * The success callback sets this field and the failure callback sets failure. JUnit creates a
	 * new instance for each test, so both start null.
	 */
	private BaseEntity answer;
	private String failure;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Waits until either callback has run or about 10 seconds have passed. On timeout both fields
	 * stay null and the test's assertions fail.
	 */
	private void send(String url, FyRequsetParams params, Class<? extends BaseEntity> clazz) throws Exception {
		HttpManager.getInstance().sendPost(RuntimeEnvironment.getApplication(), url, params, clazz,
				new HttpManager.HttpResultListener() {
					public void onSucess(BaseEntity entity) {
						answer = entity;
					}

					public void onFailure(String msg) {
						failure = msg;
					}
				});
		Backend.await(() -> answer != null || failure != null);
	}

	/**
	 * Wraps the entity as JSON in a single body parameter named "info".
	 */
	private static FyRequsetParams info(Object entity) {
		FyRequsetParams params = new FyRequsetParams(RuntimeEnvironment.getApplication());
		params.addBodyParameter("info", JsonUtils.toJson(entity));
		return params;
	}

	@Test
	public void answerMapsOntoTheCallersClass() throws Exception {
		send("https://api.homeapp.example/app/home/getNewBuildingList.do", info(new RBuildingListEntity("2", "10", "")),
				GetBuildingList.class);
		GetBuildingList list = (GetBuildingList) answer;
		assertEquals(4, list.getList().size());
		assertEquals("良渚文化村", list.getList().get(0).getBuildingName());
		assertEquals(server.url() + "/files/b11.png", list.getList().get(0).getBuildingImg());
	}

	@Test
	public void refusedRequestHandsItsMsgToOnFailure() throws Exception {
		send("https://api.example/service/app/user/userLogin.do",
				info(new RCommonLoginEntity("13800138000", MD5.getMD5Str("654321"))), BaseEntity.class);
		// A refusal must reach only onFailure, carrying the message from the answer.
		assertEquals(null, answer);
		assertEquals("手机号或密码错误", failure);
	}

	@Test
	public void unreachableServerIsAFailure() throws Exception {
		// The server is stopped before the request, so nothing accepts the connection. tearDown
		// calls stop a second time afterwards.
		server.stop();
		send("https://api.example/service/app/user/userLogin.do", info(new RCommonLoginEntity("1", "2")),
				BaseEntity.class);
		assertEquals("网络连接失败", failure);
	}

	@Test
	public void avatarIsSentAsAFilePartAndServedBack() throws Exception {
		File pic = File.createTempFile("head", ".png");
		byte[] bytes = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff, '\r', '\n' };
		// A short fixed byte array is written to a temp file, and the final comparison checks that
		// the upload stored every byte unchanged.
		Files.write(pic.toPath(), bytes);
		FyRequsetParams params = info(new RHeadPortraitEntity("1"));
		params.addBodyParameter("headPortrait", pic);
		send("https://api.consumer.example/app/user/updateUserHeadPortrait.do", params, GetHeadPortraitList.class);
		String url = ((GetHeadPortraitList) answer).getInfo().getHeadPortrait();
		assertTrue(url.startsWith(server.url() + "/files/"));
		// Downloads the returned URL and compares its content with the bytes that were written.
		assertArrayEquals(bytes, new URL(url).openStream().readAllBytes());
	}
}
