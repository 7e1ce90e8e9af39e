/*
 * Checks the networking layer's rules through the app's own API classes against a local test
 * backend started before each test. startBackend points AppConfig at the backend and sets the
 * default request parameters; stopBackend removes any token and stops the server. The tests cover
 * parsing both reply shapes, sending the login token as a common parameter, serving an unchanged
 * version from the cache, and dropping the reply of a cancelled tag. Callbacks record what they
 * receive in a list, and runUntil pumps the main looper until the list is as wanted or ten seconds
 * pass.
 */
package com.obtaren.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obtaren.api.base.API;
import com.obtaren.api.base.ApiCacheCallback;
import com.obtaren.api.base.ApiCallback;
import com.obtaren.api.base.ApiCode;
import com.obtaren.api.base.ApiDefParams;
import com.obtaren.api.base.ApiManager;
import com.obtaren.api.base.ApiResult;
import com.obtaren.api.util.ApiUtils;
import com.obtaren.shoppingcart.api.ShoppingCartService;
import com.obtaren.shoppingcart.api.bean.ApiSkuCountDataBean;
import com.obtaren.topic.api.TopicService;
import com.obtaren.topic.bean.ApiTopicBean;
import com.obtaren.user.api.UserService;
import com.obtaren.user.bean.MemberInfo;

import app.config.AppConfig;
import backend.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The API layer's rules, through the app's own classes against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    private String apiUrl;

    @Before
    public void startBackend() {
        Backend.start(0);
        // The host is read from Backend after it has started, and the API base URL derived from it
        // is registered with ApiDefParams before the default parameters are set.
        AppConfig.setHost(Backend.host());
        apiUrl = AppConfig.getApiBaseUrl();
        ApiDefParams.put(apiUrl);
        ApiDefParams.initDefParams("2.9.9", 1498, "obtaren", "googleplay");
    }

    @After
    public void stopBackend() {
        // ApiDefParams is set through static calls, so the token is removed here to keep a login
        // in one test from carrying into the next.
        ApiDefParams.clearParamByKey("token");
        Backend.stop();
    }

    @Test
    public void bothReplyShapesParse() {
        // First shape: respCode with result; the parsed code equals ApiCode.IM_SUCCESS and the
        // response and message come from result and message.
        ApiResult<ApiSkuCountDataBean> im = JSON.parseObject("{\"respCode\":0,\"message\":\"ok\",\"result\":{\"skuCount\":3}}",
                new TypeReference<ApiResult<ApiSkuCountDataBean>>() {});
        assertEquals(ApiCode.IM_SUCCESS, im.getCode());
        assertEquals(3, im.getResponse().getSkuCount());
        assertEquals("ok", im.getMsg());

        // Second shape: code wins over respCode (200, not 5), and with both data and datas present
        // the response comes from datas (skuCount 2, not 1).
        ApiResult<ApiSkuCountDataBean> shop = JSON.parseObject("{\"code\":200,\"respCode\":5,\"data\":{\"skuCount\":1},\"datas\":{\"skuCount\":2}}",
                new TypeReference<ApiResult<ApiSkuCountDataBean>>() {});
        assertEquals(200, shop.getCode());
        assertEquals(2, shop.getResponse().getSkuCount());

        // An empty object is not a success and yields the generic network error message.
        ApiResult<ApiSkuCountDataBean> none = JSON.parseObject("{}", new TypeReference<ApiResult<ApiSkuCountDataBean>>() {});
        assertFalse(ApiUtils.isSuccess(none));
        assertEquals("An unknown exception has occurred to the network request", ApiUtils.getRequestMsg(none));
    }

    @Test
    public void theTokenGoesOutAsACommonParameter() {
        ShoppingCartService cart = API.getInstance(ShoppingCartService.class, apiUrl);
        List<Object> seen = new ArrayList<>();
        // With no token the cart count request fails, and the code recorded by onFail is
        // ApiCode.LOGOUT.
        ApiUtils.request(this, cart.requestShoppingCartCount(), recorder(seen));
        runUntil(() -> !seen.isEmpty());
        assertEquals(ApiCode.LOGOUT, seen.get(0));

        ApiResult<MemberInfo> login = API.getInstance(UserService.class, apiUrl).login("09451234567", "aung1234").blockingFirst();
        assertEquals(200, login.getCode());
        // Once the token is put into the common parameters, the next request through the same
        // service object carries it and the backend answers with a count of 2.
        ApiDefParams.putAll("token", login.getResponse().getToken());

        seen.clear();
        ApiUtils.request(this, cart.requestShoppingCartCount(), recorder(seen));
        runUntil(() -> !seen.isEmpty());
        assertEquals(2, ((ApiSkuCountDataBean) seen.get(0)).getSkuCount());

        // A wrong password still returns a result from blockingFirst, but isSuccess rejects it.
        ApiResult<MemberInfo> wrong = API.getInstance(UserService.class, apiUrl).login("09451234567", "wrong").blockingFirst();
        assertFalse(ApiUtils.isSuccess(wrong));
    }

    @Test
    public void anUnchangedVersionIsServedFromTheCache() {
        TopicService topics = API.getInstance(TopicService.class, apiUrl);
        List<Object> seen = new ArrayList<>();
        // First call with the cache key: onNewVersion fires before onSuccess delivers the fetched
        // data, so exactly two entries arrive in that order.
        ApiUtils.requestDataFromCacheOrServer(this, topics.getHomeDataVersion(), topics.getHomeData(), "TEST_HOME", cacheRecorder(seen));
        runUntil(() -> seen.size() == 2);
        assertEquals("new version", seen.get(0));
        assertNotNull(((ApiTopicBean) seen.get(1)));

        seen.clear();
        // Second call with the same key and an unchanged version: the first entry is the data
        // itself, with no new version notice ahead of it.
        ApiUtils.requestDataFromCacheOrServer(this, topics.getHomeDataVersion(), topics.getHomeData(), "TEST_HOME", cacheRecorder(seen));
        runUntil(() -> !seen.isEmpty());
        assertTrue(seen.get(0) instanceof ApiTopicBean);
    }

    @Test
    public void cancellingByTagDropsTheReply() {
        Object tag = new Object();
        List<Object> seen = new ArrayList<>();
        ApiUtils.request(tag, API.getInstance(TopicService.class, apiUrl).getHomeDataVersion(), recorder(seen));
        ApiManager.getInstance().cancel(tag);
        // Nothing is awaited here, since success means no callback arrives, so the looper is
        // simply idled for 1.5 seconds in 50 ms steps.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(seen.isEmpty());
    }

    private static <T> ApiCallback<T> recorder(List<Object> seen) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(ApiResult<T> result) {
                // Success records the response and failure the int code, so a test tells them
                // apart by type.
                seen.add(result.getResponse());
            }

            @Override
            public void onFail(int code, ApiResult<T> result, Throwable e) {
                seen.add(code);
            }
        };
    }

    private static ApiCacheCallback<ApiTopicBean> cacheRecorder(List<Object> seen) {
        return new ApiCacheCallback<ApiTopicBean>() {
            @Override
            public void onNewVersion() {
                seen.add("new version");
            }

            @Override
            public void onSuccess(ApiResult<ApiTopicBean> result) {
                seen.add(result.getResponse());
            }

            @Override
            public void onFail(int code, ApiResult<ApiTopicBean> result, Throwable e) {
                seen.add(code);
            }
        };
    }

    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass idles the main looper 50 ms and sleeps 10 ms so replies from network
            // threads can be posted; after 10 seconds the assertion fails with "timed out".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
