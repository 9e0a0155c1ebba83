package de.brasara.artnetipconfigurator.tools;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Reads the hardware address of the device's network interface.
 */
public class DeviceMacAddress {

   /**
    * Returns the MAC address of wlan0 as "AA:BB:CC:DD:EE:FF", or of the first interface that has
    * one when there is no wlan0; "02:00:00:00:00:00" when none can be read.
    */
   public static String getMacAddress() {
      try {
         String macAddress = null;
         for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null || hardwareAddress.length == 0)
               continue;

            StringBuilder builder = new StringBuilder();
            for (byte part : hardwareAddress) {
               builder.append(String.format(Locale.ROOT, "%02X:", part));
            }
            builder.setLength(builder.length() - 1);

            if (networkInterface.getName().equalsIgnoreCase("wlan0"))
               return builder.toString();
            if (macAddress == null)
               macAddress = builder.toString();
         }
         if (macAddress != null)
            return macAddress;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return "02:00:00:00:00:00";
   }
}
