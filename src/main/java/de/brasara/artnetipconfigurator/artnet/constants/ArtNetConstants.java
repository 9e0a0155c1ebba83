package de.brasara.artnetipconfigurator.artnet.constants;

/**
 * Byte offsets below count from the start of the UDP payload, and every layout begins with the
 * 8-byte ID at 0 and the OpCode at 8. Each packet length equals the last offset plus that field's
 * length: ArtDmx 18 + 512 = 530, ArtRdm 24 + 512 = 536, ArtAddress 106 + 1 = 107, ArtIpProg 33 + 1
 * = 34, ArtTodRequest 24 + 32 = 56 and ArtTodControl 23 + 1 = 24. Moving one offset therefore
 * means updating every later offset and the packet length.
 */
public class ArtNetConstants {

    /**
     * As a 16-bit value this splits into high byte 0x2C and low byte 0x1A. Any two-byte field that
     * holds it needs both halves in the order that field defines.
     */
    public static final int Manufacturer_ID = 0x2c1a;
    /**
     * Split into a high and a low byte, this gives 0 and 0, one for each of the two one-byte OEM
     * fields at offsets 20 and 21.
     */
    public static final int Oem_ID = 0;
    /**
     * As two bytes this is 0x01 high and 0x00 low, which fits the one-byte pair VersionInfoH and
     * VersionInfoL at offsets 16 and 17.
     */
    public static final int Software_Version = 0x100;
    /**
     * This fits the one-byte RdmVer field at offset 12 of both ArtRdm and ArtTodData.
     */
    public static final int Rdm_Protocol_Version = 0x01;
    /**
     * This is larger than every fixed packet length defined here, the largest being ArtRdm at 536
     * bytes. Any of these packets therefore fits in a single buffer of this size.
     */
    public static final int ArtNet_Server_Input_Buffer = 4096;
    /**
     * 6454 is 0x1936. Art-Net uses this one UDP port for both sending and receiving.
     */
    public static final int ArtNet_Port = 6454;
    /**
     * Art-Net writes the protocol version high byte first, as ProtVerHi at offset 10 and ProtVerLo
     * at offset 11. Version 14 therefore goes out as 0x00, 0x0E.
     */
    public static final int ArtNet_Protocol_Version = 14;

    /**
     * These are bit flags for one PortTypes byte of ArtPollReply. Bit 6 (0x40) marks DMX input and
     * bit 7 (0x80) marks DMX output. A port that does both is the OR of the two, 0xC0, so compare
     * with a mask rather than for equality.
     */
    public static final int Port_Type_DMX_Input = 0x40;
    public static final int Port_Type_DMX_Output = 0x80;

    /**
     * A universe has 512 DMX slots, starting at ArtDmx_Pos_Data (18). That gives the 530-byte
     * ArtDmx packet length, so changing this value without changing that length breaks the layout.
     */
    public static final int DMX_Data_Length = 512;
    /**
     * This is the size of the RdmPacket field at offset 24, which gives the 536-byte ArtRdm packet
     * length.
     */
    public static final int RDM_Data_Length = 512;

    /**
     * These Style values are written as a single byte at ArtPollReply offset 200. The numbers are
     * wire values, so they must not be renumbered.
     */
    public static final int Style_Node = 0;
    public static final int Style_Server = 1;
    public static final int Style_Media = 2;
    public static final int Style_Route = 3;
    public static final int Style_Backup = 4;
    public static final int Style_Config = 5;

    public static final int Max_Num_Ports = 0;

    /**
     * Several commands below share the value 0. Which meaning applies is decided only by the
     * packet and field the byte is written to, not by the value itself.
     */
    public static final int Command_ArProcess = 0;

    /**
     * These go in the ArtTodControl Command byte at offset 22. Flush (1) makes the node drop its
     * table of devices and run full discovery again.
     */
    public static final int Command_AtcNone = 0;
    public static final int Command_AtcFlush = 1;

    /**
     * This goes in the ArtTodRequest Command byte at offset 22. The value 0 asks for the complete
     * table.
     */
    public static final int Command_TodFull = 0;

    // Commands
    public static final int Command_AcNone = 0;
    /**
     * These are values for the one-byte ArtAddress Command field at offset 106. In the
     * port-specific families the low nibble selects the port, 0 to 3, and the high nibble selects
     * the action. For example, 0x12 means LTP merge on port 2 and 0xD3 means RDM disable on port
     * 3.
     */
    public static final int Command_AcCancelMerge = 1;
    public static final int Command_AcLedNormal = 2;
    public static final int Command_AcLedMute = 3;
    public static final int Command_AcLedLocate = 4;
    public static final int Command_AcResetRxFlags = 5;
    /**
     * The LTP merge commands are 0x10 plus the port number, so 0x10 to 0x13 cover ports 0 to 3.
     */
    public static final int Command_AcMergeLtp0 = 0x10;
    public static final int Command_AcMergeLtp1 = 0x11;
    public static final int Command_AcMergeLtp2 = 0x12;
    public static final int Command_AcMergeLtp3 = 0x13;

    /**
     * The fail-mode commands take values 8 to 0x0C, between the LED/flag commands and the LTP
     * family. They carry no port number in their low nibble, so they must not be decoded with the
     * port-nibble rule.
     */
    public static final int Command_AcFailHold = 8;
    public static final int Command_AcFailZero = 9;
    public static final int Command_AcFailFull = 0xA;
    public static final int Command_AcFailScene = 0xB;
    public static final int Command_AcFailRecord = 0xC;

    /**
     * The HTP merge commands are 0x50 plus the port number. A merge mode is set per port, so
     * sending 0x51 leaves ports 0, 2 and 3 unchanged.
     */
    public static final int Command_AcMergeHtp0 = 0x50;
    public static final int Command_AcMergeHtp1 = 0x51;
    public static final int Command_AcMergeHtp2 = 0x52;
    public static final int Command_AcMergeHtp3 = 0x53;
    /**
     * These select the protocol on one port: 0x60 plus the port chooses Art-Net and 0x70 plus the
     * port chooses sACN. The two families differ only in the high nibble.
     */
    public static final int Command_AcArtNetSel0 = 0x60;
    public static final int Command_AcArtNetSel1 = 0x61;
    public static final int Command_AcArtNetSel2 = 0x62;
    public static final int Command_AcArtNetSel3 = 0x63;
    public static final int Command_AcAcnSel0 = 0x70;
    public static final int Command_AcAcnSel1 = 0x71;
    public static final int Command_AcAcnSel2 = 0x72;
    public static final int Command_AcAcnSel3 = 0x73;
    /**
     * These are 0x90 plus the port number and act only on the output of that one port.
     */
    public static final int Command_AcClearOp0 = 0x90;
    public static final int Command_AcClearOp1 = 0x91;
    public static final int Command_AcClearOp2 = 0x92;
    public static final int Command_AcClearOp3 = 0x93;
    /**
     * The Delta family (0xA0 plus the port) and the Const family (0xB0 plus the port) set the
     * output style of a single port. They differ only in the high nibble.
     */
    public static final int Command_AcStyleDelta0 = 0xA0;
    public static final int Command_AcStyleDelta1 = 0xA1;
    public static final int Command_AcStyleDelta2 = 0xA2;
    public static final int Command_AcStyleDelta3 = 0xA3;
    public static final int Command_AcStyleConst0 = 0xB0;
    public static final int Command_AcStyleConst1 = 0xB1;
    public static final int Command_AcStyleConst2 = 0xB2;
    public static final int Command_AcStyleConst3 = 0xB3;
    /**
     * Enable is 0xC0 plus the port and disable is 0xD0 plus the port. Both change the RDM state of
     * one port only.
     */
    public static final int Command_AcRdmEnable0 = 0xC0;
    public static final int Command_AcRdmEnable1 = 0xC1;
    public static final int Command_AcRdmEnable2 = 0xC2;
    public static final int Command_AcRdmEnable3 = 0xC3;
    public static final int Command_AcRdmDisable0 = 0xD0;
    public static final int Command_AcRdmDisable1 = 0xD1;
    public static final int Command_AcRdmDisable2 = 0xD2;
    public static final int Command_AcRdmDisable3 = 0xD3;



    // OP Codes
    public static final int OpPoll = 0x2000;
    /**
     * Op codes are 16-bit values that Art-Net puts on the wire low byte first at offset 8, so
     * OpPollReply 0x2100 appears as bytes 0x00, 0x21. This is the opposite order to the
     * ProtVerHi/ProtVerLo pair that follows it.
     */
    public static final int OpPollReply = 0x2100;
    /**
     * This op code is paired with the ArtDmx layout below, which is 530 bytes with data at 18.
     */
    public static final int OpOutput = 0x5000;
    public static final int OpTodRequest = 0x8000;
    public static final int OpTodData = 0x8100;
    public static final int OpTodControl = 0x8200;
    /**
     * This op code is paired with the ArtRdm layout below, which is 536 bytes with the RDM payload
     * at offset 24.
     */
    public static final int OpRdm = 0x8300;
    public static final int OpRdmSub = 0x8400;
    /**
     * This op code is paired with the 107-byte ArtAddress layout below. The command byte at offset
     * 106 takes the Command_Ac values above.
     */
    public static final int OpAddress = 0x6000;
    /**
     * Each reply op code here is its request op code plus 0x100. The pairs are Poll 0x2000 and
     * PollReply 0x2100, TodRequest 0x8000 and TodData 0x8100, and IpProg 0xF800 and IpProgReply
     * 0xF900.
     */
    public static final int OpIpProg = 0xf800;
    public static final int OpIpProgReply = 0xf900;

    /**
     * These lengths match the gaps between offsets. ShortName runs 26 to 44 in ArtPollReply and 14
     * to 32 in ArtAddress, which is 18 bytes. LongName runs 44 to 108 and 32 to 96, which is 64
     * bytes. Art-Net fills these fields with null-terminated text, so at most 17 and 63 visible
     * characters fit.
     */
    public static final int Max_Length_Short_Name = 18;
    public static final int Max_Length_Long_Name = 64;

    /// ART-NET Protocol header: El ID: Offset 0, len 8
    public static final int ArtNetHeader_Pos_ID = 0;

    //ART-NET Protocol header: El OpCode: Offset 8, len 2
    public static final int ArtNetHeader_Pos_OpCode = 8;

    //ART-NET Protocol ArtPoll: El Length: Offset 0, len 14
    public static final int ArtPoll_Packet_Length = 14;
    //ART-NET Protocol ArtPoll: El ID: Offset 0, len 8
    public static final int ArtPoll_Pos_ID = 0;
    //ART-NET Protocol ArtPoll: El OpCode: Offset 8, len 2
    public static final int ArtPoll_Pos_OpCode = 8;
    //ART-NET Protocol ArtPoll: El ProtVerHi: Offset 10, len 1
    public static final int ArtPoll_Pos_ProtVerHi = 10;
    //ART-NET Protocol ArtPoll: El ProtVerLo: Offset 11, len 1
    public static final int ArtPoll_Pos_ProtVerLo = 11;
    //ART-NET Protocol ArtPoll: El TalkToMe: Flags, Offset 12, len 1
    public static final int ArtPoll_Pos_TalkToMe = 12;
    //ART-NET Protocol ArtPoll: El Priority: Offset 13, len 1
    public static final int ArtPoll_Pos_Priority = 13;

    //ART-NET Protocol ArtPollRepl: El ID: Offset 0, len 8
    public static final int ArtPollReply_Pos_ID = 0;

    //ART-NET Protocol ArtPollRepl: El OpCode: Offset 8, len 2
    public static final int ArtPollReply_Pos_OpCode = 8;

    //ART-NET Protocol ArtPollRepl: El IpAddress: Offset 10, len 4
    public static final int ArtPollReply_Pos_IpAddress = 10;

    //ART-NET Protocol ArtPollRepl: El Port: Offset 14, len 2
    public static final int ArtPollReply_Pos_Port = 14;

    //ART-NET Protocol ArtPollRepl: El VersionInfoH: Offset 16, len 1
    public static final int ArtPollReply_Pos_VersionInfoH = 16;
    //ART-NET Protocol ArtPollRepl: El VersionInfoL: Offset 17, len 1
    public static final int ArtPollReply_Pos_VersionInfoL = 17;

    //ART-NET Protocol ArtPollRepl: El NetSwitch: Offset 18, len 1
    public static final int ArtPollReply_Pos_NetSwitch = 18;

    //ART-NET Protocol ArtPollRepl: El SubSwitch: Offset 19, len 1
    public static final int ArtPollReply_Pos_SubSwitch = 19;

    //ART-NET Protocol ArtPollRepl: El OemHi: Offset 20, len 1
    public static final int ArtPollReply_Pos_OemHi = 20;

    //ART-NET Protocol ArtPollRepl: El Oem: Offset 21, len 1
    public static final int ArtPollReply_Pos_Oem = 21;

    //ART-NET Protocol ArtPollRepl: El UebaVersion: Offset 22, len 1
    public static final int ArtPollReply_Pos_UebaVersion = 22;

    //ART-NET Protocol ArtPollRepl: El Status1: Offset 23, len 1
    public static final int ArtPollReply_Pos_Status1 = 23;

    //ART-NET Protocol ArtPollRepl: El EstaManLo: Offset 24, len 1
    public static final int ArtPollReply_Pos_EstaManLo = 24;

    //ART-NET Protocol ArtPollRepl: El EstaManHi: Offset 25, len 1
    public static final int ArtPollReply_Pos_EstaManHi = 25;

    //ART-NET Protocol ArtPollRepl: El ShortName: Offset 26, len 18
    public static final int ArtPollReply_Pos_ShortName = 26;

    //ART-NET Protocol ArtPollRepl: El LongName: Offset 44, len 64
    public static final int ArtPollReply_Pos_LongName = 44;

    //ART-NET Protocol ArtPollRepl: El NodeReport: Offset 108, len 64
    public static final int ArtPollReply_Pos_NodeReport = 108;

    //ART-NET Protocol ArtPollRepl: El NumPortsHi: Offset 172, len 1
    public static final int ArtPollReply_Pos_NumPortsHi = 172;

    //ART-NET Protocol ArtPollRepl: El NumPortsLo: Offset 173, len 1
    public static final int ArtPollReply_Pos_NumPortsLo = 173;

    //ART-NET Protocol ArtPollRepl: El PortTypes: Offset 174, len 4
    public static final int ArtPollReply_Pos_PortTypes = 174;

    //ART-NET Protocol ArtPollRepl: El GoodInput: Offset 178, len 4
    public static final int ArtPollReply_Pos_GoodInput = 178;

    //ART-NET Protocol ArtPollRepl: El GoodOutput: Offset 182, len 4
    public static final int ArtPollReply_Pos_GoodOutput = 182;

    //ART-NET Protocol ArtPollRepl: El SwIn: Offset 186, len 4
    public static final int ArtPollReply_Pos_SwIn = 186;

    //ART-NET Protocol ArtPollRepl: El SwOut: Offset 190, len 4
    public static final int ArtPollReply_Pos_SwOut = 190;

    //ART-NET Protocol ArtPollRepl: El SwVideo: Offset 194, len 1
    public static final int ArtPollReply_Pos_SwVideo = 194;

    //ART-NET Protocol ArtPollRepl: El SwMacro: Offset 195, len 1
    public static final int ArtPollReply_Pos_SwMacro = 195;

    //ART-NET Protocol ArtPollRepl: El SwRemote: Offset 196, len 1
    public static final int ArtPollReply_Pos_SwRemote = 196;

    //ART-NET Protocol ArtPollRepl: El Spare1: Offset 197, len 1
    public static final int ArtPollReply_Pos_Spare1 = 197;

    //ART-NET Protocol ArtPollRepl: El Spare2: Offset 198, len 1
    public static final int ArtPollReply_Pos_Spare2 = 198;

    //ART-NET Protocol ArtPollRepl: El Spare3: Offset 199, len 1
    public static final int ArtPollReply_Pos_Spare3 = 199;

    //ART-NET Protocol ArtPollRepl: El Style: Offset 200, len 1
    public static final int ArtPollReply_Pos_Style = 200;

    //ART-NET Protocol ArtPollRepl: El Mac5: Offset 201, len 1
    public static final int ArtPollReply_Pos_Mac5 = 201;

    //ART-NET Protocol ArtPollRepl: El Mac4: Offset 202, len 1
    public static final int ArtPollReply_Pos_Mac4 = 202;

    //ART-NET Protocol ArtPollRepl: El Mac3: Offset 203, len 1
    public static final int ArtPollReply_Pos_Mac3 = 203;

    //ART-NET Protocol ArtPollRepl: El Mac2: Offset 204, len 1
    public static final int ArtPollReply_Pos_Mac2 = 204;

    //ART-NET Protocol ArtPollRepl: El Mac1: Offset 205, len 1
    public static final int ArtPollReply_Pos_Mac1 = 205;

    //ART-NET Protocol ArtPollRepl: El Mac0: Offset 206, len 1
    public static final int ArtPollReply_Pos_Mac0 = 206;

    //ART-NET Protocol ArtPollRepl: El BindIp: Offset 207, len 4
    public static final int ArtPollReply_Pos_BindIp = 207;

    //ART-NET Protocol ArtPollRepl: El BindIndex: Offset 211, len 1
    public static final int ArtPollReply_Pos_BindIndex = 211;

    //ART-NET Protocol ArtPollRepl: El Status2: Offset 212, len 1
    public static final int ArtPollReply_Pos_Status2 = 212;

    //ART-NET Protocol ArtPollRepl: El Filler: Offset 213, len 4
    public static final int ArtPollReply_Pos_Filler = 213;

    //ART-NET Protocol ArtDmx: El ID: Offset 0, len 8
    public static final int ArtDmx_Pos_ID = 0;

    //ART-NET Protocol ArtDmx: El OpCode: Offset 8, len 2
    public static final int ArtDmx_Pos_OpCode = 8;

    //ART-NET Protocol ArtDmx: El ProtVerHi: Offset 10, len 1
    public static final int ArtDmx_Pos_ProtVerHi = 10;

    //ART-NET Protocol ArtDmx: El ProtVerLo: Offset 11, len 1
    public static final int ArtDmx_Pos_ProtVerLo = 11;

    //ART-NET Protocol ArtDmx: El Sequence: Offset 12, len 1
    public static final int ArtDmx_Pos_Sequence = 12;

    //ART-NET Protocol ArtDmx: El Physical: Offset 13, len 1
    public static final int ArtDmx_Pos_Physical = 13;

    //ART-NET Protocol ArtDmx: El SubUni: Offset 14, len 1
    public static final int ArtDmx_Pos_SubUni = 14;

    //ART-NET Protocol ArtDmx: El Net: Offset 15, len 1
    public static final int ArtDmx_Pos_Net = 15;

    //ART-NET Protocol ArtDmx: El LengthHi: Offset 16, len 1
    public static final int ArtDmx_Pos_LengthHi = 16;

    //ART-NET Protocol ArtDmx: El Length: Offset 17, len 1
    public static final int ArtDmx_Pos_Length = 17;

    //ART-NET Protocol ArtDmx: El Data: Offset 18, len 512
    public static final int ArtDmx_Pos_Data = 18;

    //ART-NET Protocol ArtDmx: Packet Length: Offset 0, len 530
    public static final int ArtDmx_Packet_Length = 530;

    //ART-NET Protocol ArtAddress: El ID: Offset 0, len 8
    public static final int ArtAddress_Pos_ID = 0;

    //ART-NET Protocol ArtAddress: El OpCode: Offset 8, len 2
    public static final int ArtAddress_Pos_OpCode = 8;

    //ART-NET Protocol ArtAddress: El ProtVerHi: Offset 10, len 1
    public static final int ArtAddress_Pos_ProtVerHi = 10;

    //ART-NET Protocol ArtAddress: El ProtVerLo: Offset 11, len 1
    public static final int ArtAddress_Pos_ProtVerLo = 11;

    //ART-NET Protocol ArtAddress: El NetSwitch: Offset 12, len 1
    public static final int ArtAddress_Pos_NetSwitch = 12;

    //ART-NET Protocol ArtAddress: El BindIndex: Offset 13, len 1
    public static final int ArtAddress_Pos_BindIndex = 13;

    //ART-NET Protocol ArtAddress: El ShortName: Offset 14, len 18
    public static final int ArtAddress_Pos_ShortName = 14;

    //ART-NET Protocol ArtAddress: El LongName: Offset 32, len 64
    public static final int ArtAddress_Pos_LongName = 32;

    //ART-NET Protocol ArtAddress: El SwIn: Offset 96, len 4
    public static final int ArtAddress_Pos_SwIn = 96;

    //ART-NET Protocol ArtAddress: El SwOut: Offset 100, len 4
    public static final int ArtAddress_Pos_SwOut = 100;

    //ART-NET Protocol ArtAddress: El SubSwitch: Offset 104, len 1
    public static final int ArtAddress_Pos_SubSwitch = 104;

    //ART-NET Protocol ArtAddress: El SwVideo: Offset 105, len 1
    public static final int ArtAddress_Pos_SwVideo = 105;

    //ART-NET Protocol ArtAddress: El Command: Offset 106, len 1
    public static final int ArtAddress_Pos_Command = 106;

    //ART-NET Protocol ArtAddress: Packet Length: Offset 0, len 107
    public static final int ArtAddress_Packet_Length = 107;

    //ART-NET Protocol ArtIpProg: El ID: Offset 0, len 8
    public static final int ArtIpProg_Pos_ID = 0;

    //ART-NET Protocol ArtIpProg: El OpCode: Offset 8, len 2
    public static final int ArtIpProg_Pos_OpCode = 8;

    //ART-NET Protocol ArtIpProg: El ProtVerHi: Offset 10, len 1
    public static final int ArtIpProg_Pos_ProtVerHi = 10;

    //ART-NET Protocol ArtIpProg: El ProtVerLo: Offset 11, len 1
    public static final int ArtIpProg_Pos_ProtVerLo = 11;

    //ART-NET Protocol ArtIpProg: El Filler1: Offset 12, len 1
    public static final int ArtIpProg_Pos_Filler1 = 12;

    //ART-NET Protocol ArtIpProg: El Filler2: Offset 13, len 1
    public static final int ArtIpProg_Pos_Filler2 = 13;

    //ART-NET Protocol ArtIpProg: El Command: Offset 14, len 1
    public static final int ArtIpProg_Pos_Command = 14;

    //ART-NET Protocol ArtIpProg: El Filler4: Offset 15, len 1
    public static final int ArtIpProg_Pos_Filler4 = 15;

    //ART-NET Protocol ArtIpProg: El ProgIp4: Offset 16, len 1
    public static final int ArtIpProg_Pos_ProgIp4 = 16;

    //ART-NET Protocol ArtIpProg: El ProgIp3: Offset 17, len 1
    public static final int ArtIpProg_Pos_ProgIp3 = 17;

    //ART-NET Protocol ArtIpProg: El ProgIp2: Offset 18, len 1
    public static final int ArtIpProg_Pos_ProgIp2 = 18;

    //ART-NET Protocol ArtIpProg: El ProgIp1: Offset 19, len 1
    public static final int ArtIpProg_Pos_ProgIp1 = 19;

    //ART-NET Protocol ArtIpProg: El ProgSm4: Offset 20, len 1
    public static final int ArtIpProg_Pos_ProgSm4 = 20;

    //ART-NET Protocol ArtIpProg: El ProgSm3: Offset 21, len 1
    public static final int ArtIpProg_Pos_ProgSm3 = 21;

    //ART-NET Protocol ArtIpProg: El ProgSm2: Offset 22, len 1
    public static final int ArtIpProg_Pos_ProgSm2 = 22;

    //ART-NET Protocol ArtIpProg: El ProgSm1: Offset 23, len 1
    public static final int ArtIpProg_Pos_ProgSm1 = 23;

    //ART-NET Protocol ArtIpProg: El ProgPortHi: Offset 24, len 1
    public static final int ArtIpProg_Pos_ProgPortHi = 24;

    //ART-NET Protocol ArtIpProg: El ProgPortLo: Offset 25, len 1
    public static final int ArtIpProg_Pos_ProgPortLo = 25;

    //ART-NET Protocol ArtIpProg: El Spare1: Offset 26, len 1
    public static final int ArtIpProg_Pos_Spare1 = 26;

    //ART-NET Protocol ArtIpProg: El Spare2: Offset 27, len 1
    public static final int ArtIpProg_Pos_Spare2 = 27;

    //ART-NET Protocol ArtIpProg: El Spare3: Offset 28, len 1
    public static final int ArtIpProg_Pos_Spare3 = 28;

    //ART-NET Protocol ArtIpProg: El Spare4: Offset 29, len 1
    public static final int ArtIpProg_Pos_Spare4 = 29;

    //ART-NET Protocol ArtIpProg: El Spare5: Offset 30, len 1
    public static final int ArtIpProg_Pos_Spare5 = 30;

    //ART-NET Protocol ArtIpProg: El Spare6: Offset 31, len 1
    public static final int ArtIpProg_Pos_Spare6 = 31;

    //ART-NET Protocol ArtIpProg: El Spare7: Offset 32, len 1
    public static final int ArtIpProg_Pos_Spare7 = 32;

    //ART-NET Protocol ArtIpProg: El Spare8: Offset 33, len 1
    public static final int ArtIpProg_Pos_Spare8 = 33;

    //ART-NET Protocol ArtIpProg: Packet Length: Offset 0, len 34
    public static final int ArtIpProg_Packet_Length = 34;

    //ART-NET Protocol ArtRdm: El ID: Offset 0, len 8
    public static final int ArtRdm_Pos_ID = 0;

    //ART-NET Protocol ArtRdm: El OpCode: Offset 8, len 2
    public static final int ArtRdm_Pos_OpCode = 8;

    //ART-NET Protocol ArtRdm: El ProtVerHi: Offset 10, len 1
    public static final int ArtRdm_Pos_ProtVerHi = 10;

    //ART-NET Protocol ArtRdm: El ProtVerLo: Offset 11, len 1
    public static final int ArtRdm_Pos_ProtVerLo = 11;

    //ART-NET Protocol ArtRdm: El RdmVer: Offset 12, len 1
    public static final int ArtRdm_Pos_RdmVer = 12;

    //ART-NET Protocol ArtRdm: El Filler2: Offset 13, len 1
    public static final int ArtRdm_Pos_Filler2 = 13;

    //ART-NET Protocol ArtRdm: El Spare1: Offset 14, len 1
    public static final int ArtRdm_Pos_Spare1 = 14;

    //ART-NET Protocol ArtRdm: El Spare2: Offset 15, len 1
    public static final int ArtRdm_Pos_Spare2 = 15;

    //ART-NET Protocol ArtRdm: El Spare3: Offset 16, len 1
    public static final int ArtRdm_Pos_Spare3 = 16;

    //ART-NET Protocol ArtRdm: El Spare4: Offset 17, len 1
    public static final int ArtRdm_Pos_Spare4 = 17;

    //ART-NET Protocol ArtRdm: El Spare5: Offset 18, len 1
    public static final int ArtRdm_Pos_Spare5 = 18;

    //ART-NET Protocol ArtRdm: El Spare6: Offset 19, len 1
    public static final int ArtRdm_Pos_Spare6 = 19;

    //ART-NET Protocol ArtRdm: El Spare7: Offset 20, len 1
    public static final int ArtRdm_Pos_Spare7 = 20;

    //ART-NET Protocol ArtRdm: El Net: Offset 21, len 1
    public static final int ArtRdm_Pos_Net = 21;

    //ART-NET Protocol ArtRdm: El Command: Offset 22, len 1
    public static final int ArtRdm_Pos_Command = 22;

    //ART-NET Protocol ArtRdm: El Address: Offset 23, len 1
    public static final int ArtRdm_Pos_Address = 23;

    //ART-NET Protocol ArtRdm: El RdmPacket: Offset 24, len 512
    public static final int ArtRdm_Pos_RdmPacket = 24;

    //ART-NET Protocol ArtRdm: Packet Length: Offset 0, len 536
    public static final int ArtRdm_Packet_Length = 536;

    //ART-NET Protocol ArtTodRequest: El ID: Offset 0, len 8
    public static final int ArtTodRequest_Pos_ID = 0;

    //ART-NET Protocol ArtTodRequest: El OpCode: Offset 8, len 2
    public static final int ArtTodRequest_Pos_OpCode = 8;

    //ART-NET Protocol ArtTodRequest: El ProtVerHi: Offset 10, len 1
    public static final int ArtTodRequest_Pos_ProtVerHi = 10;

    //ART-NET Protocol ArtTodRequest: El ProtVerLo: Offset 11, len 1
    public static final int ArtTodRequest_Pos_ProtVerLo = 11;

    //ART-NET Protocol ArtTodRequest: El Filler1: Offset 12, len 1
    public static final int ArtTodRequest_Pos_Filler1 = 12;

    //ART-NET Protocol ArtTodRequest: El Filler2: Offset 13, len 1
    public static final int ArtTodRequest_Pos_Filler2 = 13;

    //ART-NET Protocol ArtTodRequest: El Spare1: Offset 14, len 1
    public static final int ArtTodRequest_Pos_Spare1 = 14;

    //ART-NET Protocol ArtTodRequest: El Spare2: Offset 15, len 1
    public static final int ArtTodRequest_Pos_Spare2 = 15;

    //ART-NET Protocol ArtTodRequest: El Spare3: Offset 16, len 1
    public static final int ArtTodRequest_Pos_Spare3 = 16;

    //ART-NET Protocol ArtTodRequest: El Spare4: Offset 17, len 1
    public static final int ArtTodRequest_Pos_Spare4 = 17;

    //ART-NET Protocol ArtTodRequest: El Spare5: Offset 18, len 1
    public static final int ArtTodRequest_Pos_Spare5 = 18;

    //ART-NET Protocol ArtTodRequest: El Spare6: Offset 19, len 1
    public static final int ArtTodRequest_Pos_Spare6 = 19;

    //ART-NET Protocol ArtTodRequest: El Spare7: Offset 20, len 1
    public static final int ArtTodRequest_Pos_Spare7 = 20;

    //ART-NET Protocol ArtTodRequest: El Net: Offset 21, len 1
    public static final int ArtTodRequest_Pos_Net = 21;

    //ART-NET Protocol ArtTodRequest: El Command: Offset 22, len 1
    public static final int ArtTodRequest_Pos_Command = 22;

    //ART-NET Protocol ArtTodRequest: El AddCount: Offset 23, len 1
    public static final int ArtTodRequest_Pos_AddCount = 23;

    //ART-NET Protocol ArtTodRequest: El Address: Offset 24, len 32
    public static final int ArtTodRequest_Pos_Address = 24;

    //ART-NET Protocol ArtTodRequest: Packet Length: Offset 0, len 56
    public static final int ArtTodRequest_Packet_Length = 56;

    //ART-NET Protocol ArtTodControl: El ID: Offset 0, len 8
    public static final int ArtTodControl_Pos_ID = 0;

    //ART-NET Protocol ArtTodControl: El OpCode: Offset 8, len 2
    public static final int ArtTodControl_Pos_OpCode = 8;

    //ART-NET Protocol ArtTodControl: El ProtVerHi: Offset 10, len 1
    public static final int ArtTodControl_Pos_ProtVerHi = 10;

    //ART-NET Protocol ArtTodControl: El ProtVerLo: Offset 11, len 1
    public static final int ArtTodControl_Pos_ProtVerLo = 11;

    //ART-NET Protocol ArtTodControl: El Filler1: Offset 12, len 1
    public static final int ArtTodControl_Pos_Filler1 = 12;

    //ART-NET Protocol ArtTodControl: El Filler2: Offset 13, len 1
    public static final int ArtTodControl_Pos_Filler2 = 13;

    //ART-NET Protocol ArtTodControl: El Spare1: Offset 14, len 1
    public static final int ArtTodControl_Pos_Spare1 = 14;

    //ART-NET Protocol ArtTodControl: El Spare2: Offset 15, len 1
    public static final int ArtTodControl_Pos_Spare2 = 15;

    //ART-NET Protocol ArtTodControl: El Spare3: Offset 16, len 1
    public static final int ArtTodControl_Pos_Spare3 = 16;

    //ART-NET Protocol ArtTodControl: El Spare4: Offset 17, len 1
    public static final int ArtTodControl_Pos_Spare4 = 17;

    //ART-NET Protocol ArtTodControl: El Spare5: Offset 18, len 1
    public static final int ArtTodControl_Pos_Spare5 = 18;

    //ART-NET Protocol ArtTodControl: El Spare6: Offset 19, len 1
    public static final int ArtTodControl_Pos_Spare6 = 19;

    //ART-NET Protocol ArtTodControl: El Spare7: Offset 20, len 1
    public static final int ArtTodControl_Pos_Spare7 = 20;

    //ART-NET Protocol ArtTodControl: El Net: Offset 21, len 1
    public static final int ArtTodControl_Pos_Net = 21;

    //ART-NET Protocol ArtTodControl: El Command: Offset 22, len 1
    public static final int ArtTodControl_Pos_Command = 22;

    //ART-NET Protocol ArtTodControl: El Address: Offset 23, len 1
    public static final int ArtTodControl_Pos_Address = 23;

    //ART-NET Protocol ArtTodControl: Packet Length: Offset 0, len 24
    public static final int ArtTodControl_Packet_Length = 24;

    //ART-NET Protocol ArtTodData: El ID: Offset 0, len 8
    public static final int ArtTodData_Pos_ID = 0;

    //ART-NET Protocol ArtTodData: El OpCode: Offset 8, len 2
    public static final int ArtTodData_Pos_OpCode = 8;

    //ART-NET Protocol ArtTodData: El ProtVerHi: Offset 10, len 1
    public static final int ArtTodData_Pos_ProtVerHi = 10;

    //ART-NET Protocol ArtTodData: El ProtVerLo: Offset 11, len 1
    public static final int ArtTodData_Pos_ProtVerLo = 11;

    //ART-NET Protocol ArtTodData: El RdmVer: Offset 12, len 1
    public static final int ArtTodData_Pos_RdmVer = 12;

    //ART-NET Protocol ArtTodData: El Port: Offset 13, len 1
    public static final int ArtTodData_Pos_Port = 13;

    //ART-NET Protocol ArtTodData: El Spare1: Offset 14, len 1
    public static final int ArtTodData_Pos_Spare1 = 14;

    //ART-NET Protocol ArtTodData: El Spare2: Offset 15, len 1
    public static final int ArtTodData_Pos_Spare2 = 15;

    //ART-NET Protocol ArtTodData: El Spare3: Offset 16, len 1
    public static final int ArtTodData_Pos_Spare3 = 16;

    //ART-NET Protocol ArtTodData: El Spare4: Offset 17, len 1
    public static final int ArtTodData_Pos_Spare4 = 17;

    //ART-NET Protocol ArtTodData: El Spare5: Offset 18, len 1
    public static final int ArtTodData_Pos_Spare5 = 18;

    //ART-NET Protocol ArtTodData: El Spare6: Offset 19, len 1
    public static final int ArtTodData_Pos_Spare6 = 19;

    //ART-NET Protocol ArtTodData: El BindIndex: Offset 20, len 1
    public static final int ArtTodData_Pos_BindIndex = 20;

    //ART-NET Protocol ArtTodData: El Net: Offset 21, len 1
    public static final int ArtTodData_Pos_Net = 21;

    //ART-NET Protocol ArtTodData: El CommandResponse: Offset 22, len 1
    public static final int ArtTodData_Pos_CommandResponse = 22;

    //ART-NET Protocol ArtTodData: El Address: Offset 23, len 1
    public static final int ArtTodData_Pos_Address = 23;

    //ART-NET Protocol ArtTodData: El UidTotalHi: Offset 24, len 1
    public static final int ArtTodData_Pos_UidTotalHi = 24;

    //ART-NET Protocol ArtTodData: El UidTotalLo: Offset 25, len 1
    public static final int ArtTodData_Pos_UidTotalLo = 25;

    //ART-NET Protocol ArtTodData: El BlockCount: Offset 26, len 1
    public static final int ArtTodData_Pos_BlockCount = 26;

    //ART-NET Protocol ArtTodData: El UidCount: Offset 27, len 1
    public static final int ArtTodData_Pos_UidCount = 27;

    //ART-NET Protocol ArtTodData: El ToD: Offset 28
    public static final int ArtTodData_Pos_ToD = 28;
}
