/*
 * Runs ConnectTcpTest's configuration and weight checks over a serial link. A socat process
 * bridges a pseudo-terminal in a temporary directory to the device's TCP port, and the fixture
 * connects with a CommConfigSerial naming that terminal. The test is skipped when socat is
 * missing. A second test feeds the parser one buffer holding two answers and counts the packets
 * reported to its listener.
 */
package com.telmeria.scale.model.scalecore.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.serial.CommConfigSerial;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Connect over serial: socat joins a pseudo-terminal to the stand-in's TCP port, and the
 * controller uses a SerialChannel on it.
 */
public class ConnectSerialTest {

    @TempDir
    Path dir;

    @Test
    public void connectsReadsAndPolls() throws Exception {
        // assumeTrue marks the test as skipped, not failed, when socat -V cannot be run.
        assumeTrue(hasSocat(), "socat is not installed");
        StandInFixture fixture = new StandInFixture();
        Path tty = dir.resolve("ttyX");
        // pty,raw,echo=0 gives a raw pseudo-terminal without echo, linked at tty. The second
        // address connects to the device's port on loopback.
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + tty,
                "tcp:127.0.0.1:" + fixture.device.getPort()).redirectErrorStream(true).start();
        // try-with-resources closes the fixture before the finally block stops socat.
        try (fixture) {
            // socat creates the link asynchronously. This waits up to about 2 seconds (100 × 20
            // ms) and goes on even if the link never appears, in which case connecting fails
            // later.
            for (int i = 0; i < 100 && !Files.exists(tty); i++) {
                Thread.sleep(20);
            }
            System.setProperty("javax.comm.ports", tty.toString());
            CommConfigSerial config = new CommConfigSerial();
            config.setPortname(tty.toString());
            fixture.connect(config);
            ConnectTcpTest.checkConfiguration(fixture.controller);
            ConnectTcpTest.checkWeightChanges(fixture.controller);
        } finally {
            socat.destroy();
        }
    }

    /** Auto detect's parser takes every answer of one read, as when two devices answer at once. */
    @Test
    public void twoAnswersInOneReadAreBothParsed() {
        WaiFaiAPIParser parser = new WaiFaiAPIParser();
        List<WaiFaiAPIPacket> packets = new ArrayList<>();
        parser.addWaiFaiAPIParserListener(packets::add);
        // The source argument is null. The buffer holds two complete answers back to back, and
        // each must reach the listener as its own packet.
        parser.commReceiveData(null, new UByteString("{013e00r3;0}{013e02r3;0}"));
        assertEquals(2, packets.size());
    }

    /**
     * Treats exit code 0 from socat -V as installed. A missing executable makes start throw
     * IOException, which gives false.
     */
    private static boolean hasSocat() {
        try {
            return new ProcessBuilder("socat", "-V").redirectErrorStream(true).start().waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }
}
