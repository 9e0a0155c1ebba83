package de.brasara.artnetipconfigurator.artnet;

import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Ausgangsthread für Artnet-Daten
 * - ArtPoll versenden (Geräte feststellen)
 * - ArtIpProg versenden (Ip-Adresse / Subnetmask des Gerätes setzen)
 * - ArtDmx versenden (DMX-Kanäle setzen)
 */

public class ArtNetDataOutputThread extends Thread {

    /* Ausgehende Daten */
    private byte[] ArtNetPacketDMX;
    private byte[] ArtNetPacketPoll;
    private byte[] ArtNetPacketArtIpProg;

    /* Sende Daten */
    private volatile boolean bSendDataDMX = false;

    /* Sende ArtPoll (Ermittelt alle ArtNet Geräte) */
    private volatile boolean bSendPollPacket = false;

    /* Sende ArtNetIpProg (setzt Ip Adresse/Subnetz Maske des gefundenen Gerätes) */
    private volatile boolean bSendArtIpProg = false;

    /* Datagrammsocket */
    private DatagramSocket socket = null;

    /* Ziel IP-Adresse */
    private InetAddress destinationIpAddress;
    private InetAddress destinationProgIpAddress;

    /* Thread starten / beenden */
    private volatile boolean bKeepRunning;
    /**
     * This starts false, so sendDMX does nothing until setEnableDMXOutput(true) is called.
     */
    private boolean bDMXDataOut;


    /**
     * The DMX packet is an 18-byte header plus 512 channels (530). The poll packet is 14 bytes and
     * ArtIpProg is 34.
     */
    public ArtNetDataOutputThread() {
        /* DMX-Paket vorbereiten */
        ArtNetPacketDMX = new byte[ArtNetConstants.ArtDmx_Packet_Length];
        /* Polling-Paket vorbereiten */
        ArtNetPacketPoll = new byte[ArtNetConstants.ArtPoll_Packet_Length];
        /* ArtIpProg-Paket vorbereiten */
        ArtNetPacketArtIpProg = new byte[ArtNetConstants.ArtIpProg_Packet_Length];
    }

    public void init() {
        /* DMX-Header */
        ArtNetPacketDMX[0x00] = 'A';
        ArtNetPacketDMX[0x01] = 'r';
        ArtNetPacketDMX[0x02] = 't';
        ArtNetPacketDMX[0x03] = '-';
        ArtNetPacketDMX[0x04] = 'N';
        ArtNetPacketDMX[0x05] = 'e';
        ArtNetPacketDMX[0x06] = 't';
        ArtNetPacketDMX[0x07] = 0;
        ArtNetPacketDMX[0x08] = 0;
        // Opcode 0x5000 is stored low byte first at 8-9. Protocol version 14 follows, high byte
        // first, at 10-11.
        ArtNetPacketDMX[0x09] = 0x50;
        ArtNetPacketDMX[0x0a] = 0;
        ArtNetPacketDMX[0x0b] = 14;
        ArtNetPacketDMX[0x0c] = 0;
        ArtNetPacketDMX[0x0d] = 1;

        // SubUni and Net start at 0 and are replaced by setArtNetParameter.
        ArtNetPacketDMX[0x0e] = 0;
        ArtNetPacketDMX[0x0f] = 0;

        // The data length is 0x0200 = 512, high byte first.
        ArtNetPacketDMX[0x10] = 0x02;
        ArtNetPacketDMX[0x11] = 0;

        /* Art-Net Ziel Adresse */

        try {
            destinationIpAddress = InetAddress.getByName("0.0.0.0");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        /* Netzwerk-Socket */

        if (socket == null) {

            try {
                // No port is given, so the socket is bound to any free local port.
                socket = new DatagramSocket();
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
    }

    /* Ausgang erstellen */

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        /* ArtNet-Kommunikationspaket */

        /* DMX-Daten Senden */
        DatagramPacket dmxDataPacket;

        /* Art-Poll Senden (Ermittelt ArtNet-Geräte im Netzwerk) */
        DatagramPacket artPollPacket;

        /* Senden der geänderten Netzwerkdaten (IP-Adressen / Subnetmasken) */
        DatagramPacket artIpProgPacket;

        bKeepRunning = true;

        // The loop has no wait and checks the three flags on every pass.
        while (bKeepRunning) {
            try {
                if (bSendDataDMX) {
                    // The flag is cleared before sending, so a request made during the send is
                    // sent on the next pass.
                    bSendDataDMX = false;

                    // The shared array is sent as is, so sendDMX may change it while this send is
                    // underway.
                    /* ArtNet DMX-Daten Laden */

                    dmxDataPacket = new DatagramPacket(ArtNetPacketDMX, ArtNetPacketDMX.length, destinationIpAddress, ArtNetConstants.ArtNet_Port);

                    /* Senden DMX-Daten */

                    socket.send(dmxDataPacket);
                }

                if (bSendPollPacket) {
                    bSendPollPacket = false;

                    /* Art-Net Broadcast Adresse */

                    InetAddress broadcastAddress;
                    broadcastAddress = InetAddress.getByName("255.255.255.255");

                    /* ArtNet ArtPoll laden */

                    artPollPacket = new DatagramPacket(ArtNetPacketPoll, ArtNetPacketPoll.length, broadcastAddress, ArtNetConstants.ArtNet_Port);

                    /* BroadCast Senden */

                    socket.send(artPollPacket);
                }

                // sendArtIpProg sets the flag only after its address was resolved.
                if (bSendArtIpProg) {
                    bSendArtIpProg = false;

                    /* ArtNet ArtIpProg laden */

                    artIpProgPacket = new DatagramPacket(ArtNetPacketArtIpProg, ArtNetPacketArtIpProg.length, destinationProgIpAddress, ArtNetConstants.ArtNet_Port);

                    /* An Zielgerät senden */

                    socket.send(artIpProgPacket);
                }
            } catch (Throwable e) {
                // A failed send, such as one with a null socket, is printed and the loop goes on
                // with the next request.
                e.printStackTrace();
            }
        }

        if (socket != null) {
            socket.close();
        }
    }

    /**
     * DMX Daten senden
     *
     * @param dmx      DMX Daten
     * @param channels Anzahl DMX Channels die übertragen werden sollen
     * @param start    Start Channel Adresse (1 based, 1-512)
     * @param set      Daten senden oder nur dmx-array aktualisieren
     */

    public void sendDMX(byte[] dmx, int channels, int start, boolean set) {
        if (!bDMXDataOut) {
            return;
        }
        // start is 1-based. Values below 1 are ignored without a message.
        if (start < 1) {
            return;
        }

        // Start is made 0-based and the count is clamped so the last channel is 512. For example,
        // start 510 with 5 channels gives start 509 and 3 channels, written to bytes 527-529.
        start = start - 1;
        if (start + channels > 512) {
            channels = 512 - start;
        }

        for (int i = 0; i < channels; i++) {
            ArtNetPacketDMX[i + 0x12 + start] = dmx[i];
        }

        // Passing set=false also cancels a send still pending from an earlier call.
        bSendDataDMX = set;
    }

    /**
     * Setzen der IP-Adresse und Subnet Mask des Artnet-Gerätes
     */

    public void sendArtIpProg(String destinationAddress, String IPaddress, String SubnetMask) {
        // Both strings must hold at least four dot-separated numbers. Otherwise parsing throws
        // before anything is queued.
        String[] IPaddr = IPaddress.split("\\.");
        String[] Subnet = SubnetMask.split("\\.");

        ArtNetPacketArtIpProg[0x00] = 'A';
        ArtNetPacketArtIpProg[0x01] = 'r';
        ArtNetPacketArtIpProg[0x02] = 't';
        ArtNetPacketArtIpProg[0x03] = '-';
        ArtNetPacketArtIpProg[0x04] = 'N';
        ArtNetPacketArtIpProg[0x05] = 'e';
        ArtNetPacketArtIpProg[0x06] = 't';
        ArtNetPacketArtIpProg[0x07] = 0;
        ArtNetPacketArtIpProg[0x08] = 0;
        // Opcode 0xF800, low byte first.
        ArtNetPacketArtIpProg[0x09] = (byte) 0xF8;
        ArtNetPacketArtIpProg[0x0a] = 0x00;
        ArtNetPacketArtIpProg[0x0b] = 14;
        ArtNetPacketArtIpProg[0x0c] = 0;
        ArtNetPacketArtIpProg[0x0d] = 0;

        ArtNetPacketArtIpProg[0x0e] = (byte) 0x86;
        ArtNetPacketArtIpProg[0x0f] = 0;

        /* IP-Adresse */
        ArtNetPacketArtIpProg[0x10] = (byte) (Integer.parseInt(IPaddr[0]) & 0xFF);
        ArtNetPacketArtIpProg[0x11] = (byte) (Integer.parseInt(IPaddr[1]) & 0xFF);
        ArtNetPacketArtIpProg[0x12] = (byte) (Integer.parseInt(IPaddr[2]) & 0xFF);
        ArtNetPacketArtIpProg[0x13] = (byte) (Integer.parseInt(IPaddr[3]) & 0xFF);
        /* Subnetztmaske */
        ArtNetPacketArtIpProg[0x14] = (byte) (Integer.parseInt(Subnet[0]) & 0xFF);
        ArtNetPacketArtIpProg[0x15] = (byte) (Integer.parseInt(Subnet[1]) & 0xFF);
        ArtNetPacketArtIpProg[0x16] = (byte) (Integer.parseInt(Subnet[2]) & 0xFF);
        ArtNetPacketArtIpProg[0x17] = (byte) (Integer.parseInt(Subnet[3]) & 0xFF);
        /* Dummy - nicht zu verwenden */
        ArtNetPacketArtIpProg[0x18] = 0;
        ArtNetPacketArtIpProg[0x19] = 0;
        ArtNetPacketArtIpProg[0x1A] = 0;
        ArtNetPacketArtIpProg[0x1B] = 0;
        /* Dummy - nicht zu verwenden */
        ArtNetPacketArtIpProg[0x1C] = 0;
        ArtNetPacketArtIpProg[0x1D] = 0;
        ArtNetPacketArtIpProg[0x1E] = 0;
        ArtNetPacketArtIpProg[0x1F] = 0;
        /* Spare - nicht zu verwenden */
        ArtNetPacketArtIpProg[0x20] = 0;
        ArtNetPacketArtIpProg[0x21] = 0;

        /* Art-Net Ziel-Adresse */

        try {
            destinationProgIpAddress = InetAddress.getByName(destinationAddress);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        /* Adressänderungen Senden an Gerät */

        bSendArtIpProg = true;
    }

    /**
     * @param ipAddress Ipadresse des Zielgerätes
     */

    public void setDestinationIpAddress(String ipAddress) {
        try {
            destinationIpAddress = InetAddress.getByName(ipAddress);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * ArtNet Netz, subnet und universe Einstellungen
     *
     * @param universe Durchnummeriert das ArtNet-Universum. Es gibt nur 4 bits, also 16 mögliche Universen.
     * @param subnet   Durchnummeriert die Untermengen des ArtNet-Universums. Es gibt nur 4 bits, also 16 mögliche Subnetze.
     * @param net      Durchnummeriert die Netze von ArtNet. Hier sind 7 bits verfügbar, also 128 mögliche Netze.
     * @return true falls die Angaben gültig sind.
     */
    public boolean setArtNetParameter(int universe, int subnet, int net) {
        if ((net < 0) || (net > 127)) {
            return false;
        }
        if ((subnet < 0) || (subnet > 15)) {
            return false;
        }
        if ((universe < 0) || (universe > 15)) {
            return false;
        }
        ArtNetPacketDMX[0x0f] = (byte) (net & 0xff);
        // Subnet goes in the high nibble and universe in the low nibble. For example, subnet 2
        // with universe 5 gives 0x25.
        ArtNetPacketDMX[0x0e] = (byte) (((subnet << 4) + universe) & 0xff);
        return true;
    }

    /**
     * Mit enableDMXOutput schaltet man den DMX-Output ein oder aus
     *
     * @param enable Enable oder disable dmx-output ( true = Senden )
     */

    public void setEnableDMXOutput(boolean enable) {
        bDMXDataOut = enable;
    }

    public void kill() {
        // run() leaves its loop after finishing the current pass.
        bKeepRunning = false;
    }

    /**
     * Sendet Polling-Befehl
     */

    public void sendPollPacket() {
        ArtNetPacketPoll[0x00] = 'A';
        ArtNetPacketPoll[0x01] = 'r';
        ArtNetPacketPoll[0x02] = 't';
        ArtNetPacketPoll[0x03] = '-';
        ArtNetPacketPoll[0x04] = 'N';
        ArtNetPacketPoll[0x05] = 'e';
        ArtNetPacketPoll[0x06] = 't';
        ArtNetPacketPoll[0x07] = 0;
        ArtNetPacketPoll[0x08] = 0;
        // Opcode 0x2000 (ArtPoll), low byte first. The header is rewritten on every call with the
        // same content.
        ArtNetPacketPoll[0x09] = 0x20;
        ArtNetPacketPoll[0x0a] = 0x00;
        ArtNetPacketPoll[0x0b] = 14;
        ArtNetPacketPoll[0x0c] = 0;
        ArtNetPacketPoll[0x0d] = 0;

        bSendPollPacket = true;  // triggers sending on next main loop
    }
}
