package de.brasara.artnetipconfigurator.artnet;

import android.os.Process;

import de.brasara.artnetipconfigurator.artnet.constants.ArtNetConstants;
import de.brasara.artnetipconfigurator.artnet.management.ArtNetInterfacesStorage;
import de.brasara.artnetipconfigurator.artnet.packets.ArtIpProg;
import de.brasara.artnetipconfigurator.artnet.packets.ArtPoll;
import de.brasara.artnetipconfigurator.artnet.packets.ArtPollReply;
import de.brasara.artnetipconfigurator.dialog.ArtNetIPConfiguratorDialog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Background receiver that listens on the given UDP port and hands each datagram to the packet
 * identifier.
 */
public class ArtNetServer extends Thread {
	private final ArtNetPacketIdentify identifyArtNetPacket;	// ArtNet "Packet Identify" class
	private final DatagramSocket receiveSocket;	// UDP receive socket to receive UDP packets
	public ArtNetInterfacesStorage storageArtNetInterfaces;		// Data storage of enumerated ArtNet interfaces
	public ArtIpProg packetArtIpProg;								// Base class for ArtIpProg packet
	public ArtPollReply packetArtPollReply;							// Base class for ArtPollReply packet
	public ArtPoll packetArtPoll;									// Base class for ArtPoll packet
	public ArtNetIPConfiguratorDialog dialogArtNetIPConfigurator;	// ArtNet IP Configurator dialog
	private volatile boolean threadKeepRunning;						// Boolean: indicates whether the input/receiver thread is running

	public ArtNetServer(int port) throws IOException {
		this.threadKeepRunning = false;

		// Base class initialization
		identifyArtNetPacket = new ArtNetPacketIdentify();
		dialogArtNetIPConfigurator = new ArtNetIPConfiguratorDialog();
		storageArtNetInterfaces = new ArtNetInterfacesStorage();
		packetArtPollReply = new ArtPollReply();
		packetArtIpProg = new ArtIpProg();
		packetArtPoll = new ArtPoll();

		// Create ArtNet data receive socket
		receiveSocket = new DatagramSocket(port);
	}

	// Thread main loop
	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
		// One buffer is reused for every datagram. Decoding runs synchronously on this thread, so
		// it finishes before the next receive overwrites the data.
		byte[] receiveBuffer = new byte[ArtNetConstants.ArtNet_Server_Input_Buffer];

		threadKeepRunning = true;
		while (threadKeepRunning) {
			DatagramPacket receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
			try {
				// The one-second timeout makes receive return regularly so the loop re-checks
				// threadKeepRunning. The timeout arrives as an IOException and is only printed.
				receiveSocket.setSoTimeout(1000);
				receiveSocket.receive(receivePacket);
				identifyArtNetPacket.packetIdentify(receivePacket.getData());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// Start ArtNet server thread
	public void startArtNetServerThread() {
		this.start();
	}

	// Stop ArtNet server thread
	public void stopArtNetServerThread() {
		// Closing the socket makes a blocked receive throw, so the loop exits without waiting for
		// the timeout.
		this.threadKeepRunning = false;
		receiveSocket.disconnect();
		receiveSocket.close();
	}

	// Sends one ArtNet packet on its own thread through a temporary socket
	public void sendArtNetPacket(final byte[] packetArtNet, final int packetArtNetLength, final InetAddress targetIpAddress) {
		Thread threadArtNetSendPacket = new Thread(
				new Runnable() {
					DatagramSocket transmitSocket = null;
					DatagramPacket sendUDPPacket = null;

					@Override
					public void run() {
						Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
						try {
							transmitSocket = new DatagramSocket();
							sendUDPPacket = new DatagramPacket(packetArtNet, packetArtNetLength, targetIpAddress, ArtNetConstants.ArtNet_Port);

							transmitSocket.send(sendUDPPacket);

						} catch (Throwable t) {
							t.printStackTrace();
						} finally {
							if (transmitSocket != null) {
								transmitSocket.disconnect();
								transmitSocket.close();
							}
						}
					}
				}
		);
		threadArtNetSendPacket.start();
	}
}
