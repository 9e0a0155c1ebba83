package de.brasara.artnetipconfigurator.artnet.packets;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;

import java.net.InetAddress;

/**
 * Builds the fixed 14-byte ArtPoll packet. The buffer is reused and fully rewritten on each call.
 */
public class ArtPoll extends ArtNetConstants
{
    private final byte[] ArtPollPacket = new byte[ArtPoll_Packet_Length];
    private InetAddress destArtPollIpAddress;

    /**
     * Generate and send a ArtPoll packet
     */
    public void encodeArtPollPacket(String set_Ip)
    {
        try
        {
            // On resolution failure the previous destination, null on the first call, is used for
            // the send.
            destArtPollIpAddress = InetAddress.getByName(set_Ip);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        //Header "Art-Net" + 0x00
        ArtPollPacket[0] = 0x41;                //ID1
        ArtPollPacket[1] = 0x72;                //ID2
        ArtPollPacket[2] = 0x74;                //ID3
        ArtPollPacket[3] = 0x2D;                //ID4
        ArtPollPacket[4] = 0x4E;                //ID5
        ArtPollPacket[5] = 0x65;                //ID6
        ArtPollPacket[6] = 0x74;                //ID7
        ArtPollPacket[7] = 0x00;                //End of ID-String

        //OP-Code
        ArtPollPacket[8] = 0x00;                //Low Byte first
        // Opcode is 0x2000, stored as 0x00 then 0x20.
        ArtPollPacket[9] = 0x20;

        //ProtVer
        ArtPollPacket[ArtPoll_Pos_ProtVerHi] = 0x00; //High Byte first
        // Protocol version is 14.
        ArtPollPacket[ArtPoll_Pos_ProtVerLo] = 0x0E;

        //Flags
        ArtPollPacket[ArtPoll_Pos_TalkToMe] = 0;
        ArtPollPacket[ArtPoll_Pos_Priority] = 0;

        //Send Packet to ArtNet Controller (Broadcast or Unicast)
        MainActivity.mArtNetServer.sendArtNetPacket(ArtPollPacket, ArtPollPacket.length,
                destArtPollIpAddress);
    }
}
