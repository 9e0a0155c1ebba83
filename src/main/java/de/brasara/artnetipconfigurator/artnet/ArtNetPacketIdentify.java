/*
 * Passes each received UDP buffer to the shared server's ArtPollReply decoder, but only if it has
 * the Art-Net header and the ArtPollReply opcode.
 */
package de.brasara.artnetipconfigurator.artnet;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;

public class ArtNetPacketIdentify {
	public void packetIdentify(byte[] packet) {
		// The opcode is little-endian: byte 8 is the low byte and byte 9 the high byte.
		int opcode = ((packet[8] & 0xff) | ((packet[9] & 0xff) << 8));
		if ("Art-Net".equals(new String(packet, 0, 7)) && (ArtNetConstants.OpPollReply == opcode)) {
			MainActivity.mArtNetServer.packetArtPollReply.decodeArtPollReplyPacket(packet);
		}
	}
}
