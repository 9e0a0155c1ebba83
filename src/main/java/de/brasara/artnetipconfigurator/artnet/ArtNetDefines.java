/*
 * Holds the numeric constants for Art-Net UDP packets: opcodes, field byte offsets for the DMX,
 * poll, poll-reply and IP-programming layouts, fixed packet lengths, node style codes and
 * identifiers. Offsets count from the start of the datagram buffer. Every layout begins with an ID
 * at offset 0 and has its opcode at offset 8, so the ID occupies the first 8 bytes.
 */
package de.brasara.artnetipconfigurator.artnet;

final class ArtNetDefines {

    // OP-Codes
    static final int OP_POLL = 0x2000;
    static final int OP_POLLREPLAY = 0x2100;
    static final int OP_OUTPUT   = 0x5000;
    static final int OP_ADDRESS = 0x6000;
    static final int OP_IPPROG = 0xF800;
    static final int OP_IPPROGREPLAY = 0xF900;

    static final int ARTDMX_POS_OPCODE = 8;
    /**
     * The protocol version is stored as two bytes, high byte at 10 and low byte at 11, so
     * PROTOCOL_VERSION 0x000E becomes 0x00 and 0x0E.
     */
    static final int ARTDMX_POS_PROTVERHI = 10;
    static final int ARTDMX_POS_PROTVERLO = 11;
    static final int ARTDMX_POS_SEQUENCE = 12;
    static final int ARTDMX_POS_PHYSICAL = 13;
    static final int ARTDMX_POS_SUBUNI = 14;
    static final int ARTDMX_POS_NET = 15;
    static final int ARTDMX_POS_LENGTHHI = 16;
    /**
     * The length spans offsets 16 and 17. Channel data starts right after it at offset 18, which
     * is why ARTDMX_LEN_DMXPACKET is 18 and a full frame is 18 + MAX_DATA_LENGTH (512) = 530
     * bytes.
     */
    static final int ARTDMX_POS_LENGTH = 17;
    static final int ARTDMX_POS_ID = 0;
    static final int ARTDMX_LEN_DMXPACKET = 18;

    static final int ARTPOLL_POS_OPCODE = 8;
    static final int ARTPOLL_POS_PROTVERHI = 10;
    static final int ARTPOLL_POS_PROTVERLO = 11;
    static final int ARTPOLL_POS_TALKTOME = 12;
    static final int ARTPOLL_POS_PRIORITY = 13;
    static final int ARTPOLL_POS_ID = 0;
    /**
     * The length is one past the last field (priority at 13), so the poll packet is 14 bytes.
     */
    static final int ARTPOLL_LEN_POLLPACKET = 14;

    static final int ARTPOLLREPLAY_POS_OPCODE = 8;
    /**
     * The IP address takes four bytes (10–13) and the port takes two (14–15).
     */
    static final int ARTPOLLREPLAY_POS_IPADDRESS = 10;
    static final int ARTPOLLREPLAY_POS_PORT = 14;
    static final int ARTPOLLREPLAY_POS_VERSIONINFOH = 16;
    static final int ARTPOLLREPLAY_POS_VERSIONINFOL = 17;
    static final int ARTPOLLREPLAY_POS_NETSWITCH = 18;
    static final int ARTPOLLREPLAY_POS_SUBSWITCH = 19;
    static final int ARTPOLLREPLAY_POS_OEMHI = 20;
    static final int ARTPOLLREPLAY_POS_OEM = 21;
    static final int ARTPOLLREPLAY_POS_UEBAVERSION = 22;
    static final int ARTPOLLREPLAY_POS_STATUS1 = 23;
    static final int ARTPOLLREPLAY_POS_ESTAMANLO = 24;
    static final int ARTPOLLREPLAY_POS_ESTAMANHI = 25;
    /**
     * The short name occupies 26–43 (18 bytes, SHORT_NAME_LENGTH) and the long name 44–107 (64
     * bytes, LONG_NAME_LENGTH). The node report then runs from 108 to 171.
     */
    static final int ARTPOLLREPLAY_POS_SHORTNAME = 26;
    static final int ARTPOLLREPLAY_POS_LONGNAME = 44;
    static final int ARTPOLLREPLAY_POS_NODEREPORT = 108;
    static final int ARTPOLLREPLAY_POS_NUMPORTSHI = 172;
    static final int ARTPOLLREPLAY_POS_NUMPORTSLO = 173;
    /**
     * Port types, good-input, good-output, switch-in and switch-out are four-byte blocks at 174,
     * 178, 182, 186 and 190. They are not listed here in offset order.
     */
    static final int ARTPOLLREPLAY_POS_PORTTYPES = 174;
    static final int ARTPOLLREPLAY_POS_GOODINPUT = 178;
    static final int ARTPOLLREPLAY_POS_SWIN = 186;
    static final int ARTPOLLREPLAY_POS_GOODOUTPUT = 182;
    static final int ARTPOLLREPLAY_POS_SWOUT = 190;
    static final int ARTPOLLREPLAY_POS_SWVIDEO = 194;
    static final int ARTPOLLREPLAY_POS_SWMACRO = 195;
    static final int ARTPOLLREPLAY_POS_SWREMOTE = 196;
    static final int ARTPOLLREPLAY_POS_SPARE1 = 197;
    static final int ARTPOLLREPLAY_POS_SPARE2 = 198;
    static final int ARTPOLLREPLAY_POS_SPARE3 = 199;
    static final int ARTPOLLREPLAY_POS_STYLE = 200;
    /**
     * MAC bytes run from MAC5 at the lowest offset down to MAC0 at 206. A four-byte bind IP
     * follows at 207–210.
     */
    static final int ARTPOLLREPLAY_POS_MAC5 = 201;
    static final int ARTPOLLREPLAY_POS_MAC4 = 202;
    static final int ARTPOLLREPLAY_POS_MAC3 = 203;
    static final int ARTPOLLREPLAY_POS_MAC2 = 204;
    static final int ARTPOLLREPLAY_POS_MAC1 = 205;
    static final int ARTPOLLREPLAY_POS_MAC0 = 206;
    static final int ARTPOLLREPLAY_POS_BINDIP = 207;
    static final int ARTPOLLREPLAY_POS_BINDINDEX = 211;
    static final int ARTPOLLREPLAY_POS_STATUS2 = 212;
    static final int ARTPOLLREPLAY_POS_FILLER = 213;
    static final int ARTPOLLREPLAY_POS_ID = 0;

    static final int ARTIPPROG_POS_OPCODE = 8;
    static final int ARTIPPROG_POS_PROTVERHI = 10;
    static final int ARTIPPROG_POS_PROTVERLO = 11;
    static final int ARTIPPROG_POS_FILLER1 = 12;
    static final int ARTIPPROG_POS_FILLER2 = 13;
    static final int ARTIPPROG_POS_COMMAND = 14;
    static final int ARTIPPROG_POS_FILLER4 = 15;
    /**
     * The programmed IP (16–19) and subnet mask (20–23) each take four bytes, with the byte
     * numbered 4 at the lowest offset. The port follows at 24–25, high byte first.
     */
    static final int ARTIPPROG_POS_PROGIP4 = 16;
    static final int ARTIPPROG_POS_PROGIP3 = 17;
    static final int ARTIPPROG_POS_PROGIP2 = 18;
    static final int ARTIPPROG_POS_PROGIP1 = 19;
    static final int ARTIPPROG_POS_PROGSM4 = 20;
    static final int ARTIPPROG_POS_PROGSM3 = 21;
    static final int ARTIPPROG_POS_PROGSM2 = 22;
    static final int ARTIPPROG_POS_PROGSM1 = 23;
    static final int ARTIPPROG_POS_PROGPORTHI = 24;
    static final int ARTIPPROG_POS_PROGPORTLO = 25;
    static final int ARTIPPROG_POS_SPARE1 = 26;
    static final int ARTIPPROG_POS_SPARE2 = 27;
    static final int ARTIPPROG_POS_SPARE3 = 28;
    static final int ARTIPPROG_POS_SPARE4 = 29;
    static final int ARTIPPROG_POS_SPARE5 = 30;
    static final int ARTIPPROG_POS_SPARE6 = 31;
    static final int ARTIPPROG_POS_SPARE7 = 32;
    static final int ARTIPPROG_POS_SPARE8 = 33;
    static final int ARTIPPROG_POS_ID = 0;
    /**
     * The length is one past SPARE8 at offset 33.
     */
    static final int ARTIPPROG_LEN_ARTIPPROGPACKET = 34;

    static final int STYLE_NODE = 0x00;
    static final int STYLE_SERVER = 0x01;
    static final int STYLE_MEDIA = 0x02;
    static final int STYLE_ROUTE = 0x03;
    static final int STYLE_BACKUP = 0x04;
    static final int STYLE_CONFIG = 0x05;
    static final int MANUFACTURER_ID = 0x2C1A;
    static final int OEM_ID = 0x00;
    static final int PROTOCOL_VERSION = 0x000E;
    static final int SOFTWARE_VERSION = 0x0100;
    /**
     * These are port-type flag bits: output is bit 7 (0x80) and input is bit 6 (0x40), so a port
     * with both flags set is 0xC0.
     */
    static final int PORT_TYPE_DMX_OUTPUT = 0b10000000;
    static final int PORT_TYPE_DMX_INPUT = 0b01000000;

    /**
     * The UDP port 0x1936 is 6454 in decimal.
     */
    static final int ARTNET_PORT = 0x1936;

    static final int MAX_NUM_PORTS = 0x0000;
    /**
     * 0x0200 is 512 channel bytes, and the name lengths below are 64 and 18 bytes.
     */
    static final int MAX_DATA_LENGTH = 0x0200;
    static final int LONG_NAME_LENGTH = 0x0040;
    static final int SHORT_NAME_LENGTH = 0x0012;
}
