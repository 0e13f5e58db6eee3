package fr.valtavik.casinodrive;

import org.junit.Before;
import org.junit.BeforeClass;

import standin.server.StandInServer;

/** A test of the app against the stand-in backend: the server started once, each test's app as a new process finds it. */
public abstract class AppTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @Before
    public void newProcess() throws Exception {
        StandIn.fresh();
    }
}
