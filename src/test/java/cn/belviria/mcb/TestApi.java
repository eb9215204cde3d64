package cn.belviria.mcb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiServer;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.LoginEntity;
import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.injector.component.ApplicationComponent;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared test support: the API server stand-in (one per JVM), waiting on the main looper, and a
 * signed-in member.
 */
public final class TestApi {
    /** A seeded member of the server stand-in. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    private static ApiServer sServer;

    private TestApi() {
    }

    /** Starts the server stand-in on a free loopback port (once) and points the app at it. */
    public static synchronized ApiServer server() {
        if (sServer == null) {
            sServer = ApiServer.start(0);
        }
        System.setProperty("mcb.api", sServer.baseUrl());
        return sServer;
    }

    /** Runs the main looper until cond holds; fails after about 10 seconds. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /**
     * Runs steps while the API takes requests and never answers, so each one stays in flight, and
     * returns what reached RxJava's error handler meanwhile (on a device, a crash).
     */
    public static List<Throwable> whileUnanswered(Runnable steps) {
        List<Throwable> errors = new ArrayList<>();
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("mcb.api", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            RxJavaPlugins.setErrorHandler(errors::add);
            steps.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            server();
        }
        return errors;
    }

    /** Logs in the seeded member 13800000001. */
    public static LoginEntity loginMember() {
        return loginMember(PHONE, PASSWORD);
    }

    /**
     * Logs in through CommonApi.login and stores token and user as LoginPresenter does, marking the
     * app as not a tourist.
     */
    public static LoginEntity loginMember(String phone, String password) {
        server();
        ApplicationComponent component = ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        LoginEntity login = component.getCommonApi().login(phone, password)
                .flatMap(CommonApi::flatResponse)
                .blockingFirst();
        component.getUserStorage().setToken(login.getAccessToken());
        User user = new User(login.getMember().getUid(), login.getMember().getTelphone(),
                login.getMember().getNickname(), login.getMember().getIs_vistor());
        user.setRealName(login.getRealname());
        component.getUserStorage().setUser(user);
        component.provideSPUtil().setIS_TOURISTS(0);
        return login;
    }
}
