package com.alvolor.android.menu

import com.realtime.translator.stubserver.BackendStubServer
import org.junit.AfterClass
import org.junit.BeforeClass

/** A test class that runs against the stub backend, started once for the class. */
abstract class BackendTest {

    companion object {
        lateinit var server: BackendStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStubServer.startForTests()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
