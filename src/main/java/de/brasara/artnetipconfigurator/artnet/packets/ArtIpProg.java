package de.brasara.artnetipconfigurator.artnet.packets;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;

import java.net.InetAddress;

/**
 * Builds the fixed 34-byte ArtIpProg packet and sends it through the shared server in
 * MainActivity.
 */
public class ArtIpProg extends ArtNetConstants
{
    /**
     * The buffer is reused across calls. Every byte is rewritten on each call, so no field carries
     * over from the previous packet.
     */
    private final byte[] ArtIpProgPacket = new byte[34];
    private InetAddress destArtIpProgIpAddress;

    /**
     * Generate and send a ArtIpProg packet
     */
    public void encodeArtIpProgPacket(String set_Destination_Ip, String set_Ip,
                                      String set_Subnet_Mask)
    {
        try
        {
            // If the name cannot be resolved, the stack trace is printed and nothing is sent, so
            // no packet goes to the previous call's device.
            destArtIpProgIpAddress = InetAddress.getByName(set_Destination_Ip);
        } catch (Throwable e)
        {
            e.printStackTrace();
            return;
        }

        //Header "Art-Net" + 0x00
        ArtIpProgPacket[0] = 0x41;                                                              //ID1
        ArtIpProgPacket[1] = 0x72;                                                              //ID2
        ArtIpProgPacket[2] = 0x74;                                                              //ID3
        ArtIpProgPacket[3] = 0x2D;                                                              //ID4
        ArtIpProgPacket[4] = 0x4E;                                                              //ID5
        ArtIpProgPacket[5] = 0x65;                                                              //ID6
        ArtIpProgPacket[6] = 0x74;                                                              //ID7
        ArtIpProgPacket[7] = 0x00;                                                              //End of ID-String

        //OP-Code
        ArtIpProgPacket[8] = 0x00;                                                              //Low Byte first
        // Opcode is 0xF800, stored as 0x00 then 0xF8.
        ArtIpProgPacket[9] = (byte) 0xF8;

        //ProtVer
        ArtIpProgPacket[10] = 0x00;                                                             //High Byte first
        ArtIpProgPacket[11] = 0x0E;

        //Filler1-2
        ArtIpProgPacket[12] = 0;
        ArtIpProgPacket[13] = 0;
        ArtIpProgPacket[14] = (byte) 0x86;                                                      //Command
        ArtIpProgPacket[15] = 0;

        //New IP-Address: xxx.xxx.xxx.xxx
        ArtIpProgPacket[16] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[0])) & 0x000000FF);                  //xxx.000.000.000 address shift
        // Each part must be a decimal integer and the string must have four dot-separated parts.
        // Otherwise NumberFormatException or ArrayIndexOutOfBoundsException escapes and nothing is
        // sent. Values are cut to 8 bits, so 300 becomes 44.
        ArtIpProgPacket[17] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[1])) & 0x000000FF);                  //000.xxx.000.000 address shift
        ArtIpProgPacket[18] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[2])) & 0x000000FF);                  //000.000.xxx.000 address shift
        ArtIpProgPacket[19] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[3])) & 0x000000FF);                  //000.000.000.xxx address shift

        //New Subnet-Mask: xxx.xxx.xxx.xxx
        ArtIpProgPacket[20] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[0])) & 0x000000FF);         //xxx.000.000.000 address shift
        ArtIpProgPacket[21] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[1])) & 0x000000FF);         //000.xxx.000.000 address shift
        ArtIpProgPacket[22] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[2])) & 0x000000FF);         //000.000.xxx.000 address shift
        ArtIpProgPacket[23] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[3])) & 0x000000FF);         //000.000.000.xxx address shift

        //Remaining bytes
        ArtIpProgPacket[24] = 0;
        // Bytes 24 to 33 stay zero to fill the packet out to its 34 bytes.
        ArtIpProgPacket[25] = 0;
        ArtIpProgPacket[26] = 0;
        ArtIpProgPacket[27] = 0;
        ArtIpProgPacket[28] = 0;
        ArtIpProgPacket[29] = 0;
        ArtIpProgPacket[30] = 0;
        ArtIpProgPacket[31] = 0;
        ArtIpProgPacket[32] = 0;
        ArtIpProgPacket[33] = 0;

        //Send Packet to ArtNet Controller (Broadcast or Unicast)
        MainActivity.mArtNetServer.sendArtNetPacket(ArtIpProgPacket, ArtIpProgPacket.length,
                destArtIpProgIpAddress);
    }
}
