/*
 * Runs the app under Robolectric and checks its shared pieces end to end. It covers the injected
 * graph, login through the API with both success and refusal, and the stored token being carried
 * on requests. It also checks that the mcb.api property redirects API hosts on each request, that
 * a location is stored and posted on the bus, and that a header wrapper shifts its inner adapter's
 * change notices. Each test reaches the graph through the running application's component.
 */
package cn.belviria.mcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.LoginEntity;
import cn.belviria.mcb.bean.TouristLoginEntity;
import cn.belviria.mcb.components.retrofit.RequestHelper;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ApplicationModule;
import cn.belviria.mcb.util.BusUtil;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.LocationUtil;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.baidu.location.LocationClient;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    /**
     * Casts the Robolectric application to MyApplication to reach the component it built at start.
     */
    private ApplicationComponent component() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /**
     * System properties outlive a single test, so mcb.api is cleared here so that a value set by
     * one test cannot reach the next.
     */
    @After
    public void clearApiProperty() {
        System.clearProperty("mcb.api");
    }

    @Test
    public void appStartsWithTheWholeGraph() {
        ApplicationComponent c = component();
        assertNotNull(c.getCommonApi());
        assertNotNull(c.getOkHttpHelper().getOkHttpClient());
        assertNotNull(c.getLocationService());
        assertNotNull(c.getTestDao());
        assertSame(BusUtil.getBus(), c.getBus());
        // Two calls return one instance, so every user of the component shares the same storage.
        assertSame(c.getUserStorage(), c.getUserStorage());
    }

    @Test
    public void touristLoginReturnsAToken() {
        TestApi.server();
        // flatResponse turns the wrapped reply into its payload or an error, and blockingFirst
        // waits for the first value.
        TouristLoginEntity entity = component().getCommonApi().touristLogin("device-foundation")
                .flatMap(CommonApi::flatResponse)
                .blockingFirst();
        assertFalse(entity.getAccess_token().isEmpty());
        assertEquals(1, entity.getMember().getIs_vistor());
    }

    @Test
    public void serverRefusalReachesTheCallerAsApiException() {
        TestApi.server();
        // blockingFirst throws a RuntimeException, and the test expects the APIException as its
        // cause.
        try {
            component().getCommonApi().login(TestApi.PHONE, "wrong999")
                    .flatMap(CommonApi::flatResponse)
                    .blockingFirst();
            fail("login with a wrong password succeeded");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof CommonApi.APIException);
            CommonApi.APIException api = (CommonApi.APIException) e.getCause();
            // The server's code and message reach the caller unchanged.
            assertEquals(400, api.code);
            assertEquals("账号或密码错误", api.getMessage());
        }
    }

    @Test
    public void storedTokenIsTheOneRequestsCarry() {
        LoginEntity login = TestApi.loginMember();
        // The helper is built on the component's UserStorage, so it reads the token that
        // loginMember stored.
        RequestHelper helper = new RequestHelper(RuntimeEnvironment.getApplication(), component().getUserStorage());
        // The argument becomes the map's timestamp entry.
        Map<String, Object> map = helper.getHttpRequestMap(42L);
        assertEquals(login.getAccessToken(), map.get("token"));
        assertEquals(42L, map.get("timestamp"));
        assertEquals(login.getAccessToken(), component().provideSPUtil().getTOKNE());
        assertEquals(1, component().getUserStorage().getUser().getUid());
        // Nothing stored: an empty token, and callers may add fields.
        UserStorage empty = component().getUserStorage();
        empty.setToken(null);
        Map<String, Object> fresh = helper.getHttpRequestMap(1L);
        // After the token is cleared, the map carries an empty string rather than null.
        assertEquals("", fresh.get("token"));
        // Adding a field must succeed, so the returned map is mutable.
        fresh.put("page", 1);
    }

    @Test
    public void apiHostsFollowTheMcbApiPropertyAtRequestTime() throws Exception {
        ApplicationModule module = new ApplicationModule(RuntimeEnvironment.getApplication());
        final List<String> seen = new ArrayList<>();
        // newBuilder keeps the module's interceptors and appends this one after them, so it sees
        // each URL after any rewrite. It then answers with an empty 200 itself, so nothing reaches
        // the network.
        OkHttpClient client = module.provideApiOkHttpClient(RuntimeEnvironment.getApplication(), null)
                .newBuilder()
                .addInterceptor(chain -> {
                    seen.add(chain.request().url().toString());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();

        // clearProperty returns the previous value, which the finally block puts back.
        String before = System.clearProperty("mcb.api");
        try {
            call(client, "https://api.example/api/Car/read?car_id=3");
            // The property is read on each request, so setting it here changes the calls that
            // follow on the same client.
            System.setProperty("mcb.api", "http://127.0.0.1:8080/");
            call(client, "https://api.example/api/Car/read?car_id=3");
            call(client, "https://api.carapp.example/x");
            call(client, "http://errors.example/UploadErrorFiles.aspx");
            call(client, "http://www.baidu.com/");
        } finally {
            if (before != null) System.setProperty("mcb.api", before); else System.clearProperty("mcb.api");
        }

        assertEquals("https://api.example/api/Car/read?car_id=3", seen.get(0));
        // Scheme, host and port are replaced by the property's base, and the path and query are
        // kept: /api/Car/read?car_id=3 lands on the loopback base.
        assertEquals("http://127.0.0.1:8080/api/Car/read?car_id=3", seen.get(1));
        assertEquals("http://127.0.0.1:8080/x", seen.get(2));
        assertEquals("http://127.0.0.1:8080/UploadErrorFiles.aspx", seen.get(3));
        // A host outside the API hosts passes through untouched.
        assertEquals("http://www.baidu.com/", seen.get(4));
    }

    @Test
    public void aLocationIsStoredAndAnnounced() {
        LocationClient.setTestLocation(39.9042, 116.4074, "北京市");
        final List<String> cities = new ArrayList<>();
        // The subscriber is registered before startMonitor, so a location posted right away is not
        // missed.
        Object subscriber = new Object() {
            @Subscribe
            public void location(CommonEvent.ChooseCityLocationEvent event) {
                cities.add(event.getCity());
            }
        };
        BusUtil.getBus().register(subscriber);
        try {
            LocationUtil.getInstance(RuntimeEnvironment.getApplication()).startMonitor(2);
            TestApi.waitFor(() -> !cities.isEmpty());
        } finally {
            BusUtil.getBus().unregister(subscriber);
            // The finally block unregisters the subscriber and sets the other test location back
            // even when the wait fails.
            LocationClient.setTestLocation(31.230416, 121.473701, "上海市");
        }
        assertEquals("北京市", cities.get(0));
        SPUtil sp = component().provideSPUtil();
        // Coordinates are compared with a tolerance of 1e-9.
        assertEquals(39.9042, sp.getLATITUDE(), 1e-9);
        assertEquals(116.4074, sp.getLONGITUDE(), 1e-9);
        assertEquals("北京市", sp.getLOCATION_CITY());
    }

    private static void call(OkHttpClient client, String url) throws Exception {
        // The response is closed at once, since only the request URL matters to the caller.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
    }

    @Test
    public void theHeaderWrapperAnnouncesItemChangesPastItsHeaders() {
        // The inner adapter shares this list, so the edits below change what it holds.
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        CommonAdapter<String> inner = new CommonAdapter<String>(RuntimeEnvironment.getApplication(), R.layout.layout_carbook_ad, rows) {
            @Override
            protected void convert(ViewHolder holder, String row, int position) {
            }
        };
        HeaderAndFooterWrapper<String> wrapper = new HeaderAndFooterWrapper<>(inner);
        wrapper.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        List<String> announced = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                announced.add("removed " + positionStart + "+" + itemCount);
            }
        });
        rows.add(1, "c");
        inner.notifyItemInserted(1);
        rows.remove(0);
        inner.notifyItemRemoved(0);
        // Each inner position is shifted by the one header: an insert at 1 is announced at 2, and
        // a removal at 0 is announced at 1.
        assertEquals(Arrays.asList("inserted 2+1", "removed 1+1"), announced);
    }
}
