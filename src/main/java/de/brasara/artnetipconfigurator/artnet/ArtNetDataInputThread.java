/*
 * Listens on the Art-Net port and collects each accepted reply as a device string
 * "longName|shortName|ip|webFlag". init must be called before start, because run ends at once when
 * no socket exists. run loops with a one-second receive timeout until kill clears the flag, and
 * then closes the socket. getOutDeviceList copies out the stored entries, and clearReceivedData
 * resets the count before a new poll.
 */
package de.brasara.artnetipconfigurator.artnet;

import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Eingangsthread für Artnet-Daten
 * - Gefundene Geräte
 */

public class ArtNetDataInputThread extends Thread {


    // Datagrammsocket
    private DatagramSocket socket = null;

    /* Gefundene Geräte im ArtNet */

    private static int receivedCount = 0;

    /**
     * Holds at most 24 entries, and a device answering twice gets two, since nothing checks for
     * duplicates.
     */
    private final String[] receivedDevices = new String[24];

    private volatile boolean bKeepRunning;

    public ArtNetDataInputThread() {

    }

    /* Initialisieren des Datagrammsockets */

    public void init() {

        // A bind failure is only printed and leaves the socket null, so run stops immediately.
        if (socket == null) {

            try {

                /* ArtNet Kommunikations-Socket / Port */

                socket = new DatagramSocket(ArtNetConstants.ArtNet_Port);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        DatagramPacket dataReceivePacket;
        byte[] buffer = new byte[2048];

        /* Einkommende DatagramPaket */
        dataReceivePacket = new DatagramPacket(buffer, buffer.length);

        bKeepRunning = true;

        /* Empfange / verarbeite ArtNet-Daten */

        while (bKeepRunning) {
            if (socket == null) {
                break;
            }
            try {
                // Without traffic, receive throws a SocketTimeoutException, an IOException, every
                // second, so bKeepRunning is rechecked and kill takes effect within about a
                // second.
                socket.setSoTimeout(1000);
                socket.receive(dataReceivePacket);

                // Packets lacking the Art-Net ID, lacking the expected bytes at 8 and 9, or with
                // byte 211 above 1 are skipped without being counted.
                if (buffer[0x0] != 'A' ||
                        buffer[0x1] != 'r' ||
                        buffer[0x2] != 't' ||
                        buffer[0x3] != '-' ||
                        buffer[0x4] != 'N' ||
                        buffer[0x5] != 'e' ||
                        buffer[0x6] != 't' ||
                        buffer[0x7] != 0x0 ||
                        buffer[0x8] != 0x0 ||
                        buffer[0x9] != 0x21 ||
                        buffer[211] > 0x01) {
                    continue;
                }

                StringBuilder longName = new StringBuilder();
                StringBuilder shortName = new StringBuilder();
                // Names are read as single-byte characters up to the first zero byte, at most 64
                // from offset 44 and 18 from offset 26.
                for (int i = 0; i < 64; i++) {
                    if (buffer[44 + i] == 0x00) {
                        break;
                    }
                    longName.append((char) buffer[44 + i]);
                }

                for (int i = 0; i < 18; i++) {
                    if (buffer[26 + i] == 0x00) {
                        break;
                    }
                    shortName.append((char) buffer[26 + i]);
                }

                // Masking turns signed bytes into 0 to 255, so byte -64 becomes 192.
                String ipAddress = (buffer[10] & 0xFF) + "." + (buffer[11] & 0xFF) + "." + (buffer[12] & 0xFF) + "." + (buffer[13] & 0xFF);

                /* Prüfe ob WEB-Interface Supportiert wird */
                String webInterface;
                if ((buffer[212] & 0x01) != 0) {
                    webInterface = "1";
                } else {
                    webInterface = "0";
                }

                /* Prüfe ArrayGröße */
                if (receivedCount < receivedDevices.length) {
                    /* Speichere zusammengesetzten String in Array  */
                    receivedDevices[receivedCount] = longName + "|" + shortName + "|" + ipAddress + "|" + webInterface;
                }
                // The count is static, so it is shared by all instances, and it grows past
                // capacity: 30 replies leave it at 30 with only 24 entries stored.
                receivedCount++;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (socket != null) {
            socket.close();
        }
    }

    public void kill() {
        bKeepRunning = false;
    }

    /* Lade Geräteliste */
    public String[] getOutDeviceList() {
        /* Anzahl empfangene Geräte anpassen */
        String[] deviceList = new String[Math.min(receivedCount, receivedDevices.length)];
        // The copy is capped at capacity, so a count of 30 returns 24 entries and a count of 0
        // returns an empty array.
        for (int i = 0; i < receivedCount; i++) {
            if (i >= receivedDevices.length) {
                break;
            }
            deviceList[i] = receivedDevices[i];
        }
        return deviceList;
    }

    /* Temporären Speicher löschen / erneuern (beim Neustart der Anzeige bzw. bei erneutemPolling auf das Netzwerk */
    public void clearReceivedData() {
        // Old entries stay in the array but are overwritten by new replies, because only the count
        // decides what is returned.
        receivedCount = 0;
    }

}
