package de.brasara.artnetipconfigurator;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade_in = 0x7f02001c;
        public static final int fade_out = 0x7f02001d;
        public static final int pulse = 0x7f02002c;

        private anim() {}
    }

    public static final class array {
        public static final int pref_list_network_connection_type = 0x7f030000;
        public static final int pref_list_network_connection_type_values = 0x7f030001;
        public static final int pref_list_search_time = 0x7f030002;
        public static final int pref_list_search_time_values = 0x7f030003;

        private array() {}
    }

    public static final class color {
        public static final int appleGreen = 0x7f06001d;
        public static final int azureBlue = 0x7f06001e;
        public static final int black = 0x7f060023;
        public static final int blue = 0x7f060024;
        public static final int coralRed = 0x7f060031;
        public static final int darkgrey = 0x7f060032;
        public static final int green = 0x7f060061;
        public static final int ic_launcher_background = 0x7f060064;
        public static final int red = 0x7f0602df;
        public static final int royaldarkblue = 0x7f0602e2;
        public static final int royallightblue = 0x7f0602e3;
        public static final int royallighterblue = 0x7f0602e4;
        public static final int textShadow = 0x7f0602ef;
        public static final int transparent = 0x7f0602f2;
        public static final int white = 0x7f0602f3;
        public static final int yellow = 0x7f0602f4;

        private color() {}
    }

    public static final class dimen {
        public static final int radius_16dp = 0x7f070306;
        public static final int radius_32dp = 0x7f070307;
        public static final int radius_4dp = 0x7f070308;
        public static final int radius_8dp = 0x7f070309;
        public static final int size_112dp = 0x7f07030a;
        public static final int size_128dp = 0x7f07030b;
        public static final int size_16dp = 0x7f07030c;
        public static final int size_172dp = 0x7f07030d;
        public static final int size_24dp = 0x7f07030e;
        public static final int size_32dp = 0x7f07030f;
        public static final int size_48dp = 0x7f070310;
        public static final int size_4dp = 0x7f070311;
        public static final int size_56dp = 0x7f070312;
        public static final int size_64dp = 0x7f070313;
        public static final int size_72dp = 0x7f070314;
        public static final int size_84dp = 0x7f070315;
        public static final int size_8dp = 0x7f070316;
        public static final int size_96dp = 0x7f070317;
        public static final int space_0dp = 0x7f070318;
        public static final int space_128dp = 0x7f070319;
        public static final int space_16dp = 0x7f07031a;
        public static final int space_1dp = 0x7f07031b;
        public static final int space_24dp = 0x7f07031c;
        public static final int space_2dp = 0x7f07031d;
        public static final int space_32dp = 0x7f07031e;
        public static final int space_40dp = 0x7f07031f;
        public static final int space_48dp = 0x7f070320;
        public static final int space_4dp = 0x7f070321;
        public static final int space_56dp = 0x7f070322;
        public static final int space_64dp = 0x7f070323;
        public static final int space_72dp = 0x7f070324;
        public static final int space_8dp = 0x7f070325;
        public static final int space_9dp = 0x7f070326;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_logo = 0x7f080077;
        public static final int artnet_logo = 0x7f080078;
        public static final int background_blue = 0x7f08007b;
        public static final int background_button = 0x7f08007c;
        public static final int background_darkgrey = 0x7f08007d;
        public static final int background_dialog = 0x7f08007e;
        public static final int background_dialog_inner = 0x7f08007f;
        public static final int background_dialog_item = 0x7f080080;
        public static final int background_dialog_item_editable = 0x7f080081;
        public static final int background_dialog_item_not_editable = 0x7f080082;
        public static final int background_main = 0x7f080083;
        public static final int background_progress_dialog = 0x7f080084;
        public static final int brasara_logo = 0x7f080092;
        public static final int exclamation = 0x7f080093;
        public static final int ic_action_save = 0x7f080094;
        public static final int ic_action_settings = 0x7f080095;
        public static final int ic_action_web = 0x7f080096;
        public static final int metal_background = 0x7f0800b9;
        public static final int with_rdm = 0x7f0800f0;
        public static final int without_rdm = 0x7f0800f1;

        private drawable() {}
    }

    public static final class id {
        public static final int action_settings = 0x7f090043;
        public static final int btUpgradeDialogCancelButton = 0x7f090064;
        public static final int btUpgradeDialogPositiveButton = 0x7f090065;
        public static final int constraintLayout1 = 0x7f090080;
        public static final int constraintLayout2 = 0x7f090081;
        public static final int constraintLayout3 = 0x7f090082;
        public static final int constraintLayout4 = 0x7f090083;
        public static final int dialogIpConfiguratorLayout = 0x7f09009d;
        public static final int etIpConfiguratorIPAddressInputValue = 0x7f0900bb;
        public static final int etIpConfiguratorSubnetMaskInputValue = 0x7f0900bc;
        public static final int imageViewAppLogo = 0x7f0900e6;
        public static final int imageViewArtNetLogo = 0x7f0900e7;
        public static final int imageViewCompanyLogo = 0x7f0900e8;
        public static final int infoFragment = 0x7f0900ed;
        public static final int isIntroEnabled = 0x7f0900f0;
        public static final int ivArtNetInterfaceConfigIcon = 0x7f0900f4;
        public static final int ivArtNetInterfaceImage = 0x7f0900f5;
        public static final int ivArtNetInterfaceRdmIcon = 0x7f0900f6;
        public static final int ivArtNetInterfaceWebIcon = 0x7f0900f7;
        public static final int ivInformationAppLogo = 0x7f0900f8;
        public static final int ivInformationArtNetLogo = 0x7f0900f9;
        public static final int ivInformationCompanyLogo = 0x7f0900fa;
        public static final int ivUpgradeDialogHeaderImage = 0x7f0900fb;
        public static final int mainFragment = 0x7f09010b;
        public static final int mainFragmentContainer = 0x7f09010c;
        public static final int recyclerView = 0x7f090178;
        public static final int swipeRefreshLayout = 0x7f0901d1;
        public static final int textCopyright = 0x7f0901e3;
        public static final int textViewAppName = 0x7f0901e9;
        public static final int textViewArtisticInfo = 0x7f0901ea;
        public static final int textViewDeviceSerialID = 0x7f0901eb;
        public static final int textViewHeader = 0x7f0901ec;
        public static final int textViewImprint = 0x7f0901ed;
        public static final int textViewUniqueDevice = 0x7f0901ee;
        public static final int textViewVersion = 0x7f0901ef;
        public static final int toolbar = 0x7f0901fe;
        public static final int tvArtNetIPConfiguratorChangeNotice = 0x7f09020a;
        public static final int tvArtNetIPConfiguratorMainNoticeLabel = 0x7f09020b;
        public static final int tvArtNetIPConfiguratorSelectedNotice = 0x7f09020c;
        public static final int tvArtNetInterfaceArtNetParameter = 0x7f09020d;
        public static final int tvArtNetInterfaceFirmVersion = 0x7f09020e;
        public static final int tvArtNetInterfaceIpAddress = 0x7f09020f;
        public static final int tvArtNetInterfaceLongName = 0x7f090210;
        public static final int tvArtNetInterfaceMacAddress = 0x7f090211;
        public static final int tvInformationAppName = 0x7f090212;
        public static final int tvInformationAppVersion = 0x7f090213;
        public static final int tvInformationHeader = 0x7f090214;
        public static final int tvIpConfiguratorIPAddressInputLabel = 0x7f090215;
        public static final int tvIpConfiguratorIPAddressLabel = 0x7f090216;
        public static final int tvIpConfiguratorIPAddressValue = 0x7f090217;
        public static final int tvIpConfiguratorLongNameLabel = 0x7f090218;
        public static final int tvIpConfiguratorLongNameValue = 0x7f090219;
        public static final int tvIpConfiguratorMacAddressLabel = 0x7f09021a;
        public static final int tvIpConfiguratorMacAddressValue = 0x7f09021b;
        public static final int tvIpConfiguratorSubnetMaskInputLabel = 0x7f09021c;
        public static final int tvIpConfiguratorSubnetMaskLabel = 0x7f09021d;
        public static final int tvIpConfiguratorSubnetMaskValue = 0x7f09021e;
        public static final int tvUpgradeDialogHeaderLabel = 0x7f09021f;
        public static final int viewTextArtisticInfo = 0x7f090226;
        public static final int viewTextCopyright = 0x7f090227;

        private id() {}
    }

    public static final class layout {
        public static final int activity_intro = 0x7f0c001c;
        public static final int activity_main = 0x7f0c001d;
        public static final int content_intro = 0x7f0c001e;
        public static final int content_main = 0x7f0c001f;
        public static final int content_settings = 0x7f0c0020;
        public static final int dialog_ip_configurator = 0x7f0c0031;
        public static final int fragment_info = 0x7f0c0033;
        public static final int fragment_main = 0x7f0c0034;
        public static final int list_item_artnet_interfaces = 0x7f0c0036;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_main = 0x7f0e0000;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_app_logo = 0x7f0f0000;
        public static final int ic_artnet_device = 0x7f0f0001;
        public static final int ic_launcher = 0x7f0f0002;
        public static final int ic_launcher_foreground = 0x7f0f0003;
        public static final int ic_launcher_round = 0x7f0f0004;

        private mipmap() {}
    }

    public static final class string {
        public static final int action_settings = 0x7f11001b;
        public static final int alertDialogButtonNo = 0x7f11001c;
        public static final int alertDialogButtonYes = 0x7f11001d;
        public static final int alertDialogHeader = 0x7f11001e;
        public static final int alertDialogMassage = 0x7f11001f;
        public static final int allow = 0x7f110020;
        public static final int app_name = 0x7f110022;
        public static final int app_name_settings = 0x7f110023;
        public static final int app_name_sub_information = 0x7f110024;
        public static final int app_name_sub_interface = 0x7f110025;
        public static final int application_error = 0x7f110027;
        public static final int artisticInfo = 0x7f110028;
        public static final int buttonSetIpDevice = 0x7f11002f;
        public static final int buy_button = 0x7f110030;
        public static final int closeAction = 0x7f110035;
        public static final int close_app = 0x7f110036;
        public static final int copyAppSerial = 0x7f110038;
        public static final int copyright = 0x7f110039;
        public static final int description_main = 0x7f11003a;
        public static final int dialogIpConfiguratorChangeNotice = 0x7f11003b;
        public static final int dialogIpConfiguratorHeaderName = 0x7f11003c;
        public static final int dialogIpConfiguratorIPAddressLabel = 0x7f11003d;
        public static final int dialogIpConfiguratorLongNameLabel = 0x7f11003e;
        public static final int dialogIpConfiguratorMacAddressLabel = 0x7f11003f;
        public static final int dialogIpConfiguratorMainNotice = 0x7f110040;
        public static final int dialogIpConfiguratorNegativeButton = 0x7f110041;
        public static final int dialogIpConfiguratorNewIPAddressLabel = 0x7f110042;
        public static final int dialogIpConfiguratorPositiveButton = 0x7f110043;
        public static final int dialogIpConfiguratorSelectedNotice = 0x7f110044;
        public static final int dialogIpConfiguratorSubnetMaskLabel = 0x7f110045;
        public static final int dont_allow = 0x7f110046;
        public static final int headerInfo = 0x7f11004d;
        public static final int imprint = 0x7f110050;
        public static final int introScreen_enabled = 0x7f110051;
        public static final int introScreen_enabled_info = 0x7f110052;
        public static final int nameIpAddress = 0x7f1100b7;
        public static final int nameSubnetMask = 0x7f1100b8;
        public static final int noConnect = 0x7f1100b9;
        public static final int pref_title_network_connection_type = 0x7f1100c0;
        public static final int pref_title_search_time = 0x7f1100c1;
        public static final int progressDialogSetDeviceIPAddress = 0x7f1100c3;
        public static final int progressWaitMessage = 0x7f1100c4;
        public static final int progressWaitTitleArtNetInterfaces = 0x7f1100c5;
        public static final int quit_button = 0x7f1100c6;
        public static final int retry_button = 0x7f1100c7;
        public static final int subnetMaskNetworkClassA = 0x7f1100cf;
        public static final int subnetMaskNetworkClassB = 0x7f1100d0;
        public static final int subnetMaskNetworkClassC = 0x7f1100d1;
        public static final int subnetMaskNetworkClassNotAllowed = 0x7f1100d2;
        public static final int uniqueDeviceNumber = 0x7f1100d4;
        public static final int unlicensed_dialog_body = 0x7f1100d5;
        public static final int unlicensed_dialog_retry_body = 0x7f1100d6;
        public static final int unlicensed_dialog_title = 0x7f1100d7;

        private string() {}
    }

    public static final class style {
        public static final int Theme_ArtNetIPConfigurator = 0x7f120238;
        public static final int Theme_ArtNetIPConfigurator_AppBarOverlay = 0x7f120239;
        public static final int Theme_ArtNetIPConfigurator_PopupOverlay = 0x7f12023a;
        public static final int Theme_ArtNetIPConfigurator_Portrait = 0x7f12023b;
        public static final int Theme_PreferenceDialogStyle = 0x7f12028c;
        public static final int appCompatButtonStyle = 0x7f120472;
        public static final int ipConfiguratorDialogStyle = 0x7f120473;
        public static final int mainContentTextStyle = 0x7f120474;
        public static final int mainDialogAnimation = 0x7f120475;
        public static final int progressWaitDialog = 0x7f120476;
        public static final int recyclerViewStyle = 0x7f120477;
        public static final int shadowStyle = 0x7f120478;
        public static final int snackBarStyle = 0x7f120479;

        private style() {}
    }

    public static final class xml {
        public static final int root_preferences = 0x7f140000;

        private xml() {}
    }
}
