/*
 * Keeps a list of the network interfaces reported by Art-Net poll replies, one entry per distinct
 * combination of reported fields. attachArtNetInterfacesParameter adds an entry only when no
 * stored entry matches it on all eleven fields. The getters then read single fields by list
 * position, using indexes from 0 up to getArtNetInterfaceCurrentCount() minus one.
 * clearArtNetInterfacesList empties the list, so each reply received afterwards is stored again.
 */
package de.brasara.artnetipconfigurator.artnet.management;

import java.util.ArrayList;

/**
 * One instance owns the list. Positions returned to callers stay valid only until the list is
 * cleared, because entries are only ever appended or cleared, never removed one by one.
 */
public class ArtNetInterfacesStorage
{
    /**
     * Data-Holder for one interface
     */
    static class ArtNetInterfacesDataHolder
    {
        /**
         * Fields start at 0, null or false. Every holder built in attachArtNetInterfacesParameter
         * has all of them overwritten, so stored entries never keep these defaults.
         */
        public int storageArtNetInterfacesBindIndex = 0;
        public String storageArtNetInterfacesLongName = null;
        public String storageArtNetInterfacesIpAddress = null;
        public int storageArtNetInterfacesPort = 0;
        public int storageArtNetInterfacesSubnet = 0;
        public int storageArtNetInterfacesNet = 0;
        public int storageArtNetInterfacesUniverse = 0;
        public String storageArtNetInterfacesMacAddress = null;
        public String storageArtNetInterfacesFirmVersion = null;
        public boolean storageArtNetInterfacesSupportRDM = false;
        public boolean storageArtNetInterfacesSupportWebBrowser = false;
    }

    //Dynamic List for Interfaces on the current network
    private final ArrayList<ArtNetInterfacesDataHolder> listArtNetInterfaces = new ArrayList<>();

    /**
     * Stored all received ArtPollReply parameters to the array-list
     */
    public void attachArtNetInterfacesParameter(
            int storageArtNetInterfacesBindIndex,
            String storageArtNetInterfacesLongName,
            String storageArtNetInterfacesIpAddress,
            int storageArtNetInterfacesPort,
            int storageArtNetInterfacesSubnet,
            int storageArtNetInterfacesNet,
            int storageArtNetInterfacesUniverse,
            String storageArtNetInterfacesMacAddress,
            String storageArtNetInterfacesFirmVersion,
            boolean storageArtNetInterfacesSupportRDM,
            boolean storageArtNetInterfacesSupportWebBrowser)
    {
        // Set only when some stored entry equals the new data in every field; it stays false for
        // an empty list, so the first reply after a clear is always added.
        boolean storageArtNetInterfaceAlreadyExists = false;

        //Check if an interface with the same parameters exists in the array list
        for (int i = 0; i < listArtNetInterfaces.size(); i++)
        {
            //Check if same interface name
            if (listArtNetInterfaces.get(i).storageArtNetInterfacesLongName
                    .equals(storageArtNetInterfacesLongName))
            {
                // An entry that differs in any single field counts as new. For example, the same
                // name and IP with bind index 1 and bind index 2 become two entries, and a device
                // that changes its universe is listed again beside its old entry.
                if (listArtNetInterfaces.get(i).storageArtNetInterfacesBindIndex
                        == storageArtNetInterfacesBindIndex)
                {
                    if (listArtNetInterfaces.get(i).storageArtNetInterfacesIpAddress
                            .equals(storageArtNetInterfacesIpAddress))
                    {
                        if (listArtNetInterfaces.get(i).storageArtNetInterfacesPort
                                == storageArtNetInterfacesPort)
                        {
                            if (listArtNetInterfaces.get(i).storageArtNetInterfacesSubnet
                                    == storageArtNetInterfacesSubnet)
                            {
                                if (listArtNetInterfaces.get(i).storageArtNetInterfacesNet
                                        == storageArtNetInterfacesNet)
                                {
                                    if (listArtNetInterfaces.get(i).storageArtNetInterfacesUniverse
                                            == storageArtNetInterfacesUniverse)
                                    {
                                        if (listArtNetInterfaces.get(i)
                                                .storageArtNetInterfacesMacAddress
                                                .equals(storageArtNetInterfacesMacAddress))
                                        {
                                            if (listArtNetInterfaces.get(i)
                                                    .storageArtNetInterfacesFirmVersion
                                                    .equals(storageArtNetInterfacesFirmVersion))
                                            {
                                                if (listArtNetInterfaces.get(i)
                                                        .storageArtNetInterfacesSupportRDM
                                                        == storageArtNetInterfacesSupportRDM)
                                                {
                                                    if (listArtNetInterfaces.get(i)
                                                            .storageArtNetInterfacesSupportWebBrowser
                                                            == storageArtNetInterfacesSupportWebBrowser)
                                                    {
                                                        // The loop does not break after a match and keeps
                                                        // scanning the remaining entries. The result is the
                                                        // same, because the list never holds two fully equal
                                                        // entries.
                                                        storageArtNetInterfaceAlreadyExists = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //If Interface is new, add it to the array list
        if (!storageArtNetInterfaceAlreadyExists)
        {
            // A fresh holder is built only for unmatched data. It stores the given string
            // references and primitive values as they are.
            ArtNetInterfacesDataHolder artNetInterfacesDataHolder =
                    new ArtNetInterfacesDataHolder();

            artNetInterfacesDataHolder.storageArtNetInterfacesBindIndex =
                    storageArtNetInterfacesBindIndex;
            artNetInterfacesDataHolder.storageArtNetInterfacesLongName =
                    storageArtNetInterfacesLongName;
            artNetInterfacesDataHolder.storageArtNetInterfacesIpAddress =
                    storageArtNetInterfacesIpAddress;
            artNetInterfacesDataHolder.storageArtNetInterfacesPort =
                    storageArtNetInterfacesPort;
            artNetInterfacesDataHolder.storageArtNetInterfacesSubnet =
                    storageArtNetInterfacesSubnet;
            artNetInterfacesDataHolder.storageArtNetInterfacesNet =
                    storageArtNetInterfacesNet;
            artNetInterfacesDataHolder.storageArtNetInterfacesUniverse =
                    storageArtNetInterfacesUniverse;
            artNetInterfacesDataHolder.storageArtNetInterfacesMacAddress =
                    storageArtNetInterfacesMacAddress;
            artNetInterfacesDataHolder.storageArtNetInterfacesFirmVersion =
                    storageArtNetInterfacesFirmVersion;
            artNetInterfacesDataHolder.storageArtNetInterfacesSupportRDM =
                    storageArtNetInterfacesSupportRDM;
            artNetInterfacesDataHolder.storageArtNetInterfacesSupportWebBrowser =
                    storageArtNetInterfacesSupportWebBrowser;

            // Appending keeps entries in first-seen order, and that order is the index the getters
            // use.
            listArtNetInterfaces.add(artNetInterfacesDataHolder);
        }
    }

    /**
     * Returns the interfaces-list count
     */
    public int getArtNetInterfaceCurrentCount()
    {
        // Returns 0 after a clear. Valid indexes for every getter run from 0 to this value minus
        // one.
        return listArtNetInterfaces.size();
    }

    /**
     * Returns the binding index of interface from list index
     */
    public int getArtNetInterfaceBindIndex(int index)
    {
        // Like each getter below, this one passes the index straight to ArrayList.get, so an index
        // outside the list throws IndexOutOfBoundsException.
        return listArtNetInterfaces.get(index).storageArtNetInterfacesBindIndex;
    }

    /**
     * Returns the long name description of interface from list index
     */
    public String getArtNetInterfaceLongName(int index)
    {
        return listArtNetInterfaces.get(index).storageArtNetInterfacesLongName;
    }

    /**
     * Returns the IP-Address of interface from list index
     */
    public String getArtNetInterfaceIpAddress(int index)
    {
        return listArtNetInterfaces.get(index).storageArtNetInterfacesIpAddress;
    }

    /**
     * Returns the Port of interface from list index
     */
    public int getArtNetInterfacePort(int index)
    {
        return listArtNetInterfaces.get(index).storageArtNetInterfacesPort;
    }

    /**
     * Returns the Subnet of interface from list index
     */
    public int getArtNetInterfaceSubnet(int index)
    {
        // Holds the subnet on its own, in the range 0 to 15. The decoder shifts the value back
        // down before storing it.
        return listArtNetInterfaces.get(index).storageArtNetInterfacesSubnet;
    }

    /**
     * Returns the Net of interface from list index
     */
    public int getArtNetInterfaceNet(int index)
    {
        // Holds the net on its own, in the range 0 to 127, again unshifted by the decoder.
        return listArtNetInterfaces.get(index).storageArtNetInterfacesNet;
    }

    /**
     * Returns the Universe of interface from list index
     */
    public int getArtNetInterfaceUniverse(int index)
    {
        // The combined value from the decoder is net << 8 | subnet << 4 | port. For example, net
        // 1, subnet 2 and port 3 give 256 + 32 + 3 = 291.
        return listArtNetInterfaces.get(index).storageArtNetInterfacesUniverse;
    }

    /**
     * Returns the MAC-Address of interface from list index
     */
    public String getArtNetInterfaceMacAddress(int index)
    {
        return listArtNetInterfaces.get(index).storageArtNetInterfacesMacAddress;
    }

    /**
     * Returns the FirmVersion of interface from list index
     */
    public String getArtNetInterfaceFirmVersion(int index)
    {
        // The decoder formats the low byte with at least two digits, so major 1 and minor 5 are
        // stored as "1.05".
        return listArtNetInterfaces.get(index).storageArtNetInterfacesFirmVersion;
    }

    /**
     * Returns true if interface supporting RDM from list index
     */
    public boolean getArtNetInterfaceSupportRdm(int index)
    {
        return listArtNetInterfaces.get(index).storageArtNetInterfacesSupportRDM;
    }

    /**
     * Returns true if interface supporting WebBrowserConfig from list index
     */
    public boolean getArtNetInterfaceSupportWebBrowser(int index)
    {
        return listArtNetInterfaces.get(index).storageArtNetInterfacesSupportWebBrowser;
    }

    /**
     * Clear the interfaces-list
     */
    public void clearArtNetInterfacesList()
    {
        // Afterwards every index is out of range until new data is attached. Because the duplicate
        // check only sees current entries, any interface reported again is re-added.
        listArtNetInterfaces.clear();
    }

}
