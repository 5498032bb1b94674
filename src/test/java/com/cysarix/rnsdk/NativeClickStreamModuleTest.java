/*
 * Tests the click-stream module against a local HTTP server on a free loopback port, whose /events
 * handler queues each request's API key header and body. initializedModule() points the module at
 * that server with the key "key-1". nextEvent() waits for the next request, checks its key and
 * parses its body as JSON; because it waits up to ten seconds, the sending may happen on another
 * thread. Other tests cover sending before initService and how the package hands out its module.
 */
package com.cysarix.rnsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import platform.mobile.clickstream.Clickstream;

@RunWith(RobolectricTestRunner.class)
public class NativeClickStreamModuleTest {
  /**
   * Each entry is {API key header value, request body}, added on the server's thread and taken by
   * the test thread.
   */
  private final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
  private final RNClickStreamSDKPackage reactPackage = new RNClickStreamSDKPackage();
  private ReactApplicationContext reactContext;
  private HttpServer server;

  @Before
  public void setUp() throws Exception {
    reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // Port 0 lets the system pick a free port, which initializedModule reads back for the endpoint
    // URL.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/events", exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      received.add(new String[] {exchange.getRequestHeaders().getFirst(Clickstream.API_KEY_HEADER), body});
      // Status 200 with a length of -1 sends no response body.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
  }

  @After
  public void tearDown() {
    // stop(0) closes the server right away, so each test starts with a fresh server and an empty
    // queue.
    server.stop(0);
  }

  private NativeClickStreamModule initializedModule() {
    NativeClickStreamModule module =
        (NativeClickStreamModule) reactPackage.getModule(NativeClickStreamModule.NAME, reactContext);
    module.initService("http://127.0.0.1:" + server.getAddress().getPort() + "/events", "key-1");
    return module;
  }

  private JSONObject nextEvent(String apiKey) throws Exception {
    // poll returns null if nothing arrives within 10 seconds, which the next assertion reports.
    String[] request = received.poll(10, TimeUnit.SECONDS);
    assertNotNull("no event reached the server", request);
    assertEquals(apiKey, request[0]);
    return new JSONObject(request[1]);
  }

  @Test
  public void sendEventReachesTheEndpointWithTheApiKey() throws Exception {
    initializedModule().sendEvent("screen opened");

    JSONObject event = nextEvent("key-1");
    assertEquals("screen opened", event.getString("message"));
    // A plain event goes out with type "event", while sendTechnicalEvent below uses "tech".
    assertEquals("event", event.getString("type"));
  }

  @Test
  public void sendTechnicalEventIsSentAsTechnicalEvent() throws Exception {
    initializedModule().sendTechnicalEvent("cache cleared");

    JSONObject event = nextEvent("key-1");
    assertEquals("cache cleared", event.getString("message"));
    assertEquals("tech", event.getString("type"));
  }

  @Test
  public void sendingBeforeInitServiceThrowsTheModulesMessage() {
    NativeClickStreamModule module =
        (NativeClickStreamModule) reactPackage.getModule(NativeClickStreamModule.NAME, reactContext);

    // Without initService both send methods throw; only the first one's message is checked.
    Exception thrown = assertThrows(Exception.class, () -> module.sendEvent("too early"));
    assertEquals("clickstreamInstance not initialized. Use method 'init' berofe sending event", thrown.getMessage());
    assertThrows(Exception.class, () -> module.sendTechnicalEvent("too early"));
  }

  @Test
  public void packageGivesItsModuleOnlyForItsName() {
    assertTrue(reactPackage.getModule(NativeClickStreamModule.NAME, reactContext) instanceof NativeClickStreamModule);
    // getModule returns null for any name other than the module's NAME.
    assertNull(reactPackage.getModule("ElnoNex", reactContext));

    Map<String, ReactModuleInfo> infos = reactPackage.getReactModuleInfoProvider().getReactModuleInfos();
    // The info provider lists exactly one module, keyed by that NAME.
    assertEquals(1, infos.size());
    assertEquals(NativeClickStreamModule.NAME, infos.get(NativeClickStreamModule.NAME).name());
  }
}
