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
    private final byte[] ArtIpProgPacket = new byte[ArtIpProg_Packet_Length];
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
        ArtIpProgPacket[ArtIpProg_Pos_ProtVerHi] = 0x00;                                        //High Byte first
        ArtIpProgPacket[ArtIpProg_Pos_ProtVerLo] = 0x0E;

        //Filler1-2
        ArtIpProgPacket[ArtIpProg_Pos_Filler1] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Filler2] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Command] = (byte) 0x86;                                   //Command
        ArtIpProgPacket[ArtIpProg_Pos_Filler4] = 0;

        //New IP-Address: xxx.xxx.xxx.xxx
        ArtIpProgPacket[ArtIpProg_Pos_ProgIp4] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[0])) & 0x000000FF);                  //xxx.000.000.000 address shift
        // Each part must be a decimal integer and the string must have four dot-separated parts.
        // Otherwise NumberFormatException or ArrayIndexOutOfBoundsException escapes and nothing is
        // sent. Values are cut to 8 bits, so 300 becomes 44.
        ArtIpProgPacket[ArtIpProg_Pos_ProgIp3] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[1])) & 0x000000FF);                  //000.xxx.000.000 address shift
        ArtIpProgPacket[ArtIpProg_Pos_ProgIp2] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[2])) & 0x000000FF);                  //000.000.xxx.000 address shift
        ArtIpProgPacket[ArtIpProg_Pos_ProgIp1] =
                (byte) ((Integer.parseInt(set_Ip.split("\\.")[3])) & 0x000000FF);                  //000.000.000.xxx address shift

        //New Subnet-Mask: xxx.xxx.xxx.xxx
        ArtIpProgPacket[ArtIpProg_Pos_ProgSm4] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[0])) & 0x000000FF);         //xxx.000.000.000 address shift
        ArtIpProgPacket[ArtIpProg_Pos_ProgSm3] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[1])) & 0x000000FF);         //000.xxx.000.000 address shift
        ArtIpProgPacket[ArtIpProg_Pos_ProgSm2] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[2])) & 0x000000FF);         //000.000.xxx.000 address shift
        ArtIpProgPacket[ArtIpProg_Pos_ProgSm1] =
                (byte) ((Integer.parseInt(set_Subnet_Mask.split("\\.")[3])) & 0x000000FF);         //000.000.000.xxx address shift

        //Remaining bytes
        ArtIpProgPacket[ArtIpProg_Pos_ProgPortHi] = 0;
        // Bytes 24 to 33 stay zero to fill the packet out to its 34 bytes.
        ArtIpProgPacket[ArtIpProg_Pos_ProgPortLo] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare1] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare2] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare3] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare4] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare5] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare6] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare7] = 0;
        ArtIpProgPacket[ArtIpProg_Pos_Spare8] = 0;

        //Send Packet to ArtNet Controller (Broadcast or Unicast)
        MainActivity.mArtNetServer.sendArtNetPacket(ArtIpProgPacket, ArtIpProgPacket.length,
                destArtIpProgIpAddress);
    }
}
