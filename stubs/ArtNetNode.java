// Stand-in Art-Net node (a device) for running the app and its tests on this machine, where no
// real node exists. One file that `java stubs/ArtNetNode.java ...` runs as it is; stubs/artnet-nodes.sh
// starts two of them, each in its own network namespace.
//
// Arguments: IP LONG_NAME SHORT_NAME MAC FIRMWARE_HI FIRMWARE_LO NET SUBNET UNIVERSE RDM(on|off) WEB(on|off)
// It listens on UDP 6454. An ArtPoll (opcode 0x2000) is answered to the sender's address, port 6454,
// with an ArtPollReply (opcode 0x2100) built from the node's state. An ArtIpProg (opcode 0xF800)
// whose command has bit 7 set takes the new IP from bytes 16-19 (bit 2) and the new subnet mask
// from bytes 20-23 (bit 1); later replies carry them. One line is printed for each packet taken.

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ArtNetNode {
    static final int PORT = 6454;
    static final byte[] ID = "Art-Net\0".getBytes(StandardCharsets.US_ASCII);

    final String longName;
    final String shortName;
    final byte[] mac = new byte[6];
    final int firmwareHi, firmwareLo, net, subnet, universe;
    final boolean rdm, web;
    byte[] ip;
    byte[] mask = {(byte) 255, 0, 0, 0};

    ArtNetNode(String[] args) throws Exception {
        ip = InetAddress.getByName(args[0]).getAddress();
        longName = args[1];
        shortName = args[2];
        String[] macParts = args[3].split("[:-]");
        for (int i = 0; i < 6; i++)
            mac[i] = (byte) Integer.parseInt(macParts[i], 16);
        firmwareHi = Integer.parseInt(args[4]);
        firmwareLo = Integer.parseInt(args[5]);
        net = Integer.parseInt(args[6]);
        subnet = Integer.parseInt(args[7]);
        universe = Integer.parseInt(args[8]);
        rdm = args[9].equals("on");
        web = args[10].equals("on");
    }

    byte[] pollReply() {
        byte[] packet = new byte[239];
        System.arraycopy(ID, 0, packet, 0, 8);
        packet[8] = 0x00;                           // OpPollReply, low byte first
        packet[9] = 0x21;
        System.arraycopy(ip, 0, packet, 10, 4);
        packet[14] = (byte) (PORT & 0xff);          // port, low byte first
        packet[15] = (byte) (PORT >> 8);
        packet[16] = (byte) firmwareHi;
        packet[17] = (byte) firmwareLo;
        packet[18] = (byte) (net & 0x7f);           // NetSwitch
        packet[19] = (byte) (subnet & 0x0f);        // SubSwitch
        packet[23] = (byte) (rdm ? 0x02 : 0x00);    // Status1: RDM capable
        putText(packet, 26, 18, shortName);
        putText(packet, 44, 64, longName);
        packet[173] = 1;                            // NumPorts
        packet[174] = (byte) 0x80;                  // PortTypes[0]: DMX output
        packet[190] = (byte) (universe & 0x0f);     // SwOut[0]
        System.arraycopy(mac, 0, packet, 201, 6);
        System.arraycopy(ip, 0, packet, 207, 4);    // BindIp
        packet[211] = 1;                            // BindIndex
        packet[212] = (byte) (web ? 0x01 : 0x00);   // Status2: web configuration
        return packet;
    }

    static void putText(byte[] packet, int offset, int length, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, packet, offset, Math.min(bytes.length, length - 1));
    }

    static String dotted(byte[] packet, int offset) {
        return (packet[offset] & 0xff) + "." + (packet[offset + 1] & 0xff) + "." + (packet[offset + 2] & 0xff) + "." + (packet[offset + 3] & 0xff);
    }

    void take(DatagramSocket socket, DatagramPacket received) throws Exception {
        byte[] data = received.getData();
        int length = received.getLength();
        String from = received.getAddress().getHostAddress();
        if (length < 10 || !new String(data, 0, 8, StandardCharsets.US_ASCII).equals("Art-Net\0")) {
            System.out.println(longName + ": ignored " + length + " bytes from " + from + " (not Art-Net)");
            return;
        }
        int opcode = (data[8] & 0xff) | ((data[9] & 0xff) << 8);
        if (opcode == 0x2000) {
            byte[] reply = pollReply();
            socket.send(new DatagramPacket(reply, reply.length, received.getAddress(), PORT));
            System.out.println(longName + ": ArtPoll from " + from + ", replied as " + dotted(ip, 0));
        } else if (opcode == 0xF800 && length >= 24) {
            int command = data[14] & 0xff;
            StringBuilder changed = new StringBuilder();
            if ((command & 0x80) != 0 && (command & 0x04) != 0) {
                ip = new byte[]{data[16], data[17], data[18], data[19]};
                changed.append(" ip=").append(dotted(ip, 0));
            }
            if ((command & 0x80) != 0 && (command & 0x02) != 0) {
                mask = new byte[]{data[20], data[21], data[22], data[23]};
                changed.append(" mask=").append(dotted(mask, 0));
            }
            System.out.println(longName + ": ArtIpProg from " + from + " command 0x" + Integer.toHexString(command)
                    + (changed.length() > 0 ? ", changed" + changed : ", nothing changed"));
        } else {
            System.out.println(longName + ": ignored opcode 0x" + Integer.toHexString(opcode) + " from " + from);
        }
    }

    public static void main(String[] args) throws Exception {
        ArtNetNode node = new ArtNetNode(args);
        try (DatagramSocket socket = new DatagramSocket(null)) {
            socket.setReuseAddress(true);
            socket.setBroadcast(true);
            socket.bind(new InetSocketAddress(PORT));
            System.out.println(node.longName + ": listening on UDP " + PORT + " as " + dotted(node.ip, 0));
            byte[] buffer = new byte[1024];
            while (true) {
                DatagramPacket received = new DatagramPacket(buffer, buffer.length);
                socket.receive(received);
                node.take(socket, received);
            }
        }
    }
}
