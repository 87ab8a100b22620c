package unnamed;

import javax.microedition.midlet.MIDlet;

import kuleGame.main.GameMidlet;

/**
 * STAND-IN for the SMS kit's configuration, which is not rebuilt. It reads the MIDlet's
 * application properties and answers with plain non-null texts where they are missing.
 */
public final class GameNavigator {
    private static MIDlet midlet;

    public GameNavigator(GameMidlet host) {
        midlet = host;
    }

    private static String property(String name, String fallback) {
        String value = midlet == null ? null : midlet.getAppProperty(name);
        return value == null ? fallback : value;
    }

    /** The two parts of a message for the price and channel. */
    public String[] buildSms(int price, int channel) {
        return new String[] { property("Sms-Number", "0") + price, property("Sms-Prefix", "") + channel };
    }

    public static String[] buildDefaultSms(int count) {
        return new String[] { property("Sms-Number", "0"), String.valueOf(count) };
    }

    public static String getFirstSmsField() {
        return property("Sms-Field-1", "");
    }

    public static String getSecondSmsField() {
        return property("Sms-Field-2", "");
    }

    public static String getThirdSmsField() {
        return property("Sms-Field-3", "");
    }

    public static String getFourthSmsField() {
        return property("Sms-Field-4", "");
    }

    public static String getFifthSmsField() {
        return property("Sms-Field-5", "");
    }

    public static int getSmsPlan() {
        return Integer.parseInt(property("Sms-Plan", "1"));
    }

    public static String getAuthor() {
        return property("MIDlet-Vendor", "Translator");
    }

    public static String getVersion() {
        return property("MIDlet-Version", GameConfig.version);
    }
}
