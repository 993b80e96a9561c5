package com.renbetor.sendme;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/** A test of the app against the backend replacement, started anew for each test on the port the app is set to. */
public abstract class AgainstStubServer {

    /** A test that stops the server itself sets this to null. */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }
}
