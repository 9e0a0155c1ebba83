package de.brasara.artnetipconfigurator.artnet.packets;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;

import java.util.Locale;

/**
 * Decodes ArtPollReply packets and hands the fields to the interface storage. The MAC bytes need
 * no masking, because %02X prints a negative Byte as its unsigned value, so -85 prints as AB.
 */
public class ArtPollReply extends ArtNetConstants
{
    /**
     * Decode a ArtPollReply packet
     */
    public void decodeArtPollReplyPacket(final byte[] receiveArtPollReplyBytes)
    {
        //Packet must contain all fields read below (up to index 212)
        if (receiveArtPollReplyBytes == null || receiveArtPollReplyBytes.length <= ArtPollReply_Pos_Status2)
        {
            // Shorter packets are dropped silently. Byte 212 is the last one read, so at least 213
            // bytes are needed.
            return;
        }

        //Current Bind-Index
        int ArtPollReplyBindIndex = (receiveArtPollReplyBytes[ArtPollReply_Pos_BindIndex] & 0x0F);

        //Read array from index 44 to 107 to recreate the 64 byte Node LongName
        StringBuilder LongName = new StringBuilder();

        // Each byte becomes one char without any charset decoding. A name with no zero byte is cut
        // at 64 characters.
        for (int nextName = 0; nextName < Max_Length_Long_Name; nextName++)
        {
            if (receiveArtPollReplyBytes[nextName + ArtPollReply_Pos_LongName] != 0)//While not 0x00 (End of String) log the LongName
            {
                LongName.append((char) (receiveArtPollReplyBytes[nextName + ArtPollReply_Pos_LongName]));//Log the LongName
            } else
            {
                break;//Stop the For loop when 0x00 (End of String)
            }
        }

        //IP-Address
        int IpAddressShift1 = (receiveArtPollReplyBytes[ArtPollReply_Pos_IpAddress] & 0xFF);//xxx.000.000.000 address shift
        int IpAddressShift2 = (receiveArtPollReplyBytes[ArtPollReply_Pos_IpAddress + 1] & 0xFF);//000.xxx.000.000 address shift
        int IpAddressShift3 = (receiveArtPollReplyBytes[ArtPollReply_Pos_IpAddress + 2] & 0xFF);//000.000.xxx.000 address shift
        int IpAddressShift4 = (receiveArtPollReplyBytes[ArtPollReply_Pos_IpAddress + 3] & 0xFF);//000.000.000.xxx address shift

        // The parts were masked with 0xFF, so a byte holding 192 prints as 192, not -64.
        String IpAddress = String.format(Locale.getDefault(), "%d.%d.%d.%d", IpAddressShift1,
                IpAddressShift2, IpAddressShift3, IpAddressShift4);

        //Universe
        int portAddress = (receiveArtPollReplyBytes[ArtPollReply_Pos_SwOut]) & 0xFF;
        int subnetAddress = (receiveArtPollReplyBytes[ArtPollReply_Pos_SubSwitch]) & 0xFF;
        int netAddress = (receiveArtPollReplyBytes[ArtPollReply_Pos_NetSwitch]) & 0xFF;

        // Example: net 1, subnet 2 and port 3 give 0x123 = 291. Net keeps 7 bits, so Universe
        // ranges from 0 to 32767.
        portAddress = portAddress & 0xF;//Port (Lower 4 bits)
        subnetAddress = subnetAddress & 0xF;//Subnet (Lower 4 bits of SubSwitch)
        netAddress = netAddress & 0x7F;//Net (Only lower 7 bits of Net are important)

        portAddress = portAddress << 0;//Don't Shift "portAddress" to 0 bits left
        subnetAddress = subnetAddress << 4;//Shift "subnetAddress" to 4 bits left
        netAddress = netAddress << 8;//Shift "netAddress" to 8 bits left

        // The storage call below shifts subnet and net back down, so it receives plain values
        // (subnet 0-15, net 0-127) plus this combined Universe.
        int Universe = (portAddress | subnetAddress | netAddress);

        //MAC-Address
        String MAC_Address_Bytes = String.format(Locale.getDefault(),
                "%02X-%02X-%02X-%02X-%02X-%02X",
                (receiveArtPollReplyBytes[ArtPollReply_Pos_Mac5]),
                (receiveArtPollReplyBytes[ArtPollReply_Pos_Mac4]),
                (receiveArtPollReplyBytes[ArtPollReply_Pos_Mac3]),
                (receiveArtPollReplyBytes[ArtPollReply_Pos_Mac2]),
                (receiveArtPollReplyBytes[ArtPollReply_Pos_Mac1]),
                (receiveArtPollReplyBytes[ArtPollReply_Pos_Mac0]));

        //Firmware Version (Hi-Byte.Low-Byte, Low-Byte with at least two digits)
        String FirmVersion = String.format(Locale.getDefault(), "%d.%02d",
                (receiveArtPollReplyBytes[ArtPollReply_Pos_VersionInfoH] & 0xFF),
                (receiveArtPollReplyBytes[ArtPollReply_Pos_VersionInfoL] & 0xFF));

        //Support RDM
        boolean SupportRDM = (receiveArtPollReplyBytes[ArtPollReply_Pos_Status1] & 0x02) != 0;

        //Support Web Browser Configuration
        boolean SupportWebBrowserConfig = (receiveArtPollReplyBytes[ArtPollReply_Pos_Status2] & 0x01) != 0;

        //Stored ArtPollReply parameters to the Data-Arrays-List (Storage)
        MainActivity.mArtNetServer.storageArtNetInterfaces.attachArtNetInterfacesParameter(
                ArtPollReplyBindIndex,
                String.valueOf(LongName),
                IpAddress,
                portAddress,
                subnetAddress >> 4,
                netAddress >> 8,
                Universe,
                MAC_Address_Bytes,
                FirmVersion,
                SupportRDM,
                SupportWebBrowserConfig);
    }

}
