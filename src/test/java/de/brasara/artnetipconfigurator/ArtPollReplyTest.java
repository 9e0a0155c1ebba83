/*
 * Builds ArtPollReply byte packets with reply(), feeds them to ArtNetPacketIdentify.packetIdentify
 * and reads the decoded fields back from the storage of the ArtNetServer held in MainActivity's
 * static field. setUp must put a new server there before any packet is fed, so each test starts
 * with an empty list, and tearDown stops that server's thread. The tests cover field decoding, the
 * 64-byte cap on the long name, which packets are refused, and when a reply counts as a new entry.
 */
package de.brasara.artnetipconfigurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import de.brasara.artnetipconfigurator.artnet.ArtNetPacketIdentify;
import de.brasara.artnetipconfigurator.artnet.ArtNetServer;
import de.brasara.artnetipconfigurator.artnet.management.ArtNetInterfacesStorage;

/** What a received ArtPollReply puts into the interface storage, through the app's packet identifier. */
@RunWith(RobolectricTestRunner.class)
public class ArtPollReplyTest {

    private ArtNetInterfacesStorage storage;
    private final ArtNetPacketIdentify identify = new ArtNetPacketIdentify();

    @Before
    public void setUp() throws Exception {
        // packetIdentify writes into the storage read here, which is reached through this static
        // field, so it has to be set first; a new server per test keeps entries from one test out
        // of the next.
        MainActivity.mArtNetServer = new ArtNetServer(0);
        storage = MainActivity.mArtNetServer.storageArtNetInterfaces;
    }

    @After
    public void tearDown() {
        MainActivity.mArtNetServer.stopArtNetServerThread();
    }

    @Test
    public void decodesEveryFieldThatTheListShows() {
        byte[] packet = reply("Hall Dimmer", 192, 168, 1, 200);
        packet[16] = 3;                 // firmware hi
        packet[17] = 7;                 // firmware lo
        packet[18] = (byte) 0x81;       // net: 7 bits
        packet[19] = 0x12;              // subnet: low 4 bits
        packet[190] = 0x35;             // port: low 4 bits
        packet[23] = (byte) 0xFD;       // status 1 without the RDM bit
        packet[212] = 0x01;             // status 2: web configuration
        packet[211] = (byte) 0xF3;      // bind index: low 4 bits
        byte[] mac = {(byte) 0xAB, (byte) 0xCD, (byte) 0xEF, 0x01, 0x02, 0x03};
        System.arraycopy(mac, 0, packet, 201, 6);
        identify.packetIdentify(packet);

        assertEquals(1, storage.getArtNetInterfaceCurrentCount());
        assertEquals("Hall Dimmer", storage.getArtNetInterfaceLongName(0));
        assertEquals("192.168.1.200", storage.getArtNetInterfaceIpAddress(0));
        assertEquals(5, storage.getArtNetInterfacePort(0));
        assertEquals(2, storage.getArtNetInterfaceSubnet(0));
        assertEquals(1, storage.getArtNetInterfaceNet(0));
        // The universe joins the masked fields: net 0x81 & 0x7F = 1 into bits 8-14, subnet 0x12 &
        // 0x0F = 2 into bits 4-7 and port 0x35 & 0x0F = 5 into bits 0-3, giving 0x125.
        assertEquals(0x125, storage.getArtNetInterfaceUniverse(0));
        assertEquals("AB-CD-EF-01-02-03", storage.getArtNetInterfaceMacAddress(0));
        // Firmware bytes 3 and 7 show as 3.07, because the low byte is padded to two digits.
        assertEquals("3.07", storage.getArtNetInterfaceFirmVersion(0));
        assertEquals(3, storage.getArtNetInterfaceBindIndex(0));
        assertFalse(storage.getArtNetInterfaceSupportRdm(0));
        assertTrue(storage.getArtNetInterfaceSupportWebBrowser(0));

        // Only the two status bytes change, yet a second entry appears at index 1, so a reply that
        // differs in those bytes counts as distinct; 0x02 sets only the RDM bit and 0xFE clears
        // only the web bit.
        packet[23] = 0x02;
        packet[212] = (byte) 0xFE;
        identify.packetIdentify(packet);
        assertTrue(storage.getArtNetInterfaceSupportRdm(1));
        assertFalse(storage.getArtNetInterfaceSupportWebBrowser(1));
    }

    @Test
    public void aLongNameEndsAtItsZeroByteOrAfter64Bytes() {
        byte[] packet = reply("", 10, 0, 0, 1);
        // Bytes 44 to 107 are the 64-byte name field, filled with x and with no closing zero; the
        // y at byte 108 lies outside the field and must not appear in the name.
        Arrays.fill(packet, 44, 108, (byte) 'x');
        packet[108] = 'y';
        identify.packetIdentify(packet);

        assertEquals("x".repeat(64), storage.getArtNetInterfaceLongName(0));
    }

    @Test
    public void onlyWholeArtPollRepliesAreTaken() {
        // The three packets below are refused. The 212-byte copy is one byte short of the 213 that
        // the next call shows to be enough. Opcode byte 0x20 is ArtPoll, not ArtPollReply. A
        // changed first byte breaks the Art-Net ID.
        identify.packetIdentify(Arrays.copyOf(reply("Short", 10, 0, 0, 1), 212));
        byte[] poll = reply("Poll", 10, 0, 0, 1);
        poll[9] = 0x20;
        identify.packetIdentify(poll);
        byte[] other = reply("Other", 10, 0, 0, 1);
        other[0] = 'a';
        identify.packetIdentify(other);
        assertEquals(0, storage.getArtNetInterfaceCurrentCount());

        identify.packetIdentify(Arrays.copyOf(reply("Whole", 10, 0, 0, 1), 213));
        assertEquals(1, storage.getArtNetInterfaceCurrentCount());
    }

    @Test
    public void storageKeepsOneEntryPerDistinctReply() {
        identify.packetIdentify(reply("Node", 10, 0, 0, 1));
        identify.packetIdentify(reply("Node", 10, 0, 0, 1));
        assertEquals(1, storage.getArtNetInterfaceCurrentCount());

        identify.packetIdentify(reply("Node", 10, 0, 0, 2));
        identify.packetIdentify(reply("Other", 10, 0, 0, 1));
        assertEquals(3, storage.getArtNetInterfaceCurrentCount());
        assertEquals("10.0.0.2", storage.getArtNetInterfaceIpAddress(1));

        storage.clearArtNetInterfacesList();
        assertEquals(0, storage.getArtNetInterfaceCurrentCount());
    }

    /** A 239-byte ArtPollReply with the given long name and IP, all other fields zero. */
    private static byte[] reply(String longName, int... ip) {
        // There are 239 bytes in all. Bytes 0-7 hold the zero-ended ID, bytes 8-9 the opcode low
        // byte first (0x2100, ArtPollReply), bytes 10-13 the IP, and the long name starts at byte
        // 44. An empty name copies nothing and leaves that field all zeros.
        byte[] packet = new byte[239];
        System.arraycopy("Art-Net\0".getBytes(StandardCharsets.US_ASCII), 0, packet, 0, 8);
        packet[9] = 0x21;
        for (int i = 0; i < 4; i++)
            packet[10 + i] = (byte) ip[i];
        byte[] name = longName.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(name, 0, packet, 44, name.length);
        return packet;
    }
}
